/*
 * Shows one remote image full screen. newInstance stores a relative path under "url" in the
 * arguments. onCreateView inflates the binding, which onViewCreated needs before it loads BASE_URL
 * plus that path with Glide.
 */
package com.nornerix.microbanking.full_screen_image_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.nornerix.microbanking.R
import com.nornerix.microbanking.databinding.FullImageViewLayoutBinding
import com.nornerix.microbanking.network.NetworkUtil

class FullScreenImageView : Fragment() {

    companion object {
        /**
         * Keeping the path in the arguments lets it come back when the system recreates the
         * fragment.
         */
        fun newInstance(url: String): FullScreenImageView {
            val args = Bundle()
            val fragment = FullScreenImageView()
            args.putString("url", url)
            fragment.arguments = args

            return fragment
        }
    }

    private lateinit var binding: FullImageViewLayoutBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FullImageViewLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a "url" argument nothing is requested. Otherwise the path is appended to
        // BASE_URL with no separator added. Failed and null loads show the placeholder drawable.
        arguments?.getString("url")?.let { url ->
            Glide.with(this)
                .load(NetworkUtil.BASE_URL + url)
                .error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder)
                .fallback(R.drawable.placeholder)
                .into(binding.fullIMV)
        }
    }


}
