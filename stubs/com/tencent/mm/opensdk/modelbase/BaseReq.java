package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat OpenSDK (not to be had here): a request the app sends to WeChat.
 */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
