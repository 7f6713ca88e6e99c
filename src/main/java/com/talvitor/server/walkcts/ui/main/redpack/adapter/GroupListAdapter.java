/*
 * Fills each row of the group list from a GroupItem, reusing a recycled row view when one is given
 * and inflating the constructor's layout otherwise. The icon, name, message and time are always
 * set, and the muted and unread marks are shown or hidden on every bind.
 */
package com.talvitor.server.walkcts.ui.main.redpack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.ui.main.redpack.model.GroupItem;

import java.util.List;

/**
 * Rows of the red-pack group list: icon, name, last message and time, a muted mark, and an unread
 * mark while the group has not been opened.
 */
public class GroupListAdapter extends ArrayAdapter<GroupItem> {
    /**
     * Kept so getView can inflate the same layout the superclass was given.
     */
    private final int layoutId;

    public GroupListAdapter(Context context, int layoutId, List<GroupItem> items) {
        super(context, layoutId, items);
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row keeps its old content, so every field below is overwritten rather than
        // only the ones that changed.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        GroupItem item = getItem(position);
        ((ImageView) view.findViewById(R.id.iv_group_icon)).setImageResource(item.getIcon());
        ((TextView) view.findViewById(R.id.tv_group_name)).setText(item.getName());
        ((TextView) view.findViewById(R.id.tv_group_msg)).setText(item.getMsg());
        ((TextView) view.findViewById(R.id.tv_group_time)).setText(item.getTime());
        // GONE rather than INVISIBLE, so a row that is not muted leaves no gap for the mark.
        view.findViewById(R.id.iv_group_muted).setVisibility(item.isMuted() ? View.VISIBLE : View.GONE);
        // The unread mark shows while the item is not read, and setRead(true) hides it on the next
        // bind.
        view.findViewById(R.id.tv_group_unread).setVisibility(item.isRead() ? View.GONE : View.VISIBLE);
        return view;
    }
}
