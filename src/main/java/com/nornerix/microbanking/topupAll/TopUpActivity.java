/*
 * Unwraps the ServiceDetail, sets the title and back button, then maps the service's unique
 * identifier to a fragment factory that receives the same service. Only the three listed
 * identifiers have a screen; any other shows a toast and closes.
 */
package com.nornerix.microbanking.topupAll;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.topupAll.dishHomeTopUp.DishHomeFragment;
import com.nornerix.microbanking.topupAll.insurancePay.arhantInsurance.ArhantInsuranceFragment;
import com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.LifeInsuranceFragment;

import org.parceler.Parcels;

/**
 * Pays one service: hosts the screen of the service it is given (bundle "service", wrapped with
 * Parceler), chosen by the service's unique identifier. A service without a screen closes again.
 */
public class TopUpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        // The extras and their "service" entry are required; nothing handles their absence.
        ServiceDetail service = Parcels.unwrap(getIntent().getExtras().getParcelable("service"));
        ((TextView) findViewById(R.id.titleName)).setText(service.getService());
        findViewById(R.id.backBtn).setOnClickListener(view -> finish());
        Fragment fragment;
        // String.valueOf turns a null identifier into "null", which matches no case and falls to
        // the default instead of throwing in the switch.
        switch (String.valueOf(service.getUniqueIdentifier())) {
            case "DISH_HOME":
                fragment = DishHomeFragment.newInstance(service);
                break;
            case "LIFE_INSURANCE":
                fragment = LifeInsuranceFragment.newInstance(service);
                break;
            case "NON_LIFE_INSURANCE":
                fragment = ArhantInsuranceFragment.newInstance(service);
                break;
            default:
                // The message is service_not_available with the service name filled in; the
                // activity closes before any fragment is added.
                Toast.makeText(this, getString(R.string.service_not_available, service.getService()), Toast.LENGTH_SHORT).show();
                finish();
                return;
        }
        // Only a fresh start adds the fragment; after recreation the fragment manager already
        // holds the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
