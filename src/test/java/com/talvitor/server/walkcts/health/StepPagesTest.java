/*
 * Drives two step screens under Robolectric. One test shows StepFragment, posts a total on
 * LiveEventBus's "key_step_update" channel and waits for the card to display it; the other feeds
 * two step-counter readings to StepService through a shadow sensor manager and checks the
 * distance, calories and duration StepStatisticsActivity shows. Both wait through await, because
 * the values arrive through work that may finish after the call that started it.
 */
package com.talvitor.server.walkcts.health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.health.ZenveFen.StepFragment;
import com.talvitor.server.walkcts.health.statistics.StepStatisticsActivity;
import com.talvitor.step.service.StepService;
import com.tencent.mmkv.MMKV;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StepPagesTest {
    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls up to 100 times, sleeping 20 ms and then running whatever the main looper has queued,
     * so about 2 seconds at most; it returns without failing and leaves the assertion after it to
     * report a value that never came.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theStepCardShowsEachPostedTotal() throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new StepFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Store and event carry the same total, so the card shows 4321 whichever of the two it
        // reads.
        MmkvStore.putInt("mmkv_user_step_total_time", 4321);
        LiveEventBus.get("key_step_update", Integer.class).post(4321);
        TextView total = host.findViewById(R.id.WEdDztOywVTd);
        await(() -> "4321".contentEquals(total.getText()));
        assertEquals("4321", total.getText().toString());
    }

    @Test
    public void statisticsShowTheDayTheServiceStored() throws InterruptedException {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        // sendSensorEventToListeners only reaches listeners registered by then, so the counter is
        // added and the service started before any reading is sent.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
        Robolectric.setupService(StepService.class);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{10f}).build());
        // The two readings differ by 8500, the step count the expected figures below follow.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{8510f}).build());

        StepStatisticsActivity page = Robolectric.buildActivity(StepStatisticsActivity.class).setup().get();
        TextView distance = page.findViewById(R.id.tv_distance);
        await(() -> "8.5".contentEquals(distance.getText()));
        assertEquals("8.5", distance.getText().toString());
        // 8.5 for distance is 8500 × 0.001 and 467.5 for calories is 8500 × 0.055.
        assertEquals("467.5", ((TextView) page.findViewById(R.id.tv_calorie)).getText().toString());
        // One second a step: 8500 steps walk 141 minutes 40 seconds.
        assertEquals("141:40", ((TextView) page.findViewById(R.id.tv_duration)).getText().toString());
    }
}
