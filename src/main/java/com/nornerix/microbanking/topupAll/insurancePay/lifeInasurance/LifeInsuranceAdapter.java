/*
 * Displays a policy lookup's parameters as rows, each row showing one entry's label and value.
 */
package com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.pojo.LifeInsuranceParams;

import java.util.List;

class LifeInsuranceAdapter extends RecyclerView.Adapter<LifeInsuranceAdapter.LifeInsuranceViewHolder> {
    /**
     * Must be non-null, since getItemCount reads its size; the activity builds the adapter only
     * when the params list exists.
     */
    List<LifeInsuranceParams> insuranceParamsList;

    public LifeInsuranceAdapter(List<LifeInsuranceParams> insuranceParamsList) {
        this.insuranceParamsList = insuranceParamsList;
    }

    @Override
    public LifeInsuranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lifeinsurance_details_sample_layout, parent,false);
        return new LifeInsuranceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LifeInsuranceViewHolder holder, int position) {
        LifeInsuranceParams params = insuranceParamsList.get(position);
        // A null entry skips binding, so the row keeps whatever a recycled holder showed before; a
        // non-null one also forces the row container visible.
        if (params!= null){
            holder.layoutPolicyNumber.setVisibility(View.VISIBLE);
            holder.labelTV.setText(params.getLabel());
            holder.valueTV.setText(params.getValue());
        }

    }

    @Override
    public int getItemCount() {
        return insuranceParamsList.size();
    }

    /**
     * Looks up the row's label, value and container views once, when the holder is created, so
     * binding only sets text and visibility.
     */
    class LifeInsuranceViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layoutPolicyNumber;
        TextView labelTV;
        TextView valueTV;
        public LifeInsuranceViewHolder(View itemView) {
            super(itemView);
            labelTV = itemView.findViewById(R.id.labelTV);
            valueTV = itemView.findViewById(R.id.valueTV);
            layoutPolicyNumber = itemView.findViewById(R.id.layout_policyNumber);
        }
    }
}
