/*
 * Opens the chat screen for a tapped group row. The row position indexes the type, name and icon
 * arrays shared with RedPackGroupFragment. Type 19 starts SupportChatActivity, type 17 starts
 * FamilyChatActivity, and any other type does nothing. After a launch the row is marked read and
 * the adapter is notified, so the list redraws without its unread state.
 */
package com.talvitor.server.walkcts.ui.main.redpack;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bytedance.applog.tracker.Tracker;
import com.talvitor.server.walkcts.ui.main.redpack.adapter.GroupListAdapter;
import com.talvitor.server.walkcts.ui.main.redpack.model.GroupItem;

import java.util.List;

class RedPackItemClickListener implements AdapterView.OnItemClickListener {
    final RedPackGroupFragment fragment;
    final int[] types;
    final Activity activity;
    final String[] names;
    final int[] icons;
    final List items;
    final GroupListAdapter adapter;

    RedPackItemClickListener(RedPackGroupFragment fragment, int[] types, Activity activity, String[] names, int[] icons, List items, GroupListAdapter adapter) {
        this.fragment = fragment;
        this.types = types;
        this.activity = activity;
        this.names = names;
        this.icons = icons;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Runs before any branching, so every tap is recorded, including taps on unhandled types.
        Tracker.onItemClick(parent, view, position, id);
        if (types[position] == 19) {
            String special_name = "健步走";
            String name = names[position];
            Intent tosupport = new Intent(this.activity, SupportChatActivity.class);
            tosupport.putExtra("special_name", special_name);
            tosupport.putExtra("name", name);
            // Carries the drawable resource id of the row icon; SupportChatActivity reads it back,
            // with ic_chat_avatar as the default.
            tosupport.putExtra("profileId", icons[position]);
            tosupport.putExtra("user_type", this.types[position]);
            this.fragment.startActivity(tosupport);
            ((GroupItem) items.get(position)).setRead(true);
            adapter.notifyDataSetChanged();
        } else {
            if (types[position] == 17) {

                String name = names[position];
                Intent tofamily = new Intent(this.activity, FamilyChatActivity.class);
                // Unlike the type 19 branch, no special_name extra is sent here.
                tofamily.putExtra("name", name);
                tofamily.putExtra("profileId", icons[position]);
                tofamily.putExtra("user_type", this.types[position]);
                this.fragment.startActivity(tofamily);
                ((GroupItem) items.get(position)).setRead(true);
                adapter.notifyDataSetChanged();
            }
        }

    }
}
