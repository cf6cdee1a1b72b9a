package com.google.mlkit.vision.barcode.common;

/**
 * Stands in for ML Kit's detected barcode: its format and the text it encodes.
 */
public class Barcode {

    public static final int FORMAT_QR_CODE = 256;

    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
