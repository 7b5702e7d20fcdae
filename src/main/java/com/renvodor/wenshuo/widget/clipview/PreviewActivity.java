/*
 * Decodes the image at a reduced sample size and shows it in a square area as tall as the screen
 * is wide. The decoded bitmap stays in a field so the confirm listener can crop the centre square
 * from it, scale it and compress it. If decoding fails, the activity finishes before any button is
 * wired.
 */
package com.renvodor.wenshuo.widget.clipview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renvodor.wenshuo.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 头像预览：显示 intent 的 data 指向的图片（按正方形居中裁剪显示），点“确定”把这块正方形缩成
 * OUTPUT_SIZE 见方，以 JPEG byte[] 放进 extra "bitmap" 返回；“取消”或返回键不带数据返回。
 */
public class PreviewActivity extends Activity {
    private static final int OUTPUT_SIZE = 300;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ImageView image = findViewById(R.id.preview_image);
        //正方形显示区域
        image.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels;
        bitmap = decode();
        if (bitmap == null) {
            finish();
            return;
        }
        image.setImageBitmap(bitmap);
        findViewById(R.id.preview_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.preview_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
                // The crop is the centred square. An 800x600 bitmap gives size 600 with origin
                // (100, 0).
                Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
                Bitmap scaled = Bitmap.createScaledBitmap(square, OUTPUT_SIZE, OUTPUT_SIZE, true);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The JPEG is written at quality 90 into memory, and the bytes go into the result
                // intent.
                scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
                setResult(RESULT_OK, new Intent().putExtra("bitmap", out.toByteArray()));
                finish();
            }
        });
    }

    /**
     * 按屏幕宽度采样解码，避免大图占满内存
     */
    private Bitmap decode() {
        // Any exception, including missing intent data or an unreadable stream, is logged and
        // returns null, which makes onCreate finish.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions. It consumes the stream, so a second stream
            // is opened for the real decode.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(getIntent().getData());
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int target = getResources().getDisplayMetrics().widthPixels;
            options.inSampleSize = 1;
            // The sample size doubles while the short side, divided again, would still reach the
            // screen width. For a 4000x3000 image and width 1080: at 1, 3000/2 = 1500 ≥ 1080, so
            // it becomes 2; at 2, 3000/4 = 750 < 1080, so it stops, and the decode is 2000x1500.
            while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= target) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(getIntent().getData());
            Bitmap result = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
