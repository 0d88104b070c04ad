/*
 * Exercises ManageActivity's delivery list against a Robolectric database seeded before each
 * launch with two active rows and one already in history. Helpers find a row's view after idling
 * the main looper, click its buttons and confirm the latest AlertDialog. The tests then check both
 * the DAO rows and the redrawn views. Together they cover selection and expansion, deferring with
 * date and time pickers and undoing it, delivering and deleting into HistoryActivity, marking a
 * map point, attaching a camera photo, navigation, and the settings and menu screens.
 */
package com.my.navm8.Activity;

import static com.my.navm8.TestData.insert;
import static com.my.navm8.TestData.row;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.my.navm8.Model.Image;
import com.my.navm8.Model.Manage_List;
import com.my.navm8.R;
import com.my.navm8.TestData;
import com.my.navm8.Utils.PreferenceUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.datepicker.DatePickerOkListener;

@RunWith(RobolectricTestRunner.class)
public class ManageActivityTest {
    private ManageActivity activity;

    @Before
    public void setUp() {
        // The rows are inserted before the activity is built so that onCreate sees them. The third
        // row's status '1' keeps it out of the active list, which is why the adapter shows only
        // two rows.
        insert(row(11, "1 HIGH street", "0", 1), row(22, "2 low  ROAD", "0", 2), row(33, "3 Done Lane", "1", 3));
        activity = Robolectric.buildActivity(ManageActivity.class).setup().get();
    }

    private View rowView(int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for positions not yet laid out, so the
        // looper is idled first to let the list bind after any data change.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void click(int position, int buttonId) {
        rowView(position).findViewById(buttonId).performClick();
        // Button handlers may post dialogs or adapter refreshes; idling here lets them appear
        // before the test looks for them.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks a box as a user does: pressed, then clicked. */
    private static void tap(View box) {
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private List<Manage_List> activeRows() {
        return activity.database.dao().seleteManage_List();
    }

    @Test
    public void listsActiveRowsAndExpandsATappedRow() {
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The stored text has mixed case and a doubled space; the view shows each word
        // capitalised, with single spaces.
        assertEquals("2 Low Road", ((TextView) rowView(1).findViewById(R.id.tvAdress)).getText().toString());
        // The reference is kept so the test can prove below that select-all leaves the adapter on
        // the same database object.
        Object database = activity.adapter.database;
        // Ticking the box selects the row without expanding it; only a click on the row itself
        // opens the detail layout.
        tap(rowView(1).findViewById(R.id.cbSelect));
        assertEquals(View.GONE, rowView(1).findViewById(R.id.layout).getVisibility());
        rowView(1).performClick();
        assertEquals(View.VISIBLE, rowView(1).findViewById(R.id.layout).getVisibility());
        // The list holds row ids, not positions: position 1 is id 22.
        assertEquals(Arrays.asList(22), activity.selected_dataList);
        assertTrue(((CheckBox) rowView(1).findViewById(R.id.cbSelect)).isChecked());

        CheckBox all = activity.findViewById(R.id.cbSelectAll);
        // Select-all adds every active row id. Clicking a row afterwards expands it without
        // unselecting it, so both 11 and 22 stay in the list.
        all.setChecked(true);
        idle();
        rowView(0).performClick();
        idle();
        assertEquals(2, activity.selected_dataList.size());
        assertTrue(activity.selected_dataList.containsAll(Arrays.asList(11, 22)));
        assertSame(database, activity.adapter.database);
        // Unticking select-all clears the whole selection, including the row that was ticked by
        // hand earlier.
        all.setChecked(false);
        idle();
        assertTrue(activity.selected_dataList.isEmpty());
    }

    @Test
    public void deferPicksDateAndTimeThenUndoRestores() {
        // The second button opens the date picker as a fragment tagged 'DatePickerDialog'.
        click(1, R.id.ivButton2);
        DatePickerDialog date = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
        // initialize takes a zero-based month, so month 0 is written as 01 in the saved yyyy-MM-dd
        // HH:mm:ss text. The OK listener then confirms the date, and the time picker follows.
        date.initialize(date.getOnDateSetListener(), 2027, 0, 15);
        new DatePickerOkListener(date).onClick(null);
        idle();
        TimePickerDialog time = (TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("TimePickerDialog");
        // Hour 9, minute 30 and second 0 become the 09:30:00 part of sched_date_time.
        time.getOnTimeSetListener().onTimeSet(time, 9, 30, 0);
        idle();

        // Deferring keeps the row active with status '2', so it stays at index 1 of the active
        // list.
        Manage_List deferred = activeRows().get(1);
        assertEquals("2", deferred.getStatus());
        assertEquals("2027-01-15 09:30:00", deferred.sched_date_time);
        TextView address = rowView(1).findViewById(R.id.tvAdress);
        // A deferred row is marked by an orange address colour and a visible undo button.
        assertEquals(Color.parseColor("#FF9800"), address.getCurrentTextColor());
        assertEquals(View.VISIBLE, rowView(1).findViewById(R.id.ivUndo).getVisibility());

        // Undo asks for confirmation. Once confirmed, the status returns to '0' and the undo
        // button hides again.
        click(1, R.id.ivUndo);
        confirm();
        assertEquals("0", activeRows().get(1).getStatus());
        assertEquals(View.GONE, rowView(1).findViewById(R.id.ivUndo).getVisibility());
    }

    @Test
    public void deliverAndDeleteMoveRowsToHistory() {
        // Each confirmed action takes the first active row out of the list: after the third button
        // and then the sixth button, no active rows are left.
        click(0, R.id.ivButton3);
        confirm();
        assertEquals(1, activeRows().size());
        click(0, R.id.ivButton6);
        confirm();
        assertEquals(0, activeRows().size());

        // The three history rows are the two just moved out plus the row seeded with status '1';
        // exactly one of them reads Deleted.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
        StringBuilder statuses = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            statuses.append(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvStatus)).getText()).append(';');
        }
        assertEquals("Delivery Done;Deleted;Delivery Done;", statuses.toString());

        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbSelect));
        history.adapter.notifyDataSetChanged();
        idle();
        assertEquals(1, history.selected_dataList.size());
        CheckBox all = history.findViewById(R.id.cbSelectAll);
        // Select-all in history covers all three rows, including the one ticked by hand, and the
        // count of 3 shows that row is not added twice.
        all.setChecked(true);
        idle();
        history.adapter.notifyDataSetChanged();
        idle();
        assertEquals(3, history.selected_dataList.size());
        all.setChecked(false);
        idle();
        assertTrue(history.selected_dataList.isEmpty());
    }

    @Test
    public void setPointHighlightsTheRow() {
        // The placeholder icon on row 1 stores both the tapped position and the row's id, 22, in
        // preferences. It then repaints the backgrounds: the select colour on that row and the
        // offline colour on the others.
        click(1, R.id.ic_placeholder);
        assertEquals(1, PreferenceUtils.getCurrentSelectPosition());
        assertEquals(22, PreferenceUtils.getViewOnMapId());
        assertEquals(ContextCompat.getColor(activity, R.color.select),
                ((ColorDrawable) rowView(1).getBackground()).getColor());
        assertEquals(ContextCompat.getColor(activity, R.color.offline),
                ((ColorDrawable) rowView(0).getBackground()).getColor());
    }

    @Test
    public void photoIsTakenStoredAndZoomed() {
        // Both permissions are granted up front, and the test expects the photo button to lead
        // straight to the picker dialog.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(1, R.id.ivButton5);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 is the camera choice, so ManageActivity starts ImagePickerActivity with
        // REQUEST_IMAGE_CAPTURE.
        picker.getListView().performItemClick(null, 0, 0);
        idle();

        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.REQUEST_IMAGE_CAPTURE, started.getIntExtra(ImagePickerActivity.INTENT_IMAGE_PICKER_OPTION, -1));
        // The path handed back in the result is saved as the local image of row id 22, the row at
        // position 1.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra(ImagePickerActivity.INTENT_IMAGE_PATH, "/tmp/photo.jpg"));
        idle();

        List<Image> images = activity.database.dao().getCaptureImage(22);
        assertEquals("/tmp/photo.jpg", images.get(0).getLocal_image());
        // The thumbnail list inside the row shows that one image. Tapping it opens a zoom dialog,
        // which ivClose dismisses.
        RecyclerView thumbnails = rowView(1).findViewById(R.id.recyclerview);
        idle();
        assertEquals(1, thumbnails.getAdapter().getItemCount());
        thumbnails.getChildAt(0).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        zoom.findViewById(R.id.ivClose).performClick();
        assertFalse(zoom.isShowing());
    }

    @Test
    public void navigateOpensChooserOrToastsWithoutCoordinates() {
        click(0, R.id.ivButton1);
        // Navigation starts through a chooser whose wrapped intent is a google.navigation URI
        // built as q=latitude,longitude with mode=d.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent navigation = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("google.navigation:q=51.5,-0.12&mode=d", navigation.getData().toString());

        // The list is rebuilt with a single row whose latitude is empty, and getManageList is
        // called to reload it after the direct DAO writes.
        activity.database.dao().deleteAllManage_List();
        Manage_List noCoordinates = row(44, "4 Nowhere", "0", 1);
        noCoordinates.setLatitude("");
        activity.database.dao().newManage_List(noCoordinates);
        activity.getManageList();
        click(0, R.id.ivButton1);
        // Without coordinates no chooser starts, and a toast is shown instead.
        assertEquals("Google map not Install", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void settingsDialogAndMenuOpenTheirScreens() {
        // Confirming the settings dialog opens this app's details screen, addressed by a package:
        // URI.
        activity.showSettingDialog();
        confirm();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.my.navm8", settings.getData().toString());

        // clickMenuItem returns true when the item was handled; each menu item starts its own
        // activity.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_priority));
        assertEquals(PriorityActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_history));
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
