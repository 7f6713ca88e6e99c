/*
 * Gathers app, device and consent attributes into public fields and turns them into a JSON string
 * for the activation strategy request. collect builds a fresh snapshot from the environment
 * helpers on every call. toJson serializes the instance it is given rather than the receiver, so
 * callers pass the snapshot to itself. On output a few fields are renamed with an is prefix, two
 * are written only when non-empty, one extra value is read straight from the environment, and
 * reserved is never written.
 */
package org.garnorio.activation.lib.odin;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.garnorio.activation.lib.ActivationSdk;
import org.garnorio.activation.lib.inner.TriInfoHandler;
import org.garnorio.base.libenvironment.EnvHelper;
import org.garnorio.base.libenvironment.util.SpecialHelper;
import org.garnorio.base.libenvironment.util.SimInfo;
import org.garnorio.base.libenvironment.info.OaidHelper;
import org.garnorio.base.libenvironment.util.AppInfo;
import org.garnorio.base.libenvironment.info.UmengHelper;

/**
 * 设备信息
 */
public class DeviceInfo {

    //包名
    public String packageName;
    //appId
    public String appId;
    //应用签名Hash
    public String signatureMd5;
    //版本号
    public int appVersionCode;
    //版本名称
    public String appVersionName;
    //安装时间
    public long installTime;
    //ud
    public String ud;
    //OAID
    public String oaid;
    //渠道参数
    public String channelId;
    //手机品牌
    public String brand;
    //设备型号
    public String model;
    //MCC+MNC
    public String mcc;
    //是否新用户（1是，0否）
    public int newUser;
    //活动id
    public long special;
    //是否仅是用户,运行时区分(1是用户激活，0不是)
    public int justUser;
    //是否同意用户协议 1=同意 0=不同意
    public int userAgree;
    //三方激活 1成功 0失败
    public int triSuccessful;
    //友盟设备号
    public String umengId;
    //激活sdk 设备id
    public String activationChannelId;
    //预留字段
    public int reserved;

    /**
     * Reads every value fresh, with nothing cached between calls. The consent flag is read first
     * and feeds only userAgree, and the other helpers are called without regard to it.
     */
    static DeviceInfo collect() {
        boolean agree = EnvHelper.isAgreePrivacy();
        boolean odinValue = agree ? true : false;
        DeviceInfo info = new DeviceInfo();
        info.packageName = AppInfo.INSTANCE.getPackageName();
        info.appId = AppInfo.INSTANCE.getAppId();
        info.signatureMd5 = AppInfo.INSTANCE.getSignatureMd5();
        info.appVersionCode = AppInfo.INSTANCE.getVersionCode();
        info.appVersionName = AppInfo.INSTANCE.getVersionName();
        info.installTime = AppInfo.INSTANCE.getInstallTime();
        info.oaid = OaidHelper.getOaid();
        info.ud = org.garnorio.base.libenvironment.util.DeviceInfo.getUd();
        info.channelId = AppInfo.INSTANCE.getChannel();
        info.brand = Build.BRAND;
        info.model = org.garnorio.base.libenvironment.util.DeviceInfo.getModel();
        String mccMns = SimInfo.getMcc();
        // An empty or null MCC+MNC becomes the literal wu, so mcc is never sent blank.
        if (TextUtils.isEmpty(mccMns)) {
            //未获取到则传wu
            mccMns = "wu";
        }
        info.mcc = mccMns;
        //是否新用户
        info.newUser = AppInfo.INSTANCE.isNewUser() ? 1 : 0;
        info.special = SpecialHelper.getSpecial();
        //是否仅是用户
        info.justUser = AppInfo.INSTANCE.isJustUser() ? 1 : 0;
        //用户隐私协议是否已同意  1=同意 0=不同意
        info.userAgree = odinValue ? 1 : 0;
        // Booleans are stored as 1 or 0 ints and toJson writes them unchanged; for example, a
        // third-party activation that succeeded gives triSuccessful 1.
        info.triSuccessful = TriInfoHandler.isTriActivated() ? 1 : 0;
        info.umengId = UmengHelper.getUmengId();
        //我们活动自己sdk的deviceId
        info.activationChannelId = ActivationSdk.getDeviceId();
        //预留字段
        info.reserved = 0;
        return info;
    }

    /**
     * Serializes the given info, not this, with keys that mostly match the field names. newUser,
     * justUser, userAgree and triSuccessful go out as isNewUser, isJustUser, isUserAgree and
     * isTriSuccessful.
     */
    public String toJson(DeviceInfo info) {
        JSONObject json = new JSONObject();
        try {
            json.put("packageName", info.packageName);
            json.put("appId", info.appId);
            json.put("signatureMd5", info.signatureMd5);
            json.put("appVersionCode", info.appVersionCode);
            json.put("appVersionName", info.appVersionName);
            json.put("installTime", info.installTime);
            json.put("ud", info.ud);
            // oaid is left out entirely when null or empty instead of being sent as an empty
            // value, and umengId below follows the same rule.
            if (!TextUtils.isEmpty(info.oaid)) {
                json.put("oaid", info.oaid);
            }
            // md has no matching field. It is read from the environment each time toJson runs, not
            // at collect time.
            json.put("md", org.garnorio.base.libenvironment.util.DeviceInfo.getMd());
            json.put("channelId", info.channelId);
            json.put("brand", info.brand);
            json.put("model", info.model);
            json.put("mcc", info.mcc);
            json.put("isNewUser", info.newUser);
            json.put("special", info.special);
            json.put("isJustUser", info.justUser);
            json.put("isUserAgree", info.userAgree);
            json.put("isTriSuccessful", info.triSuccessful);
            json.put("activationChannelId", info.activationChannelId);
            if (!TextUtils.isEmpty(info.umengId)) {
                json.put("umengId", info.umengId);
            }
        } catch (JSONException e) {
            // A JSON error is only logged, and the object built up to the failing key is still
            // returned, so the output can be partial.
            e.printStackTrace();
        }
        return json.toString();
    }
}
