/*
 * Adapter callback for SupportChatActivity. A reward request for a chat message is forwarded to
 * access$4400, and scroll requests move the list to its last item.
 */
package com.talvitor.server.walkcts.ui.main.redpack;

import com.talvitor.server.walkcts.ui.main.redpack.adapter.RedPackAdapter;
import com.talvitor.server.walkcts.ui.main.redpack.model.ChatMessage;

class SupportChatListener implements RedPackAdapter.Callback {
    final SupportChatActivity activity;

    SupportChatListener(SupportChatActivity supportChatActivity) {
        this.activity = supportChatActivity;
    }

    @Override // com.talvitor.server.walkcts.ui.main.redpack.adapter.SupportMessageAdapter.Callback
    public void onChatReward(ChatMessage message) {
        SupportChatActivity.access$4400(this.activity, message);
    }

    @Override // com.talvitor.server.walkcts.ui.main.redpack.adapter.SupportMessageAdapter.Callback
    public void scrollToLatest() {
        // The target index is the item count minus one, so a list of 5 items scrolls to position
        // 4.
        this.activity.recyclerView.scrollToPosition(this.activity.adapter.getItemCount() - 1);
    }
}
