package com.talvitor.server.walkcts.business.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad slots the ad layer has put up, and their backups, by slot id.
 */
public class AdRegistry {
    private static final Map<String, AdEntry> adMap = new ConcurrentHashMap<>();
    private static final Map<String, AdEntry> backupAdMap = new ConcurrentHashMap<>();

    public static Map<String, AdEntry> getAdMap() {
        return adMap;
    }

    public static Map<String, AdEntry> getBackupAdMap() {
        return backupAdMap;
    }
}
