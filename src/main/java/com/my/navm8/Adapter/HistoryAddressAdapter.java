/*
 * Binds each Manage_List record to a history card showing a title-cased address, a status label,
 * an online or offline icon and a numbered checkbox. It keeps the ids of checked rows in the
 * selected_dataList owned by the HistoryActivity. Every bind reconciles the checkbox with that
 * shared list, and user taps change the list through the checkbox listener, which also sets the
 * record's checked flag. selectAll and unselectall flip allSelected and call notifyDataSetChanged,
 * so the selection changes row by row as rows are bound rather than in one pass over dataList.
 */
package com.my.navm8.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.my.navm8.Activity.HistoryActivity;
import com.my.navm8.Model.Manage_List;
import com.my.navm8.R;

import java.util.List;

public class HistoryAddressAdapter extends RecyclerView.Adapter<HistoryAddressAdapter.ItemRowHolder> {
    private final List<Manage_List> dataList;
    private final HistoryActivity mContext;
    /**
     * When true, every bind adds the row's id to the selection once and checks the box; when
     * false, every bind checks the box only if the id is selected.
     */
    public Boolean allSelected = false;
    private final int expandedPosition = -1;

    public HistoryAddressAdapter(HistoryActivity mContext, List<Manage_List> dataList) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    @Override
    public HistoryAddressAdapter.ItemRowHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        HistoryAddressAdapter.ItemRowHolder itemHolder;
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_card, null);
        itemHolder = new HistoryAddressAdapter.ItemRowHolder(v);
        int userId = Integer.parseInt(mContext.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("userid", "0"));
        return itemHolder;
    }

    /**
     * Title-cases each whitespace-separated word and joins the words with single spaces. For
     * example, "hello  wORLD" splits into "hello", "" and "wORLD" and returns "Hello World". An
     * empty or all-blank string returns an empty string.
     */
    public static String toggle(String str) {
        String[] arr = str.split("\\s");
        String res = "";
        for (String a : arr) {
            // consecutive whitespace yields empty parts
            if (a.isEmpty()) {
                continue;
            }
            String first = a.substring(0, 1);
            String after = a.substring(1);
            res += first.toUpperCase() + after.toLowerCase() + " ";
        }
        return res.trim();
    }

    @Override
    public void onBindViewHolder(final ItemRowHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.address.setText(toggle(dataList.get(position).getAddress()));
        // A status that parses to 1 shows the done label and any other number shows the deleted
        // label; a status that is not an integer makes parseInt throw NumberFormatException.
        if (Integer.parseInt(dataList.get(position).getStatus()) == 1) {
            holder.status.setText("Delivery Done");
            holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.code_3));
        }else{
            holder.status.setText("Deleted");
            holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.code_5));
        }
        if (dataList.get(holder.getAdapterPosition()).getOnline()) {
            holder.onlineIcon.setImageResource(R.drawable.ic_online);
        } else {
            holder.onlineIcon.setImageResource(R.drawable.ic_offline);
        }
        // Numbers rows from one, so the row at position 0 reads "1)".
        holder.checkBox.setText("" + (holder.getAdapterPosition() + 1) + ")");

        // Removing a found id here and adding it back below leaves the count of that id unchanged
        // but moves it to the end of the list. An id that is absent leaves the box unchecked and
        // the list untouched.
        if(!allSelected) {
            int ind = mContext.selected_dataList.indexOf(dataList.get(holder.getAdapterPosition()).getId());
            Log.e("POSITION : ", "onCheckedChanged: " + ind);
            if (ind != -1) {
                mContext.selected_dataList.remove(ind);
            }

            holder.checkBox.setChecked(ind != -1);
        }else{
            // Adds only once, however often the row is rebound while all are selected.
            if (!mContext.selected_dataList.contains(dataList.get(holder.getAdapterPosition()).getId())) {
                mContext.selected_dataList.add(dataList.get(holder.getAdapterPosition()).getId());
            }
            holder.checkBox.setChecked(true);
        }

        // With allSelected false, the block above has already removed one copy of this id; a
        // checked row puts it back, so the user's choice lasts through rebinding.
        if (!allSelected) {
            if (holder.checkBox.isChecked()) {

                mContext.selected_dataList.add(dataList.get(holder.getAdapterPosition()).getId());
                holder.checkBox.setChecked(true);
            } else {
                int ind = mContext.selected_dataList.indexOf(dataList.get(holder.getAdapterPosition()).getId());
                Log.e("POSITION : ", "onCheckedChanged: " + ind);
                if (ind != -1) {
                    mContext.selected_dataList.remove(ind);
                }
                holder.checkBox.setChecked(false);
            }
        }
        // The listener is replaced only after the checked state is set above, so the previous
        // binding's listener still receives those setChecked calls. The isPressed test makes every
        // listener ignore programmatic changes and react only to a user's tap.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    Manage_List model = dataList.get(holder.getAdapterPosition());
                    // Checking appends the id without a contains test, while unchecking removes
                    // only its first occurrence.
                    if (isChecked) {

                        model.setChecked(true);
                        mContext.selected_dataList.add(dataList.get(holder.getAdapterPosition()).getId());
                    } else {
                        int ind = mContext.selected_dataList.indexOf(dataList.get(holder.getAdapterPosition()).getId());
                        Log.e("POSITION : ", "onCheckedChanged: " + ind);
                        if (ind != -1) {
                            mContext.selected_dataList.remove(ind);
                        }
                        model.setChecked(false);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return (null != dataList ? dataList.size() : 0);
    }
    /**
     * Rebinding every visible row applies the flag to the selection and to the checkboxes;
     * unselectall clears the selection first.
     */
    public void selectAll(){
        allSelected=true;
        notifyDataSetChanged();
    }
    /**
     * Clears every id, including ids of rows not currently shown, so that rebinding finds no ids
     * and shows every box unchecked.
     */
    public void unselectall(){
        allSelected=false;
        mContext.selected_dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds the card's checkbox, address, status and online icon views, so binding does not search
     * the layout each time.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder {
        public TextView address,status;
        public CheckBox checkBox;
        public ImageView onlineIcon;

        public ItemRowHolder(View itemView) {
            super(itemView);

            this.checkBox = itemView.findViewById(R.id.cbSelect);
            this.address = itemView.findViewById(R.id.tvAdress);
            this.status = itemView.findViewById(R.id.tvStatus);
            this.onlineIcon = itemView.findViewById(R.id.ivOnline);

        }
    }
}
