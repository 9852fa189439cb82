package com.vellevo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a smaller JPEG copy of a photo for upload; the original file is left as it is.
 */
public class ImageCompression {

    private static final int MAX_SIDE = 1024;
    private static final int QUALITY = 80;

    /**
     * Decodes the image at imagePath, halving its size until neither side exceeds 1024 pixels,
     * and writes it as a JPEG at quality 80 to a new file in the temporary folder (the app's
     * cache on a device). Returns the new file's path, or imagePath when it cannot be read or
     * written.
     */
    public static String compressImage(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return imagePath;
        }
        try {
            File compressed = File.createTempFile("IMG_", ".jpg");
            FileOutputStream out = new FileOutputStream(compressed);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            out.close();
            return compressed.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return imagePath;
        } finally {
            bitmap.recycle();
        }
    }
}
