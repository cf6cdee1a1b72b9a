/*
 * Shows the user's support tickets in a three-page ViewPager (all tickets, those with status
 * "IN_REVIEW", and those with status "solved") under a header of three tabs, with a highlight view
 * that slides beneath the selected tab. onCreate builds the view model, starts the ticket request,
 * wires the tab clicks and then observes the response. The pages are built only when a Success
 * arrives with non-null details. Tab clicks and page swipes both go through enableAllView,
 * enableOpenView and enableResolvedView, which move the highlight, recolor the tabs and set the
 * pager page. Loading, Error and token-expiry states drive a progress dialog, an error dialog and
 * a re-login prompt.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.nornerix.microbanking.R
import com.nornerix.microbanking.adapter.ViewPagerAdapter
import com.nornerix.microbanking.base.BaseActivity
import com.nornerix.microbanking.databinding.ActivityTicketStatusBinding
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.pojoClass.AllTicketListResponse
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.pojoClass.TicketListDetails
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.viewModel.TicketStatusRepository
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.viewModel.TicketStatusVMFactory
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.viewModel.TicketStatusViewModel
import com.nornerix.microbanking.network.ResponseWrapper
import com.nornerix.microbanking.utility.Constant
import com.nornerix.microbanking.utility.CustomProgressDialogFragment
import com.nornerix.microbanking.utility.Utility

class TicketStatusActivity : BaseActivity() {
    private lateinit var binding: ActivityTicketStatusBinding
    private lateinit var ticketStatusViewModel: TicketStatusViewModel
    private lateinit var ticketStatusVMFactory: TicketStatusVMFactory
    private var progressDialog: CustomProgressDialogFragment? = null
    /**
     * Holds the three header tabs in the order all, open, resolved; setActiveView walks this list
     * to reset every tab other than the active one to the default text color.
     */
    private val headerViewList = ArrayList<TextView>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketStatusBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        Utility.setBackgroundColor(binding.rootView)

        binding.toolbarId.findViewById<TextView>(R.id.titleName).text = getString(R.string.ticket_status)
        binding.toolbarId.findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            finish()
        }
        binding.headerParent.visibility = View.VISIBLE
        headerViewList.add(binding.allTV)
        headerViewList.add(binding.openTV)
        headerViewList.add(binding.resolvedTV)

        // The width is read inside post because allTV has no measured width until the first layout
        // pass, so reading it directly in onCreate would give 0.
        binding.moveableView.post {
            val moveableParams = binding.moveableView.layoutParams
            moveableParams.width = binding.allTV.width
            binding.moveableView.requestLayout()
        }
        binding.allTV.text = getString(R.string.all)
        binding.openTV.text = getString(R.string.open)
        binding.resolvedTV.text = getString(R.string.resolved)
        ticketStatusVMFactory = TicketStatusVMFactory(TicketStatusRepository())
        ticketStatusViewModel = ViewModelProvider(this, ticketStatusVMFactory).get(TicketStatusViewModel::class.java)

        // Results of this request reach the activity only through the LiveData observer registered
        // in observerData.
        ticketStatusViewModel.getAllTicketList()
        initClickListeners()
        observerData()
    }

    /**
     * Each call builds a fresh adapter: page 0 gets the full list, and pages 1 and 2 get filtered
     * copies; all three pages use the same title string.
     */
    private fun configureViewPager(ticketList: List<TicketListDetails>) {
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        viewPagerAdapter.addFragment(TicketStatusFragment.newInstance(ticketList), getString(R.string.ticket_status))
        viewPagerAdapter.addFragment(TicketStatusFragment.newInstance(ticketList.getFilteredTickets("IN_REVIEW")), getString(R.string.ticket_status))
        viewPagerAdapter.addFragment(TicketStatusFragment.newInstance(ticketList.getFilteredTickets("solved")), getString(R.string.ticket_status))
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.currentItem = 0
        // Swipes call the same enable functions as tab clicks, so the header highlight follows the
        // pager as well as the reverse.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        enableAllView()
                    }

                    1 -> {
                        enableOpenView()
                    }

                    2 -> {
                        enableResolvedView()
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * Matches with equals(status, true), so "Solved" and "SOLVED" both pass the "solved" filter;
     * it returns a new list in the original order, which is empty when nothing matches.
     */
    private fun List<TicketListDetails>.getFilteredTickets(status: String): List<TicketListDetails> {
        val list = mutableListOf<TicketListDetails>()
        this.forEach {
            if (it.supportStatusType.equals(status, true)) {
                list.add(it)
            }
        }
        return list
    }

    private fun enableAllView() {
        // The position string only chooses which RelativeLayout rule anchors the highlight after
        // its slide finishes.
        setActiveView(binding.allTV, "left")
        binding.viewPager.currentItem = 0
    }

    private fun enableOpenView() {
        setActiveView(binding.openTV, "center")
        binding.viewPager.currentItem = 1
    }

    private fun enableResolvedView() {
        setActiveView(binding.resolvedTV, "right")
        binding.viewPager.currentItem = 2
    }

    private fun initClickListeners() {

        binding.allTV.setOnClickListener {
            enableAllView()
        }
        binding.openTV.setOnClickListener {
            enableOpenView()
        }
        binding.resolvedTV.setOnClickListener {
            enableResolvedView()
        }
    }

    /***Show view on tab active*/
    private fun setActiveView(activeView: TextView, position: String) {
        animateView(activeView, position)
        for (view in headerViewList) {
            if (view != activeView) {
                view.setTextColor(ContextCompat.getColor(this, R.color.text_color))
            }
        }
    }

    /***Animate new activeView Position*/
    private fun animateView(destination: TextView, destinationPosition: String) {
        // The offset runs from the highlight's current position to the tab's, for example
        // highlight x=14 and resolved tab x=500 gives a 486 px slide; TranslateAnimation moves
        // only the drawing, not the layout position.
        val x = destination.x - binding.moveableView.x
        val y = destination.y - binding.moveableView.y
        val transition = TranslateAnimation(0f, x, 0f, y)
        transition.repeatMode = 0
        transition.duration = 200
        transition.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // After the slide, the animation is cleared and the highlight is re-anchored with
            // layout rules so its real position matches where it was drawn; without this it would
            // snap back to its starting spot.
            override fun onAnimationEnd(animation: Animation) {
                binding.moveableView.clearAnimation()
                val layoutParams =
                    RelativeLayout.LayoutParams(binding.allTV.width, binding.moveableView.height)
                when (destinationPosition) {
                    "left" -> {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    }

                    "center" -> {
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }

                    "right" -> {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    }
                }
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                // setMargins takes pixels, so this is 14 px on each side regardless of screen
                // density.
                layoutParams.setMargins(14, 0, 14, 0)
                binding.moveableView.layoutParams = layoutParams
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        binding.moveableView.startAnimation(transition)
    }

    private fun observerData() {

        ticketStatusViewModel.allTicketListResponse.observe(this) {
            when (it) {
                is ResponseWrapper.Loading -> {
                    // The first Loading state creates the dialog through Utility.showCustomDialog;
                    // later Loading states reshow that same instance under an empty tag.
                    if (progressDialog == null) {
                        progressDialog = Utility.showCustomDialog(this)
                    } else {
                        progressDialog?.show(supportFragmentManager, "")
                    }
                }

                is ResponseWrapper.Success -> {
                    hideProgressDialog()
                    val data = it.data
                    // A Success with null data or null details leaves the pager without an adapter
                    // and shows no message.
                    data?.let {
                        data.details?.let {
                            configureViewPager(it)
                        }
                    }
                }

                is ResponseWrapper.Error -> {
                    hideProgressDialog()
                    // A null message becomes the text "null" here, because Kotlin's toString on a
                    // nullable value returns that string.
                    Utility.showDialog(supportFragmentManager, getString(R.string.error), it.message.toString(), Constant.DialogType.failed, null)
                }

                is ResponseWrapper.AccessTokenExpired -> {
                    hideProgressDialog()
                    // The re-login callback opens the lock screen and passes this activity's
                    // simple class name.
                    Utility.showReLoginView(this) {
                        showLockScreen(this.javaClass.simpleName)
                    }
                }
            }
        }

    }

    private fun hideProgressDialog() {
        // Dismissing with allowed state loss lets this run even after the activity state has been
        // saved; it does nothing while no dialog has been created yet.
        progressDialog?.dismissAllowingStateLoss()
    }
}
