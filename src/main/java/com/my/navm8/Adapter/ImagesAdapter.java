/*
 * Displays each Image record as a card whose thumbnail Glide loads from the record's local image
 * path. Tapping a card opens a full-screen dialog with a zoomable view of the same image. Binding
 * starts the thumbnail load and attaches the tap listener. showImageDialog builds and shows the
 * dialog first, fills its ZoomableImageView once Glide delivers the bitmap, and dismisses it
 * through the close icon.
 */
package com.my.navm8.Adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.my.navm8.Model.Image;
import com.my.navm8.Utils.ZoomableImageView;

import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ItemRowHolder> {
    private final List<Image> dataList;
    private final Context mContext;
    private final int expandedPosition = -1;
    
    public ImagesAdapter(Context mContext, List<Image> dataList) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    @Override
    public ImagesAdapter.ItemRowHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ImagesAdapter.ItemRowHolder itemHolder;
        View v = LayoutInflater.from(parent.getContext())
                .inflate(com.my.navm8.R.layout.image_card, null);
        itemHolder = new ItemRowHolder(v);
        int userId = Integer.parseInt(mContext.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("userid", "0"));
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(final ItemRowHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Loads the bitmap straight into the holder's ImageView. Glide cancels any load that a
        // reused holder started for the row it showed before, and clears its old image.
        Glide.with(mContext)
                .asBitmap()
                .load(dataList.get(holder.getAdapterPosition()).getLocal_image())
                .into(holder.image);
        // The position is read when the tap happens rather than captured at bind time, so a card
        // whose row has moved still opens its current image.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showImageDialog(mContext, dataList.get(holder.getAdapterPosition()).getLocal_image());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (null != dataList ? dataList.size() : 0);
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        /**
         * The whole card is the tap target, so a tap anywhere on it opens the dialog.
         */
        public View cardView;

        public ItemRowHolder(@NonNull View itemView) {
            super(itemView);
            this.cardView = itemView;
            this.image = itemView.findViewById(com.my.navm8.R.id.ivImage);
        }
    }

    public void showImageDialog(Context context, String url) {

        final Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, so the title bar is removed
        // before the layout is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The back key can close the dialog as well as the close icon.
        dialog.setCancelable(true);
        dialog.setContentView(com.my.navm8.R.layout.image_dialog);

        dialog.show();
        // This lookup has to follow setContentView, because that layout supplies the zoomable
        // image view and the close icon.
        final ZoomableImageView imageView = dialog.findViewById(com.my.navm8.R.id.image_id);
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }
                });
        ImageView closeImageView = dialog.findViewById(com.my.navm8.R.id.ivClose);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
