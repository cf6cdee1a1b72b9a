/*
 * Shows a list of account options as RecyclerView rows, each with an icon and a title taken from a
 * MyAccountModel. Rows are inflated from the account-type sample layout, and the holder looks up
 * its two views once. A tap on a row passes that row's position to the MyAccountCallBack
 * registered through setOnMyAccountClickListener. The listener must be registered before the first
 * tap, because the click handler calls it without checking for null.
 */
package com.nornerix.microbanking.sms_mode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.sms_mode.model.MyAccountModel;

import java.util.List;

public class MyAccountAdapter extends RecyclerView.Adapter<MyAccountAdapter.MyAccountViewHolder> {


    /**
     * The caller's list itself is stored, not a copy, and it must not be null because getItemCount
     * reads its size.
     */
    List<MyAccountModel> myAccountModelList;
    Context context;
    /**
     * Stays null until setOnMyAccountClickListener is called, and the listener can be replaced at
     * any time.
     */
    MyAccountCallBack myAccountCallBack;

    // implement click listener
    public void setOnMyAccountClickListener(MyAccountCallBack myAccountCallBack) {
        this.myAccountCallBack = myAccountCallBack;
    }

    // constructor
    public MyAccountAdapter(Context context, List<MyAccountModel> myAccountModelList) {
        this.context = context;
        this.myAccountModelList = myAccountModelList;
    }

    // create view holder
    @NonNull
    @Override
    public MyAccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sms_mode_accounttype_sample_layout, parent, false);
        return new MyAccountViewHolder(view);
    }

    //view holder class
    class MyAccountViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView titleName;


        public MyAccountViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in the inflated layout, or these fields stay null and binding
            // fails.
            icon = itemView.findViewById(R.id.myAccountIcon);
            titleName = itemView.findViewById(R.id.myAccountTitle);

        }
    }


    // on bind view holder
    @Override
    public void onBindViewHolder(@NonNull MyAccountViewHolder holder, int position) {
        // The position is the index into the stored list, so row 0 shows the list's first model.
        final MyAccountModel currentItem = myAccountModelList.get(position);
        holder.icon.setImageResource(currentItem.getImageIcon());
        holder.titleName.setText(currentItem.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the position from bind time, which is the index the caller
                // uses to find the tapped model.
                myAccountCallBack.myAccountOnClick(position);
            }
        });
    }

    //item count
    @Override
    public int getItemCount() {
        // If the list is empty, RecyclerView shows no rows and never calls onBindViewHolder.
        return myAccountModelList.size();
    }


    // create own interface class
    public interface MyAccountCallBack {
        void myAccountOnClick(int position);
    }

}
