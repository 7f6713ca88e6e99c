/*
 * Samples the device battery level on a repeating schedule and appends each reading to the shared
 * static state in BatteryRecord. Each run registers a receiver to read the current battery intent,
 * records the level, and then unregisters that receiver. A run flushes the collected readings if
 * 30 minutes have passed since the last save, then reschedules itself three minutes later.
 */
package com.reyun.tracking.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.reyun.tracking.sdk.TaskScheduler;

import org.json.JSONArray;

final class BatteryMonitor  implements Runnable {
	
    final TaskScheduler scheduler;
    final Context context;
    private BroadcastReceiver receiver;
	
	BatteryMonitor(Context context, TaskScheduler scheduler){
		this.context = context;
		this.scheduler = scheduler;
		receiver = new BatteryReceiver(this);
	}

	@Override
	public void run() {
      Intent batteryIntent = null;
      try {
          // Battery-changed is a sticky broadcast, so registering returns its latest intent at
          // once; a failure leaves null and ends this run without rescheduling.
          batteryIntent = context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
      } catch(Exception e){
      }
      if (batteryIntent == null){
    	    return;
      }

      int level = batteryIntent.getIntExtra("level", 0);
      int scale = batteryIntent.getIntExtra("scale", 1);
      // With level 45 and scale 100 this gives 0.45.
      float tlevel = level * 1.0f / scale;

      // A stored level of 0.0 counts as the first sample, so it is recorded without checking the
      // flush interval.
      if(BatteryRecord.lastLevel == 0.0f) {
          BatteryRecord.lastLevel = tlevel;
          try {
              BatteryRecord.levels.put(BatteryRecord.lastLevel);
          }catch (Exception e){
          }
      } else {
          BatteryRecord.lastLevel = tlevel;
          try {
              BatteryRecord.levels.put(BatteryRecord.lastLevel);
          }catch (Exception e){
          }

          // Flush the collected levels at most once every 30 minutes
          if((System.currentTimeMillis()-BatteryRecord.lastSaveTime) >= 30 * 60 * 1000) {
              BatteryRecord.flush();

              BatteryRecord.lastSaveTime = System.currentTimeMillis();

              // The array is replaced after the flush so readings that were already saved are not
              // written again.
              BatteryRecord.levels = new JSONArray();
          }
      }

      context.unregisterReceiver(receiver);

      // Sample the battery level again in 3 minutes
      scheduler.schedule(this, 3*60*1000L);
	}

}
