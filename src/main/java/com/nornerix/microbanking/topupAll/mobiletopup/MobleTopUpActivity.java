/*
 * Lists mobile top-up services by name and hands the chosen one on to TopUpActivity. onCreate
 * parses the JSON array from the "data" extra into ServiceDetail objects, builds a matching list
 * of their names for a plain ArrayAdapter, and adds a ListView to the container frame. names is
 * built in the same order as services, so the position of a clicked row indexes straight back into
 * services.
 */
package com.nornerix.microbanking.topupAll.mobiletopup;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.topupAll.TopUpActivity;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * Mobile top-up: the services of the top-up category (extra "data", their JSON; "categoryId" is
 * the category's id). A service opens its payment screen.
 */
public class MobleTopUpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        ((TextView) findViewById(R.id.titleName)).setText(R.string.mobile_top_up);
        findViewById(R.id.backBtn).setOnClickListener(view -> finish());
        // The anonymous TypeToken keeps the element type ArrayList<ServiceDetail> at runtime,
        // which a plain class literal could not pass to Gson.
        List<ServiceDetail> services = new Gson().fromJson(getIntent().getStringExtra("data"),
                new TypeToken<ArrayList<ServiceDetail>>() {
                }.getType());
        List<String> names = new ArrayList<>();
        for (ServiceDetail service : services) {
            names.add(service.getService());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            // Parceler wraps the object so it can go into the Bundle, and the receiving screen has
            // to unwrap it from the "service" key.
            bundle.putParcelable("service", Parcels.wrap(services.get(position)));
            startActivity(new Intent(this, TopUpActivity.class).putExtras(bundle));
        });
        ((FrameLayout) findViewById(R.id.container)).addView(list);
    }
}
