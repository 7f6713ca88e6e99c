/*
 * Mutable holder for one string; value stays null until it is assigned.
 */
package com.talvitor.server.walkcts.ui.main.personal;

public class TextHolder {
    public String value;
}
