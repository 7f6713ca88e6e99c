/*
 * Connects the family chat's message list to its activity: a tapped red pack is handed to the
 * activity's access$4500, and a scroll request moves the activity's list to the adapter's last
 * item.
 */
package com.talvitor.server.walkcts.ui.main.redpack;

import com.talvitor.server.walkcts.ui.main.redpack.adapter.MessageAdapter;
import com.talvitor.server.walkcts.ui.main.redpack.model.ChatMessage;

/**
 * Family-chat counterpart of SupportChatListener: a tapped red pack goes to the reward request.
 */
class MessageListener implements MessageAdapter.Callback {
    final FamilyChatActivity activity;

    MessageListener(FamilyChatActivity familyChatActivity) {
        this.activity = familyChatActivity;
    }

    @Override
    public void onChatReward(ChatMessage message) {
        FamilyChatActivity.access$4500(this.activity, message);
    }

    @Override
    public void scrollToLatest() {
        // The last index is the count minus one: with 6 messages the list scrolls to position 5.
        this.activity.recyclerView.scrollToPosition(this.activity.adapter.getItemCount() - 1);
    }
}
