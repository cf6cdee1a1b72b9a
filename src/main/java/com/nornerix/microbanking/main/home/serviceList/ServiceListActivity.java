/*
 * Lists the services of one category by name and opens TopUpActivity for the tapped one. onCreate
 * decodes the JSON extra with Gson and builds a parallel list of names for a plain ArrayAdapter.
 * It then adds the ListView to the container of the reused top-up layout.
 */
package com.nornerix.microbanking.main.home.serviceList;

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
 * The services of one category (extra "services", their JSON; "title", the category's name). A
 * service opens its payment screen.
 */
public class ServiceListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        ((TextView) findViewById(R.id.titleName)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.backBtn).setOnClickListener(view -> finish());
        // The extra must hold a JSON array of services; Gson returns null for a missing extra, and
        // the loop below needs a list.
        List<ServiceDetail> services = new Gson().fromJson(getIntent().getStringExtra("services"),
                new TypeToken<ArrayList<ServiceDetail>>() {
                }.getType());
        List<String> names = new ArrayList<>();
        for (ServiceDetail service : services) {
            names.add(service.getService());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The position indexes names and services alike, since names was built in the same order;
        // the tapped service is wrapped with Parceler under "service".
        list.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("service", Parcels.wrap(services.get(position)));
            startActivity(new Intent(this, TopUpActivity.class).putExtras(bundle));
        });
        ((FrameLayout) findViewById(R.id.container)).addView(list);
    }
}
