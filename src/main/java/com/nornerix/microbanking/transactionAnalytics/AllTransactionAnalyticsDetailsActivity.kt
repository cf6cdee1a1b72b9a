/*
 * Shows an income-versus-expenses breakdown for the TransactionAnalyticsDetails parcel passed in
 * the launching intent. onCreate fills the totals, percentage labels and progress bars, then
 * builds a two-page ViewPager whose page 0 is income and page 1 is expenses. The two header labels
 * and the pager stay in step. Tapping a header calls enableIncomeView or enableExpensesView, which
 * slide the moveableView indicator and set the page. Swiping fires onPageSelected, which calls the
 * same two methods. headerViewList keeps the labels in the same income-then-expenses order as the
 * pages.
 */
package com.nornerix.microbanking.transactionAnalytics

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.nornerix.microbanking.R
import com.nornerix.microbanking.adapter.ViewPagerAdapter
import com.nornerix.microbanking.databinding.ActivityAllTranscationAnalyticsDetailsBinding
import com.nornerix.microbanking.transactionAnalytics.pojoClass.TransactionAnalyticsDetails
import com.nornerix.microbanking.utility.Utility
import kotlin.math.roundToInt

class AllTransactionAnalyticsDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAllTranscationAnalyticsDetailsBinding
    /**
     * Null until onCreate reads the intent extra, and stays null when the extra is absent, in
     * which case no figures are filled in.
     */
    private var transactionAnalyticsDetails: TransactionAnalyticsDetails? = null
    /**
     * Header labels that setActiveView recolours; filled in onCreate before any click or page
     * callback can run.
     */
    private val headerViewList = ArrayList<TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllTranscationAnalyticsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // set bg color

        Utility.setBackgroundColor(binding.main)

        binding.headerParent.visibility = View.VISIBLE
        headerViewList.add(binding.incomeTV)
        headerViewList.add(binding.expensesTV)

        // Deferred with post so it runs after layout, when incomeTV.width is measured; read
        // earlier the width would be 0, so the indicator starts as wide as the income label.
        binding.moveableView.post {
            val layoutParams = binding.moveableView.layoutParams
            layoutParams.width = binding.incomeTV.width
            binding.moveableView.requestLayout()
        }

        binding.incomeTV.text = getString(R.string.income)
        binding.expensesTV.text = getString(R.string.expenses)


        if (intent != null) {
            transactionAnalyticsDetails =
                intent.getParcelableExtra<TransactionAnalyticsDetails>("transaction_analytics_details")
            Log.e("TAD","data received: "+(transactionAnalyticsDetails != null))
            transactionAnalyticsDetails?.let {
                // Figures are shown only when incomingDetailsList has entries; otherwise
                // detailView is hidden, whatever the totals hold.
                if (transactionAnalyticsDetails!!.incomingDetailsList.isNotEmpty() && transactionAnalyticsDetails!!.incomingDetailsList.size > 0) {
                    val incoming = transactionAnalyticsDetails!!.incomingTotal
                    val outgoing = transactionAnalyticsDetails!!.outgoingTotal

                    // If either total is null, none of the labels, bars or pager are set.
                    if (incoming != null && outgoing != null) {
                        binding.totalAmountTV.text = getString(R.string.currencyTypes) + " "+incoming

                        binding.totalOutgoingTV.text = getString(R.string.currencyTypes)+ " "+outgoing

                        // If both totals are zero the shares are NaN; on API 24 and up roundToInt
                        // then throws, the catch prints it, and detailView and the pager are left
                        // unset.
                        try {
                            // Worked example: incoming 300 and outgoing 100 give a total of 400,
                            // labels 75.00% and 25.00%, and bars at 75 and 25.
                            val total = incoming + outgoing
                            val incomePercentage = (incoming / total) * 100
                            val outgoingPercentage = (outgoing / total) * 100

                            binding.incomingPercentageTV.text =
                                String.format("%.2f", incomePercentage) + "%"
                            binding.outgoingPercentageTV.text =
                                String.format("%.2f", outgoingPercentage) + "%"

                            // The animated two-argument setProgress exists only from API 24 (N);
                            // older devices use the plain setter, which truncates, so 66.67
                            // becomes 66 rather than 67.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                binding.incomingProgressBar.setProgress(
                                    incomePercentage.roundToInt(),
                                    true
                                )
                                binding.outgoingProgressBar.setProgress(
                                    outgoingPercentage.roundToInt(),
                                    true
                                )
                            } else {
                                binding.incomingProgressBar.setProgress(incomePercentage.toInt())
                                binding.outgoingProgressBar.setProgress(outgoingPercentage.toInt())
                            }

                            binding.detailView.visibility = View.VISIBLE
                            // The pager is built only after the figures succeed, so a failure
                            // above leaves it without an adapter.
                            configureViewPager(transactionAnalyticsDetails!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    binding.detailView.visibility = View.GONE
                }
            }
        }

        val titleTv =
            binding.toolbarID.findViewById<TextView>(R.id.titleName)
        titleTv.text = getString(R.string.transaction_analytics)

        clickListener()
    }

    private fun clickListener() {
        binding.toolbarID.findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            finish()
        }

        binding.incomeTV.setOnClickListener {
            enableIncomeView()
        }

        binding.expensesTV.setOnClickListener {
            enableExpensesView()
        }
    }

    /**
     * Page order fixes the indices used everywhere else: 0 is the income fragment and 1 the
     * expenses fragment, both given the same details object and an empty title.
     */
    private fun configureViewPager(transactionAnalyticsDetails: TransactionAnalyticsDetails) {
        val pagerAdapter = ViewPagerAdapter(supportFragmentManager)
        pagerAdapter.addFragment(IncomeExpensesInstanceView.newInstance(transactionAnalyticsDetails,"income"),"")
        pagerAdapter.addFragment(IncomeExpensesInstanceView.newInstance(transactionAnalyticsDetails,"expenses"),"")
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.currentItem = 0
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the header indicator in step with swipes; setting currentItem to the page
            // already shown does not fire this again, so the call back from the enable methods
            // does not loop.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        enableIncomeView()
                    }

                    1 -> {
                        enableExpensesView()
                    }
                }
            }
        })

    }

    private fun enableIncomeView() {
        setActiveView(binding.incomeTV, "left")
        binding.viewPager.currentItem = 0
    }

    private fun enableExpensesView() {
        setActiveView(binding.expensesTV, "right")
        binding.viewPager.currentItem = 1

    }

    /**
     * Starts the indicator slide and resets every other header label to text_color; the active
     * label's own colour is not changed here.
     */
    private fun setActiveView(activeView: TextView, position: String) {
        animateView(activeView, position)
        for (i in headerViewList.indices) {
            if (headerViewList[i] != activeView) {
                headerViewList[i].setTextColor(
                    ContextCompat.getColor(this, R.color.text_color)
                )
            }
        }
    }


    /**
     * TranslateAnimation moves only the drawn image, not the view's layout position, so
     * onAnimationEnd rebuilds the layout params to leave the indicator where the slide ended.
     */
    private fun animateView(destinationTV: TextView, destinationPosition: String) {
        // Deltas run from the indicator's current position to the target label; for example,
        // indicator at x 14 and label at x 300 give a 286 px slide.
        val xDiff = (destinationTV.x - binding.moveableView.x)
        val yDiff = (destinationTV.y - binding.moveableView.y)
        val animate = TranslateAnimation(0f, xDiff, 0f, yDiff)
        animate.repeatMode = 0
        animate.duration = 200L
        animate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // Clearing the animation first drops the translated frame, so the indicator is not
                // offset again once the new params place it.
                binding.moveableView.clearAnimation()
                // Fresh params discard any earlier alignment rule, so only one of left, center or
                // right applies; width follows the destination label and height keeps the
                // indicator's own.
                val params = RelativeLayout.LayoutParams(
                    destinationTV.width, binding.moveableView.height
                )
                when (destinationPosition) {
                    "left" -> {
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    }

                    "center" -> {
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL)

                    }

                    "right" -> {
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    }
                }

                params.addRule(RelativeLayout.CENTER_VERTICAL)
                // These margins are in pixels, not dp.
                params.setMargins(14, 0, 14, 0)
                binding.moveableView.layoutParams = params
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        binding.moveableView.startAnimation(animate)


    }


}
