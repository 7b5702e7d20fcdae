/*
 * Tells the two-column home grid how wide each row is by checking the class of the entry in
 * viewModel.items at the same position. Only HomeTypeEntity.Item3 course cards take one span, so
 * two sit side by side; banner, titles, news, the more row and any other class take both spans.
 */
package com.renvodor.wenshuo.viewmodel;

import android.support.v7.widget.GridLayoutManager;

import com.renvodor.wenshuo.entity.HomeTypeEntity;

final class IndexSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final IndexViewModel viewModel;

    IndexSpanSizeLookup(IndexViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getSpanSize(int pos) {
        Object item = viewModel.items.get(pos);
        if (item instanceof HomeTypeEntity.Item1) {
            return 2;
        } else if (item instanceof HomeTypeEntity.Item2){
            return 2;
        } else if (item instanceof HomeTypeEntity.Item3){
            return 1;
        }else if (item instanceof HomeTypeEntity.Item4){
            return 2;
        }else if (item instanceof HomeTypeEntity.Item5){
            return 2;
        } else {
            return 2;
        }
    }
}
