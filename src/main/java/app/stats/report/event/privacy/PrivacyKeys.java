/*
 * Holds the privacy event names; PRIVACY_EVENT_NAME is the name both privacy events pass to
 * BaseEvent.
 */
package app.stats.report.event.privacy;

public class PrivacyKeys {
    public static final String PRIVACY = "privacy";
    public static final String PRIVACY_STAY = "privacy_stay";
    public static final String PRIVACY_EVENT_NAME = "privacy_event_name";
}
