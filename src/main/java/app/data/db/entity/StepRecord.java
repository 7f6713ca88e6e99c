package app.data.db.entity;

/**
 * One stored row per day: the date as yyyy-MM-dd and that day's step total.
 */
public class StepRecord {
    public String date;
    public int step;

    public StepRecord() {
    }

    public StepRecord(String date, int step) {
        this.date = date;
        this.step = step;
    }
}
