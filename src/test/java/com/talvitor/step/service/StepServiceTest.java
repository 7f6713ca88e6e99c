/*
 * Feeds step-counter readings into StepService through Robolectric's shadow sensor manager. It
 * checks the running total, what the step listener hears and the row stored for today. Each
 * reading is a cumulative count since boot, so the tests trace how the service turns readings into
 * today's steps. This includes a counter that restarts lower and a service that is destroyed and
 * set up again.
 */
package com.talvitor.step.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.data.db.dao.DataStore;
import app.data.db.entity.StepRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {
    private ShadowSensorManager sensors;
    private Sensor counter;

    /**
     * Adds a step counter to the shadow sensor manager, which each service set up in a test then
     * receives readings from.
     */
    @Before
    public void addStepCounter() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(manager);
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
    }

    /**
     * Sends one reading to every registered listener, as the counter's running value since boot.
     */
    private void count(float sinceBoot) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(counter, new float[]{sinceBoot}).build());
    }

    /**
     * Scans every stored StepRecord and keeps the step count of the last row dated today in
     * yyyy-MM-dd form, or -1 when there is none.
     */
    private static int todayRow() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        int step = -1;
        for (StepRecord row : DataStore.findAll(StepRecord.class)) {
            if (today.equals(row.date)) step = row.step;
        }
        return step;
    }

    @Test
    public void sensorStepsRaiseTheTotalAndTheDayRow() {
        StepService service = Robolectric.setupService(StepService.class);
        List<Integer> heard = new ArrayList<>();
        service.setStepListener(heard::add);
        // 5000 is only the starting reading; 5012 adds 12 and 5020 adds 8, so the total is 20 and
        // the listener hears the totals 12 and 20, nothing for the first reading.
        count(5000f);
        count(5012f);
        count(5020f);
        assertEquals(20, service.getTotalSteps());
        assertEquals(List.of(12, 20), heard);
        assertEquals(20, todayRow());
    }

    @Test
    public void aCounterResetAfterRebootAddsTheNewReading() {
        StepService service = Robolectric.setupService(StepService.class);
        count(900f);
        count(910f);
        // 900 starts and 910 adds 10; 4 is lower than the last reading, so it counts as a
        // restarted counter and adds 4, giving 14.
        count(4f);
        assertEquals(14, service.getTotalSteps());
    }

    @Test
    public void aRestartedServiceGoesOnFromTheStoredDay() {
        StepService first = Robolectric.setupService(StepService.class);
        count(100f);
        count(130f);
        first.onDestroy();
        StepService second = Robolectric.setupService(StepService.class);
        // The first service stored 30 for today; the second goes on from that, takes 7 as its
        // starting reading, and 10 adds 3, giving 33 in memory and in the row.
        count(7f);
        count(10f);
        assertEquals(33, second.getTotalSteps());
        assertEquals(33, todayRow());
    }
}
