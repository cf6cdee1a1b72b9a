/*
 * Shows a bottom sheet whose title and string entries come from the fragment arguments, and
 * reports the tapped entry to a listener. getStringInstance packs both into the Bundle,
 * onCreateView reads them back into a TextView and a ListView, and a tap closes the sheet and then
 * passes the entry's text, wrapped in an Item, to the listener.
 */
package com.nornerix.microbanking.market.bottomDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nornerix.microbanking.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet with a title and a list to pick one entry from.
 */
public class BottomDialogFragment extends BottomSheetDialogFragment {

    public interface OnItemSelectedListener {
        void onItemSelected(Item data);
    }

    /** A picked entry. */
    public static class Item {
        private final String heading;

        public Item(String heading) {
            this.heading = heading;
        }

        public String getHeading() {
            return heading;
        }
    }

    /**
     * Held only in memory, not in the arguments, so it stays null until setOnItemSelectedListener
     * is called, also on an instance the system has rebuilt; the click handler checks for null.
     */
    private OnItemSelectedListener onItemSelectedListener;

    public static BottomDialogFragment getStringInstance(String title, List<String> items) {
        BottomDialogFragment fragment = new BottomDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        // Copied into a new ArrayList because putStringArrayList takes only that type, so later
        // changes to the caller's list don't reach the sheet.
        args.putStringArrayList("items", new ArrayList<>(items));
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_dialog, container, false);
        ((TextView) view.findViewById(R.id.bottomDialogTitleTV)).setText(requireArguments().getString("title"));
        List<String> items = requireArguments().getStringArrayList("items");
        ListView listView = view.findViewById(R.id.bottomDialogLV);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            // The sheet is dismissed before the listener runs; position indexes the same list the
            // adapter shows, e.g. a tap on the third row passes items.get(2).
            dismiss();
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(new Item(items.get(position)));
            }
        });
        return view;
    }
}
