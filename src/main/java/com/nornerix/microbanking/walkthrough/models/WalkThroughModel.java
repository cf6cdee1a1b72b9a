/*
 * Holds one slide's texts and drawable resource ids; it is Serializable so a fragment can carry it
 * in its arguments bundle.
 */
package com.nornerix.microbanking.walkthrough.models;

import java.io.Serializable;

public class WalkThroughModel implements Serializable {
    String description, titleDescription;
    /**
     * Resource ids, passed straight to Glide when the slide is shown.
     */
    Integer image, onboardingBanner;

    /**
     * Parameter order is description, image, banner, title, which differs from field order;
     * callers pass them by position.
     */
    public WalkThroughModel(String description, Integer image, Integer onboardingBanner, String titleDescription) {
        this.description = description;
        this.image = image;
        this.onboardingBanner = onboardingBanner;
        this.titleDescription = titleDescription;
    }

    public String getTitleDescription() {
        return titleDescription;
    }

    public void setTitleDescription(String titleDescription) {
        this.titleDescription = titleDescription;
    }

    public Integer getOnboardingBanner() {
        return onboardingBanner;
    }

    public void setOnboardingBanner(Integer onboardingBanner) {
        this.onboardingBanner = onboardingBanner;
    }

    public String getDescription() {
        return description;
    }

    public Integer getImage() {
        return image;
    }
}
