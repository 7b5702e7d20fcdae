/*
 * Opens the profile for a phone user, grants the storage and camera permissions, taps the avatar
 * and picks the album option in the dialog, expecting an ACTION_PICK request. A 400 by 300 red PNG
 * written to the cache directory is handed back as the pick result, which must start
 * PreviewActivity. Confirming the preview finishes it, and its result code and intent go back to
 * the profile as the crop result. The upload counts as done when the success toast shows and the
 * server profile's face path contains "/files/face/".
 */
package com.renvodor.wenshuo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.ui.activity.MyInfoActivity;
import com.renvodor.wenshuo.widget.clipview.PreviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** An avatar picked from the album, cropped in the preview and uploaded. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarUploadTest extends AppTestBase {

    @Test
    public void uploadAvatarFromAlbum() throws Exception {
        phoneUser("13918180021");
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo", Users.profile());
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
        // The permissions are granted before the avatar is tapped, so the album flow that follows
        // runs with them already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        info.binding.ivHeader.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选择");
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        // Under the native graphics mode this bitmap compresses to real PNG bytes, which the
        // picked URI then points to.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The original request intent is passed back as the one this result answers. Its data URI
        // is the file just written.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(PreviewActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop request's own intent starts the preview, so the preview gets exactly what the
        // profile asked for.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, crop.intent).setup().get();
        preview.findViewById(R.id.preview_ok).performClick();
        assertTrue(preview.isFinishing());
        // Robolectric does not deliver results by itself, so the finished preview's result code
        // and intent are passed to the profile by hand.
        shadowOf(info).receiveResult(crop.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());

        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Users.profile().getFace().contains("/files/face/"));
    }
}
