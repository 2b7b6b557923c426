/*
 * ArrayAdapter of strings whose filter matches the typed text case-insensitively anywhere inside
 * each original item. The constructor copies the list into tempItems as a fixed source. items is
 * the same list handed to ArrayAdapter, so clear() and add() in publishResults rewrite it, and
 * getView shows the current matches.
 */
package com.ixnotor.udimiapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AutoSuggestAdapter extends ArrayAdapter {
    private final Context context;
    private final int resource;

    /**
     * Snapshot of the starting items; the filter always searches this, so earlier narrowing never
     * hides entries from later queries.
     */
    private final List<String> tempItems;
    private final List<String> items;
    private final List<String> suggestions;

    public AutoSuggestAdapter(Context context, int resource, List<String> items) {
        super(context, resource, 0, items);
        this.context = context;
        this.resource = resource;
        this.items = items;
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<>();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null)
                view = inflater.inflate(resource, parent, false);
        }
        String name = items.get(position);
        // Text is set only when the row layout's root is a TextView; other layouts come back
        // unchanged.
        if (name != null && view instanceof TextView) {
            ((TextView) view).setText(name);
        }

        // Throws if no inflater was available and nothing was recycled, instead of returning null.
        return Objects.requireNonNull(view);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    private final Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return (String)resultValue;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Runs on the filter's worker thread. Example: with items Alpha and beta, input "A"
            // matches both, and input "ET" matches only beta.
            if (charSequence != null) {
                // A fresh suggestions list is built and returned on every pass.
                List<String> suggestions = new ArrayList<>();
                for (String name : tempItems) {
                    if (name.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        suggestions.add(name);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint yields empty results, which publishResults turns into a
                // cleared list.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            List<String> filterList = (ArrayList<String>) filterResults.values;
            // Runs on the UI thread and replaces the adapter contents with the matches; zero
            // matches empty the dropdown.
            if (filterList != null && filterResults.count > 0) {
                clear();
                for (int i = 0; filterList.size() > i; i++) {
                    add(filterList.get(i));
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };
}
