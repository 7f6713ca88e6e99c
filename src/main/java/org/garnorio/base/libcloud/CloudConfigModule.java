package org.garnorio.base.libcloud;

import org.garnorio.base.libcloud.config.ConfigUpdateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A group of cloud config keys: the subclass names its keys in registerKey(s); its listeners are
 * told when a new config changes one of them.
 */
public abstract class CloudConfigModule {
    protected final String name;
    protected final Set<String> configKeys = new HashSet<>();
    /** The same key set, under the name some modules use. */
    protected final Set<String> listener = configKeys;
    private final List<Object> listeners = new ArrayList<>();

    protected CloudConfigModule(String name) {
        this.name = name;
        registerKey();
        registerKeys();
        CloudSdk.register(this);
    }

    public void registerKey() {
    }

    public void registerKeys() {
    }

    protected void addListener(ConfigUpdateListener l) {
        listeners.add(l);
    }

    protected void addListener(CloudConfig.ConfigListener l) {
        listeners.add(l);
    }

    void onChanged(Set<String> changed) {
        if (Collections.disjoint(changed, configKeys)) {
            return;
        }
        for (Object l : listeners) {
            if (l instanceof ConfigUpdateListener) {
                ((ConfigUpdateListener) l).refresh();
            } else {
                ((CloudConfig.ConfigListener) l).onConfigChanged();
            }
        }
    }
}
