/*
 * Starts the device's camera or gallery as soon as it is created, then turns the returned image
 * into a Bitmap for its own caller. A gallery pick is decoded from the returned content URI; a
 * camera capture without an output URI is read from the extra "data". Only a non-null Bitmap sets
 * a result.
 */
package com.tortetec.app.support.module.cs.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * Gets a picture from the device's camera app (CAMERA_TYPE "Camera") or an image from its gallery
 * ("Gallery"), and finishes with result code 724 and the Bitmap in the extra "dataBitMap"; a
 * cancel finishes without it.
 */
public class CameraActivity extends Activity {

    public static final int RESULT_PICTURE = 724;

    /**
     * Request code of the one activity started here.
     */
    private static final int REQUEST_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        // Any value other than "Gallery", including a missing extra, opens the camera.
        if ("Gallery".equals(getIntent().getStringExtra("CAMERA_TYPE"))) {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        startActivityForResult(intent, REQUEST_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        if (resultCode == RESULT_OK && data != null) {
            if (data.getData() != null) {
                try {
                    InputStream in = getContentResolver().openInputStream(data.getData());
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (Exception e) {
                    // An image that cannot be read or decoded leaves no result, the same as a
                    // cancel.
                    bitmap = null;
                }
            } else if (data.getExtras() != null) {
                bitmap = (Bitmap) data.getExtras().get("data");
            }
        }
        if (bitmap != null) {
            setResult(RESULT_PICTURE, new Intent().putExtra("dataBitMap", bitmap));
        }
        // Finishes in every case, so the caller always gets control back.
        finish();
    }
}
