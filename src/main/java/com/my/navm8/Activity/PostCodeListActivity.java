/*
 * Shows the address list passed in through the intent, narrows it as the user types, and turns the
 * chosen entries into Manage_List rows in the local Room database before closing. onCreate opens
 * the database, reads the list from the "postCodeList" extra and hands that same list object to
 * SearchAddressAdapter. Typing calls filter, which gives the adapter a new sublist. The submit
 * listener matches postCodeList entries against selected_dataList by UPRN, and addToMap writes one
 * row per match and also stores the raw entries. Nothing in this class adds to selected_dataList,
 * and setEnable gates the button on whether it is empty.
 */
package com.my.navm8.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.my.navm8.Adapter.SearchAddressAdapter;
import com.my.navm8.Model.DB.MyDatabase;
import com.my.navm8.Model.Manage_List;
import com.my.navm8.Model.Raw_Post_Code;
import com.my.navm8.R;
import com.my.navm8.Utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Random;

public class PostCodeListActivity extends AppCompatActivity {

    public ArrayList<Raw_Post_Code> postCodeList = new ArrayList<Raw_Post_Code>();
    public ArrayList<Raw_Post_Code> selectedPostCodes = new ArrayList<Raw_Post_Code>();
    public SearchAddressAdapter addressAdapter;
    public EditText searchField;
    public ArrayList<String> selected_dataList = new ArrayList<>();
    public Button submitButton;
    // Database Config
    public MyDatabase database;
    public int filterLength = 0;

    /**
     * Writes one Manage_List row per selected entry with status "0", a random id and online false,
     * then saves the raw entries with addPostCode and closes the activity. When
     * PreferenceUtils.getFromTop() is true, every new row gets view_order 0. Otherwise each gets
     * the count of rows already stored, so with 5 existing rows all new rows take view_order 5.
     * preferenceUserId is not read.
     */
    private void addToMap(ArrayList<Raw_Post_Code> selected_postCodes, String preferenceUserId) {
        Boolean online = false;

        Boolean isFromTop = PreferenceUtils.getFromTop();

        try {
            if (isFromTop) {
                for (int i = 0; i < selected_postCodes.size(); i++) {

                    int min = 0;
                    int max = 1000000000;

                    // nextInt(max - min) + min gives a value from 0 to 999999999 inclusive.
                    int id = new Random().nextInt(max - min) + min;

                    Manage_List ls = new Manage_List();
                    ls.setUprn(selected_postCodes.get(i).getUprn());
                    ls.setAddress(selected_postCodes.get(i).getAddress());
                    ls.setPostCode(selected_postCodes.get(i).getPostCode());
                    ls.setStatus("0");

                    ls.setId(id);

                    ls.setLatitude(selected_postCodes.get(i).getLatitude());
                    ls.setLongitude(selected_postCodes.get(i).getLongitude());
                    ls.setView_order(0);
                    ls.setOnline(online);

                    database.dao().newManage_List(ls);
                }
            } else {
                // Read once before the loop, so every row added in this call shares the same
                // position value rather than counting up.
                int pos = database.dao().seleteManage_List().size();
                for (int i = 0; i < selected_postCodes.size(); i++) {

                    int min = 0;
                    int max = 1000000000;
                    int id = new Random().nextInt(max - min) + min;

                    Manage_List ls = new Manage_List();
                    ls.setUprn(selected_postCodes.get(i).getUprn());
                    ls.setAddress(selected_postCodes.get(i).getAddress());
                    ls.setPostCode(selected_postCodes.get(i).getPostCode());
                    ls.setStatus("0");
                    ls.setLatitude(selected_postCodes.get(i).getLatitude());
                    ls.setLongitude(selected_postCodes.get(i).getLongitude());
                    ls.setView_order(pos);
                    ls.setId(id);
                    ls.setOnline(online);

                    database.dao().newManage_List(ls);

                }
            }
        } catch (Exception ex) {
        }

        // Runs even when a row insert failed, because the catch above drops any exception.
        if (selected_postCodes != null && !selected_postCodes.isEmpty()) {
            database.dao().addPostCode(selected_postCodes);
        }

        // Closes the screen after saving, so the caller resumes with the new rows in the database.
        finish();
    }

    /*
    1. FILTERING ADDRESSES
    */

    private void filter(String text) {

        // Keeps entries whose address contains the text, ignoring case. The length test only skips
        // addresses too short to contain it. Empty text keeps every entry. A new list is built
        // each time, so postCodeList stays whole for the next keystroke.
        filterLength = text.length();
        ArrayList<Raw_Post_Code> filterdModelList = new ArrayList<>();

        try {
            for (int i = 0; i < postCodeList.size(); i++) {
                if (filterLength <= postCodeList.get(i).getAddress().length()
                        && postCodeList.get(i).getAddress().toLowerCase().contains(text.toLowerCase())) {
                    filterdModelList.add(postCodeList.get(i));
                }
            }
            addressAdapter.filterList(filterdModelList);
        } catch (Exception ex) {
        }
    }

    /*
    SETUP DATABASE
    */
    private void setUpDB() {
        // allowMainThreadQueries lets the DAO calls in addToMap run on the UI thread. Without it,
        // Room throws on those queries.
        database = Room.databaseBuilder(this,
                MyDatabase.class,
                "NAVM8_DB")
                .allowMainThreadQueries()
                .build();
    }

    @Override
    public void onCreate(Bundle savedInsatnceState) {
        super.onCreate(savedInsatnceState);
        setContentView(R.layout.activity_post_code_list);


        setUpDB();

        // Replaces the empty list created at the field, so the adapter, the filter and the submit
        // matching all work on the list passed in.
        postCodeList = (ArrayList<Raw_Post_Code>) getIntent().getSerializableExtra("postCodeList");
        getIntent().getExtras().getBoolean("RELOAD", false);
        getIntent().getExtras().getString("POST_CODE", "");

        submitButton = findViewById(R.id.btnSubmit);

        searchField = findViewById(R.id.etSearch);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // Must run after submitButton is found, because setEnable dereferences it. With
        // selected_dataList still empty, the button starts disabled and dimmed.
        setEnable();

        // Initializing Address Adapter and Attach it to Recycler view
        addressAdapter = new SearchAddressAdapter(PostCodeListActivity.this, postCodeList);
        recyclerView.setAdapter(addressAdapter);

        submitButton.setOnClickListener(view -> {

            // Disabled at once so repeated taps do not insert the same rows again while this runs.
            submitButton.setEnabled(false);
            try {
                // An entry is added once for each matching UPRN in selected_dataList, so a UPRN
                // listed twice gives a duplicate selection. selectedPostCodes is a field and is
                // not cleared between taps.
                for (int i = 0; i < postCodeList.size(); i++) {
                    for (int j = 0; j < selected_dataList.size(); j++) {
                        if (postCodeList.get(i).getUprn()
                                .equals(selected_dataList.get(j))) {
                            selectedPostCodes.add(postCodeList.get(i));
                        }
                    }
                }
                // Added selected addresses to map
                if (selectedPostCodes.size() > 0) {
                    addToMap(selectedPostCodes, PreferenceUtils.getUserId());
                } else {
                    Toast.makeText(PostCodeListActivity.this, "Please Select Any Location", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
            }
        });

        // When text is changed call filter adapter and filter addresses
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters on the full current text after each edit.
                filter(editable.toString());
            }
        });
    }

    /**
     * Closes the Room database opened in onCreate and drops the reference.
     */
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

    /**
     * A null or empty selection disables the button and sets alpha 0.3 to show it as inactive; any
     * selection restores full opacity.
     */
    public void setEnable() {
        if (selected_dataList != null && !selected_dataList.isEmpty()) {
            submitButton.setEnabled(true);
            submitButton.setAlpha(1);
        } else {
            submitButton.setEnabled(false);
            submitButton.setAlpha(0.3f);
        }
    }
}
