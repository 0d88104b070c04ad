/*
 * Shows search history as a list of cards, each with a postcode and its date-time text.
 * onBindViewHolder reads the entry at the holder's adapter position and sets the two texts. The
 * rows are display-only: no selection and no listeners.
 */
package com.my.navm8.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.my.navm8.Model.Search_History;
import com.my.navm8.R;
import com.my.navm8.Rest.ApiClient;
import com.my.navm8.Rest.ApiInterface;

import java.util.List;

public class SearchCodeAdapter extends RecyclerView.Adapter<SearchCodeAdapter.ItemRowHolder> {
    private final List<Search_History> dataList;
    /**
     * A plain Context, used here only for the SharedPreferences lookup in onCreateViewHolder.
     */
    private final Context mContext;
    public ApiInterface apiInterface;


    public SearchCodeAdapter(Context context, List<Search_History> dataList) {
        this.dataList = dataList;
        this.mContext = context;
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {

        public TextView postCodeView,dateView;

        public ItemRowHolder(View view) {
            super(view);
            this.postCodeView = view.findViewById(R.id.tvCode);
            this.dateView = view.findViewById(R.id.tvDate);

        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (null != dataList ? dataList.size() : 0);
    }

    @SuppressLint("SetTextI18n")

    @Override
    public void onBindViewHolder(final ItemRowHolder holder, int i) {
        // Both texts are shown exactly as stored in the entry; the date-time string is not
        // reformatted.
        holder.postCodeView.setText(dataList.get(holder.getAdapterPosition()).getPostCode());
        holder.dateView.setText(dataList.get(holder.getAdapterPosition()).getDateTime());


    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The card is inflated without a parent, so RecyclerView gives it default layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.code_card, null);
        ItemRowHolder mh = new ItemRowHolder(v);
        final SharedPreferences prefs = mContext.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // A saved userid that is not a number makes parseInt throw.
        int driverId = Integer.parseInt(prefs.getString("userid", "0"));
        return mh;
    }

}
