package com.google.mlkit.vision.barcode;

/**
 * Stands in for ML Kit's barcode scanner options: the formats to look for. The stand-in reads QR
 * codes, the one format the app asks for.
 */
public class BarcodeScannerOptions {

    private BarcodeScannerOptions() {
    }

    public static class Builder {

        /**
         * The formats are ignored here, whereas ML Kit limits detection to them.
         */
        public Builder setBarcodeFormats(int format, int... moreFormats) {
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions();
        }
    }
}
