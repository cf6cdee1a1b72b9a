/*
 * Shows an account's statement rows newest first in a RecyclerView built in code, optionally cut
 * to the five newest. The factory stores the detail as Gson JSON plus the limit flag. onCreateView
 * decodes them, copies and reverses the rows and hands them to StatementRecyclerAdapter.
 */
package com.nornerix.microbanking.main.home.graph;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nornerix.microbanking.bankingTab.statement.FullStatement.adapter.StatementRecyclerAdapter;
import com.nornerix.microbanking.main.home.graph.model.GraphResponseDetail;
import com.nornerix.microbanking.profile.model.AccountDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An account's recent statement rows, newest first; with a limit only the first five.
 */
public class StatementListFragment extends Fragment {

    private static final int LIMIT = 5;

    public static StatementListFragment newInstance(AccountDetail accountDetail, GraphResponseDetail detail, boolean hasLimit) {
        StatementListFragment fragment = new StatementListFragment();
        Bundle args = new Bundle();
        args.putString("detail", new Gson().toJson(detail));
        args.putBoolean("hasLimit", hasLimit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GraphResponseDetail detail = new Gson().fromJson(requireArguments().getString("detail"), GraphResponseDetail.class);
        // Copied so reversing leaves the decoded list untouched; missing rows give an empty list.
        List<Object> rows = detail.getAccountStatementDtos() == null ? new ArrayList<>() : new ArrayList<>(detail.getAccountStatementDtos());
        Collections.reverse(rows);
        // Runs after the reverse, so eight rows keep indices 0 to 4, the five newest; subList is a
        // view over the reversed copy.
        if (requireArguments().getBoolean("hasLimit") && rows.size() > LIMIT) rows = rows.subList(0, LIMIT);
        // No layout is inflated; the RecyclerView itself is the fragment's view.
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new StatementRecyclerAdapter(rows));
        return list;
    }
}
