/*
 * Shows one walkthrough slide: a model passed in the fragment arguments fills a title, a
 * description and two images, and entrance animations play on every resume. newInstance writes the
 * model under the "instanceObj" key and onViewCreated reads that same key back, so the two must
 * stay in step. onCreateView binds the views that onViewCreated, getAnimation and onDestroyView
 * use, and the fragment lifecycle runs it before them.
 */
package com.nornerix.microbanking.walkthrough;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.walkthrough.models.WalkThroughModel;

public class WalkThroughInstance extends Fragment {
    private ImageView imageView, onboardingBanner;

    private TextView descriptionTV, titleDescriptionTV;
    private Animation  onboardingImageAnim, onboardingTextFadeInAnim, onboardingImageHideAnim;
    /**
     * Checked in onDestroyView to decide whether the hide animation plays.
     */
    AsyncTask task;

    public static WalkThroughInstance newInstance(WalkThroughModel walkThroughModel) {
        WalkThroughInstance walkThroughInstance = new WalkThroughInstance();
        Bundle bundle = new Bundle();
        // The model travels as a Serializable in the arguments bundle, which the framework keeps
        // when it re-creates the fragment.
        bundle.putSerializable("instanceObj", walkThroughModel);
        walkThroughInstance.setArguments(bundle);
        return walkThroughInstance;
    }

    @Override
    public void onDestroyView() {
        // The hide animation is loaded in getAnimation, so it is only set once onResume has run.
        if (task != null) {
            imageView.startAnimation(onboardingImageHideAnim);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the entrance animations replay every time the slide comes back.
        getAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_walk_through_instance, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            WalkThroughModel walkThroughModel = (WalkThroughModel) getArguments().getSerializable("instanceObj");
            descriptionTV.setText(walkThroughModel.getDescription());
            titleDescriptionTV.setText(walkThroughModel.getTitleDescription());
            // The model holds resource ids as Integer; Glide loads the drawable or mipmap for each
            // id into its ImageView.
            Glide.with(requireContext()).load(walkThroughModel.getImage()).into(imageView);
            Glide.with(requireContext()).load(walkThroughModel.getOnboardingBanner()).into(onboardingBanner);

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


    }

    private void initView(View view) {
        imageView = view.findViewById(R.id.imageView);
        descriptionTV = view.findViewById(R.id.descriptionTV);
        onboardingBanner = view.findViewById(R.id.onboardingBanner);
        titleDescriptionTV = view.findViewById(R.id.titleDescriptionTv);

    }

    /**
     * Reloads all three animations on each call; the text fade-in object is shared by both text
     * views so they animate together.
     */
    public void getAnimation() {
        onboardingImageAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.onboarding_image_anim);
        onboardingTextFadeInAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.onboarding_text_fadein_anim);
        onboardingImageHideAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.onboarding_image_hide_anim);

        imageView.startAnimation(onboardingImageAnim);
        descriptionTV.startAnimation(onboardingTextFadeInAnim);
        titleDescriptionTV.startAnimation(onboardingTextFadeInAnim);

    }


}
