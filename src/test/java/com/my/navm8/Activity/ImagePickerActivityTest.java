/*
 * Drives ImagePickerActivity under Robolectric. Each test builds the activity with a picker
 * option, reads the intent it launched for a result, feeds back a fake result and checks the path
 * extra it returns. A camera result must come back as the file behind the content URI the activity
 * handed out. A gallery result must come back as a copy of the picked stream, and a cancel must
 * return no intent at all. The last test drives the static options dialog through a plain host
 * activity.
 */
package com.my.navm8.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    /** FileProvider caches its roots for the process; each test here has a data folder of its own. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // The read goes through reflection with get(null) because the field is static, and
        // setAccessible lets it succeed whatever the field's access modifier.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * setup() runs the activity through create, start and resume. By the time it returns, the
     * activity has already started the camera or gallery intent that the tests fetch with
     * getNextStartedActivityForResult.
     */
    private static ImagePickerActivity start(int option) {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra(ImagePickerActivity.INTENT_IMAGE_PICKER_OPTION, option);
        return Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
    }

    @Test
    public void cameraWritesToAProviderFileAndReturnsItsPath() {
        ImagePickerActivity activity = start(ImagePickerActivity.REQUEST_IMAGE_CAPTURE);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.my.navm8.provider/images/" + output.getLastPathSegment(), output.toString());

        // The camera result carries no data intent, so the returned path can only come from the
        // file the activity chose before launching the camera.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra(ImagePickerActivity.INTENT_IMAGE_PATH);
        assertEquals(new File(activity.getFilesDir(), "images/" + output.getLastPathSegment()).getAbsolutePath(), path);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void galleryImageIsCopiedAndCancelReturnsNothing() throws Exception {
        ImagePickerActivity activity = start(ImagePickerActivity.REQUEST_GALLERY_IMAGE);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Robolectric's content resolver serves these three bytes for the picked URI; finding them
        // in the returned file shows the picked image was copied rather than referenced.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));

        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        String path = shadowOf(activity).getResultIntent().getStringExtra(ImagePickerActivity.INTENT_IMAGE_PATH);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(path).toPath()));

        // A second, fresh activity checks the cancel path: RESULT_CANCELED is passed through with
        // no result intent.
        ImagePickerActivity canceled = start(ImagePickerActivity.REQUEST_IMAGE_CAPTURE);
        shadowOf(canceled).receiveResult(shadowOf(canceled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(canceled).getResultCode());
        assertNull(shadowOf(canceled).getResultIntent());
    }

    @Test
    public void optionsDialogItemsAreCameraThenGallery() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        ImagePickerActivity.PickerOptionListener listener = new ImagePickerActivity.PickerOptionListener() {
            @Override
            public void onTakeCameraSelected() {
                chosen.add("camera");
            }

            @Override
            public void onChooseGallerySelected() {
                chosen.add("gallery");
            }
        };
        // Items 0, 1 and 2 are clicked on three fresh dialogs. Only two callbacks are recorded,
        // camera for item 0 and gallery for item 1, so item 2 reaches neither listener method.
        for (int item = 0; item < 3; item++) {
            ImagePickerActivity.showImagePickerOptions(host, listener);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
            // Idling runs any work the item click posted, so the listener has fired before the
            // next dialog is shown.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("camera", "gallery"), chosen);
    }
}
