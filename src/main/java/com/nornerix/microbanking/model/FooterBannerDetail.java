package com.nornerix.microbanking.model;

/**
 * A banner at the foot of the home.
 */
public class FooterBannerDetail {
}
