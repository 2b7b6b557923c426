/*
 * Screen that shows one Filter's title, description and list of values, taken from the arguments
 * bundle. For filters whose id is geo or country and that have more than seven values, the values
 * are reordered before the list is built: a fixed leading block keeps its order and the rest are
 * sorted by name. Value clicks go straight from AdapterSearchFilterValues to the
 * SubFilterCategoryClickListener set by the caller, which closes this screen. The back arrow only
 * pops this fragment.
 */
package com.ixnotor.udimiapp.search.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnotor.udimiapp.databinding.FragmentSubfilterBinding;
import com.ixnotor.udimiapp.search.list.AdapterSearchFilterValues;
import com.ixnotor.udimiapp.search.list.SubFilterCategoryClickListener;
import com.ixnotor.udimiapp.search.model.Filter;
import com.ixnotor.udimiapp.search.model.FilterValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentSubFilter extends Fragment {
    private FragmentSubfilterBinding viewBinding;

    private SubFilterCategoryClickListener subFilterCategoryClickListener;

    private Filter filter;

    public static FragmentSubFilter newInstance(Filter filter){
        FragmentSubFilter fragmentSubFilter = new FragmentSubFilter();

        Bundle args = new Bundle();
        args.putSerializable("Filter", filter);
        fragmentSubFilter.setArguments(args);

        return fragmentSubFilter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments()!=null){
            // If no "Filter" argument is present, filter stays null and initView is skipped.
            filter = (Filter) getArguments().getSerializable("Filter");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        viewBinding = FragmentSubfilterBinding.inflate(inflater, container, false);

        initClickListeners();
        // Without a filter only the back arrow works; the title, description and list stay as the
        // layout sets them.
        if(filter!=null) {
            initView();
        }

        return viewBinding.getRoot();
    };

    public void setSubFilterCategoryClick(SubFilterCategoryClickListener subFilterCategoryClickListener) {
        this.subFilterCategoryClickListener = subFilterCategoryClickListener;
    }

    private void initClickListeners(){
        viewBinding.imageViewBackArrow.setOnClickListener(v->{
            closeFragment();
        });
    }

    private void initView(){
        viewBinding.textViewTitle.setText(filter.getTitle());
        viewBinding.textViewFilterDescription.setText(filter.getDescription());

        // Ids match case-insensitively, so "GEO" or "Country" also get the reordering.
        if(filter.getId()!=null && (filter.getId().equalsIgnoreCase("geo") || filter.getId().equalsIgnoreCase("country"))) {

            List<FilterValue> filterValues = filter.getFilterValues();

            // Lists of seven or fewer values keep their order. For example, a country filter with
            // 9 values keeps values 1–6 in place and sorts values 7–9 by name, while a geo filter
            // with 9 values keeps 1–7 and sorts 8–9.
            if(filterValues!= null && filterValues.size()>7) {

                //keep the first 7 (geo) or 6 (country) values in their order
                List<FilterValue> topGeos = new ArrayList<>(filterValues.subList(0, (filter.getId().equalsIgnoreCase("geo")) ? 7 : 6));
                // The tail is a subList view backed by filterValues, so sorting it
                // reorders filterValues itself.
                List<FilterValue> bottomGeos = filterValues.subList((filter.getId().equalsIgnoreCase("geo")) ? 7 : 6, filterValues.size());

                //sort the rest by name and combine
                Collections.sort(bottomGeos, (o1, o2) -> o1.getName().compareTo(o2.getName()));
                // The sort above uses String.compareTo, which is case-sensitive, so capitalised
                // names come before lowercase ones; every name must be non-null.
                topGeos.addAll(bottomGeos);
                // The values are set before initList so that the adapter, built from this Filter,
                // shows the reordered list.
                filter.setFilterValues(topGeos);
            }
        }

        initList();
    }

    private void initList(){
        if(getActivity()!=null) {
            AdapterSearchFilterValues adapter = new AdapterSearchFilterValues(getActivity(), filter);

            // The listener is read only here, so it has to be set before onCreateView; setting it
            // later does not reach this adapter.
            if(subFilterCategoryClickListener!=null) {
                adapter.setSubFilterCategoryClickListener(subFilterCategoryClickListener);
            }

            viewBinding.listSubFilters.setLayoutManager(new LinearLayoutManager(getActivity()));
            viewBinding.listSubFilters.setAdapter(adapter);
        }
    }

    /**
     * Pops the entry added when this screen was opened, returning to the filter list without
     * reporting a selection.
     */
    private void closeFragment(){
        if(getActivity()!=null) {
            //close this fragment
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
