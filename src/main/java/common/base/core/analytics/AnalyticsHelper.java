package common.base.core.analytics;

import android.app.Application;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import org.garnorio.base.libanalysis.AnalysisSdk;

/** The analytics session: when it started, how long it has run, and the SDK errors counted. */
public final class AnalyticsHelper {

    private static long startTime;
    private static long startElapsed;
    private static int errorCount;

    private AnalyticsHelper() {
    }

    /** Starts the session once; later calls keep the first start. */
    public static synchronized void init(Application application) {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis();
            startElapsed = SystemClock.elapsedRealtime();
            AnalysisSdk.init();
        }
    }

    public static synchronized long getStartTime() {
        return startTime;
    }

    /** Milliseconds since init, or 0 before it. */
    public static synchronized long getDuration() {
        return startTime == 0L ? 0L : SystemClock.elapsedRealtime() - startElapsed;
    }

    public static void onError() {
        Map<String, Object> params = new HashMap<>();
        synchronized (AnalyticsHelper.class) {
            params.put("error_count", ++errorCount);
        }
        AnalysisSdk.report("sdk_error", params);
    }
}
