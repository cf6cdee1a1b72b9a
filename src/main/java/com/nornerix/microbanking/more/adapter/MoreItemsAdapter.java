/*
 * Lists menu entries from a list of MoreItemsModel in a RecyclerView, one card per entry showing
 * its title and an icon tinted with the primary colour on a faded primary card. A tap on a row
 * reports the row's position to the listener given through setItemClickListener. onClick calls
 * that listener directly, so it has to be set before the user can tap a row.
 */
package com.nornerix.microbanking.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.more.model.MoreItemsModel;
import com.nornerix.microbanking.utility.Utility;

import java.util.List;

public class MoreItemsAdapter extends RecyclerView.Adapter<MoreItemsAdapter.MoreItemViewHolder> {

    List<MoreItemsModel> moreItemsModelList;
    Context context;

    /**
     * Null until setItemClickListener is called.
     */
    itemClickListener itemClickListener;

    public void setItemClickListener(MoreItemsAdapter.itemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public MoreItemsAdapter(List<MoreItemsModel> moreItemsModelList, Context context) {
        this.moreItemsModelList = moreItemsModelList;
        this.context = context;
    }

    @Override
    public MoreItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor, not the parent's, into a holder
        // that caches its views.
        View view = LayoutInflater.from(context).inflate(R.layout.more_view_items_layout, parent, false);
        return new MoreItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MoreItemsAdapter.MoreItemViewHolder holder, int position) {
        MoreItemsModel moreItemsModel = moreItemsModelList.get(position);
        holder.titleName.setText(moreItemsModel.getTitleName());
        holder.iconView.setImageResource(moreItemsModel.getIcon());
        // Tints after setting the image so the colour applies to the drawable just loaded.
        Utility.changeDrawableColor(context, holder.iconView,R.color.colorPrimary);
        holder.cardBgColor.setCardBackgroundColor(ContextCompat.getColor(context,R.color.colorPrimary));
        // setAlpha fades the whole CardView, including anything inside it, not only its background
        // colour.
        holder.cardBgColor.setAlpha(0.1f);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time.
                itemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return moreItemsModelList.size();
    }

    public class MoreItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleName;
        CardView cardBgColor;

        /**
         * Looks the child views up once per holder so binding does not repeat findViewById.
         */
        public MoreItemViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iconView);
            titleName = itemView.findViewById(R.id.titleName);
            cardBgColor = itemView.findViewById(R.id.cardBgColor);
        }
    }
    /**
     * Receives the adapter position of the tapped row.
     */
    public interface itemClickListener{
        void itemClick(int position);
    }
}
