package app.core.base.net.callback;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import org.garnorio.base.libanalysis.EventReporter;
import app.core.base.event.param.ApiEvent;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Reports one request event on start and one response event with the elapsed time; subclasses
 * still handle the result itself.
 */
public abstract class RequestEventCallback extends StringCallback {

    private String eventKey;
    /**
     * Set in onStart; every elapsed time is measured from it, so it is only meaningful once
     * onStart has run.
     */
    private long startTime;

    public RequestEventCallback(String eventKey) {
        this.eventKey = eventKey;
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (response != null) {
            String content = response.body();
            if (!TextUtils.isEmpty(content)) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // A body that parses but has no "status" key reports nothing.
                    if (jsonObject.has("status")) {
                        String msg = "";
                        if (jsonObject.has("msg")) {
                            msg = jsonObject.getString("msg");
                        }
                        EventReporter.report(new ApiEvent()
                                .setResponseEventParam(eventKey, jsonObject.getInt("status"), msg, System.currentTimeMillis() - startTime));
                    }

                } catch (JSONException e) {
                    // Any JSON failure, including a non-integer "status", is reported as status
                    // -1000.
                    EventReporter.report(new ApiEvent().setResponseEventParam(eventKey, -1000, "", System.currentTimeMillis() - startTime));
                }

            } else {
                // An empty body is reported as -1001; a null response reports nothing at all.
                EventReporter.report(new ApiEvent()
                        .setResponseEventParam(eventKey, -1001, "", System.currentTimeMillis() - startTime));
            }
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        //记录请求开始时间，用于统计接口耗时
        startTime = System.currentTimeMillis();
        EventReporter.report(new ApiEvent()
                .setRequestEventParam(eventKey));
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        //接口异常, 根据异常状态码处理
        EventReporter.report(new ApiEvent()
                .setResponseEventParam(eventKey, response.code(), "", System.currentTimeMillis() - startTime));
    }

    @Override
    public void onFinish() {

    }
}
