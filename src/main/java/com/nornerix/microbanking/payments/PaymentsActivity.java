/*
 * Hosts the payments screen. It shows a titled header whose back button finishes the activity,
 * places a PaymentsFragment in the frame layout and gives the page a faint primary-colour tint.
 */
package com.nornerix.microbanking.payments;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.nornerix.microbanking.R;

public class PaymentsActivity extends AppCompatActivity {

    RelativeLayout parentLayoutBG;
    private TextView titleName;
    private ImageView backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments);

        titleName = findViewById(R.id.titleName);
        backBtn = findViewById(R.id.backBtn);
        parentLayoutBG = findViewById(R.id.parentLayoutBG);

        backBtn.setOnClickListener(view -> finish());
        titleName.setText(getString(R.string.payments));
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new PaymentsFragment()).commit();
        }

        setBackgroundColor();
    }

    public void setBackgroundColor() {
        parentLayoutBG.setBackgroundColor(ContextCompat.getColor(PaymentsActivity.this, R.color.colorPrimary));
        // Alpha 20 out of 255 turns the background colour set just above into a light tint.
        parentLayoutBG.getBackground().setAlpha(20);

    }
}
