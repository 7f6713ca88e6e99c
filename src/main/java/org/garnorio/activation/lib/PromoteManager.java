/*
 * Keeps promotion attribution data (channel, status and two timestamps) in static fields backed by
 * MmkvStore, and answers requests either from that data or from the network. getInstance builds
 * the single instance with double-checked locking. Its constructor creates the requester and seeds
 * all four fields from the store. Each static getter rereads the store while its field still holds
 * the unset value: a status other than 200, a time of 0 or an empty channel. requestPromote
 * answers locally once the status is 200, and otherwise hands the listener to PromoteRequester.
 */
package org.garnorio.activation.lib;

import android.text.TextUtils;

import org.garnorio.activation.lib.promote.PromoteResult;
import org.garnorio.activation.lib.promote.PromoteRequester;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * @Description 推广归因管理器
 */
public class PromoteManager {
    /**
     * volatile makes the double-checked locking in getInstance work: a thread that sees a non-null
     * instance also sees its finished construction.
     */
    private static volatile PromoteManager instance;//单例实例

    /**
     * Static, but assigned only in the private constructor, so requestPromote works only through
     * an instance obtained from getInstance.
     */
    private static PromoteRequester reporter;//推广归因信息请求器

    private static String channel;//推广渠道
    private static int status;//归因状态，200表示成功
    private static long startTime;//promote_STime 缓存值
    private static long createTime;//promote_CTime 缓存值

    public static final String CHANNEL_KEY = "promote_Channel";//渠道键
    public static final String STATUS_KEY = "promote_Status";//归因状态键
    public static final String START_TIME_KEY = "promote_STime";//STime 键
    public static final String CREATE_TIME_KEY = "promote_CTime";//CTime 键

    /**
     * @Description 构造函数
     */
    private PromoteManager() {
        reporter = new PromoteRequester();//初始化推广归因信息请求器
        channel = MmkvStore.getString(CHANNEL_KEY,"");//获取渠道信息
        status = MmkvStore.getInt(STATUS_KEY, 0);//获取归因状态
        startTime = MmkvStore.getLong(START_TIME_KEY, 0L);//获取 STime
        createTime = MmkvStore.getLong(CREATE_TIME_KEY, 0L);//获取 CTime
    }

    /**
     * @Description 是否归因成功
     */
    public static boolean isPromoted() {
        // Once 200 is cached the store is not read again, so a later change of the stored status
        // goes unseen in this process.
        if (status != 200) {
            status = MmkvStore.getInt(STATUS_KEY, 0);
        }
        return status == 200;
    }

    /**
     * @Description 获取推广归因 STime
     */
    public static long getStartTime() {
        // 0 stands both for unset and for a stored 0, so an absent key leads to a store read on
        // every call.
        if (startTime == 0L) {
            startTime = MmkvStore.getLong(START_TIME_KEY, 0L);
        }
        return startTime;
    }

    /**
     * @Description 获取归因状态。200表示成功
     */
    public static int getStatus() {
        if (status != 200) {
            status = MmkvStore.getInt(STATUS_KEY, 0);
        }
        return status;
    }

    /**
     * @Description 获取推广归因 CTime
     */
    public static long getCreateTime() {
        if (createTime == 0L) {
            createTime = MmkvStore.getLong(CREATE_TIME_KEY, 0L);
        }
        return createTime;
    }

    /**
     * @Description 获取推广渠道
     */
    public static String getChannel() {
        if (TextUtils.isEmpty(channel)) {
            channel = MmkvStore.getString(CHANNEL_KEY, "");
        }
        return channel;
    }

    /**
     * @Description 获取推广归因管理器实例
     */
    public static PromoteManager getInstance() {
        if (instance == null) {
            synchronized (PromoteManager.class) {
                if (instance == null) {
                    instance = new PromoteManager();
                }
            }
        }
        return instance;
    }

    /**
     * @Description 请求推广归因信息
     */
    public void requestPromote(PromoteListener listener) {
        if (PromoteManager.isPromoted()) {//本地存在推广信息，直接通知
            PromoteResult info = new PromoteResult();
            info.activationChannel = PromoteManager.getChannel();
            info.status = PromoteManager.getStatus();
            info.serverTime = PromoteManager.getStartTime();
            info.createTime = PromoteManager.getCreateTime();
            // With a null listener, a local hit is dropped without any effect.
            if (listener != null)
                listener.onSuccess(info);
        } else {
            //向服务端请求推广归因信息
            reporter.requestPromote(listener);
        }
    }

    /**
     * @Description 推广信息回调
     */
    public interface PromoteListener {

        //归因成功回调
        void onSuccess(PromoteResult info);

        //归因失败回调
        void onFail();
    }
}
