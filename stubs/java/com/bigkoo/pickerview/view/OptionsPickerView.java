// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView, not served
// by any registry here): one column, or three linked columns (the second lists the entries of the
// first's choice, the third those of the first two), on framework NumberPickers. Rows show the
// items' toString().
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, ViewGroup decorView, OnOptionsSelectListener listener) {
        super(context, decorView);
        this.listener = listener;
        NumberPicker.OnValueChangeListener linker = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == columns[0] && options2 != null) {
                    fill(columns[1], options2.get(newVal));
                }
                if (picker != columns[2] && options3 != null) {
                    fill(columns[2], columns[1].getVisibility() != View.VISIBLE ? null
                            : options3.get(columns[0].getValue()).get(columns[1].getValue()));
                }
            }
        };
        for (int i = 0; i < columns.length; i++) {
            // Columns are framework NumberPickers, whereas the library draws its own WheelView
            // columns.
            columns[i] = new NumberPicker(context);
            columns[i].setWrapSelectorWheel(false);
            columns[i].setOnValueChangedListener(linker);
            columns[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(columns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        fill(columns[0], options1);
        fill(columns[1], options2 == null || options1.isEmpty() ? null : options2.get(0));
        fill(columns[2], options3 == null || columns[1].getVisibility() != View.VISIBLE ? null : options3.get(0).get(0));
    }

    /** Shows the items in the column from its first row; a column with no items is hidden. */
    private static void fill(NumberPicker column, List<?> items) {
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(0);
        column.setValue(0);
        if (items == null || items.isEmpty()) {
            column.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            // Rows always show String.valueOf. The library instead shows getPickerViewText for
            // items that implement its IPickerViewData.
            texts[i] = String.valueOf(items.get(i));
        }
        column.setMaxValue(texts.length - 1);
        column.setDisplayedValues(texts);
        column.setVisibility(View.VISIBLE);
    }

    @Override
    void returnData(View v) {
        listener.onOptionsSelect(value(columns[0]), value(columns[1]), value(columns[2]), v);
    }

    private static int value(NumberPicker column) {
        return column.getVisibility() == View.VISIBLE ? column.getValue() : 0;
    }
}
