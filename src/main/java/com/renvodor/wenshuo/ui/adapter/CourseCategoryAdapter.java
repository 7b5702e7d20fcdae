/*
 * Shows course categories in a RecyclerView grid as collapsible sections. addSection registers
 * sections by a position number, and build flattens them into items, putting each title first and
 * then its subcategory items while the title is expanded, before refreshing the whole list. A
 * title toggle comes through onToggle, which stores the flag and rebuilds. Whether a row is a
 * title depends only on the element type in items. That one test sets the span size, the view type
 * and which holder fields get bound.
 */
package com.renvodor.wenshuo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.binding.viewadapter.image.RoundedCornersTransformation;
import com.renvodor.wenshuo.entity.CourseCategoryEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

public final class CourseCategoryAdapter extends RecyclerView.Adapter implements OnCategoryToggleListener {
    /**
     * Used to inflate rows, to load images with Glide and to start the course list when a content
     * cell is clicked.
     */
    final Context context;
    private final CourseCategoryListener listener;
    /**
     * The sectioned constructor points this at the adapter itself, and the other constructor takes
     * it from the caller.
     */
    final OnCategoryToggleListener toggleListener;
    /**
     * Flat rows shown by the recycler, mixing CategoryTitleItem and CourseCategoryItem; the second
     * constructor shares the caller's list, so build clears and refills that same list.
     */
    ArrayList<Object> items;
    // Sections added with addSection, by position, and the items under each title
    private final TreeMap<Integer, CategoryTitleItem> sections = new TreeMap<>();
    /**
     * Keyed by the title objects themselves; CategoryTitleItem overrides no equals, so lookups
     * match by identity.
     */
    private final HashMap<CategoryTitleItem, ArrayList<CourseCategoryItem>> sectionItems = new HashMap<>();

    /**
     * Sectioned use: puts a 3-column grid and this adapter on the recycler; sections come from
     * addSection and show after build. The adapter handles its own title toggles.
     */
    public CourseCategoryAdapter(Context context, RecyclerView recycler, CourseCategoryListener listener) {
        this.context = context;
        this.listener = listener;
        this.toggleListener = this;
        this.items = new ArrayList<>();
        GridLayoutManager layout = new GridLayoutManager(context, 3);
        layout.setSpanSizeLookup(new CategorySpanSizeLookup(this, layout));
        recycler.setLayoutManager(layout);
        recycler.setAdapter(this);
    }

    /**
     * Uses the caller's list and grid as given and only installs the span lookup, so the caller
     * must attach the layout manager and this adapter to a recycler.
     */
    public CourseCategoryAdapter(Context context, ArrayList<Object> items, GridLayoutManager layout, CourseCategoryListener listener, OnCategoryToggleListener toggleListener) {
        this.context = context;
        this.listener = listener;
        this.toggleListener = toggleListener;
        this.items = items;
        layout.setSpanSizeLookup(new CategorySpanSizeLookup(this, layout));
    }

    /**
     * Each call creates a new title that starts collapsed. Reusing a position replaces the earlier
     * title in the listing, because the TreeMap keeps one title per key. Nothing shows until build
     * runs.
     */
    public final void addSection(String title, CourseCategoryEntity.DataBean bean, int position, ArrayList<CourseCategoryItem> sectionItems) {
        CategoryTitleItem titleItem = new CategoryTitleItem(title);
        titleItem.bean = bean;
        this.sections.put(position, titleItem);
        this.sectionItems.put(titleItem, sectionItems);
    }

    /**
     * Lists the sections in position order: each title, followed by its items while it is expanded.
     */
    public final void build() {
        this.items.clear();
        // TreeMap values come in ascending key order, so sections added at positions 5, 0 and 2
        // show as 0, 2 and 5, whatever order the calls came in.
        for (CategoryTitleItem titleItem : this.sections.values()) {
            this.items.add(titleItem);
            if (titleItem.expanded) {
                this.items.addAll(this.sectionItems.get(titleItem));
            }
        }
        // The whole list is refreshed because expanding or collapsing a title shifts every row
        // after it.
        this.notifyDataSetChanged();
    }

    @Override
    public final void onToggle(CategoryTitleItem item, boolean expanded) {
        // The flag is stored on the title itself, and build reads it back to decide whether to
        // list the section's items.
        item.expanded = expanded;
        this.build();
    }

    /**
     * The position indexes items and is not a section key given to addSection.
     */
    final boolean isTitleAt(int position) {
        return this.items.get(position) instanceof CategoryTitleItem;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The layout resource id also serves as the view type, so onCreateViewHolder inflates it
        // directly.
        return this.isTitleAt(position) ? R.layout.item_coursecate_title : R.layout.item_coursecate_content;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(this.context).inflate(viewType, parent, false), viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder)viewHolder;
        // The branch is picked by the type stored in the holder when it was created, which matches
        // the row at this position.
        switch(holder.viewType) {
            case R.layout.item_coursecate_content:
                CourseCategoryItem contentItem = (CourseCategoryItem)this.items.get(position);
                holder.contentTitle.setText(contentItem.subCategory.getTitle());
                Glide.with(this.context).load(contentItem.subCategory.getImage()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10,2))).into(holder.contentIcon);
                // A new listener is set on every bind, so a recycled cell always opens its current
                // subcategory.
                holder.itemRoot.setOnClickListener(new CategoryContentClickListener(this, contentItem));
                return;
            case R.layout.item_coursecate_title:
                CategoryTitleItem titleItem = (CategoryTitleItem)this.items.get(position);
                holder.titleText.setText(titleItem.getName());
                // The background is set only when the bean gives a non-empty colour string, which
                // Color.parseColor then parses.
                if(!TextUtils.isEmpty(titleItem.bean.getBgcolor())){
                    holder.itemLayout.setBackgroundColor(Color.parseColor(titleItem.bean.getBgcolor()));
                }
                // The arrow follows the expanded flag, so it flips when build rebinds the rows
                // after a toggle.
                holder.arrowIcon.setImageResource(titleItem.expanded ? R.mipmap.open_on: R.mipmap.open);
                // Only the title text gets the click listener, not the whole row.
                holder.titleText.setOnClickListener(new CategoryTitleClickListener(this, titleItem));
        }

    }

    /**
     * Caches the subviews of one of the two row layouts; the fields that belong to the other
     * layout stay null.
     */
    protected static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        int viewType;
        View itemRoot;
        TextView contentTitle;
        ImageView contentIcon;
        TextView titleText;
        ImageView arrowIcon;
        RelativeLayout itemLayout;

        public CategoryViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            this.itemRoot = itemView;
            // Both layouts use R.id.tv_title, but the text view goes into a different field
            // depending on the row kind.
            if(viewType == R.layout.item_coursecate_content) {
                this.contentTitle = (TextView)itemView.findViewById(R.id.tv_title);
                this.contentIcon = (ImageView)itemView.findViewById(R.id.iv_icon);
            } else {
                this.titleText = (TextView)itemView.findViewById(R.id.tv_title);
                this.arrowIcon = (ImageView)itemView.findViewById(R.id.iv_arrow);
                this.itemLayout = (RelativeLayout)itemView.findViewById(R.id.layout_item);
            }

        }
    }
}
