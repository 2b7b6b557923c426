/*
 * Reads the graph data and totals from the starting Intent and passes them, with the solo id, to a
 * list adapter that builds the rows.
 */
package com.ixnotor.udimiapp.soloagenda;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnotor.udimiapp.AuthorizedBaseActivity;
import com.ixnotor.udimiapp.databinding.ActivityClickGraphsBinding;
import com.ixnotor.udimiapp.model.GraphData;
import com.ixnotor.udimiapp.model.SoloStatTotals;
import com.ixnotor.udimiapp.soloagenda.list.ClickGraphsAdapter;

/**
 * The click graphs of one solo ("GraphData", "Totals" and "ID" extras), one row per visitor type.
 */
public class ActivityClickGraphs extends AuthorizedBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityClickGraphsBinding viewBinding = ActivityClickGraphsBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        viewBinding.imageViewBackArrow.setOnClickListener(view -> finish());

        GraphData graphData = (GraphData) getIntent().getSerializableExtra("GraphData");
        SoloStatTotals totals = (SoloStatTotals) getIntent().getSerializableExtra("Totals");
        // If either extra is missing, the screen keeps an empty list with no layout manager, and
        // only the back arrow works.
        if (graphData == null || totals == null)
            return;
        viewBinding.listGraphs.setLayoutManager(new LinearLayoutManager(this));
        // A missing ID extra falls back to 0.
        viewBinding.listGraphs.setAdapter(new ClickGraphsAdapter(this, getIntent().getIntExtra("ID", 0), graphData, totals));
    }
}
