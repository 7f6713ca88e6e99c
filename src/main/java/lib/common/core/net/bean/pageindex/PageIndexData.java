/*
 * Gson model of the withdraw page reply, filled through the SerializedName keys. The getters
 * return the stored lists themselves, not copies.
 */
package lib.common.core.net.bean.pageindex;

import com.google.gson.annotations.SerializedName;
import com.threesixfive.cleaner.net.data.withdraw_index.StrategyList;
import com.threesixfive.cleaner.net.data.withdraw_index.ThresholdList;

import java.util.ArrayList;
import java.util.List;

/** The withdraw page reply: the user's withdraw total and level, the thresholds and the tiers. */
public class PageIndexData {
    @SerializedName("total")
    private int total;

    @SerializedName("level")
    private int level;

    /**
     * Starts as an empty list, so it stays empty when the reply has no thresholdList key.
     */
    @SerializedName("thresholdList")
    private List<ThresholdList> thresholds = new ArrayList<>();

    /**
     * Has no default, so it is null when the reply lacks strategyList.
     */
    @SerializedName("strategyList")
    private List<StrategyList> items;

    public int getTotal() {
        return total;
    }

    public int getLevel() {
        return level;
    }

    public List<ThresholdList> getThresholds() {
        return thresholds;
    }

    public List<StrategyList> getItems() {
        return items;
    }
}
