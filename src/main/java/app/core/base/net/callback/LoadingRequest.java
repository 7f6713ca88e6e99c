package app.core.base.net.callback;

import android.app.Activity;
import android.text.TextUtils;

import app.core.base.widget.dialog.LoadingDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 描述：自动展示和隐藏loading框的callback
 */
public class LoadingRequest extends ResultCallback {

    private static final String DEFAULT_MESSAGE = "数据加载中";
    private LoadingDialog dialog;

    public LoadingRequest(Activity activity) {
        this(activity, null);
    }

    /**
     * A null or empty msg falls back to the default loading text.
     */
    public LoadingRequest(Activity activity, String msg) {
        dialog = new LoadingDialog(activity);
        String showMsg = TextUtils.isEmpty(msg) ? DEFAULT_MESSAGE : msg;
        dialog.setLoadingMessage(showMsg);
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        // The isShowing check keeps a reused callback from showing the same dialog twice.
        if (dialog != null && !dialog.isShowing()) {
            try {
                // show() can throw when the activity's window is no longer valid; the exception is
                // swallowed so the request goes on.
                dialog.show();
            } catch (Exception e) {
                //捕获异常信息，防止闪退
            }
        }
    }

    @Override
    public void onSuccessResponse(Response<String> response) {
        // Both the success and the error path dismiss the dialog, so each request closes it.
        dismissDialog();
    }

    @Override
    public void onErrorResponse(Response<String> response) {
        dismissDialog();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                //捕获异常信息，防止闪退
            }
        }
    }
}
