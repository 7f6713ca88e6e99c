/*
 * Holds the fields parsed from one activation reply. The callbacks count a status of 200 to 299 as
 * success.
 */
package org.garnorio.activation.lib.reporting.channel.events;

public class ActivationResponse {
    public int status;
    public String message;
    public long serverTime;
    public String channel;
    public int state;
    public int code;
}
