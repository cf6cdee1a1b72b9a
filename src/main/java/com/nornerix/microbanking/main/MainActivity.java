package com.nornerix.microbanking.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.more.adapter.MoreItemsAdapter;
import com.nornerix.microbanking.more.model.MoreItemsModel;
import androidx.lifecycle.ViewModelProvider;
import com.nornerix.microbanking.bankingTab.account_details.AccountDetailsListFragment;
import com.nornerix.microbanking.main.home.ShareAccountDetailFragment;
import com.nornerix.microbanking.main.home.model.ProfileSelectionSVM;
import com.nornerix.microbanking.profile.AccountListDetailsFragment;
import com.nornerix.microbanking.profile.BankContactUsFragment;
import com.nornerix.microbanking.profile.ProfileNdBankDetailActivity;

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
        addMenuItem(R.string.account_information, R.drawable.ic_menu_account_information, ProfileNdBankDetailActivity.class);
        addMenuItem(R.string.account_list, R.drawable.ic_menu_account_list, (Supplier<Fragment>) AccountListDetailsFragment::new);
        addMenuItem(R.string.contact_us, R.drawable.ic_menu_contact_us, (Supplier<Fragment>) BankContactUsFragment::new);
        addMenuItem(R.string.my_accounts, R.drawable.ic_menu_account_cards, (Supplier<Fragment>) AccountDetailsListFragment::new);

        MoreItemsAdapter adapter = new MoreItemsAdapter(menuItems, this);
        adapter.setItemClickListener(this::openMenuItem);
        RecyclerView menuRV = findViewById(R.id.menuRV);
        menuRV.setLayoutManager(new GridLayoutManager(this, 3));
        menuRV.setAdapter(adapter);

        // A tapped account (ProfileSelectionSVM) opens the sheet that shares its details.
        new ViewModelProvider(this).get(ProfileSelectionSVM.class).selectedAccount.observe(this, account -> {
            ShareAccountDetailFragment sheet = ShareAccountDetailFragment.newInstance(account);
            sheet.setOnDialogSelectionListener(sheet::dismiss);
            sheet.show(getSupportFragmentManager(), ShareAccountDetailFragment.class.getSimpleName());
        });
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
