package com.talvitor.server.walkcts.core.activate.gate;

import org.garnorio.base.libenvironment.EnvConfig;

/**
 * Whether this install came through a CSJ (ByteDance) channel, which reports activation through
 * the CSJ vendor: the channel name says so.
 */
public class ActivateGate {

    public static boolean isCsjChannel() {
        String channel = EnvConfig.getChannel();
        return channel != null && channel.toLowerCase().contains("csj");
    }
}
