/*
 * Static maintenance notice screen whose only action is a back icon that closes it.
 */
package com.nornerix.microbanking.underMaintenance;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.R;

public class UnderMaintenanceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_under_maintenance);

        ImageView backIV = findViewById(R.id.backIV);
        // Finishing removes this screen and returns to whatever is beneath it in the back stack.
        backIV.setOnClickListener(view -> {
            finish();
        });
    }
}
