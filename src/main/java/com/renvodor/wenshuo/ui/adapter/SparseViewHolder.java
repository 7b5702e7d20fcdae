/*
 * A view holder that finds child views by id once and keeps them in a SparseArray, then returns
 * them as text or image views.
 */
package com.renvodor.wenshuo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SparseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;
    private Context context;

    public SparseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.views = new SparseArray<>();
    }

    public final TextView getTextView(int viewId) {
        // The cast assumes that the id belongs to a TextView.
        return (TextView)this.findCachedView(viewId);
    }

    public final ImageView getImageView(int viewId) {
        return (ImageView)this.findCachedView(viewId);
    }

    private View findCachedView(int viewId) {
        View view = this.views.get(viewId);
        // An id that is not found stores null, so that id is searched again on every call.
        if(view == null) {
            view = this.itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }

        return view;
    }
}
