package com.my.navm8.Activity;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.my.navm8.Adapter.HistoryAddressAdapter;
import com.my.navm8.Model.DB.MyDatabase;
import com.my.navm8.R;

import java.util.ArrayList;

/**
 * Delivered and deleted destinations.
 */
public class HistoryActivity extends AppCompatActivity {

    /**
     * Ids of the checked rows, kept by HistoryAddressAdapter.
     */
    public ArrayList<Integer> selected_dataList = new ArrayList<>();
    public HistoryAddressAdapter adapter;
    public MyDatabase database;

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
        setContentView(R.layout.activity_history);

        setUpDB();

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryAddressAdapter(this, database.dao().seleteHistory_List());
        recyclerView.setAdapter(adapter);

        CheckBox selectAllBox = findViewById(R.id.cbSelectAll);
        selectAllBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                adapter.selectAll();
            } else {
                adapter.unselectall();
            }
        });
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
