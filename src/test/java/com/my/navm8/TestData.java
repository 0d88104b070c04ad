package com.my.navm8;

import androidx.room.Room;

import com.my.navm8.Model.DB.MyDatabase;
import com.my.navm8.Model.Manage_List;

import org.robolectric.RuntimeEnvironment;

/**
 * Rows and the app's own database for the tests.
 */
public final class TestData {
    public static MyDatabase database() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class, "NAVM8_DB")
                .allowMainThreadQueries().build();
    }

    public static Manage_List row(int id, String address, String status, int viewOrder) {
        Manage_List row = new Manage_List();
        row.setId(id);
        row.setAddress(address);
        row.setStatus(status);
        row.setView_order(viewOrder);
        row.setLatitude("51.5");
        row.setLongitude("-.12");
        row.setOnline(false);
        return row;
    }

    /** Puts the rows in through the DAO, as the add-address screen does. */
    public static void insert(Manage_List... rows) {
        MyDatabase database = database();
        for (Manage_List row : rows) {
            database.dao().newManage_List(row);
        }
        database.close();
    }
}
