/*
 * Shows postcode search results as checkboxes and keeps the hosting PostCodeListActivity's
 * selected_dataList of UPRN strings in step with the user's taps. A box is checked at bind when
 * its UPRN is already selected, so choices last through scrolling and filtering. filterList swaps
 * in a new result list and rebinds every row. After each tap, the activity's setEnable is called.
 */
package com.my.navm8.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.my.navm8.Activity.PostCodeListActivity;
import com.my.navm8.Model.Raw_Post_Code;
import com.my.navm8.R;

import java.util.ArrayList;

public class SearchAddressAdapter extends RecyclerView.Adapter<SearchAddressAdapter.ItemRowHolder> {
    /**
     * Not final because filterList replaces it. The selection is keyed by UPRN, so swapping the
     * list leaves it untouched.
     */
    private ArrayList<Raw_Post_Code> dataList;
    private final PostCodeListActivity mContext;

    public SearchAddressAdapter(PostCodeListActivity context, ArrayList<Raw_Post_Code> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        public CheckBox addressCheckBox;

        public ItemRowHolder(View itemView) {
            super(itemView);
            this.addressCheckBox = itemView.findViewById(R.id.cbAddressCode);
        }
    }
    /**
     * Keeps the given list by reference, so changes made to it later show up at the next bind.
     */
    public void filterList(ArrayList<Raw_Post_Code> filterArrayList) {
        dataList = filterArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (null != dataList ? dataList.size() : 0);
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @SuppressWarnings("deprecation")
    @Override
    public void onBindViewHolder(final ItemRowHolder holder, final int i) {
        holder.addressCheckBox.setTextColor(Color.parseColor("#000000"));
        // The box state comes from the selection. The old listener on a recycled holder fires here
        // too, but isPressed is false, so the selection is not changed.
        holder.addressCheckBox.setChecked(mContext.selected_dataList.contains(dataList.get(holder.getAdapterPosition()).getUprn()));
        // The label uses the bind argument i, while the check above uses the holder's adapter
        // position.
        holder.addressCheckBox.setText("" + toggle(dataList.get(i).getAddress()));
        holder.addressCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a real tap passes this check, so programmatic setChecked calls change nothing.
            if (buttonView.isPressed()) {
                // This local name shadows the adapter's field, so the result list is reached
                // through SearchAddressAdapter.this.
                ArrayList<String> dataList = mContext.selected_dataList;
                if (isChecked) {
                    dataList.add(SearchAddressAdapter.this.dataList.get(holder.getAdapterPosition()).getUprn());
                } else {
                    // Unchecking removes one occurrence of the UPRN, by its index.
                    int del_id = dataList.indexOf(SearchAddressAdapter.this.dataList.get(holder.getAdapterPosition()).getUprn());
                    Log.e("POSITION : ", "onCheckedChanged: " + del_id);

                    if (del_id != -1) {
                        mContext.selected_dataList.remove(del_id);
                    }
                }

                // Called after every user tap, whether it checked or unchecked the box.
                mContext.setEnable();
            }
        });
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The card is inflated without a parent, so RecyclerView gives it default layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.location_card, null);
        ItemRowHolder mh = new ItemRowHolder(v);
        final SharedPreferences prefs = mContext.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // A saved userid that is not a number makes parseInt throw.
        int driverId = Integer.parseInt(prefs.getString("userid", "0"));
        return mh;
    }

    /**
     * Same capitalisation as the other adapters. The empty words that double or leading
     * whitespace makes are skipped.
     */
    public static String toggle(String input) {
        String[] words = input.split("\\s");
        StringBuilder converted = new StringBuilder();
        for (String word : words) {
            if (word.isEmpty()) {
                continue;
            }
            char singleChar = word.charAt(0);
            String theRest = word.substring(1);
            converted.append(String.valueOf(singleChar).toUpperCase())
                    .append(theRest.toLowerCase())
                    .append(" ");
        }
        // For example "  ab  CD" splits into "", "", "ab", "", "CD", builds "Ab Cd ", and trim
        // returns "Ab Cd".
        return converted.toString().trim();
    }
}
