/*
 * Shows a list of ProfileItems as cards, each with a Glide-loaded icon tinted in the primary
 * color, a title and a faint primary-colored background. Rows are inflated through view binding
 * kept in ItemViewHolder. onBindViewHolder fills each row from the list entry at the same
 * position. Taps are passed on as that position to the CustomClickListener given through
 * setItemClickListener.
 */
package com.nornerix.microbanking.main.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.RowProfileItemsBinding;
import com.nornerix.microbanking.interfaces.CustomClickListener;
import com.nornerix.microbanking.main.home.model.ProfileItems;

import java.util.List;

public class ProfileItemAdapter extends RecyclerView.Adapter<ProfileItemAdapter.ItemViewHolder> {
    /**
     * Holds only the binding inflated most recently; each row reads its own binding from its
     * holder.
     */
    RowProfileItemsBinding binding;
    /**
     * Kept by reference, so the row count and contents follow whatever list the caller passed in.
     */
    List<ProfileItems> profileItemsList;
    CustomClickListener customClickListener;

    public ProfileItemAdapter(List<ProfileItems> profileItemsList) {
        this.profileItemsList = profileItemsList;
    }

    /**
     * Must be called before any row is tapped, because the row click handler calls this listener
     * directly.
     */
    public void setItemClickListener(CustomClickListener customClickListener) {
        this.customClickListener = customClickListener;
    }

    @Override
    public ProfileItemAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        binding = RowProfileItemsBinding.inflate(layoutInflater, parent, false);
        return new ProfileItemAdapter.ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileItemAdapter.ItemViewHolder holder, int position) {
        ProfileItems items = profileItemsList.get(position);
        // Bind to the row being shown, not the most recently inflated one
        RowProfileItemsBinding binding = holder.binding;
        // The placeholder drawable is shown both while the icon loads and when loading fails.
        Glide.with(holder.itemView.getContext())
                .load(items.getIcon())
                .error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder)
                .into(binding.iconIV);
        binding.iconIV.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary));
        binding.titleTV.setText(items.getTitle());
        holder.itemView.setOnClickListener(view -> {
            customClickListener.onItemClicked(position);
        });
        binding.cardBgColor.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary));
        // Fades the whole card view, children included, to 10% opacity, so the primary color reads
        // as a light tint.
        binding.cardBgColor.setAlpha(0.10f);

    }

    @Override
    public int getItemCount() {
        return profileItemsList.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        RowProfileItemsBinding binding;

        public ItemViewHolder(@NonNull RowProfileItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
