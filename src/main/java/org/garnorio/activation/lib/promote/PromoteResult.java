/*
 * Plain holder for a parsed promote reply; its fields stay 0 or null unless a 200 reply parsed
 * fully.
 */
package org.garnorio.activation.lib.promote;

public class PromoteResult {

	public int status;

	public String message;

	public long serverTime;

	public String activationChannel;

	public long createTime;

}
