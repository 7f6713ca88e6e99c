package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Stand-in for ARouter's Postcard (see ARouter): a route path and its extras; navigation starts
 * the Activity routed under the path.
 */
public final class Postcard {

    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    /** Starts the routed Activity from context (the app context if null); null if no route. */
    public Object navigation(Context context) {
        Context from = context != null ? context : ARouter.getContext();
        Class<?> target = ARouter.findRoute(from, path);
        if (from == null || target == null) {
            Log.w("ARouter", "no route for " + path);
            return null;
        }
        Intent intent = new Intent(from, target);
        intent.putExtras(extras);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        return null;
    }
}
