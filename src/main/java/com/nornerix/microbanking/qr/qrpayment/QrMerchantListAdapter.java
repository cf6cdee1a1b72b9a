/*
 * Feeds a RecyclerView with one square logo per image URL. updateImageData swaps in the caller's
 * list and refreshes every row. onCreateViewHolder builds each row in code as a bare ImageView,
 * with no layout file. onBindViewHolder loads the URL for that position into the view with Glide.
 */
package com.nornerix.microbanking.qr.qrpayment;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of partner logos the scanner shows, one image per URL.
 */
public class QrMerchantListAdapter extends RecyclerView.Adapter<QrMerchantListAdapter.LogoViewHolder> {

    private final Context context;
    /**
     * Starts as an empty list, so the adapter shows zero rows until data arrives.
     */
    private List<String> imageUrls = new ArrayList<>();

    public QrMerchantListAdapter(Context context) {
        this.context = context;
    }

    public void updateImageData(List<String> imageUrls) {
        // Keeps the caller's list itself, so later changes the caller makes to it show up on the
        // next bind. notifyDataSetChanged rebinds every row. Passing null makes the next
        // getItemCount throw.
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LogoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 48 dp converted to pixels: at density 2.0 this gives a 96 px square, with an end margin
        // of 96 / 6 = 16 px by integer division.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        ImageView logo = new ImageView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMarginEnd(size / 6);
        logo.setLayoutParams(params);
        return new LogoViewHolder(logo);
    }

    @Override
    public void onBindViewHolder(@NonNull LogoViewHolder holder, int position) {
        // Glide loads the image asynchronously and shows the placeholder both while loading and on
        // failure. It clears any earlier request on a recycled ImageView, so a reused row does not
        // show a stale logo.
        Glide.with(context)
                .load(imageUrls.get(position))
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    /**
     * Adds nothing to ViewHolder; the item view is the ImageView itself, which is why
     * onBindViewHolder casts itemView.
     */
    static class LogoViewHolder extends RecyclerView.ViewHolder {
        LogoViewHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
