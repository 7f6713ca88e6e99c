package common.base.core.scene;

/** Posted on the LiveEventBus key "scenes" when the user leaves the app by a system key. */
public enum HomeKeyEvent {
    HOME_KEY,
    HOME_LONG_KEY,
    RECENT_APPS
}
