package lib.core.base.log;

/** Log and request tags of the app: one prefix, then the caller's own name. */
public final class Logs {

    private static final String PREFIX = "walk";

    private Logs() {
    }

    public static String tag(String name) {
        return name == null || name.isEmpty() ? PREFIX : PREFIX + "_" + name;
    }
}
