package lib.common.core.net.callback;

import android.app.Activity;
import android.util.Log;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * A string reply bound to the page that asked for it; the tag names the request (its URL) in
 * the log. Subclasses call super first, then read the body.
 */
public class BaseNetCallback extends StringCallback {
    protected final Activity activity;
    protected final String tag;

    public BaseNetCallback(Activity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onSuccess(Response<String> response) {
    }

    @Override
    public void onError(Response<String> response) {
        Log.w("BaseNetCallback", tag + " failed: " + response.code(), response.getException());
    }
}
