package com.my.navm8.Model;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Room type converters registered on MyDatabase, storing an ArrayList of Image as one JSON text
 * column.
 */
public class Converters {

    /**
     * A null list is stored as SQL NULL, not "[]", so an empty list and an absent list read back
     * differently.
     */
    @TypeConverter
    public String fromValuesToList(ArrayList<Image> value) {
        if (value == null) {
            return (null);
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<Image>>() {
            }.getType();
            return gson.toJson(value, type);
        }
    }

    /**
     * Reads as List<Image>; Gson builds an ArrayList for that type, which is what lets it be
     * returned as one.
     */
    @TypeConverter
    public ArrayList<Image> toOptionValuesList(String value) {
        if (value == null) {
            return (null);
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Image>>() {
            }.getType();
            return gson.fromJson(value, type);
        }

    }
}
