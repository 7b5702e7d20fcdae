// Stand-in for MultiTypeAdapter's MultiItemView (com.github.LidongWen:MultiTypeAdapter, JitPack only):
// one item type of a MultiTypeAdapter, naming its row layout and filling a row from an item.
package com.wenld.multitypeadapter.base;

public abstract class MultiItemView<T> {

    public abstract int getLayoutId();

    public abstract void onBindViewHolder(ViewHolder holder, T item, int position);
}
