/*
 * Shows a list of countries, each as a code and a name, and narrows it as the user types. The
 * constructor's list stays the full set, and countriesFiltered is what the rows display. The
 * filter rebuilds countriesFiltered from the full set and redraws every row. A tapped row passes
 * its country to the listener given by setOnCountryClickListener.
 */
package com.ixnotor.udimiapp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ItemViewPickCountryBinding;
import com.ixnotor.udimiapp.model.Country;

import java.util.ArrayList;

public class AdapterCountries
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {

    private final ArrayList<Country> countries;
    /**
     * Starts as the same list object as countries, so every row shows before any filtering.
     */
    private ArrayList<Country> countriesFiltered;
    private final Context context;
    /**
     * May stay null, and then row taps do nothing.
     */
    private OnCountryClickListener onCountryClickListener;

    public AdapterCountries(Context context, ArrayList<Country> countries) {
        this.context = context;
        this.countries = countries;
        countriesFiltered = countries;
    }

    public void setOnCountryClickListener(OnCountryClickListener onCountryClickListener) {
        this.onCountryClickListener = onCountryClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        ItemViewPickCountryBinding viewBinding = ItemViewPickCountryBinding
                .inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolderCountry(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only ViewHolderCountry rows are created, so this check always passes here.
        if (holder instanceof ViewHolderCountry) {
            ((ViewHolderCountry) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so the row count shrinks and grows with the query.
        return countriesFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Filter runs this off the main thread, so it only builds a new list and leaves
                // the shown one alone.
                String charString = charSequence.toString();
                ArrayList<Country> resultList;
                // An empty query hands back the full list itself rather than a copy.
                if (charString.isEmpty()) {
                    resultList = countries;
                } else {
                    ArrayList<Country> filteredList = new ArrayList<>();
                    for (Country country : countries) {
                        // This is a prefix match that ignores case: "ge" keeps "Germany" but not
                        // "Nigeria".
                        if (country.getCountryName().toLowerCase().startsWith(charString.toLowerCase())) {
                            filteredList.add(country);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // Filter calls this on the main thread, so the swap and the redraw happen where
                // the views live.
                countriesFiltered = (ArrayList<Country>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    class ViewHolderCountry extends RecyclerView.ViewHolder {

        private final ItemViewPickCountryBinding viewBinding;

        ViewHolderCountry(ItemViewPickCountryBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        void bind(int position) {
            // The code_plus_sign string resource formats the country code.
            viewBinding.textViewCountryCode.setText(context.getString(
                    R.string.code_plus_sign,
                    countriesFiltered.get(position).getCode()
            ));

            viewBinding.textViewCountryName.setText(countriesFiltered.get(position).getCountryName());

            viewBinding.getRoot().setOnClickListener(v -> {
                if (onCountryClickListener != null) {
                    // This reads countriesFiltered at tap time, using the position captured when
                    // the row was bound.
                    onCountryClickListener.onCountryClick(countriesFiltered.get(position));
                }
            });
        }
    }
}
