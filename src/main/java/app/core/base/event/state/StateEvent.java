/*
 * Each setter reads one current state and hands it to report, which sends it as a one-off state
 * event and also sets it as a user property under the same name.
 */
package app.core.base.event.state;

import java.util.HashMap;

import app.core.base.anti.AntiStateManager;
import common.base.core.analytics.event.StateEventFactory;

import org.garnorio.base.libanalysis.AnalysisHelper;
import org.garnorio.base.libanalysis.EventReporter;

/**
 * Reports each anti-cheat state as it changes: a state event and the matching user property.
 */
public class StateEvent {

    private static void report(String name, Object value) {
        EventReporter.report(StateEventFactory.create().setEventParam(name, value));
        // A fresh one-entry map per call, so only this property is set each time.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(name, value);
        AnalysisHelper.setUserProperties(properties);
    }

    public static void setProductState() {
        // The product mode is 0 when it was never stored.
        report("product_state", base.storage.kv.mmkv.wrapper.util.MmkvStore.getInt("mmkv_product_mode", 0));
    }

    public static void setTDState() {
        report("td_state", AntiStateManager.getTdState());
    }

    public static void setClientState() {
        report("client_state", AntiStateManager.getClientState());
    }

    public static void setClientDetails() {
        report("client_details", AntiStateManager.getClientDetails());
    }
}
