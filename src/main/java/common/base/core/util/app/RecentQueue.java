package common.base.core.util.app;

import java.util.ArrayDeque;
import java.util.Deque;

/** The most recent entries, newest first, at most `capacity` of them. */
public class RecentQueue<T> {
    private final int capacity;
    private final Deque<T> items = new ArrayDeque<>();

    public RecentQueue(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void push(T item) {
        items.remove(item);
        items.addFirst(item);
        while (items.size() > capacity) {
            items.removeLast();
        }
    }

    /** Takes the newest entry; null when empty. */
    public synchronized T poll() {
        return items.pollFirst();
    }
}
