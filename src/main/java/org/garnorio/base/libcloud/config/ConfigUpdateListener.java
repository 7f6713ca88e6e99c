package org.garnorio.base.libcloud.config;

/** Told when one of a module's keys changed. */
public interface ConfigUpdateListener {
    void refresh();
}
