/*
 * Hosts the add-ticket screen. After the binding layout is set, the toolbar gets a title and a
 * back button that closes the activity. An AddTicketFragment is then built with arguments copied
 * from the launching intent. Those arguments are attached before the transaction commits the
 * fragment into containerLayout.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.addTicket

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.nornerix.microbanking.R
import com.nornerix.microbanking.databinding.ActivityAddSupportingTicketingBinding
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.SupportType
import com.nornerix.microbanking.utility.Utility

import org.parceler.Parcels

class AddTicketActivity : AppCompatActivity() {
    private lateinit var binding:ActivityAddSupportingTicketingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityAddSupportingTicketingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utility.setBackgroundColor((binding.supportMainLayout))

        // Title and back button are looked up by id inside the toolbar view rather than through
        // binding fields.
        val titleName = binding.toolbarId.findViewById<TextView>(R.id.titleName)

        titleName.text = getString(R.string.add_ticket)

        val backBtn = binding.toolbarId.findViewById<ImageView>(R.id.backBtn)

        backBtn.setOnClickListener { finish() }

        val addTicketFragment = AddTicketFragment()
        val bundle = Bundle()
        // Read as a Parcelable extra but passed on wrapped by Parceler, so the fragment receives a
        // Parcels wrapper rather than the SupportType itself; when the extra is absent the key is
        // left out.
        val supportType: SupportType? = intent.getParcelableExtra("supportType")
        if (supportType != null) {
            bundle.putParcelable("supportType", Parcels.wrap(supportType))
        }
        // Always written, defaulting to true when the caller sent no create_new extra.
        bundle.putBoolean("create_new", intent.getBooleanExtra("create_new", true))
        // type and transactionIdentifier are copied only when present, so an absent one is a
        // missing key rather than a null value.
        if (intent.hasExtra("type")) {
            bundle.putString("type", intent.getStringExtra("type"))
        }
        if (intent.hasExtra("transactionIdentifier")) {
            bundle.putString("transactionIdentifier", intent.getStringExtra("transactionIdentifier"))
        }

        addTicketFragment.arguments = bundle
        // A recreated activity keeps the fragment restored with the form as the user left it.
        if (savedInstanceState == null) {
            // The add_ticket string doubles as the fragment tag.
            supportFragmentManager.beginTransaction().replace(R.id.containerLayout, addTicketFragment, getString(R.string.add_ticket)).commit()
        }
    }
}
