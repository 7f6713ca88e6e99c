/*
 * Shows system toasts and, through reflection on the Toast fields mTN and mHandler, replaces each
 * toast's internal handler with a SafeHandler. The wrapper sends every message on to the original
 * handler, but it catches WindowManager.BadTokenException during dispatch. It prints that
 * exception and passes the toast to an optional ToastListener. The field lookups run once in a
 * static block. If they fail, the fields stay null and hookCallback's catch leaves the toast
 * unhooked, so it still shows in the normal way.
 */
package app.step.core.feature.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.StringRes;

import java.lang.reflect.Field;

public class ToastUtils {

    private ToastUtils() {
    }

    private static Field toastTnField;
    private static Field toastHandlerField;
    // 反射取得Toast内部TN及其Handler，用于替换成SafeHandler
    static {
        try {
            toastTnField = Toast.class.getDeclaredField("mTN");
            toastTnField.setAccessible(true);
            toastHandlerField = toastTnField.getType().getDeclaredField("mHandler");
            toastHandlerField.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 防止handler传递给toast然后内部显示时出现bad window错误
     */
    private static class SafeHandler extends Handler {
        private Toast toast;
        private Handler originalHandler;
        private ToastListener callback;
        SafeHandler(Toast toast, Handler originalHandler, ToastListener callback) {
            this.toast = toast;
            this.originalHandler = originalHandler;
            this.callback = callback;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onToast(toast);
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            originalHandler.handleMessage(msg);
        }
    }

    @SuppressLint("ShowToast")
    public static void show(Context context, CharSequence message, int duration) {
        showWithCallback(context, message, duration, null);
    }

    @SuppressLint("ShowToast")
    public static void showWithCallback(Context context, CharSequence message, int duration, ToastListener callback) {
        // Built from the application context, so the toast keeps no reference to the context the
        // caller passed.
        Toast toast = Toast.makeText(context.getApplicationContext(), message, duration);
        // The hook is installed before show, so the toast's first message already goes through
        // SafeHandler.
        hookCallback(toast, callback);
        toast.setDuration(duration);
        toast.setText(message);
        toast.show();
    }

    @SuppressLint("ShowToast")
    public static void showRes(Context context, @StringRes int resId, int duration) {
        showResWithCallback(context, resId, duration, null);
    }

    @SuppressLint("ShowToast")
    public static void showResWithCallback(Context context, @StringRes int resId, int duration, ToastListener callback) {
        Toast toast = Toast.makeText(context.getApplicationContext(), resId, duration);
        hookCallback(toast, callback);
        toast.setDuration(duration);
        // The text is set again from the resource string, resolved with the caller's context.
        toast.setText(context.getString(resId));
        toast.show();
    }

    private static void hookCallback(Toast toast, ToastListener callback) {
        try {
            Object tn = toastTnField.get(toast);
            Handler handler = (Handler) toastHandlerField.get(tn);
            toastHandlerField.set(tn, new SafeHandler(toast, handler, callback));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
