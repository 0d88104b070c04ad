/*
 * Shows each delivery address as a card in a RecyclerView and sends the card's actions to the
 * hosting ManageActivity. onCreateViewHolder inflates the card and builds the Room database on
 * first use. onBindViewHolder then formats the address with toggle, colours it by position and
 * status, syncs the checkbox with the activity's selected_dataList, lists captured images from the
 * database, and wires the navigate, photo, defer, undo, deliver, delete and set-point buttons. The
 * activity owns the selection list; binding, checkbox taps, selectAll and unselectall all change
 * it. Only the card at expandedPosition shows its button layout.
 */
package com.my.navm8.Adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.my.navm8.Activity.ManageActivity;
import com.my.navm8.Model.DB.MyDatabase;
import com.my.navm8.Model.Manage_List;
import com.my.navm8.R;
import com.my.navm8.Rest.ApiClient;
import com.my.navm8.Rest.ApiInterface;
import com.my.navm8.Utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ManageAddressAdapter extends RecyclerView.Adapter<ManageAddressAdapter.ItemRowHolder> {
    private final List<Manage_List> dataList;
    private final ManageActivity mContext;
    /**
     * When true, every bind adds the row's id to the activity's selection and checks its box.
     * selectAll sets it and unselectall clears it.
     */
    public Boolean allSelected = false;
    /**
     * Adapter position of the card whose button layout is shown; -1 means no card is expanded.
     */
    private int expandedPosition = -1;
    public ApiInterface apiInterface;
    /**
     * setUpDB builds this from onCreateViewHolder. onBindViewHolder reads captured images from it,
     * so it must exist before the first bind.
     */
    public MyDatabase database;


    public ManageAddressAdapter(ManageActivity context, List<Manage_List> dataList) {
        this.dataList = dataList;
        this.mContext = context;
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
    }

    private void setUpDB() {
        // allowMainThreadQueries lets the image query in onBindViewHolder run on the UI thread
        // during binding.
        database = Room.databaseBuilder(mContext,MyDatabase.class,"NAVM8_DB")
                .allowMainThreadQueries().build();
    }
    public class ItemRowHolder extends RecyclerView.ViewHolder {

        public TextView address;
        public CheckBox selectBox;
        public ImageView navigateButton, pointButton, deferButton, deliverButton, deleteButton, photoButton;
        public LinearLayout layout,layoutView;
        public View rootView;
        public RecyclerView imageList;
        public ImageView undoButton;

        public ItemRowHolder(View view) {
            super(view);

            this.rootView = view;
            this.layout = view.findViewById(R.id.layout);
            this.address = view.findViewById(R.id.tvAdress);
            this.layoutView = view.findViewById(R.id.layout_view);
            LinearLayout buttonView = view.findViewById(R.id.layout_bg);
            this.navigateButton = view.findViewById(R.id.ivButton1);
            this.deferButton = view.findViewById(R.id.ivButton2);
            this.deliverButton = view.findViewById(R.id.ivButton3);
            this.photoButton = view.findViewById(R.id.ivButton5);
            this.deleteButton = view.findViewById(R.id.ivButton6);
            this.pointButton = view.findViewById(R.id.ic_placeholder);
            this.undoButton = view.findViewById(R.id.ivUndo);
            this.selectBox = view.findViewById(R.id.cbSelect);
            this.imageList = view.findViewById(R.id.recyclerview);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null != dataList ? dataList.size() : 0;
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @SuppressWarnings("deprecation")
    @Override
    public void onBindViewHolder(final ItemRowHolder holder, int i) {
        // Click listeners below capture this item, so they act on what was bound here. The delete
        // and set-point listeners instead reread the holder's position when tapped.
        final Manage_List list = dataList.get(holder.getAdapterPosition());
        // The address text is looked up by the bind argument i, while the other lookups use the
        // holder's adapter position.
        holder.address.setText(toggle(dataList.get(i).getAddress()));
        holder.selectBox.setText("" + (holder.getAdapterPosition() + 1) + ")");
        try {
            // The first row gets its own text colour and never shows undo. Any other row with
            // status 2 gets a second colour and shows undo. All the rest get a third colour.
            if (holder.getAdapterPosition() == 0) {
                holder.address.setTextColor(Color.parseColor("#b20042"));
                holder.undoButton.setVisibility(View.GONE);
            } else if (Integer.parseInt(dataList.get(holder.getAdapterPosition()).getStatus()) == 2) {
                holder.address.setTextColor(Color.parseColor("#FF9800"));
                holder.undoButton.setVisibility(View.VISIBLE);
            } else {
                holder.address.setTextColor(Color.parseColor("#3f51b5"));
                holder.undoButton.setVisibility(View.GONE);
            }

            // When not all-selected, one occurrence of this id is removed and the box shows
            // whether it was there. When all-selected, the id is appended once and the box checked.
            if (!allSelected) {
                // del_id is an index into the selection, so remove(int) drops that slot rather
                // than a value equal to it.
                int del_id = mContext.selected_dataList.indexOf(dataList.get(holder.getAdapterPosition()).getId());
                Log.e("POSITION : ", "onCheckedChanged: " + del_id);

                if (del_id != -1) {
                    mContext.selected_dataList.remove(del_id);
                }
                holder.selectBox.setChecked(del_id != -1);
            } else {
                if (!mContext.selected_dataList.contains(dataList.get(holder.getAdapterPosition()).getId())) {
                    mContext.selected_dataList.add(dataList.get(holder.getAdapterPosition()).getId());
                }
                holder.selectBox.setChecked(true);
            }

            // This runs after the block above removed one occurrence: a checked row puts it back,
            // so the user's choice lasts through rebinding.
            if (!allSelected) {
                if (holder.selectBox.isChecked()) {
                    mContext.selected_dataList.add(dataList.get(holder.getAdapterPosition()).getId());
                    holder.selectBox.setChecked(true);
                } else {
                    int del_id = mContext.selected_dataList.indexOf(dataList.get(holder.getAdapterPosition()).getId());
                    Log.e("POSITION : ", "onCheckedChanged: " + del_id);

                    if (del_id != -1) {
                        mContext.selected_dataList.remove(del_id);
                    }
                    holder.selectBox.setChecked(false);
                }

            }


            // A recycled holder still carries the listener from its last bind, so the setChecked
            // calls above would fire it. isPressed limits changes to real user taps.
            holder.selectBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isPressed()) {
                    // This local name shadows the adapter's field, so the adapter's list is
                    // reached through ManageAddressAdapter.this.
                    ArrayList<Integer> dataList = mContext.selected_dataList;
                    if (isChecked) {
                        dataList.add(ManageAddressAdapter.this.dataList.get(holder.getAdapterPosition()).getId());
                    } else {
                        int del_id = dataList.indexOf(ManageAddressAdapter.this.dataList.get(holder.getAdapterPosition()).getId());
                        Log.e("POSITION : ", "onCheckedChanged: " + del_id);

                        if (del_id != -1) {
                            mContext.selected_dataList.remove(del_id);
                        }
                    }
                }
            });

            // Builds a navigation URI from the item's coordinates, first adding a leading zero to
            // values that start with a decimal point.
            holder.navigateButton.setOnClickListener(view -> {
                try {
                    String longitude = list.getLongitude();

                    String latitude = list.getLatitude();

                    // Splitting "-.5" on "." gives the tokens "-" and "5", so it becomes "-0.5".
                    // ".5" gives the first token "5", and the startsWith branch makes "0.5".
                    // "51.5" is left as it is. A null coordinate, or one such as "." with no
                    // token, throws and ends in the outer toast.
                    StringTokenizer token1 = new StringTokenizer(latitude, ".");
                    if (token1.nextToken().equals("-")) {
                        latitude = "-0." + token1.nextToken();
                    } else {
                        if (latitude.startsWith(".")) {
                            latitude = "0" + latitude;
                        }
                    }

                    StringTokenizer token2 = new StringTokenizer(longitude, ".");
                    if (token2.nextToken().equals("-")) {
                        longitude = "-0." + token2.nextToken();
                    } else {
                        if (longitude.startsWith(".")) {
                            longitude = "0" + longitude;
                        }
                    }

                    try {
                        // createChooser lets the user pick which app handles the navigation URI.
                        // Any exception while starting it shows the same toast.
                        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=d");
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        mContext.startActivity(Intent.createChooser(mapIntent, "Select an application"));
                    } catch (Exception e) {
                        Toast.makeText(mContext, "Google map not Install", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(mContext, "Google map not Install", Toast.LENGTH_SHORT).show();
                }
            });

            // Each bind creates a new horizontal layout manager and ImagesAdapter, listing the
            // images the database holds for this item's id.
            holder.imageList.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            ImagesAdapter adapter = new ImagesAdapter(mContext, database.dao().getCaptureImage(list.getId()));
            holder.imageList.setAdapter(adapter);


            // The check below keeps this colour unless the row is the current selection.
            if (!list.getOnline()) {
                holder.layoutView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.offline));
            } else {
                holder.layoutView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

            }

            // The row at the saved current-selection position gets the select colour. Every other
            // row gets its online or offline colour again.
            if (PreferenceUtils.getCurrentSelectPosition() == holder.getAdapterPosition()) {
                holder.layoutView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.select));
            } else {
                holder.layoutView.setBackgroundColor(ContextCompat.getColor(mContext, list.getOnline() ? R.color.white : R.color.offline));
            }

            holder.photoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap asks for camera and storage permission. The picker opens only when
                    // both are granted, and a permanent denial of either opens the settings dialog
                    // instead.
                    Dexter.withActivity(mContext).withPermissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                            // Continuing the request lets the system prompt appear instead of the
                            // request ending at the rationale step.
                            token.continuePermissionRequest();
                        }

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                mContext.showImagePickerOptions(list.getId());
                            }

                            // check for permanent denial of any permission
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                mContext.showSettingDialog();
                            }
                        }
                    }).check();

                }
            });
            // The activity handles deferring. Undo, shown only on status 2 rows, asks for
            // confirmation and then passes the id to normal.
            holder.deferButton.setOnClickListener(view -> mContext.deferred(list));

            holder.undoButton.setOnClickListener(view -> new AlertDialog.Builder(mContext)

                    .setTitle("Undo Deferred!")
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> mContext.normal(list.getId()))
                    .setNegativeButton(android.R.string.no, null).show());

            // The position is read when the button is tapped, so it reflects any moves since the
            // bind.
            holder.pointButton.setOnClickListener(view -> mContext.set_point(list,holder.getAdapterPosition()));

            // delivered runs only after the user confirms in the dialog.
            holder.deliverButton.setOnClickListener(view -> new AlertDialog.Builder(mContext)
                    .setTitle("Delivery Confirmation!")
                    .setMessage("Delivery has been completed")
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        mContext.delivered(list);
                    })
                    .setNegativeButton(android.R.string.no, null).show());

            holder.deleteButton.setOnClickListener(view -> {
                // The id to delete is looked up by the holder's position when Yes is pressed, not
                // taken from the item captured at bind.
                new AlertDialog.Builder(mContext)
                        .setTitle("Delete Confirmation!")
                        .setMessage("Are you sure you want to delete this location?")
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> mContext.deleteAddress(dataList.get(holder.getAdapterPosition()).getId())
                        ).setNegativeButton(android.R.string.no, null).show();

            });


            // A tap rebinds the previously expanded row, which collapses it, and then the tapped
            // row, which expands it. Tapping the expanded row again only rebinds it, so it stays
            // open.
            holder.rootView.setOnClickListener(v -> {
                if(expandedPosition>= 0) {
                    notifyItemChanged(expandedPosition);
                }
                expandedPosition = holder.getPosition();
                notifyItemChanged(expandedPosition);
            });

            // The bind argument i is compared with expandedPosition: that row shows its button
            // layout and every other row hides it.
            if(i==expandedPosition) {
                holder.layout.setVisibility(View.VISIBLE);
            } else {
                holder.layout.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The card is inflated without a parent, so RecyclerView gives it default layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.manage_card, null);
        ItemRowHolder mh = new ItemRowHolder(v);
        final SharedPreferences prefs = mContext.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // A saved userid that is not a number makes parseInt throw, and nothing in this method
        // catches it.
        int driverId = Integer.parseInt(prefs.getString("userid", "0"));
        // The first holder builds the Room instance that every later one shares. It must run
        // before binding, which reads the database.
        if (database == null) {
            setUpDB();
        }
        return mh;
    }

    /**
     * Capitalises each word and lower-cases the rest, e.g. "12 HIGH street" becomes "12 High
     * Street". The input is split on single whitespace characters; the empty words that double or
     * leading spaces make are skipped. A null input throws.
     */
    public static String toggle(String input) {
        String[] words = input.split("\\s");
        StringBuilder converted = new StringBuilder();
        for (String word : words) {
            if (word.isEmpty()) {
                continue;
            }
            char singleChar = word.charAt(0);
            // A one-letter word gives an empty rest, so "a" becomes "A".
            String theRest = word.substring(1);
            converted.append(String.valueOf(singleChar).toUpperCase())
                    .append(theRest.toLowerCase())
                    .append(" ");
        }
        // trim removes the space added after the last word. Empty or all-whitespace input returns
        // "".
        return converted.toString().trim();
    }

    /**
     * Rebinds the rows, and each bound row adds its id to the selection once.
     */
    public void selectAll() {
        allSelected = true;
        // Ids are added as rows bind, so rows that never come into view are not added.
        notifyDataSetChanged();
    }

    /**
     * Clears the selection and rebinds the rows, so every box shows unchecked.
     */
    public void unselectall() {

        allSelected = false;
        // The selection is cleared first, so the binds that follow find no ids and leave every box
        // unchecked.
        mContext.selected_dataList.clear();
        notifyDataSetChanged();
    }
}
