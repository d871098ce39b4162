/*
 * Gives the list adapters a shared base. The items live here, a subclass supplies the row layout
 * through getLayoutId and fills a row in onBindItemHolder, and onBindViewHolder wires the tap and
 * long-press listeners before calling onBindItemHolder. setItems replaces the list and redraws
 * every row. The listeners are read when a tap happens, so they can be set before or after the
 * items arrive.
 */
package com.beltaren.drong.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list's items and delivers row taps and long presses to its listeners; a subclass gives
 * the row layout and binds one item to a row.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    /**
     * The list starts empty so getItemCount works before setItems. setItems then swaps in the
     * caller's own list object as the one the rows read.
     */
    protected List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public ListBaseAdapter(Context context) {
        this.context = context;
    }

    protected abstract int getLayoutId();

    protected abstract void onBindItemHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * The whole list is redrawn at once rather than item by item.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached (false), so the parent's layout
        // params apply and RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        // This is an empty anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it reflects moves since binding. It can
                    // be RecyclerView.NO_POSITION (-1) for a row that is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // The long press is consumed only when a listener exists. Otherwise returning
                // false leaves it unhandled, so it can still end as a plain tap.
                return onItemLongClickListener != null;
            }
        });
        // Subclass binding runs last, after the row-wide listeners are in place.
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
