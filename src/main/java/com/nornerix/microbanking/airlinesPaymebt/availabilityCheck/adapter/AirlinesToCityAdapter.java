/*
 * Backs the arrival-city RecyclerView with a full sector list and a visible filtered list, both
 * refilled by setSectorList. It reuses the departure row layout and its fromCityTV text view. The
 * public FilterToCityName does a case-insensitive substring search over the full list on a worker
 * thread, then copies the matches into the visible list on the main thread and redraws. Clicks
 * pass the row position and the visible list to the listener, which must be set before any tap.
 */
package com.nornerix.microbanking.airlinesPaymebt.availabilityCheck.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.databinding.AirlinesFromCityListLayoutBinding;
import com.nornerix.microbanking.model.airlines.AirlinesSector;

import java.util.ArrayList;
import java.util.List;

public class AirlinesToCityAdapter extends RecyclerView.Adapter<AirlinesToCityAdapter.AirlinesToCityViewHolder> implements Filterable {
    /**
     * Full sector list. It is shared by reference with the filter, so it is only ever cleared and
     * refilled, never replaced.
     */
    List<AirlinesSector> airlinesSectorList = new ArrayList<>();
    /**
     * Visible rows. The same object is given to the click listener, so its position argument
     * indexes this list.
     */
    List<AirlinesSector> filterToAirlinesSectorList = new ArrayList<>();
    Context context;
     FilterToCityName toCityFilter;
    ToCityCallBack toCityCallBack;

    public AirlinesToCityAdapter(Context context) {
        this.context = context;
    }


    public interface ToCityCallBack {
        void onClickToCity(int position, List<AirlinesSector> filterAirlinesSectorList);
    }

    public void setToCityListener(ToCityCallBack toCityCallBack) {
        this.toCityCallBack = toCityCallBack;
    }

    /**
     * Copies the given items into both lists. A null argument empties both. It sends no change
     * notification, so it suits being called before the adapter is attached.
     */
    public void setSectorList(List<AirlinesSector> sectorList) {
        airlinesSectorList.clear();
        filterToAirlinesSectorList.clear();
        if (sectorList != null) {
            airlinesSectorList.addAll(sectorList);
            filterToAirlinesSectorList.addAll(sectorList);
        }
    }

    @NonNull
    @Override
    public AirlinesToCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the departure-city row binding, so rows here look the same as on the departure
        // screen.
        return new AirlinesToCityViewHolder(AirlinesFromCityListLayoutBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AirlinesToCityViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The position is read at bind time. A filter publish rebinds all rows, which keeps this
        // value current.
        AirlinesSector sector = filterToAirlinesSectorList.get(position);
        holder.binding.fromCityTV.setText(sector.getSectorName());
        holder.binding.fromCityTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toCityCallBack.onClickToCity(position, filterToAirlinesSectorList);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count of visible rows. It drops to 0 when nothing matches the search.
        return filterToAirlinesSectorList.size();
    }


    @Override
    public Filter getFilter() {
        // Built once. It holds airlinesSectorList by reference, which setSectorList refills in
        // place.
        if (toCityFilter == null) {
            toCityFilter = new FilterToCityName(this, airlinesSectorList);
        }
        return toCityFilter;
    }


    public class AirlinesToCityViewHolder extends RecyclerView.ViewHolder {
        AirlinesFromCityListLayoutBinding binding;
        public AirlinesToCityViewHolder(@NonNull AirlinesFromCityListLayoutBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    /* adapter filter class */
    public class FilterToCityName extends Filter {
        private AirlinesToCityAdapter toCityAdapter;
        /**
         * The adapter's full list by reference, passed in from getFilter.
         */
        private List<AirlinesSector> data = new ArrayList<>();
        private List<AirlinesSector> filterToAirlinesSectorList = new ArrayList<>();

        public FilterToCityName(AirlinesToCityAdapter toCityAdapter, List<AirlinesSector> data) {
            this.toCityAdapter = toCityAdapter;
            this.data = data;
            filterToAirlinesSectorList = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Each run fills a new result list, so a run on the worker thread never changes the
            // list that publishResults is still copying on the main thread.
            filterToAirlinesSectorList = new ArrayList<>();
            FilterResults results = new FilterResults();
            // An empty query copies back all sectors. For example, deleting the last typed letter
            // restores the whole list.
            if (charSequence.length() == 0) {
                filterToAirlinesSectorList.addAll(data);
            } else {
                // The lower-cased query is matched anywhere in the lower-cased name, so "pur"
                // matches both "Jaipur" and "Nagpur".
                String filterPattern = charSequence.toString().toLowerCase();
                // Walks the adapter's full list, the same object as data, in its stored order.
                for (AirlinesSector sector : airlinesSectorList) {
                    if (sector.getSectorName().toLowerCase().toLowerCase().contains(filterPattern))
                        filterToAirlinesSectorList.add(sector);
                }
            }
            results.values = filterToAirlinesSectorList;
            results.count = filterToAirlinesSectorList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // Clears and refills the existing list instead of swapping it, so the reference held
            // by the click path stays valid. notifyDataSetChanged redraws every row.
            toCityAdapter.filterToAirlinesSectorList.clear();
            toCityAdapter.filterToAirlinesSectorList.addAll((ArrayList<AirlinesSector>) results.values);
            toCityAdapter.notifyDataSetChanged();

        }
    }
}
