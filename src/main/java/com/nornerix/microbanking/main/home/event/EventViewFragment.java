/*
 * Shows one event banner, with a title, a description and an image fetched from the server, and
 * opens the matching top-up screen when tapped. The event arrives as a Parcelable in the "data"
 * argument set by newInstance. It is read back in onViewCreated, after the binding exists. On a
 * tap, navigateToService searches the categories stored in the local DAO session for a service
 * whose unique identifier matches the event's, then starts TopUpActivity with it.
 */
package com.nornerix.microbanking.main.home.event;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.FragmentDynamicBannerBinding;
import com.nornerix.microbanking.main.home.event.response.EventResponse;
import com.nornerix.microbanking.model.Category;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.topupAll.TopUpActivity;

import java.util.ArrayList;

import org.parceler.Parcels;

public class EventViewFragment extends Fragment {

    FragmentDynamicBannerBinding binding;
    /**
     * Set only in onViewCreated; when there are no arguments or no "data" entry it stays null, the
     * views keep their layout defaults and no click handler is set.
     */
    EventResponse.Detail eventDetails;

    public EventViewFragment() {
    }

    public static EventViewFragment newInstance(EventResponse.Detail data) {
        EventViewFragment fragment = new EventViewFragment();
        Bundle args = new Bundle();
        // Stored directly as a Parcelable, unlike the Parceler-wrapped service this fragment later
        // sends on; onViewCreated reads it back under the same "data" key.
        args.putParcelable("data", data);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentDynamicBannerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            eventDetails = getArguments().getParcelable("data");
            if (eventDetails != null) {
                binding.TvTitle.setText(eventDetails.getTitle());
                binding.TvDescription.setText(eventDetails.getDescription());
                // The image path from the event is appended to NetworkUtil.BASE_URL to form the
                // full address.
                Glide.with(requireContext())
                        .load(NetworkUtil.BASE_URL + eventDetails.getImageUrl())
                        .placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.ic_image_placeholder)) // Shown while loading
                        .fallback(ContextCompat.getDrawable(requireContext(), R.drawable.ic_image_placeholder)) // Shown when the model is null
                        .into(binding.IVImage);
                binding.eventRoot.setOnClickListener(view1 -> {
                    // Events without a service identifier are display-only, so tapping them does
                    // nothing.
                    if (eventDetails.getServiceIdentifier() != null) {
                        navigateToService(eventDetails.getServiceIdentifier());
                    }
                });
            }
        }

    }

    /**
     * Walks every stored category in load order and stops at the first service whose identifier
     * matches, ignoring case, so a duplicate identifier in a later category is never reached; if
     * nothing matches, no screen opens.
     */
    private void navigateToService(String serviceIdentifier) {
        ArrayList<Category> categories = (ArrayList<Category>) ((MoboScanApplication)getActivity().getApplication()).getDaoSession().getCategoryDao().loadAll();
        for (Category category : categories) {
            // Categories with no services are skipped, which also keeps get(0) below from running
            // on an empty list.
            if(category.getServiceDetailArrayList().size() == 0){
                continue;
            }
            if (category.getServiceDetailArrayList().size() > 1) {
                for (ServiceDetail service : category.getServiceDetailArrayList()) {
                    Log.e("EventViewFragment", "1.uniqueIdentifier: " + service.getUniqueIdentifier());
                    if (service.getUniqueIdentifier().equalsIgnoreCase(serviceIdentifier)) {
                        Intent intent = new Intent(requireContext(), TopUpActivity.class);
                        Bundle bundle = new Bundle();
                        // TopUpActivity receives the ServiceDetail wrapped with Parceler under the
                        // "service" key.
                        bundle.putParcelable("service", Parcels.wrap(service));
                        intent.putExtras(bundle);
                        startActivity(intent);
                        return;
                    }
                }
            } else {
                // Single-service categories compare only their one entry, which gives the same
                // result the loop above would for a one-element list.
                Log.e("EventViewFragment", "2.uniqueIdentifier: " + category.getServiceDetailArrayList().get(0).getUniqueIdentifier());
                if (category.getServiceDetailArrayList().get(0).getUniqueIdentifier().equalsIgnoreCase(serviceIdentifier)) {
                    Intent intent = new Intent(getActivity(), TopUpActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("service", Parcels.wrap(category.getServiceDetailArrayList().get(0)));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return;
                }
            }
        }

    }
}
