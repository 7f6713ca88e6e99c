package com.talvitor.server.walkcts.ui.main.redpack.model;

/**
 * One row of the red-pack group list: icon, group name, last message, its time, the muted and read
 * marks, and the group type that decides which chat the row opens.
 */
public class GroupItem {
    private final int icon;
    private final String name;
    private final String msg;
    private final String time;
    private final boolean muted;
    private boolean read;
    private final int type;

    public GroupItem(int icon, String name, String msg, String time, boolean muted, boolean read, int type) {
        this.icon = icon;
        this.name = name;
        this.msg = msg;
        this.time = time;
        this.muted = muted;
        this.read = read;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getType() {
        return type;
    }
}
