package com.nornerix.microbanking.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.more.EmiCalculatorvView.EmiCalculatorActivity;
import com.nornerix.microbanking.more.adapter.MoreItemsAdapter;
import com.nornerix.microbanking.more.interestRateView.InterestRateActivity;
import com.nornerix.microbanking.navigation.mapView.MbankLocationMapFragment;
import com.nornerix.microbanking.more.model.MoreItemsModel;
import com.nornerix.microbanking.notification.noticeAndNotification.NewNotificationFragment;
import com.nornerix.microbanking.underMaintenance.UnderMaintenanceActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The home: the home fragments, and a menu of the screens nothing else opens. A fragment entry
 * takes the place of the home, an activity entry is started.
 */
public class MainActivity extends BaseActivity {

    private final List<MoreItemsModel> menuItems = new ArrayList<>();
    private final List<Object> menuTargets = new ArrayList<>();
    private View homeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        homeLayout = findViewById(R.id.homeLayout);
        getSupportFragmentManager().addOnBackStackChangedListener(() -> homeLayout.setVisibility(
                getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));

        // The menu: one entry per screen or fragment that nothing else opens.
        addMenuItem(R.string.notifications, R.drawable.ic_menu_notifications, (Supplier<Fragment>) NewNotificationFragment::new);
        addMenuItem(R.string.branch_location, R.drawable.ic_menu_branch_location, (Supplier<Fragment>) MbankLocationMapFragment::newInstance);
        addMenuItem(R.string.emi_calculator, R.drawable.ic_menu_emi_calculator, EmiCalculatorActivity.class);
        addMenuItem(R.string.interest_calculator, R.drawable.ic_menu_interest_calculator, InterestRateActivity.class);
        addMenuItem(R.string.under_maintenance, R.drawable.ic_menu_under_maintenance, UnderMaintenanceActivity.class);

        MoreItemsAdapter adapter = new MoreItemsAdapter(menuItems, this);
        adapter.setItemClickListener(this::openMenuItem);
        RecyclerView menuRV = findViewById(R.id.menuRV);
        menuRV.setLayoutManager(new GridLayoutManager(this, 3));
        menuRV.setAdapter(adapter);
    }

    private void addMenuItem(int title, int icon, Object target) {
        menuItems.add(new MoreItemsModel(getString(title), icon));
        menuTargets.add(target);
    }

    @SuppressWarnings("unchecked")
    private void openMenuItem(int position) {
        Object target = menuTargets.get(position);
        if (target instanceof Class) {
            startActivity(new Intent(this, (Class<?>) target));
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ((Supplier<Fragment>) target).get())
                    .addToBackStack(null)
                    .commit();
        }
    }
}
