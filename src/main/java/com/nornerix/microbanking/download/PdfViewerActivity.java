/*
 * Renders every page of a local PDF file to a bitmap and stacks the bitmaps in a scrolling column
 * built in code, with no layout file. All of the work happens in onCreate on the main thread. The
 * file is opened read-only, the pages are walked in order and each one becomes an ImageView. Any
 * failure ends in a toast instead of a crash.
 */
package com.nornerix.microbanking.download;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;

/**
 * Shows the pages of the PDF file whose path comes in the filePath extra.
 */
public class PdfViewerActivity extends AppCompatActivity {

    /**
     * This is the key of the extra that holds the path, not the path itself.
     */
    public static String filePath = "filePath";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(pages);
        setContentView(scrollView);
        // A missing extra makes new File(null) throw NullPointerException, which the
        // RuntimeException branch turns into a toast.
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(
                new File(getIntent().getStringExtra(filePath)), ParcelFileDescriptor.MODE_READ_ONLY))) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // The renderer allows only one open page at a time, so this try closes each page
                // before the loop opens the next one.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The bitmap is sized in the page's own points with no scaling. For example, a
                    // 612 by 792 page gives 484,704 pixels at 4 bytes each, about 1.9 MB per page.
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    // The renderer draws only the page content, so without this white fill any
                    // transparent areas would show through.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(this);
                    imageView.setImageBitmap(bitmap);
                    pages.addView(imageView);
                }
            }
        } catch (IOException | RuntimeException e) {
            // Pages rendered before the failure stay on screen, and the toast shows the
            // exception's message.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
