/*
 * Shows a list of countries in a RecyclerView, each row with the code after a plus sign and the
 * country name, and filters it by the start of the name the user types. The adapter keeps the full
 * list and a shown list; item count and binding read only the shown list, and the Filter replaces
 * it and then redraws every row. Tapping a row passes that item to setCountry on the host when the
 * context is an ActivityPickCountry.
 */
package com.ixnotor.udimiapp.auth.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.auth.ActivityPickCountry;
import com.ixnotor.udimiapp.auth.network.response.CountryItem;
import com.ixnotor.udimiapp.databinding.ItemViewPickCountryBinding;

import java.util.ArrayList;

public class AdapterPickCountries extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Full list; the filter always searches this one, never the current filtered subset, so
     * deleting letters widens the results again.
     */
    private ArrayList<CountryItem> countries;
    /**
     * Starts as the same list object as countries, so an empty query shows everything.
     */
    private ArrayList<CountryItem> countriesFiltered;

    private Context context;

    public AdapterPickCountries(Context context, ArrayList<CountryItem> countries) {
        this.context = context;
        this.countries = countries;
        this.countriesFiltered = countries;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return new ViewHolderCountry(ItemViewPickCountryBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderCountry) {
            ((ViewHolderCountry) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so a query matching two countries yields exactly two rows.
        return countriesFiltered.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter on each call; Android runs performFiltering on a worker thread and
        // publishResults on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                ArrayList<CountryItem> resultList;
                if (charString.isEmpty()) {
                    resultList = countries;
                } else {
                    ArrayList<CountryItem> filteredList = new ArrayList<>();
                    for (CountryItem countryItem : countries) {
                        // Case-insensitive prefix match on the name: "ge" matches "Germany" but
                        // not "Niger".
                        if (countryItem.getName().toLowerCase().startsWith(charString.toLowerCase())) {
                            filteredList.add(countryItem);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                countriesFiltered = (ArrayList<CountryItem>) results.values;
                // No per-item diff is computed, so every visible row is rebound.
                notifyDataSetChanged();
            }
        };
    }

    class ViewHolderCountry extends RecyclerView.ViewHolder{
        private final ItemViewPickCountryBinding viewBinding;

        ViewHolderCountry(ItemViewPickCountryBinding binding) {
            super(binding.getRoot());
            this.viewBinding = binding;
        }

        void bind(int position) {
            viewBinding.textViewCountryCode.setText(context.getString(R.string.code_plus_sign_str,
                    countriesFiltered.get(position).getCode()));
            viewBinding.textViewCountryName.setText(countriesFiltered.get(position).getName());
            // The position captured at bind time indexes into the filtered list, so a tap picks
            // the item shown in that row.
            viewBinding.getRoot().setOnClickListener(v-> {
                // With any other host context the tap does nothing.
                if (context instanceof ActivityPickCountry) {
                    ((ActivityPickCountry)context).setCountry(countriesFiltered.get(position));
                }
            });
        }
    }
}
