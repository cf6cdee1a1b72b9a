package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

/**
 * Stands in for ML Kit's barcode scanner: finds the barcodes of an image.
 */
public interface BarcodeScanner {

    Task<List<Barcode>> process(InputImage image);

    /** Releases the scanner; the stand-in holds nothing to release. */
    default void close() {
    }
}
