/*
 * Binds a list of remittance services to grid tiles, each showing the service name and an icon
 * loaded with Glide. Taps are reported to one ItemClickListener with the row position and its
 * detail. The list is held by reference and replaced as a whole through updateRemittanceList.
 */
package com.nornerix.microbanking.remittance.remittanceServiceProvider.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.databinding.RowRemittanceServiceProviderBinding;
import com.nornerix.microbanking.interfaces.ItemClickListener;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.remittance.remittanceServiceProvider.model.RemittanceServiceDetail;

import java.util.List;

public class RemittanceServiceProviderAdapter extends RecyclerView.Adapter<RemittanceServiceProviderAdapter.ItemViewHolder> {
    /**
     * The caller's list itself, held without copying.
     */
    List<RemittanceServiceDetail> serviceDetailArrayList;
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public RemittanceServiceProviderAdapter(List<RemittanceServiceDetail> serviceDetailArrayList) {
        this.serviceDetailArrayList = serviceDetailArrayList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RowRemittanceServiceProviderBinding binding = RowRemittanceServiceProviderBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);

        return new ItemViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        RemittanceServiceDetail serviceDetail = serviceDetailArrayList.get(position);
        // The icon URL is the base URL plus mbank/serviceIcon/ plus the icon field; for example,
        // icon "a.png" gives BASE_URL + "mbank/serviceIcon/a.png", and a null icon appends the
        // text null.
        Glide.with(holder.itemView.getContext()).load(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon())
                .into(holder.binding.thumbIV);
        holder.binding.titleTV.setText(serviceDetail.getService());

        // The listener must be set before any tap, or this call throws NullPointerException;
        // position is the one captured at bind time.
        holder.itemView.setOnClickListener(view -> itemClickListener.onItemClicked(position, serviceDetail));

    }

    @Override
    public int getItemCount() {
        return serviceDetailArrayList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        RowRemittanceServiceProviderBinding binding;

        public ItemViewHolder(RowRemittanceServiceProviderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Swaps the reference and redraws every row, since no finer change is reported.
     */
    public void updateRemittanceList(List<RemittanceServiceDetail> serviceDetailArrayList) {
        this.serviceDetailArrayList = serviceDetailArrayList;
        notifyDataSetChanged();
    }
}
