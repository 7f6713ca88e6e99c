package app.core.base.net.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.Window;

import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.request.base.Request;

public abstract class ProgressCallback extends BitmapCallback {

    private ProgressDialog dialog;

    public ProgressCallback(Activity activity) {
        super(1000, 1000);
        dialog = new ProgressDialog(activity);
        // requestWindowFeature has to be called before the dialog is first shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置进度条的样式,圆形的
        dialog.setMessage("请求网络中...");
    }

    /**
     * The dialog is shown here and dismissed only in onFinish.
     */
    @Override
    public void onStart(Request<Bitmap, ? extends Request> request) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
