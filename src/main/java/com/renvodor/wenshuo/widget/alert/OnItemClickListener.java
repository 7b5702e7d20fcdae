package com.renvodor.wenshuo.widget.alert;

/**
 * AlertView 按钮点击回调。
 */
public interface OnItemClickListener {
    /**
     * @param o        被点击的 AlertView
     * @param position 按钮下标：先 destructive 再 others，从 0 起；取消按钮为 -1
     */
    void onItemClick(Object o, int position);
}
