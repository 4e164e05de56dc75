// Stand-in for the image cropper's CropImageActivity (android-image-cropper, not served): lets the user pick an
// image, centre-crops it to the asked aspect ratio and writes it to the cache dir in the asked format.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike the library's crop screen, where the user moves and resizes a crop window, this opens the
 * system picker for one image and at once cuts the largest centred part of the fixed aspect ratio.
 * It ignores the guidelines setting and offers no camera source.
 */
public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE_REQUEST_CODE = 200;

    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        options = bundle != null ? (CropImageOptions) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS) : null;
        if (options == null) {
            options = new CropImageOptions();
        }
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
        } else {
            try {
                setResult(RESULT_OK, resultIntent(new CropImage.ActivityResult(crop(data.getData()), null)));
            } catch (Exception e) {
                setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, resultIntent(new CropImage.ActivityResult(null, e)));
            }
        }
        finish();
    }

    private Intent resultIntent(CropImage.ActivityResult result) {
        return new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result);
    }

    /** Crops the largest centred part of the asked aspect ratio (whole image if the ratio is free). */
    private Uri crop(Uri source) throws IOException {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Failed to load the image: " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (options.fixAspectRatio) {
            int cropWidth = width;
            int cropHeight = height;
            if ((long) width * options.aspectRatioY > (long) height * options.aspectRatioX) {
                cropWidth = Math.max(1, (int) ((long) height * options.aspectRatioX / options.aspectRatioY));
            } else {
                cropHeight = Math.max(1, (int) ((long) width * options.aspectRatioY / options.aspectRatioX));
            }
            bitmap = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        }
        Bitmap.CompressFormat format = options.outputCompressFormat;
        String suffix = format == Bitmap.CompressFormat.JPEG ? ".jpg" : format == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
        File out = File.createTempFile("cropped", suffix, getCacheDir());
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(format, options.outputCompressQuality, os)) {
                throw new IOException("Failed to write the cropped image");
            }
        }
        return Uri.fromFile(out);
    }
}
