package com.nornerix.microbanking.model;

/**
 * A banner of the home.
 */
public class BannerDetail {
}
