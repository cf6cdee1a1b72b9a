/*
 * Hosts a two-tab help screen: a header with a ticket label and a live-chat label sits above a
 * ViewPager that holds HelpAndSupportFragment at page 0 and TicketStatusFragment at page 1.
 * Tapping a label and swiping a page both end in enableTicketView or enableLiveChatView. Each of
 * these moves the indicator view under the chosen label, resets the other label's text color and
 * sets the pager's page, so both paths leave the screen in the same state. The indicator is sized
 * after the first layout pass, then moved by a short slide that real layout params replace when it
 * ends.
 */
package com.nornerix.microbanking.helpAndSupport

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.nornerix.microbanking.R
import com.nornerix.microbanking.adapter.ViewPagerAdapter
import com.nornerix.microbanking.base.BaseActivity
import com.nornerix.microbanking.databinding.ActivityHelpAndSupportBinding
import com.nornerix.microbanking.helpAndSupport.fragments.helpAndSupport.HelpAndSupportFragment
import com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus.TicketStatusFragment
import com.nornerix.microbanking.utility.Utility

class HelpAndSupportActivity : BaseActivity() {
    private lateinit var binding: ActivityHelpAndSupportBinding
    /**
     * Holds both header labels, ticket first and then live chat; setActiveView walks this list to
     * recolor every label except the active one.
     */
    private val headerViewList = ArrayList<TextView>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityHelpAndSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utility.setBackgroundColor(binding.rootView)
        binding.toolbarId.findViewById<TextView>(R.id.titleName).text=getString(R.string.help_and_support)
        binding.toolbarId.findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            finish()
        }
        binding.headerParent.visibility = View.VISIBLE
        headerViewList.add(binding.ticketTV)
        headerViewList.add(binding.liveChatTV)
        // Posted so it runs after layout, when ticketTV has a measured width; read during
        // onCreate, that width would still be 0 and the indicator would collapse.
        binding.moveableView.post(Runnable {
            val moveParams = binding.moveableView.layoutParams
            moveParams.width = binding.ticketTV.width
            binding.moveableView.requestLayout()
        })
        binding.ticketTV.text=getString(R.string.ticket)
        binding.liveChatTV.text=getString(R.string.live_chat)
        configureViewPager()
        initListeners()
    }

    private fun initListeners() {
        binding.ticketTV.setOnClickListener{
            enableTicketView()
        }
        binding.liveChatTV.setOnClickListener{
            enableLiveChatView()
        }

    }

    /**
     * The order in which pages are added fixes the indices used by onPageSelected and the enable
     * methods: index 0 is HelpAndSupportFragment, tied to the ticket label, and index 1 is
     * TicketStatusFragment, tied to the live-chat label.
     */
    private  fun configureViewPager(){
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(HelpAndSupportFragment.newInstance(), "")
        adapter.addFragment(TicketStatusFragment.newInstance(), "")
        binding.viewPager.adapter=adapter
        binding.viewPager.currentItem = 0
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            // Keeps the header in step with swipes; only positions 0 and 1 can arrive, because
            // only two pages were added.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        enableTicketView()
                    }
                    1 -> {
                        enableLiveChatView()
                    }
                }
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }
    private fun enableTicketView() {
        val ticketTV = binding.ticketTV
        setActiveView(ticketTV,"left")
        binding.viewPager.currentItem = 0
    }

    private fun enableLiveChatView() {
        val liveChatTV = binding.liveChatTV
        setActiveView(liveChatTV, "right")
        binding.viewPager.currentItem = 1
    }
    /**
     * Only the non-active labels are set to text_color here; the active label keeps whatever color
     * it already has.
     */
    private fun setActiveView(activeView:TextView,position:String) {
        animateView(activeView, position)
        for (i in 0..<headerViewList.size) {
            val view = headerViewList.get(i)
            if (view != activeView) {
                view.setTextColor(ContextCompat.getColor(this, R.color.text_color));
            }
        }
    }

    /**
     * Builds a slide from the indicator's current position to the destination label. For example,
     * with the indicator at x=14 and liveChatTV at x=200, the indicator slides 186 px right over
     * 200 ms. destinationPosition picks the alignment rule applied once the slide finishes.
     */
    private fun animateView(destinationTV: TextView, destinationPosition:String) {
        val translateAnimation = TranslateAnimation(
            0.0f, destinationTV.x - binding.moveableView.x,
            0.0f, destinationTV.y - binding.moveableView.y
        )
        translateAnimation.setRepeatMode(0)
        translateAnimation.setDuration(200)
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // A view animation moves only the drawing, not the view's layout. So the animation
                // is cleared and the indicator is laid out again with the destination label's
                // width and its own height, which fixes it in the place where the slide ended.
                binding.moveableView.clearAnimation()
                val width = destinationTV.width
                val height = binding.moveableView.height
                val layoutParams = RelativeLayout.LayoutParams(width, height)

                when (destinationPosition) {
                    "left" -> layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    "right" -> layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    "center" -> layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                }

                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                // The 14 px side margins inset the indicator from the parent edge it is aligned
                // to.
                layoutParams.setMargins(14, 0, 14, 0)

                binding.moveableView.setLayoutParams(layoutParams)

            }
            override fun onAnimationRepeat(animation: Animation) {
            }
            override fun onAnimationStart(animation: Animation) {
            }
        });
        binding.moveableView.startAnimation(translateAnimation);
    }
}
