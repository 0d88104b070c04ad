/*
 * Room database holding the four entity tables, with Converters registered for custom column
 * types. Room generates dao(); the schema is version 1 and is not exported.
 */
package com.my.navm8.Model.DB;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.my.navm8.Model.Converters;
import com.my.navm8.Model.Image;
import com.my.navm8.Model.Manage_List;
import com.my.navm8.Model.Raw_Post_Code;
import com.my.navm8.Model.Search_History;

@TypeConverters(Converters.class)
@Database(entities = {Search_History.class, Raw_Post_Code.class, Manage_List.class, Image.class}, exportSchema = false, version = 1)
public abstract class MyDatabase extends RoomDatabase {
    public abstract DAO dao();
}
