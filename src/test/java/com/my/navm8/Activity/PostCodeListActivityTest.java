/*
 * Drives PostCodeListActivity with three postcode results passed in its intent, then checks which
 * rows the submit button writes to the database. The first test covers the search filter, the
 * submit button's enabled state, toggling boxes and the view order given to new rows. The second
 * turns on the from-top preference and checks that a new row goes ahead of an existing one.
 */
package com.my.navm8.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.my.navm8.Model.DB.MyDatabase;
import com.my.navm8.Model.Manage_List;
import com.my.navm8.Model.Raw_Post_Code;
import com.my.navm8.R;
import com.my.navm8.TestData;
import com.my.navm8.Utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PostCodeListActivityTest {

    /**
     * Every code shares one postcode and one pair of coordinates; only the uprn and the address
     * differ.
     */
    private static Raw_Post_Code code(String uprn, String address) {
        Raw_Post_Code code = new Raw_Post_Code();
        code.setUprn(uprn);
        code.setAddress(address);
        code.setPostCode("AB1 2CD");
        code.setLatitude("51.5");
        code.setLongitude("-0.1");
        return code;
    }

    private PostCodeListActivity start() {
        ArrayList<Raw_Post_Code> codes = new ArrayList<>();
        codes.add(code("u1", "1 HIGH street"));
        codes.add(code("u2", "2 High Street"));
        codes.add(code("u3", "9 Low  Road"));
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("postCodeList", codes)
                .putExtra("RELOAD", true).putExtra("POST_CODE", "AB1");
        return Robolectric.buildActivity(PostCodeListActivity.class, intent).setup().get();
    }

    /** Taps the row's box as a user does: pressed, then clicked. */
    private static void tap(RecyclerView list, int position) {
        // Idling first lets the list bind, because otherwise the holder lookup returns null. Each
        // row's item view is itself the CheckBox.
        shadowOf(Looper.getMainLooper()).idle();
        CheckBox box = (CheckBox) list.findViewHolderForAdapterPosition(position).itemView;
        box.setPressed(true);
        box.performClick();
    }

    @Test
    public void filtersChecksAndSubmitsAddresses() {
        TestData.insert(TestData.row(5, "5 Old Street", "0", 0));
        PostCodeListActivity activity = start();
        Button submit = activity.findViewById(R.id.btnSubmit);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // With nothing ticked, submit starts disabled and drawn at alpha 0.3.
        assertFalse(submit.isEnabled());
        assertEquals(0.3f, submit.getAlpha(), 0.001);

        ((EditText) activity.findViewById(R.id.etSearch)).setText("high");
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) activity.findViewById(R.id.etSearch)).setText("");
        assertEquals(3, list.getAdapter().getItemCount());

        tap(list, 0);
        tap(list, 2);
        assertTrue(submit.isEnabled());
        // Two more taps on row 2 untick it and tick it again, so rows 0 and 2 are checked at
        // submit.
        tap(list, 2);
        tap(list, 2);
        submit.performClick();

        // Submitting closes the screen and writes one active row for each checked code.
        assertTrue(activity.isFinishing());
        MyDatabase database = TestData.database();
        List<Manage_List> rows = database.dao().seleteManage_List();
        // The seeded row, with view order 0, stays first.
        assertEquals("5 Old Street", rows.get(0).getAddress());
        // Not from the top: every new row takes the count of active rows before the submit.
        Set<String> added = new HashSet<>();
        for (Manage_List row : rows.subList(1, rows.size())) {
            added.add(row.getAddress() + "/" + row.getStatus() + "/" + row.getView_order());
        }
        assertEquals(Set.of("1 HIGH street/0/1", "9 Low  Road/0/1"), added);
        assertEquals(2, database.dao().seletePostCode("AB1").size());
    }

    @Test
    public void fromTopGivesNewRowsOrderZero() {
        // The seeded row has view order 3, so a new row given order 0 sorts ahead of it in the
        // active list.
        TestData.insert(TestData.row(5, "5 Old Street", "0", 3));
        PreferenceUtils.setFromTop(true);
        PostCodeListActivity activity = start();
        // Only position 1 is ticked, so exactly one row is added.
        tap(activity.findViewById(R.id.recycler_view), 1);
        activity.findViewById(R.id.btnSubmit).performClick();

        List<Manage_List> rows = TestData.database().dao().seleteManage_List();
        assertEquals("2 High Street", rows.get(0).getAddress());
        assertEquals(0, rows.get(0).getView_order());
    }
}
