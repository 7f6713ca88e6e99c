package com.talvitor.server.walkcts.business.ads;

/**
 * An ad slot as the activation checks see it: its kind and whether an ad is loaded.
 */
public interface AdEntry {

    String getType();

    boolean isReady();
}
