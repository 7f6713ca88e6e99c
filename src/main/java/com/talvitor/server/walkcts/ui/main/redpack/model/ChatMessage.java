package com.talvitor.server.walkcts.ui.main.redpack.model;

/**
 * One message of a group chat: its text, the sender's id, name and avatar, and its type (a plain
 * text or a red pack). A red pack is read once it has been opened.
 */
public class ChatMessage {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_RED_PACK = 2;

    private final String text;
    private final String userId;
    private final String name;
    private final int avatarRes;
    private final int type;
    private boolean read;

    public ChatMessage(String text, String userId, String name, int avatarRes, int type) {
        this.text = text;
        this.userId = userId;
        this.name = name;
        this.avatarRes = avatarRes;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }

    public int getAvatarRes() {
        return avatarRes;
    }

    public int getType() {
        return type;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
