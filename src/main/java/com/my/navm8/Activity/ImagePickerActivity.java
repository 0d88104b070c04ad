package com.my.navm8.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.my.navm8.Utils.GenericFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.picker.PickerOptionClickListener;

/**
 * Takes a picture or picks one from the gallery, as INTENT_IMAGE_PICKER_OPTION asks, and returns
 * the image file's path under INTENT_IMAGE_PATH.
 */
public class ImagePickerActivity extends AppCompatActivity {

    public static final String INTENT_IMAGE_PICKER_OPTION = "image_picker_option";
    public static final String INTENT_IMAGE_PATH = "image_path";
    public static final int REQUEST_IMAGE_CAPTURE = 0;
    public static final int REQUEST_GALLERY_IMAGE = 1;

    /**
     * The file that the camera writes to, or that a gallery image is copied to.
     */
    private File imageFile;

    public interface PickerOptionListener {
        void onTakeCameraSelected();

        void onChooseGallerySelected();
    }

    /**
     * The items' order is the one PickerOptionClickListener expects: camera first, then gallery.
     */
    public static void showImagePickerOptions(Context context, PickerOptionListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("Set image")
                .setItems(new String[]{"Take a picture", "Choose from gallery"}, new PickerOptionClickListener(listener))
                .show();
    }

    @Override
    public void onCreate(Bundle savedInsatnceState) {
        super.onCreate(savedInsatnceState);
        imageFile = new File(new File(getFilesDir(), "images"), System.currentTimeMillis() + ".jpg");
        imageFile.getParentFile().mkdirs();

        int option = getIntent().getIntExtra(INTENT_IMAGE_PICKER_OPTION, -1);
        if (option == REQUEST_IMAGE_CAPTURE) {
            Uri uri = GenericFileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        } else if (option == REQUEST_GALLERY_IMAGE) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY_IMAGE);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
        } else if (requestCode == REQUEST_GALLERY_IMAGE && (data == null || !copyToImageFile(data.getData()))) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(INTENT_IMAGE_PATH, imageFile.getAbsolutePath()));
        }
        finish();
    }

    private boolean copyToImageFile(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(imageFile)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
