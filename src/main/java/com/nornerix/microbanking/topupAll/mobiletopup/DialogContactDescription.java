/*
 * Activity that only shows the contact description layout, with no logic of its own.
 */
package com.nornerix.microbanking.topupAll.mobiletopup;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.R;

public class DialogContactDescription extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contact_description);
    }
}
