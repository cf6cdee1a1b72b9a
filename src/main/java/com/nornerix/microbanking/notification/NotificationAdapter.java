/*
 * Binds a list of notification details to RecyclerView rows, one row per entry, in list order. The
 * adapter keeps the list it was given and refills that same list on updateList, then redraws every
 * row. Each item's seen state decides the weight of its title.
 */
package com.nornerix.microbanking.notification;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.notification.pojo.NotificationResponseDetail;

import java.util.List;

/**
 * Rows of the notifications screen: title, text and date; unseen ones in bold.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private final List<NotificationResponseDetail> notificationList;

    public NotificationAdapter(List<NotificationResponseDetail> notificationList) {
        this.notificationList = notificationList;
    }

    /**
     * Clears and refills the held list, so that list must be mutable. The argument must not be the
     * same list object, or clear() would empty it before addAll copies from it.
     */
    public void updateList(List<NotificationResponseDetail> notifications) {
        notificationList.clear();
        notificationList.addAll(notifications);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        NotificationResponseDetail notification = notificationList.get(position);
        holder.titleTV.setText(notification.getTitle());
        holder.descriptionTV.setText(notification.getDescription());
        holder.dateTV.setText(notification.getCreated());
        // Both weights are set explicitly because rows are recycled; a row that once showed an
        // unseen item would otherwise stay bold.
        holder.titleTV.setTypeface(null, notification.isSeen() ? Typeface.NORMAL : Typeface.BOLD);
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTV;
        final TextView descriptionTV;
        final TextView dateTV;

        /**
         * Looks up the three text views once per row view, so binding a row does no lookups.
         */
        NotificationViewHolder(View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.titleTV);
            descriptionTV = itemView.findViewById(R.id.descriptionTV);
            dateTV = itemView.findViewById(R.id.dateTV);
        }
    }
}
