/*
 * Turns the three wheel indexes chosen in the area picker into a display string plus province,
 * city and area ids, all looked up through JsonAreaUtil. It then passes all four values to the
 * MyInfoActivity held by the click listener that built this picker.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.renvodor.wenshuo.utils.JsonAreaUtil;

/**
 * Description: AreaPickerCallback
 */
final class AreaPickerCallback implements OnOptionsSelectListener {
    private final AreaPickerClickListener clickListener;

    AreaPickerCallback(AreaPickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String area = JsonAreaUtil.showSelectArea(options1, options2, options3);
        String provinceId = JsonAreaUtil.getProvinceId(options1);
        String cityId = JsonAreaUtil.getCityId(options1, options2);
        String areaId = JsonAreaUtil.getAreaId(options1, options2, options3);
        // Each open of the picker makes a new callback, so the activity is always the one
        // belonging to the listener that was tapped.
        clickListener.activity.updateArea(provinceId, cityId, areaId, area);
    }
}
