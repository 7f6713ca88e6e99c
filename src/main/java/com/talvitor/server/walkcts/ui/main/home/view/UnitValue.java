/*
 * A single shared value object whose only behavior is printing as "kotlin.Unit".
 */
package com.talvitor.server.walkcts.ui.main.home.view;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
