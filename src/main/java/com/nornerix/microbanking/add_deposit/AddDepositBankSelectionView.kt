/*
 * Hosts two tabs of the bank list fragment, mobile banking and internet banking, which share the
 * account, amount and remarks taken from the launching intent. onCreate inflates the layout,
 * fetches the DAO session and preferences, and sets up the toolbar. It then builds the pager from
 * the extras, so without extras no tabs are created.
 */
package com.nornerix.microbanking.add_deposit

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.nornerix.microbanking.MoboScanApplication
import com.nornerix.microbanking.R
import com.nornerix.microbanking.base.BaseActivity
import com.nornerix.microbanking.databinding.ActivityAddDepositBankSelectionViewBinding
import com.nornerix.microbanking.adapter.ViewPagerAdapter
import com.nornerix.microbanking.model.AccountDetail
import com.nornerix.microbanking.model.DaoSession
import com.nornerix.microbanking.persitance.TmkSharedPreferences
import com.nornerix.microbanking.utility.Utility

import org.parceler.Parcels

class AddDepositBankSelectionView : BaseActivity() {

    lateinit var binding: ActivityAddDepositBankSelectionViewBinding
    lateinit var daoSession: DaoSession
    lateinit var preferences: TmkSharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddDepositBankSelectionViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast requires the application class to be MoboScanApplication.
        daoSession = (applicationContext as MoboScanApplication).daoSession
        preferences = TmkSharedPreferences(applicationContext)
        Utility.setBackgroundColor(binding.rootView)
        configToolbar()


        // When extras are null, configureViewPager is never called and the pager stays without an
        // adapter.
        intent.extras.let {
            if (it != null) {
                val accountDetail: AccountDetail = Parcels.unwrap(it.getParcelable("account"))

                configureViewPager(
                    accountDetail,
                    "" + it.getString("amount"),
                    "" + it.getString("remarks")
                )

            }
        }
    }

    private fun configToolbar() {
        val toolbar = binding.toolbar
        val tvTitle: TextView = toolbar.findViewById(R.id.titleName)
        val ivBack: ImageView = toolbar.findViewById(R.id.backBtn)
        tvTitle.text = getString(R.string.add_deposit)

        ivBack.setOnClickListener {
            finish()
        }

    }

    private fun configureViewPager(
        accountDetail: AccountDetail,
        amount: String,
        remarks: String
    ) {
        // Pages are managed by the activity's own fragment manager.
        val transaction = supportFragmentManager
        val adapter = ViewPagerAdapter(transaction)
        // The order of the addFragment calls sets the tab order: mobile banking comes first, at
        // index 0.
        adapter.addFragment(
            AddDepositBankListFragment.newInstance(
                accountDetail,
                amount,
                remarks,
                "mbanks"
            ),
            getString(R.string.mobile_banking)
        )
        adapter.addFragment(
            AddDepositBankListFragment.newInstance(
                accountDetail,
                amount,
                remarks,
                "ebanks"
            ),
            getString(R.string.internet_banking)
        )

        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this,R.color.colorPrimary))
        // Unselected tabs use grey text and the selected tab uses the primary colour, matching the
        // indicator.
        binding.tabLayout.setTabTextColors(
            Color.parseColor("#727272"),
            ContextCompat.getColor(this,R.color.colorPrimary)
        )


        binding.viewpager.adapter = adapter
        // setupWithViewPager builds its tabs from the pager's adapter, so the adapter is assigned
        // first.
        binding.tabLayout.setupWithViewPager(binding.viewpager)

    }
}
