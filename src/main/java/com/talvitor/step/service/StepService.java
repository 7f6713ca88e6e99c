/*
 * Keeps a running step total for the current day and saves it to DataStore after each rise.
 * onCreate loads today's stored total, so a recreated service continues it, then listens to the
 * step counter, or to the step detector when the device has no counter. onSensorChanged turns each
 * event into a count of added steps. addSteps resets the total at a date change, saves it and
 * tells the listener. Clients bind through StepBinder to read getTotalSteps or set a StepCallback.
 */
package com.talvitor.step.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

import app.data.db.dao.DataStore;
import app.data.db.entity.StepRecord;
import common.step.callback.StepCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts the day's steps from the step sensor and keeps one StepRecord row per day. The step
 * counter sensor gives a total since boot, so only the rise between two readings is added; without
 * it, each step detector event adds one step.
 */
public class StepService extends Service implements SensorEventListener {
    private final StepBinder binder = new StepBinder();
    private StepCallback stepListener;
    private String today;
    private int totalSteps;
    /**
     * -1 means no counter reading has arrived yet in this instance, so the first reading only sets
     * the base.
     */
    private float lastCounter = -1f;

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DataStore.init(this);
        today = dateOf(System.currentTimeMillis());
        StepRecord stored = DataStore.find(today);
        // With no row for today, the day starts at 0.
        totalSteps = stored == null ? 0 : stored.step;
        SensorManager sensors = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor manager or either sensor, the service keeps running but never counts.
        if (sensors == null) {
            return;
        }
        Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            sensor = sensors.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        }
        if (sensor != null) {
            sensors.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // reloads today's total and takes a fresh counter base.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        SensorManager sensors = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensors != null) {
            sensors.unregisterListener(this);
        }
        super.onDestroy();
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setStepListener(StepCallback listener) {
        stepListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int added;
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // Readings 1000 then 1012 add 12. A later reading of 30 is below 1012, so all 30 are
            // taken as steps since a restart.
            float counter = event.values[0];
            // The first reading only sets the base; a smaller reading means the device restarted.
            added = lastCounter < 0 ? 0 : (int) (counter >= lastCounter ? counter - lastCounter : counter);
            lastCounter = counter;
        } else {
            // Each detector event reports a single step.
            added = 1;
        }
        addSteps(added, System.currentTimeMillis());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void addSteps(int added, long now) {
        String date = dateOf(now);
        // The date check comes before the zero return, so even a reading that adds nothing starts
        // a new day at 0.
        if (!date.equals(today)) {
            today = date;
            totalSteps = 0;
        }
        if (added <= 0) {
            return;
        }
        totalSteps += added;
        // Saves the whole day's total, not the increment; the listener below also gets the total.
        DataStore.save(new StepRecord(today, totalSteps));
        if (stepListener != null) {
            stepListener.onStepChanged(totalSteps);
        }
    }

    private static String dateOf(long millis) {
        // A new formatter on each call; the default time zone sets where the day ends, so the
        // reset follows local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }
}
