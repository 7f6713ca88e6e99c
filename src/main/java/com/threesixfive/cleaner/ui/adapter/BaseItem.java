package com.threesixfive.cleaner.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One entry of a CommonAdapter list: an optional data object, the layout its row inflates, and
 * how it binds that row. refresh() re-binds the row after the data changed.
 */
public abstract class BaseItem<T, VH extends RecyclerView.ViewHolder> {

    private T data;
    private CommonAdapter adapter;

    public BaseItem() {
    }

    public BaseItem(T data) {
        this.data = data;
    }

    public abstract int getLayoutId();

    public abstract void bindViewHolder(@NonNull VH holder, int position);

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** The adapter showing this item, or null while it is in none. */
    @Nullable
    public CommonAdapter getAdapter() {
        return adapter;
    }

    void setAdapter(CommonAdapter adapter) {
        this.adapter = adapter;
    }

    /** Re-binds this item's row, if it is shown. */
    public void refresh() {
        if (adapter != null) {
            int position = adapter.indexOf(this);
            if (position >= 0) {
                adapter.notifyItemChanged(position);
            }
        }
    }
}
