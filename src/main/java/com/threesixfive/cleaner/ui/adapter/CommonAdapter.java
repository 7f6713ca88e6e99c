package com.threesixfive.cleaner.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of BaseItems of any kind: each row inflates its item's layout
 * (the layout id is the view type) and the item binds it.
 */
public class CommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told of a click on any row, before the row's own listeners are bound. */
    public interface OnItemClickListener {
        void onClick(View view);
    }

    private final LayoutInflater inflater;
    private final List<BaseItem<?, ? extends RecyclerView.ViewHolder>> items = new ArrayList<>();
    private OnItemClickListener clickListener;

    public CommonAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /** Replaces the items; notify redraws the list at once. */
    public void setItems(List<? extends BaseItem<?, ? extends RecyclerView.ViewHolder>> newItems, boolean notify) {
        for (BaseItem<?, ?> item : items) {
            item.setAdapter(null);
        }
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        for (BaseItem<?, ?> item : items) {
            item.setAdapter(this);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        setItems(null, true);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
        notifyDataSetChanged();
    }

    int indexOf(BaseItem<?, ?> item) {
        return items.indexOf(item);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflater.inflate(viewType, parent, false)) {
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OnItemClickListener listener = clickListener;
        holder.itemView.setOnClickListener(listener == null ? null : listener::onClick);
        ((BaseItem) items.get(position)).bindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
