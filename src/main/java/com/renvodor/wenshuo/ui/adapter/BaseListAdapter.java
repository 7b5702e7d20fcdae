/*
 * Holds a raw list that subclasses cast item by item, and re-reads the whole list when it is
 * replaced.
 */
package com.renvodor.wenshuo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Base of the course list adapters: rows come from getLayoutId(), are filled by bindItem, and a
 * click on a row hands its position to the OnCourseSelectListener.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<SparseViewHolder> {
    private final Context context;
    /**
     * The list is untyped, so a wrong element type fails only when bindItem casts it.
     */
    private List list;
    private OnCourseSelectListener onCourseSelectListener;

    public BaseListAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    public abstract void bindItem(SparseViewHolder holder, Object item);

    public abstract int getLayoutId();

    /**
     * The adapter uses the caller's list as given; notifyDataSetChanged then rebinds every visible
     * row.
     */
    public final void setCourses(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public final void setOnCourseSelectListener(OnCourseSelectListener listener) {
        this.onCourseSelectListener = listener;
    }

    @Override
    public final SparseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SparseViewHolder(context, LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public final void onBindViewHolder(final SparseViewHolder holder, int position) {
        // A new click listener is created on every bind, replacing the one from the row's last
        // use.
        bindItem(holder, list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCourseSelectListener != null) {
                    // The position is read when the click happens, so it still matches after rows
                    // move; during a removal it can be RecyclerView.NO_POSITION (-1).
                    onCourseSelectListener.onCourseSelected(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        // A null list shows as empty rather than failing.
        return list == null ? 0 : list.size();
    }

    public interface OnCourseSelectListener {
        void onCourseSelected(int position);
    }
}
