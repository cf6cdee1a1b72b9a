package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

/**
 * Stands in for ML Kit's input image (ML Kit's native models can't run here): the bitmap to
 * scan.
 */
public class InputImage {

    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The bitmap, upright; only a rotation of 0 degrees is taken. */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        // ML Kit also accepts 90, 180 and 270 degrees.
        if (rotationDegrees != 0) {
            throw new IllegalArgumentException("Only upright bitmaps are supported");
        }
        return new InputImage(bitmap);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
