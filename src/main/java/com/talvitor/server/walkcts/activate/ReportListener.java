/*
 * Callback contract with an error hook taking a message and an enabled check.
 */
package com.talvitor.server.walkcts.activate;

public interface ReportListener {

    void onError(String info);

    boolean isEnabled();
}
