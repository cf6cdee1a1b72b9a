package com.nornerix.microbanking.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages left of centre keep the normal slide. The page on the right stays in place and fades and
 * shrinks as it is uncovered.
 */
public class FadePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;


    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);
        } else if (position <= 0) { // [-1,0]
            // Keep the current page visible with the default slide transition
            page.setAlpha(1);
            // Resets the translation and scale that the (0,1] branch sets while this page sits on
            // the right.
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);

        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            page.setAlpha(1 - position);

            // Counteract the default slide transition
            page.setTranslationX(pageWidth * -position);

            // Scale the page down (between MIN_SCALE and 1)
            float scaleFactor = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
            // At position 0.5 the scale is 0.75 + 0.25 * 0.5 = 0.875, and at position 1 it reaches
            // MIN_SCALE.
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
