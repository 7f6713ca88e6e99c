/*
 * Sends the promote query by gathering app and device identifiers into a parameter map and posting
 * them to a fixed endpoint, with PromoteCallback handling the reply. The public requesting flag is
 * set here and cleared by PromoteCallback, so a second call is ignored until then.
 */
package org.garnorio.activation.lib.promote;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import org.garnorio.activation.lib.PromoteManager;
import org.garnorio.base.libenvironment.util.DeviceInfo;
import org.garnorio.base.libenvironment.device.ImeiHelper;
import org.garnorio.base.libenvironment.util.HttpUtil;
import org.garnorio.base.libenvironment.util.UserAgentHelper;
import org.garnorio.base.libenvironment.EnvConfig;
import org.garnorio.base.libenvironment.info.OaidHelper;
import org.garnorio.base.libenvironment.util.AppInfo;

public class PromoteRequester {

	public static final String activationUrl = "https://api.service.example/tz-server/activation/v2/qs";

	public volatile boolean requesting = false;

	public void requestPromote(final PromoteManager.PromoteListener callback) {
		if (requesting) {
			return;
		}
		requesting = true;
        // The user agent and parameters are built later, in a task posted to the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
		handler.post(() -> {
			final String ua = UserAgentHelper.getUserAgent(EnvConfig.getContext());
			Map<String, Object> params = buildParams(ua);
			HttpUtil.post(activationUrl,
					params,
					new PromoteCallback(PromoteRequester.this, callback));
		});
	}

	private Map<String, Object> buildParams(String ua) {
		Map<String, Object> params = new HashMap<>();
		Context context = EnvConfig.getContext();
		final String packageName = context.getPackageName();
		final String appId = AppInfo.INSTANCE.getAppId();
		params.put("packageName", packageName);
		params.put("appId", appId);
		String deviceId = "";
		// imei is added only when READ_PHONE_STATE is granted, and otherwise the key is absent
		// rather than empty.
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			deviceId = ImeiHelper.getImei();
			params.put("imei", deviceId);
		}
		// The remaining identifiers are put on every call, even when a helper returns null or
		// empty.
		params.put("oaid", OaidHelper.getOaid());
		params.put("ud", DeviceInfo.getUd());
		params.put("channelId", AppInfo.INSTANCE.getChannel());
		params.put("ua", ua);
		params.put("mac", DeviceInfo.getMac());
		params.put("appVersionCode", AppInfo.INSTANCE.getVersionCode());
		return params;
	}
}
