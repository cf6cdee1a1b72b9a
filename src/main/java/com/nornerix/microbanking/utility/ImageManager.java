/*
 * Loads a profile picture into an ImageView with Glide. The given relative path is appended to the
 * network base URL, and the image is cropped to a circle. A placeholder drawable shows while the
 * image loads and again if the load fails. The private overload repeats these steps, taking the
 * path from an upload response.
 */
package com.nornerix.microbanking.utility;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.profile.model.ProfileImageUploadResponse;

public class ImageManager {

    public ImageManager(){
    }

    public static void loadProfileImage(ImageView imageView, String url) {
        try {
            // The request is built on the application context rather than the view's. Exceptions
            // thrown while building it are printed and swallowed, so callers never see a failure
            // here. A failed download is handled separately, by showing the error drawable.
            Glide.with(MoboScanApplication.get().getApplicationContext())
                    .load(NetworkUtil.BASE_URL + url)
                    .circleCrop()
                    .error(R.drawable.user_placeholder_1)
                    .placeholder(R.drawable.user_placeholder_1)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This works like the public overload, except the relative path comes from uploadResponse.getDetail().
     */
    private void loadProfileImage(ProfileImageUploadResponse uploadResponse,
                                  ImageView imgCustomerPhoto) {
        try {
            Glide.with(MoboScanApplication.get().getApplicationContext())
                    .load(NetworkUtil.BASE_URL+uploadResponse.getDetail())
                    .circleCrop()
                    .error(R.drawable.user_placeholder_1)
                    .placeholder(R.drawable.user_placeholder_1)
                    .into(imgCustomerPhoto);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
