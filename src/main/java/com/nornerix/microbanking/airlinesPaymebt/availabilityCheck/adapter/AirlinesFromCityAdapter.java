/*
 * Backs the departure-city RecyclerView with two lists: the full sector list and the visible
 * filtered list, both refilled by setSectorList. The inner filter matches sector names
 * case-insensitively by substring on a worker thread, then copies its result into the visible list
 * on the main thread and redraws. A tapped row hands the listener its position and the visible
 * list itself. setFromCityListener must run before any row is tapped, because the click handler
 * calls the listener without a null check.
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

public class AirlinesFromCityAdapter extends RecyclerView.Adapter<AirlinesFromCityAdapter.AirlinesFromCityViewHolder> implements Filterable {
    /**
     * Full list that every search runs against. The filter holds this same object, so it must be
     * refilled in place and never reassigned.
     */
    List<AirlinesSector> airlinesSectorList = new ArrayList<>();
    /**
     * The rows are drawn from this list, and this same object is handed to the click listener.
     */
    public List<AirlinesSector> filterAirlinesSectorList = new ArrayList<>();
    Context context;
    FromCityFilter fromCityFilter;
    FromCityCallBack fromCityCallBack;

    public AirlinesFromCityAdapter(Context context) {
        this.context = context;
    }

    public interface FromCityCallBack {
        void onClickFromCity(int position, List<AirlinesSector> sectorList);
    }

    public void setFromCityListener(FromCityCallBack fromCityCallBack) {
        this.fromCityCallBack = fromCityCallBack;
    }

    @NonNull
    @Override
    public AirlinesFromCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AirlinesFromCityViewHolder(AirlinesFromCityListLayoutBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    /**
     * Copies the items rather than keeping the caller's list. A null argument leaves both lists
     * empty. No notify call is made here, so rows already on screen are not redrawn by it.
     */
    public void setSectorList(List<AirlinesSector> sectorList) {
        airlinesSectorList.clear();
        filterAirlinesSectorList.clear();
        if (sectorList != null) {
            airlinesSectorList.addAll(sectorList);
            filterAirlinesSectorList.addAll(sectorList);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull AirlinesFromCityViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The position is fixed when the row is bound, and the next publishResults rebinds every
        // row to refresh it.
        AirlinesSector sector = filterAirlinesSectorList.get(position);
        holder.binding.fromCityTV.setText(sector.getSectorName());
        holder.binding.fromCityTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromCityCallBack.onClickFromCity(position, filterAirlinesSectorList);
            }
        });

    }


    @Override
    public int getItemCount() {

        // Counts only the visible rows, so an empty search result shows no rows.
        return filterAirlinesSectorList.size();
    }


    @Override
    public Filter getFilter() {
        // The filter is built once and keeps a reference to airlinesSectorList. Because
        // setSectorList refills that list in place, the filter always sees the current
        // data.
        if (fromCityFilter == null) {
            fromCityFilter = new FromCityFilter(this, airlinesSectorList);
        }
        return fromCityFilter;
    }


    public class AirlinesFromCityViewHolder extends RecyclerView.ViewHolder {
        AirlinesFromCityListLayoutBinding binding;

        public AirlinesFromCityViewHolder(@NonNull AirlinesFromCityListLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /* adapter filter class */
    private class FromCityFilter extends Filter {
        /**
         * The adapter whose visible list publishResults rewrites.
         */
        private AirlinesFromCityAdapter fromCityAdapter;
        /**
         * This is the adapter's full list by reference, not a copy, so refills through
         * setSectorList show up here.
         */
        private List<AirlinesSector> data = new ArrayList<>();
        private List<AirlinesSector> filterAirlinesSectorList = new ArrayList<>();

        public FromCityFilter(AirlinesFromCityAdapter fromCityAdapter, List<AirlinesSector> modelList) {
            this.fromCityAdapter = fromCityAdapter;
            this.data = modelList;
            filterAirlinesSectorList = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Each run fills a new result list, so a run on the worker thread never changes the
            // list that publishResults is still copying on the main thread.
            filterAirlinesSectorList = new ArrayList<>();
            FilterResults results = new FilterResults();
            // An empty query restores every sector. For example, clearing the search box shows the
            // full list again.
            if (constraint.length() == 0) {
                filterAirlinesSectorList.addAll(data);
            } else {
                // Both sides are lower-cased, so "DEL" matches a sector named "New Delhi".
                String filterPattern = constraint.toString().toLowerCase();

                // Reads the adapter's full list, the same object as data, and keeps the original
                // order of the matches.
                for (AirlinesSector sector : airlinesSectorList) {
                    if (sector.getSectorName().toLowerCase().contains(filterPattern))
                        filterAirlinesSectorList.add(sector);
                }
            }
            results.values = filterAirlinesSectorList;
            results.count = filterAirlinesSectorList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Refilling in place keeps the list object that the click handler passes on.
            // notifyDataSetChanged then rebinds every row, so positions match the new contents.
            fromCityAdapter.filterAirlinesSectorList.clear();
            fromCityAdapter.filterAirlinesSectorList.addAll((ArrayList<AirlinesSector>) results.values);
            fromCityAdapter.notifyDataSetChanged();

        }
    }


}
