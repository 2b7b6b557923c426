/*
 * Builds its whole list of choices once, in onCreate, from the intent extras, and shows it through
 * an inline adapter. Tapping a row sets RESULT_OK with that number and closes the screen. Leaving
 * through the back arrow sets no result, so the caller gets RESULT_CANCELED.
 */
package com.ixnotor.udimiapp.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.BaseActivity;
import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivityProfileBuyClicksPickerBinding;
import com.ixnotor.udimiapp.databinding.ItemViewVisitorsPickerBinding;

import java.util.ArrayList;

/**
 * Lists the click counts from "ClicksMin" to "ClicksMax" in steps of "ClicksStep"; the tapped
 * count goes back to the caller as "Visitors".
 */
public class ActivityProfileBuyClicksPicker extends BaseActivity {

    /**
     * Filled once before the adapter is attached and never changed afterwards, so the adapter
     * needs no notify calls.
     */
    private final ArrayList<Integer> values = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityProfileBuyClicksPickerBinding viewBinding = ActivityProfileBuyClicksPickerBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // A missing, zero or negative step becomes 1, so the loop below always advances.
        int step = Math.max(getIntent().getIntExtra("ClicksStep", 1), 1);
        int max = getIntent().getIntExtra("ClicksMax", 0);
        // Includes max. For example, min 500, max 1200 and step 300 give 500, 800 and 1100,
        // because 1400 passes max. If min is above max, the list is empty. If all three extras are
        // missing, it holds only 0.
        for (int clicks = getIntent().getIntExtra("ClicksMin", 0); clicks <= max; clicks += step) {
            values.add(clicks);
        }

        viewBinding.textViewTitle.setText(R.string.select_number_visitors);
        viewBinding.imageViewBackArrow.setOnClickListener(v -> finish());
        viewBinding.listVisitorsCnt.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.listVisitorsCnt.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemViewVisitorsPickerBinding item = ItemViewVisitorsPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
                return new RecyclerView.ViewHolder(item.getRoot()) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                int clicks = values.get(position);
                ItemViewVisitorsPickerBinding.bind(holder.itemView).textViewVisitors.setText(getString(R.string.solo_visitors_formatted, String.valueOf(clicks)));
                // clicks is captured on each bind, so a recycled row returns the number for its
                // current position.
                holder.itemView.setOnClickListener(v -> {
                    setResult(Activity.RESULT_OK, new Intent().putExtra("Visitors", clicks));
                    finish();
                });
            }

            @Override
            public int getItemCount() {
                return values.size();
            }
        });
    }
}
