/*
 * Seeds four rows; the one with status '1' stays off the priority screen. The test then moves the
 * first of the three shown rows onto the third and submits. The saved order shows that the first
 * and third rows traded places while the middle one stayed put. The last row's view order of 3
 * shows that submit numbers rows from 1.
 */
package com.my.navm8.Activity;

import static com.my.navm8.TestData.row;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.my.navm8.Model.Manage_List;
import com.my.navm8.R;
import com.my.navm8.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PriorityActivityTest {

    @Test
    public void dragReordersAndSubmitSavesTheOrder() {
        TestData.insert(row(1, "A  Street", "0", 1), row(2, "B Street", "2", 2), row(3, "C Street", "0", 3), row(4, "D Street", "1", 0));
        PriorityActivity activity = Robolectric.buildActivity(PriorityActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Idling lets the list lay out, so the three holders exist for onMove.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getChildCount());

        activity.moveCallback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        activity.findViewById(R.id.btnSubmit).performClick();

        assertEquals(activity.getString(R.string.priority), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        List<Manage_List> rows = TestData.database().dao().seleteManage_List();
        assertEquals("C Street", rows.get(0).getAddress());
        assertEquals("B Street", rows.get(1).getAddress());
        assertEquals("A  Street", rows.get(2).getAddress());
        assertEquals(3, rows.get(2).getView_order());
    }
}
