/*
 * Edits the profile fields on MyInfoActivity, which is opened the way the mine tab opens it: with
 * the server's user info in the bundle. The nickname goes through ChangeNicknameActivity, whose
 * result is passed back by hand. Sex, birthday and area go through pickers found by walking the
 * view tree. Each test waits for the field's text and then reads the server profile to confirm the
 * stored value.
 */
package com.renvodor.wenshuo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.entity.UserInfoEntity;
import com.renvodor.wenshuo.ui.activity.ChangeNicknameActivity;
import com.renvodor.wenshuo.ui.activity.MyInfoActivity;
import com.renvodor.wenshuo.utils.JsonAreaUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The profile screen: each field is sent to the server and shown once the server accepts it. */
public class ProfileEditTest extends AppTestBase {

    /** The profile opened as the mine tab opens it: with the loaded user info in the bundle. */
    private static MyInfoActivity openProfile(String phone) throws Exception {
        // Logging in first makes the profile fetched next belong to this phone.
        phoneUser(phone);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo", Users.profile());
        Intent intent = new Intent().putExtra("bundle", bundle);
        return Robolectric.buildActivity(MyInfoActivity.class, intent).setup().get();
    }

    @Test
    public void changeNickname() throws Exception {
        MyInfoActivity info = openProfile("13918180011");
        // A fresh phone account starts with its phone number as its nickname.
        assertEquals("13918180011", info.binding.tvNickname.getText().toString());
        info.binding.layoutNickname.performClick();
        Intent toNickname = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(ChangeNicknameActivity.class.getName(), toNickname.getComponent().getClassName());

        ChangeNicknameActivity nickname = Robolectric.buildActivity(ChangeNicknameActivity.class, toNickname).setup().get();
        assertEquals("13918180011", nickname.binding.etInput.getText().toString());
        nickname.binding.etInput.setText("小明");
        click(nickname.getWindow().getDecorView(), "保存");
        waitFor(nickname::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Results are not delivered automatically here, so the nickname screen's result code and
        // intent are passed to the profile explicitly.
        shadowOf(info).receiveResult(toNickname, shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        assertEquals("小明", info.binding.tvNickname.getText().toString());
        assertEquals("小明", Users.profile().getNickname());
    }

    @Test
    public void emptyNicknameShowsToast() throws Exception {
        MyInfoActivity info = openProfile("13918180012");
        info.binding.layoutNickname.performClick();
        Intent toNickname = shadowOf(info).getNextStartedActivityForResult().intent;
        ChangeNicknameActivity nickname = Robolectric.buildActivity(ChangeNicknameActivity.class, toNickname).setup().get();
        // The delete icon clears the input, so save meets an empty nickname. Once there is nothing
        // left to delete, the icon must be gone.
        nickname.binding.ivDelete.performClick();
        click(nickname.getWindow().getDecorView(), "保存");
        // The toast is checked without any wait, so it must already show by the time the click
        // returns.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, nickname.binding.ivDelete.getVisibility());
    }

    @Test
    public void changeSex() throws Exception {
        MyInfoActivity info = openProfile("13918180013");
        assertEquals("保密", info.binding.tvSex.getText().toString());
        info.binding.layoutSex.performClick();
        // The first NumberPicker found is the sex column. Setting it to 2 is expected to show "女"
        // and store sex 2.
        NumberPicker column = find(info, NumberPicker.class).get(0);
        column.setValue(2);
        click(info.getWindow().getDecorView(), "确定");
        waitFor(() -> "女".equals(info.binding.tvSex.getText().toString()));
        assertEquals(2, Users.profile().getSex());
    }

    @Test
    public void changeBirthday() throws Exception {
        MyInfoActivity info = openProfile("13918180014");
        info.binding.layoutBirthday.performClick();
        // DatePicker months count from zero, so month 4 is May: 1990, 4, 12 shows and stores as
        // 1990年05月12日.
        find(info, DatePicker.class).get(0).updateDate(1990, 4, 12);
        click(info.getWindow().getDecorView(), "确定");
        waitFor(() -> "1990年05月12日".equals(info.binding.tvBirthday.getText().toString()));
        assertEquals("1990年05月12日", Users.profile().getBirthday());
    }

    @Test
    public void changeArea() throws Exception {
        MyInfoActivity info = openProfile("13918180015");
        info.binding.layoutArea.performClick();
        List<NumberPicker> columns = find(info, NumberPicker.class);
        // Checking the province at index 1 ties that name to the value 1 selected next.
        assertEquals("浙江省", columns.get(0).getDisplayedValues()[1]);
        columns.get(0).setValue(1);
        click(info.getWindow().getDecorView(), "确定");
        // The expected text comes from the same helper, for province index 1 with indices 0 and 0
        // for the lower columns.
        String shown = JsonAreaUtil.showSelectArea(1, 0, 0);
        waitFor(() -> shown.equals(info.binding.tvArea.getText().toString()));
        UserInfoEntity profile = Users.profile();
        // The stored province and city are compared with the ids JsonAreaUtil gives for those
        // indices, not with display text.
        assertEquals(JsonAreaUtil.getProvinceId(1), profile.getProvince());
        assertEquals(JsonAreaUtil.getCityId(1, 0), profile.getCity());

        // Opened again, the profile shows the stored area.
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo", profile);
        ActivityController<MyInfoActivity> again = Robolectric.buildActivity(MyInfoActivity.class, new Intent().putExtra("bundle", bundle)).setup();
        // Reopening with the stored profile checks that those ids map back to the same text.
        assertEquals(shown, again.get().binding.tvArea.getText().toString());
    }

    /**
     * Gathers every view of the type under the decor view in depth-first order. When none is
     * found, the assertNotNull fails the test rather than returning an empty list.
     */
    private static <T extends View> List<T> find(MyInfoActivity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), type, found);
        assertNotNull(found.isEmpty() ? null : found);
        return found;
    }

    /**
     * The view itself is checked before its children, so a matching parent comes ahead of any
     * matching descendants.
     */
    private static <T extends View> void collect(View v, Class<T> type, List<T> found) {
        if (type.isInstance(v)) {
            found.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, found);
            }
        }
    }
}
