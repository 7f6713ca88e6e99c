/*
 * Looks up this app's own manifest meta-data and returns the CHANNEL entry as a string, or null
 * when it is missing or cannot be read.
 */
package common.channel.reader.apk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads the channel that the build wrote into the manifest's meta-data "CHANNEL". */
public final class ChannelReader {
    static final String KEY = "CHANNEL";

    private ChannelReader() {
    }

    public static String read(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // A number in meta-data comes back as a number, so String.valueOf turns an integer
            // 1001 into "1001".
            Object value = meta == null ? null : meta.get(KEY);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
