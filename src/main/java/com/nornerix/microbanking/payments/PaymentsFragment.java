/*
 * Builds a plain list of every service in every stored category. Choosing a row opens
 * TopUpActivity for that service, passed wrapped by Parceler under the key "service".
 */
package com.nornerix.microbanking.payments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.model.Category;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.topupAll.TopUpActivity;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * The services the customer can pay, from the categories stored at login; a service opens its
 * payment screen.
 */
public class PaymentsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // services and names are filled in step, so one list position indexes both. With category
        // A holding x and y and category B holding z, the rows are "x (A)", "y (A)" and "z (B)",
        // and position 2 opens z.
        List<ServiceDetail> services = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Read once when the view is created; categories saved later appear only after the view is
        // rebuilt.
        for (Category category : ((MoboScanApplication) requireActivity().getApplication()).getDaoSession().getCategoryDao().loadAll()) {
            for (ServiceDetail service : category.getServiceDetailArrayList()) {
                services.add(service);
                names.add(service.getService() + " (" + category.getName() + ")");
            }
        }
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("service", Parcels.wrap(services.get(position)));
            startActivity(new Intent(requireContext(), TopUpActivity.class).putExtras(bundle));
        });
        return list;
    }
}
