package com.reyun.tracking.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.reyun.tracking.utils.IAttributionQueryListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the Reyun TrackingIO SDK (not served): init answers the attribution query on the
 * main thread. With no app key it fails (code -1); otherwise the install counts as organic in the
 * channel it was started with, clicked at start time. Events are only logged.
 */
public class Tracking {
    private static IAttributionQueryListener attributionQueryListener;
    private static String appKey;
    private static String channelId;

    public static void initWithKeyAndChannelId(Application application, String key, String channel) {
        appKey = key;
        channelId = channel;
        final long startTime = System.currentTimeMillis();
        new Handler(Looper.getMainLooper()).post(() -> answerQuery(startTime));
    }

    private static void answerQuery(long startTime) {
        IAttributionQueryListener listener = attributionQueryListener;
        if (listener == null) {
            return;
        }
        if (appKey == null || appKey.isEmpty()) {
            listener.onComplete(-1, "no app key");
            return;
        }
        try {
            JSONObject info = new JSONObject();
            info.put("result", "organic");
            info.put("channel", channelId == null ? "" : channelId);
            info.put("clicktime", startTime);
            info.put("ctype", "organic");
            listener.onComplete(200, new JSONObject().put("info", info).toString());
        } catch (JSONException e) {
            listener.onComplete(-2, e.getMessage());
        }
    }

    public static void setEvent(String event, Map<String, Object> params) {
        Log.d("Tracking", event + " " + params);
    }

    public static IAttributionQueryListener getAttributionQueryListener() {
        return attributionQueryListener;
    }

    public static void setAttributionQueryListener(IAttributionQueryListener listener) {
        attributionQueryListener = listener;
    }
}
