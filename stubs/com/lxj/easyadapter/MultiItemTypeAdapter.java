// Stand-in for EasyAdapter (com.lxj.easyadapter), not served here: a list adapter with header
// views before its items and an item click listener (field e; g() counts the headers).
package com.lxj.easyadapter;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public abstract class MultiItemTypeAdapter extends RecyclerView.Adapter<ViewHolder> {
    public interface OnItemClickListener {
        /**
         * EasyAdapter's listener receives the clicked view, its holder and the position; this
         * stub's listener receives only the position.
         */
        void onItemClick(int position);

        default boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    }

    protected final List<Object> data;
    protected final List<View> headers = new ArrayList<>();
    public OnItemClickListener e;

    protected MultiItemTypeAdapter(List<Object> data) {
        this.data = data;
    }

    public int g() {
        return headers.size();
    }

    protected abstract View createItemView(ViewGroup parent, int viewType);

    protected abstract void convert(ViewHolder holder, Object item, int position);

    @Override
    public int getItemViewType(int position) {
        return position < g() ? -1 - position : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < 0) return new ViewHolder(headers.get(-1 - viewType));
        ViewHolder holder = new ViewHolder(createItemView(parent, viewType));
        // This stub sets only a click listener, so onItemLongClick is never called; EasyAdapter
        // also sets a long-click listener that calls it.
        holder.itemView.setOnClickListener(v -> {
            if (e != null) e.onItemClick(holder.getAdapterPosition() - g());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position >= g()) convert(holder, data.get(position - g()), position - g());
    }

    @Override
    public int getItemCount() {
        return g() + data.size();
    }
}
