/*
 * Builds a bare RecyclerView over SearchCodeAdapter with two past searches. It checks what a row
 * shows and how RecyclerTouchListener turns raw touches into item callbacks with a position.
 */
package com.my.navm8.Adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.my.navm8.Model.Search_History;
import com.my.navm8.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterPartsTest {

    private static Search_History search(String postCode, String date) {
        Search_History search = new Search_History();
        search.setPostCode(postCode);
        search.setDateTime(date);
        return search;
    }

    private static RecyclerView pastSearches() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new SearchCodeAdapter(activity, Arrays.asList(search("AB1 2CD", "2026-12-01"), search("XY9 8ZZ", "2026-12-02"))));
        // setContentView attaches the list and the idle lays it out, so both rows have holders
        // before any test reads them.
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static void touch(RecyclerView list, int action, View child) {
        // A point five pixels inside the child's top-left corner lands on that child. The down
        // time and the event time are the same instant, and the final 0 is the meta state.
        float x = child.getLeft() + 5, y = child.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void searchRowsShowPostcodeAndDate() {
        RecyclerView list = pastSearches();
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("XY9 8ZZ", ((TextView) second.findViewById(R.id.tvCode)).getText().toString());
        assertEquals("2026-12-02", ((TextView) second.findViewById(R.id.tvDate)).getText().toString());
    }

    @Test
    public void singleTapReachesTheListenerWithTheChildPosition() {
        RecyclerView list = pastSearches();
        List<Integer> tapped = new ArrayList<>();
        list.addOnItemTouchListener(new RecyclerTouchListener(list.getContext(), list, (view, position) -> tapped.add(position)));
        View second = list.getChildAt(1);
        // A press alone reports nothing. The callback comes only when the touch lifts, with the
        // position of the child under it: 1 for the second row.
        touch(list, MotionEvent.ACTION_DOWN, second);
        assertTrue(tapped.isEmpty());
        touch(list, MotionEvent.ACTION_UP, second);
        assertEquals(Arrays.asList(1), tapped);
    }
}
