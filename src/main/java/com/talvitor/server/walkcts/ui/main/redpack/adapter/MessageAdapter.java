/*
 * Binds chat messages to a RecyclerView with two layouts chosen by the message type. Each bind
 * sets the avatar and name through two overridable hooks, then either the text or the red pack
 * state. Taps on a red pack go to the callback only while it is unopened; the same callback is
 * also asked to scroll to the newest message.
 */
package com.talvitor.server.walkcts.ui.main.redpack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.ui.main.redpack.model.ChatMessage;

import java.util.LinkedList;

/**
 * Chat bubbles: plain texts and red packs. Tapping a red pack not yet opened hands it to the
 * callback.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {

    /**
     * Implemented by the chat screens: onChatReward takes a tapped red pack, and scrollToLatest
     * moves the list to its end.
     */
    public interface Callback {
        void onChatReward(ChatMessage message);

        void scrollToLatest();
    }

    protected final Context context;
    /**
     * The owner's list is stored, not copied, so changes made to it appear after a notify.
     */
    protected final LinkedList<ChatMessage> messages;
    protected final Callback callback;

    public MessageAdapter(Context context, LinkedList<ChatMessage> messages, Callback callback) {
        this.context = context;
        this.messages = messages;
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // The message type doubles as the view type, so onCreateViewHolder receives TYPE_TEXT or
        // TYPE_RED_PACK.
        return messages.get(position).getType();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_RED_PACK gets the text layout.
        int layout = viewType == ChatMessage.TYPE_RED_PACK ? R.layout.item_chat_red_pack : R.layout.item_chat_text;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChatMessage message = messages.get(position);
        // Subclasses can replace the avatar and name, as RedPackAdapter does with one fixed
        // sender.
        holder.avatar.setImageResource(getAvatar(message));
        holder.name.setText(getName(message));
        if (message.getType() == ChatMessage.TYPE_RED_PACK) {
            // The label follows the read flag: "已领取" once opened, "领取红包" before that.
            holder.state.setText(message.isRead() ? "已领取" : "领取红包");
            holder.itemView.setOnClickListener(v -> {
                // The flag is checked at tap time, so once setRead(true) has run, further taps do
                // nothing even before the row is rebound.
                if (!message.isRead()) {
                    callback.onChatReward(message);
                }
            });
        } else {
            holder.text.setText(message.getText());
            // Text rows clear any listener, so a tap on them does nothing.
            holder.itemView.setOnClickListener(null);
        }
    }

    protected int getAvatar(ChatMessage message) {
        return message.getAvatarRes();
    }

    protected String getName(ChatMessage message) {
        return message.getName();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * One holder serves both layouts; a text bind uses text, and a red pack bind uses state.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView text;
        final TextView state;

        Holder(View view) {
            super(view);
            avatar = view.findViewById(R.id.iv_chat_avatar);
            name = view.findViewById(R.id.tv_chat_name);
            text = view.findViewById(R.id.tv_chat_text);
            state = view.findViewById(R.id.tv_red_pack_state);
        }
    }
}
