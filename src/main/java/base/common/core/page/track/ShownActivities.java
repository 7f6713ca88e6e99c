package base.common.core.page.track;

import java.util.HashMap;
import java.util.Map;

/**
 * The activities that have a pop-up dialog showing right now, by hash code. Dialogs add their host
 * when shown and remove it when dismissed; scenes skip an activity that is in the set.
 */
public class ShownActivities {

    private static final ShownActivities INSTANCE = new ShownActivities();

    /** Open dialogs per activity, so one dialog closing over another keeps the activity marked. */
    private final Map<Integer, Integer> openDialogs = new HashMap<>();

    public static ShownActivities getInstance() {
        return INSTANCE;
    }

    public synchronized void add(int activityHash) {
        Integer count = openDialogs.get(activityHash);
        openDialogs.put(activityHash, count == null ? 1 : count + 1);
    }

    public synchronized void remove(int activityHash) {
        Integer count = openDialogs.get(activityHash);
        if (count == null || count <= 1) {
            openDialogs.remove(activityHash);
        } else {
            openDialogs.put(activityHash, count - 1);
        }
    }

    public synchronized boolean contains(int activityHash) {
        return openDialogs.containsKey(activityHash);
    }
}
