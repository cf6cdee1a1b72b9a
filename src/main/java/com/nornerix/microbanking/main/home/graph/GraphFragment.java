/*
 * Draws an account's balance history as a line and, in one display mode, lists the statement rows
 * below it. The factory stores the detail as Gson JSON and the view type in the arguments.
 * onCreateView decodes them and builds a balance list: the opening balance, then each row's
 * balance. It hands that list to the nested BalanceLine view, which scales the points to its own
 * size when drawn.
 */
package com.nornerix.microbanking.main.home.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO.AccountStatementDtos;
import com.nornerix.microbanking.bankingTab.statement.FullStatement.adapter.StatementRecyclerAdapter;
import com.nornerix.microbanking.main.home.graph.model.GraphResponseDetail;
import com.nornerix.microbanking.utility.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The balance of an account over its statement rows as a line; in Graph_And_List the rows follow,
 * newest first.
 */
public class GraphFragment extends Fragment {

    private static final String DETAIL = "detail";

    public static GraphFragment newInstance(GraphResponseDetail detail, Constant.GraphViewType type) {
        GraphFragment fragment = new GraphFragment();
        Bundle args = new Bundle();
        // Stored as JSON so the arguments hold only a string, which onCreateView decodes again.
        args.putString(DETAIL, new Gson().toJson(detail));
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_graph, container, false);
        GraphResponseDetail detail = new Gson().fromJson(requireArguments().getString(DETAIL), GraphResponseDetail.class);
        List<AccountStatementDtos> rows = detail.getAccountStatementDtos() == null ? new ArrayList<>() : detail.getAccountStatementDtos();
        List<Float> balances = new ArrayList<>();
        // The opening balance is always the first point, 0 when missing. The list is therefore
        // never empty, so min and max in onDraw always have a value.
        balances.add(detail.getOpeningBalance() == null ? 0f : Float.parseFloat(detail.getOpeningBalance()));
        for (AccountStatementDtos row : rows) balances.add(Float.parseFloat(row.getBalance()));
        ((FrameLayout) view.findViewById(R.id.balanceGraph)).addView(new BalanceLine(requireContext(), balances));

        RecyclerView list = view.findViewById(R.id.statementRV);
        // Compared by identity with the Graph_And_List constant; any other type hides the list.
        if (requireArguments().getSerializable("type") == Constant.GraphViewType.Graph_And_List) {
            // Copied so reversing does not touch rows; since rows come oldest first, the list
            // shows the newest at the top.
            List<Object> newestFirst = new ArrayList<>(rows);
            Collections.reverse(newestFirst);
            list.setLayoutManager(new LinearLayoutManager(requireContext()));
            list.setAdapter(new StatementRecyclerAdapter(newestFirst));
        } else {
            list.setVisibility(View.GONE);
        }
        return view;
    }

    /** The balances as a line from left to right, the highest at the top. */
    static class BalanceLine extends View {
        final List<Float> balances;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BalanceLine(Context context, List<Float> balances) {
            super(context);
            this.balances = balances;
            paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
            paint.setStrokeWidth(6f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float min = Collections.min(balances), max = Collections.max(balances);
            // A flat series uses range 1 to avoid dividing by zero. The width is split into size
            // minus one gaps, at least one; five balances on a 400 px wide view give a step of
            // 100.
            float range = max > min ? max - min : 1f, step = getWidth() / (float) Math.max(1, balances.size() - 1);
            // Each segment joins point i-1 to point i; with only the opening balance, nothing is
            // drawn.
            for (int i = 1; i < balances.size(); i++) {
                canvas.drawLine((i - 1) * step, y(balances.get(i - 1), min, range), i * step, y(balances.get(i), min, range), paint);
            }
        }

        private float y(float balance, float min, float range) {
            // Keeps an 8 px margin at top and bottom. With height 216, min 100 and range 200, a
            // balance of 200 maps to 216 - 8 - 0.5 * 200 = 108, the minimum maps to 208 and the
            // maximum to 8.
            return getHeight() - 8 - (balance - min) / range * (getHeight() - 16);
        }
    }
}
