package com.vellevo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One camera capture: takePhotoIntent creates the file the camera writes to, getPhotoPath gives
 * its path once the camera returns, and addToGallery asks the media scanner to list it.
 */
public class CameraPhoto {

    private final Context context;
    private String photoPath;

    public CameraPhoto(Context context) {
        this.context = context;
    }

    /**
     * The file is "IMG_" + yyyyMMdd_HHmmss + random digits + ".jpg" in the app's external
     * pictures folder. It is handed to the camera as a content:// Uri from the app's FileProvider,
     * with leave to write it.
     */
    public Intent takePhotoIntent() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File photo = File.createTempFile("IMG_" + timeStamp + "_", ".jpg",
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        photoPath = photo.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void addToGallery() {
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(new File(photoPath)));
        context.sendBroadcast(scan);
    }
}
