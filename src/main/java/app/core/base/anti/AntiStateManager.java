package app.core.base.anti;

import base.common.core.app.context.AppContext;
import app.core.base.event.state.StateEvent;
import app.core.lib.utils.common.ApiEndpoints;
import app.core.base.net.api.TokenStore;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import common.lib.core.data.model.device.DeviceContentBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import android.os.Handler;
import android.os.HandlerThread;

import com.lion.sxe.SxeManager;

import org.garnorio.base.libenvironment.EnvironmentInfo;

/**
 * Static holder for the td, client and product-mode states, cached in memory and persisted in
 * MMKV.
 */
public class AntiStateManager {
    public static final long TIMEOUT_MS = 10000L;
    private static Boolean productMode;
    private static Integer tdState;
    private static Integer clientState;
    private static Handler handler;

    public static void enableProductMode() {
        setProductMode(1);
    }

    /**
     * Loaded lazily; -1 means nothing stored yet, which isTdAllowed treats as not allowed.
     */
    public static int getTdState() {
        if (tdState == null) {
            tdState = MmkvStore.getInt("mmkv_td_state", -1);
        }
        return tdState;
    }

    /**
     * Client state defaults to 0, so with nothing stored the client counts as disabled.
     */
    public static boolean isClientEnabled() {
        return getClientState() != 0;
    }


    /** Product mode (the non-cash face), as the launcher's cash decision stored it. */
    public static boolean isProductMode() {
        return MmkvStore.getInt("mmkv_product_mode", 0) == 1;
    }

    public static void setProductMode(int state) {
        // Any state other than 1 turns product mode off; the raw int is persisted as given.
        productMode = state == 1;
        MmkvStore.putInt("mmkv_product_mode", state);
        StateEvent.setProductState();
    }

    /**
     * Needs a non-test environment, a serial other than the excluded one, and td state exactly 1.
     */
    public static boolean isTdAllowed() {
        return !EnvironmentInfo.isTestEnvironment()
                && !EnvironmentInfo.getSerialNumber().equalsIgnoreCase("0220903")
                && getTdState() == 1;
    }

    public static int getClientState() {
        if (clientState == null) {
            clientState = MmkvStore.getInt("mmkv_client_state", 0);
        }
        return clientState;
    }

    public static void disableProductMode() {
        setProductMode(0);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        ensureHandler();
        handler.postDelayed(runnable, delay);
    }

    /**
     * For a 7-character serial, checks indices 1 to 3: "A000XYZ" gives "000", so true. Null or
     * other lengths return false.
     */
    public static boolean isTestSerial() {
        String serial = EnvironmentInfo.getSerialNumber();
        if (serial != null && serial.length() == 7) {
            serial = serial.substring(serial.length() - 6, serial.length() - 3);
            return serial.equalsIgnoreCase("000");
        }
        return false;
    }

    /** The TD state does not allow the device (also before the server has answered). */
    public static boolean isTdRisk() {
        return !isTdAllowed();
    }

    /**
     * Lazily starts one "anti" background thread; postDelayed tasks run on it.
     */
    private static void ensureHandler() {
        if (handler == null) {
            HandlerThread anti = new HandlerThread("anti");
            anti.start();
            handler = new Handler(anti.getLooper());
        }
    }

    /**
     * State 2 also enables product mode; other states leave product mode as it was.
     */
    public static void refreshClientState() {
        int state = SxeManager.getInstance().getClientState();
        setClientState(state);
        if (state == 2) {
            enableProductMode();
        }
    }

    public static int getClientDetails() {
        return (int) MmkvStore.getLong("mmkv_client_details", 0L);
    }

    /**
     * The response goes to StateResponseCallback, which may update the td state.
     */
    public static void uploadState(String eventKey) {
        String content = DeviceContentBuilder.build(AppContext.getContext());
        PostRequest request = OkGo
                .<String>post(ApiEndpoints.ANTI_STATE_URL)
                .headers("token", TokenStore.getAccessToken())
                .params("content", content);
        request.execute(new StateResponseCallback(eventKey));
    }

    /**
     * Stored as 1 or 0, so after a successful response getTdState no longer returns -1.
     */
    public static void setTdState(boolean TdLegal) {
        tdState = TdLegal ? 1 : 0;
        MmkvStore.putInt("mmkv_td_state", tdState);
        StateEvent.setTDState();
    }

    /**
     * Like the other setters, this updates the cache, persists it, then fires a state event.
     */
    public static void setClientState(int state) {
        clientState = state;
        MmkvStore.putInt("mmkv_client_state", clientState);
        StateEvent.setClientState();
    }

    public static void setClientDetails(long details) {
        MmkvStore.putLong("mmkv_client_details", details);
        StateEvent.setClientDetails();
    }

    public static boolean isAntiEnabled() {
        return true;
    }
}
