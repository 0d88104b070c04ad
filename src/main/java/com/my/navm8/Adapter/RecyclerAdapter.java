/*
 * Lists addresses as numbered rows, each formatted by toggle. Each bind reads the address from the
 * public items list at the holder's adapter position. A plain tap on a row only shows a toast
 * hinting at long press and priority changes.
 */
package com.my.navm8.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.my.navm8.Model.Manage_List;
import com.my.navm8.R;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {
    private static final String TAG = "RecyclerAdapter";
    /**
     * Read directly at every count and bind, so a null list makes getItemCount throw.
     */
    public List<Manage_List> items;

    public RecyclerAdapter(List<Manage_List> data) {
        this.items = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent with attachToRoot false, so its layout params
        // come from the RecyclerView, which attaches it later.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Same word capitalisation as ManageAddressAdapter.toggle, skipping empty words the same way;
     * a null input throws.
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
        return converted.toString().trim();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Numbering is one-based: position 0 shows "1) ".
        viewHolder.rowCountView.setText((viewHolder.getAdapterPosition() + 1) + ") ");
        viewHolder.textView.setText(toggle(items.get(viewHolder.getAdapterPosition()).getAddress()));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textView, rowCountView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            rowCountView = itemView.findViewById(R.id.rowCountTextView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A plain tap only shows this hint and changes nothing.
            Toast.makeText(v.getContext(), "Please select using long press and change priority.", Toast.LENGTH_SHORT).show();
        }
    }
}
