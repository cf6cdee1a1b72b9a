/*
 * Shows a swipeable full-screen gallery of images handed over in the launching intent. onCreate
 * reads the image list and starting index, wraps each image in its own FullScreenImageView
 * fragment in one pager adapter, then opens the pager at that index.
 */
package com.nornerix.microbanking.helpAndSupport.fragments.ticketStatus

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.nornerix.microbanking.R
import com.nornerix.microbanking.adapter.ViewPagerAdapter
import com.nornerix.microbanking.databinding.FragmentImageViewBinding
import com.nornerix.microbanking.full_screen_image_view.FullScreenImageView

class ImageViewActivity : AppCompatActivity() {

    private lateinit var binding: FragmentImageViewBinding
    private var imageList: ArrayList<String> = arrayListOf()
    private var position: Int = 0
    private lateinit var bundle: Bundle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.fragment_image_view)
        setContentView(binding.root)

        binding.toolbarLayout.findViewById<TextView>(R.id.titleName)
            .text = getString(R.string.full_screen_view)

        // The launching intent must carry extras or this assertion throws; a non-empty bundle must
        // also hold "imageList", while a missing "position" reads as 0.
        bundle = intent.extras!!
        if (!bundle.isEmpty) {
            imageList = bundle.getStringArrayList("imageList")!!
            position = bundle.getInt("position")
        }


        // With no images no adapter is attached, so the pager stays empty.
        if (imageList.isNotEmpty()) {
            val adapter = ViewPagerAdapter(supportFragmentManager)
            for(image in imageList){
                adapter.addFragment(FullScreenImageView.newInstance(image),"")
            }
            binding.imagesVP.adapter = adapter
            // Set only after the adapter is attached, so a position of 2 opens on the third image.
            binding.imagesVP.currentItem = position
        }


        listener()
    }

    private fun listener() {
        // The toolbar's back button just closes this activity.
        binding.toolbarLayout.findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            finish()
        }
    }
}
