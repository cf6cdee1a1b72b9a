/*
 * Applies view animations in two ways: the resource-based helpers load an Animation by id, reset
 * it and clear whatever animation the view already holds before attaching the new one, while
 * shakeView builds a property animator in code. setAnimation and setRepeatativeAnimation only
 * attach the animation, so it runs according to its own start time, whereas shake starts it at
 * once with a 300 ms duration.
 */
package com.nornerix.microbanking.utility;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationUtilities {
    public static void setAnimation(Context mContext, View v, int Id) {
        Animation animation = AnimationUtils.loadAnimation(mContext, Id);
        animation.reset();
        v.clearAnimation();
        v.setAnimation(animation);
    }
    public static void setRepeatativeAnimation(Context mContext, View v, int Id) {
        Animation animation = AnimationUtils.loadAnimation(mContext, Id);
        animation.reset();
        v.clearAnimation();
        v.setAnimation(animation);
    }

    public static void shakeView(View viewToShake) {
        // Keyframes are horizontal offsets in pixels that shrink from 25 to 6 and end at 0, so the
        // view settles back where it started after 500 ms.
        ObjectAnimator shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(viewToShake,
                PropertyValuesHolder.ofFloat("translationX",
                        0, 25, -25, 25, -25,15, -15, 6, -6, 0));
        shakeAnimator.setDuration(500);
        shakeAnimator.start();
    }

    public static void shake(Context mContext, View v, int Id){
        Animation animation = AnimationUtils.loadAnimation(mContext, Id);
        animation.reset();
        v.clearAnimation();
        animation.setDuration(300);
        v.startAnimation(animation);

    }


}
