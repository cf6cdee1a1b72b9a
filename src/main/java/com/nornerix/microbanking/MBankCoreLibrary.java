/*
 * Copies the host app's settings into the library's shared static state. The app chains Builder
 * setters, and build() writes every value into Constant and the server address into NetworkUtil.
 * The returned MBankCoreLibrary holds nothing itself: the effect is in build(), whose values the
 * rest of the code reads from Constant. A second build() replaces every value, including ones its
 * Builder never set.
 */
package com.nornerix.microbanking;

import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.utility.Constant;

import java.util.ArrayList;

/**
 * Configures the banking core: the app's Builder values go to Constant and NetworkUtil.
 */
public class MBankCoreLibrary {

    /** System property that points the app at another server. */
    public static final String BASE_URL_PROPERTY = "mbank.baseUrl";

    /**
     * Each setter only stores its value and returns the same Builder for chaining, and nothing is
     * checked or published until build(). Fields never set keep Java defaults: null for strings
     * and the server, false for flags.
     */
    public static class Builder {
        private String bank;
        private String clientId;
        private String clientSecret;
        private String baseUrl;
        private String fcmProject;
        /**
         * Starts as an empty list, so an app that never calls setBannerList still publishes a
         * non-null list, while setBannerList(null) replaces it with null.
         */
        private ArrayList<String> bannerList = new ArrayList<>();
        private boolean isGoodwill;
        private boolean hasProdNServ;
        private boolean isIcfcFingerprint;
        private boolean hasIntro;
        private boolean isFullStatement;
        private boolean hasProducts;
        private boolean hasServices;
        private boolean hasLoans;
        private Constant.Server server;
        private String appVersion;

        public Builder setBank(String bank) {
            this.bank = bank;
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setClientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setFcmProject(String fcmProject) {
            this.fcmProject = fcmProject;
            return this;
        }

        public Builder setBannerList(ArrayList<String> bannerList) {
            this.bannerList = bannerList;
            return this;
        }

        public Builder setIsGoodwill(boolean isGoodwill) {
            this.isGoodwill = isGoodwill;
            return this;
        }

        public Builder setHasProdNServ(boolean hasProdNServ) {
            this.hasProdNServ = hasProdNServ;
            return this;
        }

        public Builder setIsIcfcFingerprint(boolean isIcfcFingerprint) {
            this.isIcfcFingerprint = isIcfcFingerprint;
            return this;
        }

        public Builder setHasIntro(boolean hasIntro) {
            this.hasIntro = hasIntro;
            return this;
        }

        public Builder setIsFullStatement(boolean isFullStatement) {
            this.isFullStatement = isFullStatement;
            return this;
        }

        public Builder setHasProducts(boolean hasProducts) {
            this.hasProducts = hasProducts;
            return this;
        }

        public Builder setHasServices(boolean hasServices) {
            this.hasServices = hasServices;
            return this;
        }

        public Builder setHasLoans(boolean hasLoans) {
            this.hasLoans = hasLoans;
            return this;
        }

        public Builder setServer(Constant.Server server) {
            this.server = server;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * Writes every field, set or not, into Constant, so a flag left unset turns that feature
         * off even if an earlier build turned it on. The banner list is published as the same list
         * object, not a copy.
         */
        public MBankCoreLibrary build() {
            Constant.BANK_NAME = bank;
            Constant.CLIENT_ID = clientId;
            Constant.CLIENT_SECRET = clientSecret;
            Constant.FCM_PROJECT = fcmProject;
            Constant.BANNER_LIST = bannerList;
            Constant.IS_GOODWILL = isGoodwill;
            Constant.HAS_PROD_N_SERV = hasProdNServ;
            Constant.IS_ICFC_FINGERPRINT = isIcfcFingerprint;
            Constant.HAS_INTRO = hasIntro;
            Constant.IS_FULL_STATEMENT = isFullStatement;
            Constant.HAS_PRODUCTS = hasProducts;
            Constant.HAS_SERVICES = hasServices;
            Constant.HAS_LOANS = hasLoans;
            Constant.SERVER = server;
            Constant.APP_VERSION = appVersion;
            // The system property wins over the Builder. With mbank.baseUrl unset, getProperty
            // returns the Builder's baseUrl, which is null if setBaseUrl was never called. With
            // the property set to another server's address, that address is used and setBaseUrl is
            // ignored.
            NetworkUtil.setBaseUrl(System.getProperty(BASE_URL_PROPERTY, baseUrl));
            return new MBankCoreLibrary();
        }
    }
}
