/*
 * Shows fund transfer options as rows with a title, a description and an icon, and passes the
 * tapped option's id to one CustomClickListener. Each bind loads the icon with Glide, wires the
 * click, and then resizes the row after layout so its height matches its width. The listener is
 * set separately and must exist before the first tap.
 */
package com.nornerix.microbanking.connectIps.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.connectIps.pojo.FundTransferMenu;
import com.nornerix.microbanking.databinding.RowBankTransferOptionBinding;
import com.nornerix.microbanking.interfaces.CustomClickListener;

import java.util.List;

public class FundTransferMenuAdapter extends RecyclerView.Adapter<FundTransferMenuAdapter.MenuViewHolder> {
    private final List<FundTransferMenu> optionList;
    private CustomClickListener customClickListener;

    public FundTransferMenuAdapter(List<FundTransferMenu> optionList) {
        this.optionList = optionList;
    }

    /**
     * Replaces any earlier listener. Each row reads this field at tap time, so a change also
     * applies to rows already shown.
     */
    public void setOnItemClickListener(CustomClickListener customClickListener) {
        this.customClickListener = customClickListener;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(
                RowBankTransferOptionBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        final FundTransferMenu option = optionList.get(position);

        holder.binding.titleTV.setText(option.getTitle());
        holder.binding.descriptionTV.setText(option.getDescription());
        // Integer.valueOf turns the icon value into an Integer, which Glide loads as a resource
        // id.
        Glide
                .with(holder.binding.descriptionTV.getContext())
                .load(Integer.valueOf(option.getIcon()))
                .into(holder.binding.iconIV);

        // The option is captured as final, so the row reports the id of the option bound to it at
        // this bind.
        holder.binding.root.setOnClickListener(view -> customClickListener.onItemClicked(option.getId()));

        // Make each option square once its width is known
        LinearLayout root = holder.binding.root;
        // post defers the resize until after the layout pass, when getWidth returns the measured
        // width; a row 240 px wide gets a height of 240 px. This runs again on every bind.
        root.post(() -> {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) root.getLayoutParams();
            layoutParams.height = root.getWidth();
            root.setLayoutParams(layoutParams);
            root.postInvalidate();
        });
    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        RowBankTransferOptionBinding binding;

        public MenuViewHolder(@NonNull RowBankTransferOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
