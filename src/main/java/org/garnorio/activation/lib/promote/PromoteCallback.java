/*
 * Handles the promote HTTP reply: it parses the JSON, keeps the channel, status and times of a 200
 * reply in MMKV, and passes a PromoteResult to the listener. Both paths clear the requester's
 * in-flight flag after notifying the listener.
 */
package org.garnorio.activation.lib.promote;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.garnorio.activation.lib.PromoteManager;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

class PromoteCallback implements Callback {

	final PromoteRequester requester;

	final PromoteManager.PromoteListener callback;

	PromoteCallback(PromoteRequester requester,
					PromoteManager.PromoteListener callback) {
		this.requester = requester;
		this.callback = callback;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		e.printStackTrace();
		if (callback != null) {
			callback.onFail();
		}
		requester.requesting = false;
	}

	@Override
	public void onResponse(Call call, @NonNull Response response) throws IOException {
		PromoteResult temp = new PromoteResult();
		ResponseBody body = response.body();
		if (body != null) {
			final String resBody;
			try {
				// A failed body read is handled like a network failure, so the listener gets
				// onFail instead of onSuccess.
				resBody = body.string();
			} catch (IOException e) {
				onFailure(call, e);
				return;
			}
			try {
				JSONObject object = new JSONObject(resBody);
				int status = object.getInt("status");
				String message = object.getString("msg");
				//解析json
				if (status == 200) {
					// A missing data, serverTime, activationChannel or cTime key throws
					// JSONException, which is only logged, and temp then keeps its defaults with
					// nothing stored.
					JSONObject data = object.getJSONObject("data");
					if (data != null) {
						long serverTime = data.getLong("serverTime");
						String activationChannel = data.getString("activationChannel");
						long createTime = data.getLong("cTime");

						temp.status = status;
						temp.message = message;
						temp.serverTime = serverTime;
						temp.activationChannel = activationChannel;
						temp.createTime = createTime;

						MmkvStore.put("promote_Channel", temp.activationChannel);
						MmkvStore.put("promote_Status", temp.status);
						MmkvStore.put("promote_STime", temp.serverTime);
						MmkvStore.put("promote_CTime", temp.createTime);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (!resBody.isEmpty()) {
				Log.d("Promote", "Promote act " + resBody);
			}
		}

		// onSuccess fires for any response that gets here, including a non-200 status, a null body
		// or a parse error. In those cases the result has status 0 and null fields.
		if (callback != null) {
			callback.onSuccess(temp);
		}
		requester.requesting = false;
	}

}
