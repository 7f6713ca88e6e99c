package app.core.base.anti;

import org.garnorio.base.libanalysis.EventReporter;
import lib.core.base.event.param.RequestParamBuilder;
import common.base.core.analytics.event.StateEventFactory;
import base.HomeScenes.app.net.data.ApiResponse;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.garnorio.base.libenvironment.EnvironmentInfo;

import java.lang.reflect.Type;

class StateResponseCallback extends StringCallback {

    final String eventKey;

    StateResponseCallback(String sdkName) {
        eventKey = sdkName;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // Only a non-empty body is parsed; otherwise nothing is stored or reported.
        if (!TextUtils.isEmpty(response.body())) {
            // ResultTypeToken keeps the ApiResponse<Boolean> type argument so Gson can build the
            // generic result.
            Type type = new ResultTypeToken(this).getType();
            ApiResponse<Boolean> result = null;
            try {
                result = new Gson().fromJson(response.body(), type);
            } catch (Exception e) {
                // An unparseable body is reported raw, and result stays null, so no state changes.
                EventReporter.report(new RequestParamBuilder()
                        .setRequestEventParam("anti", response.body()));
            }
            // State is stored only for code 200 with non-null data, and only then is the
            // environment summary reported.
            if (result != null && result.getCode() == 200 && result.getData() != null) {
                AntiStateManager.setTdState(result.getData());
                EventReporter.report(
                        StateEventFactory.create().setEventParam(eventKey,
                                EnvironmentInfo.getSummary()));
            }
        }
    }
}
