package com.talvitor.server.walkcts.ui.main.redpack.adapter;

import android.content.Context;

import com.talvitor.server.walkcts.ui.main.redpack.model.ChatMessage;

import java.util.LinkedList;

/**
 * The support chat's red packs, all sent by the official account: its special name and avatar.
 */
public class RedPackAdapter extends MessageAdapter {
    private final String specialName;
    private final int avatar;

    public RedPackAdapter(Context context, LinkedList<ChatMessage> messages, Callback callback,
                          String specialName, int avatar) {
        super(context, messages, callback);
        this.specialName = specialName;
        this.avatar = avatar;
    }

    @Override
    protected int getAvatar(ChatMessage message) {
        return avatar;
    }

    @Override
    protected String getName(ChatMessage message) {
        return specialName;
    }

    /** Redraws the opened marks and keeps the newest message in view. */
    public void refreshItems() {
        notifyDataSetChanged();
        callback.scrollToLatest();
    }
}
