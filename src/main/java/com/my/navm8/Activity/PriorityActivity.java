/*
 * Lets the user reorder the stored Manage_List rows by dragging, then saves the new order.
 * onCreate opens the Room database, binds RecyclerAdapter to manageList and attaches moveCallback.
 * getManageList then fills that same list from the DAO. Drags swap items inside it, and submit
 * writes each row's list position as its view order before closing.
 */
package com.my.navm8.Activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.my.navm8.Adapter.RecyclerAdapter;
import com.my.navm8.Model.DB.MyDatabase;
import com.my.navm8.Model.Manage_List;
import com.my.navm8.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PriorityActivity extends AppCompatActivity {

    public List<Manage_List> manageList;
    public MyDatabase database;
    public RecyclerView recyclerView;
    public RecyclerAdapter adapter;
    public Button submitButton;
    /**
     * The drag flags allow moving in all four directions. The swipe flags are 0, so rows cannot be
     * swiped away.
     */
    public ItemTouchHelper.SimpleCallback moveCallback = new ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0) {

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            // Each onMove call swaps only the hovered pair of items. A long drag is a sequence of
            // such swaps, which moves the item step by step.
            int from = source.getAdapterPosition();
            int to = target.getAdapterPosition();

            //move item in `from` position to `to` position
            Collections.swap(manageList, from, to);

            // notify the adapter of changes
            recyclerView.getAdapter().notifyItemMoved(from, to);

            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }


    };

    /*
    GET MANAGE DEST. LIST
    */

    public void getManageList() {
        try {
            // Cleared first so that a repeat call replaces the rows rather than appending them.
            manageList.clear();
        } catch (Exception ex) {
        }
        manageList.addAll(database.dao().seleteManage_List());
        // The adapter holds this same list object, so refilling it in place and notifying the
        // adapter is enough.
        adapter.notifyDataSetChanged();
    }

    /**
     * Numbers the rows from 1 in the current list order; for example, three rows get 1, 2 and 3 by
     * id. This overwrites the 0 or count-based orders set by PostCodeListActivity.
     */
    private void addViewOrder(List<Manage_List> manageList) {
        try {
            for (int i = 0; i < manageList.size(); i++) {
                database.dao().updateViewOrder(i + 1, manageList.get(i).getId());
            }
        } catch (Exception ex) {
        }

        // Shown, and finish called, even if updates failed, because the catch drops the errors.
        Toast.makeText(PriorityActivity.this, getString(R.string.priority), Toast.LENGTH_LONG).show();

        finish();

    }

    /**
     * allowMainThreadQueries is needed because the select and the updates run directly on the UI
     * thread.
     */
    private void setUpDB() {
        database = Room.databaseBuilder(this,
                MyDatabase.class,
                "NAVM8_DB")
                .allowMainThreadQueries()
                .build();
    }

    @Override
    public void onCreate(Bundle savedInsatnceState) {
        super.onCreate(savedInsatnceState);
        setContentView(R.layout.activity_priority);

        setUpDB();

        manageList = new ArrayList<Manage_List>();

        recyclerView = findViewById(R.id.recyclerView);

        // Created before getManageList fills the list, so the adapter sees the rows through the
        // shared list.
        adapter = new RecyclerAdapter(manageList);
        recyclerView.setAdapter(adapter);

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(divider);

        ItemTouchHelper touchHelper = new ItemTouchHelper(moveCallback);
        touchHelper.attachToRecyclerView(recyclerView);

        submitButton = findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(view -> {
            addViewOrder(manageList);
        });

        getManageList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (database != null) {
            if (database.isOpen()) {
                database.close();
            }
            database = null;
        }
    }

}
