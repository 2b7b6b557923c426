/*
 * Filter screen that lists the search filters passed in its arguments and shows favorites and
 * recommended buttons only when their counts are above zero. Tapping a row opens FragmentSubFilter
 * in the main container on the back stack, with this fragment as its click listener. When a value
 * is chosen there, onSubFilterCategoryClick pops the sub-filter, writes the choice into the
 * matching Filter in searchOptions, refreshes the list and forwards the Filter to the
 * OnFilterActionsListener. Per-row reset, reset-all and the keyword dialog report through the same
 * listener. After each change, manageActionButtons recounts the active filters and switches the
 * action bar state.
 */
package com.ixnotor.udimiapp.search.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.FragmentSearchFilterBinding;
import com.ixnotor.udimiapp.search.ActivityFavorites;
import com.ixnotor.udimiapp.search.ActivityRecommended;
import com.ixnotor.udimiapp.search.ActivitySearch;
import com.ixnotor.udimiapp.search.list.AdapterFilters;
import com.ixnotor.udimiapp.search.list.SubFilterCategoryClickListener;
import com.ixnotor.udimiapp.search.model.Filter;

import java.util.ArrayList;

public class FragmentFilter extends Fragment implements OnFilterOptionClickListener, SubFilterCategoryClickListener {

    private FragmentSearchFilterBinding viewBinding;

    /**
     * Working copy of the filters; the rows, the active-filter count and every selection change
     * read and write these Filter objects.
     */
    private ArrayList<Filter> searchOptions = new ArrayList<>();
    private AdapterFilters adapterFilters;
    private FragmentSubFilter fragmentSubFilter;

    /**
     * Read only from the arguments; a value of zero or less hides the matching button.
     */
    private int favoritesCount, recommendedCount;

    private OnFilterActionsListener onFilterActionsListener;

    public static FragmentFilter newInstance(ArrayList<Filter> searchOptions, int favoritesCount, int recommendedCount){
        FragmentFilter fragmentFilter = new FragmentFilter();

        Bundle args = new Bundle();
        args.putSerializable("Options", searchOptions);
        args.putInt("Favorites", favoritesCount);
        args.putInt("Recommended", recommendedCount);
        fragmentFilter.setArguments(args);

        return fragmentFilter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments()!=null){
            searchOptions.clear();
            // Unchecked cast, so the bundle must hold an ArrayList of Filter under "Options"; if
            // the key is missing, the list stays empty after the clear above.
            ArrayList<Filter> options = (ArrayList<Filter>) getArguments().getSerializable("Options");
            if(options!=null){
                searchOptions.addAll(options);
            }
            favoritesCount = getArguments().getInt("Favorites");
            recommendedCount = getArguments().getInt("Recommended");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        viewBinding = FragmentSearchFilterBinding.inflate(inflater, container, false);

        // initView runs manageActionButtons, which needs searchOptions already filled in onCreate;
        // every init call needs the binding inflated just above.
        initView();
        initClickListeners();
        initList();

        return viewBinding.getRoot();
    };

    public void setOnFilterActionsListener(OnFilterActionsListener onFilterActionsListener) {
        this.onFilterActionsListener = onFilterActionsListener;
    }

    private void initView(){
        if(recommendedCount>0) {
            viewBinding.buttonMyRecommended.setVisibility(View.VISIBLE);
        } else {
            viewBinding.buttonMyRecommended.setVisibility(View.GONE);
        }
        if(favoritesCount>0) {
            viewBinding.buttonMyFavorites.setVisibility(View.VISIBLE);
        } else {
            viewBinding.buttonMyFavorites.setVisibility(View.GONE);
        }

        manageActionButtons();
    }

    private void initClickListeners(){
        viewBinding.imageViewBackArrow.setOnClickListener(v->{
            closeFragment();
        });

        viewBinding.buttonMyFavorites.setOnClickListener(v-> {
            if(getActivity()!=null) {
                Intent intent = new Intent(getActivity(), ActivityFavorites.class);
                startActivity(intent);
            }
        });

        viewBinding.buttonMyRecommended.setOnClickListener(v-> {
            if(getActivity()!=null) {
                Intent intent = new Intent(getActivity(), ActivityRecommended.class);
                startActivity(intent);
            }
        });

        viewBinding.buttonKeyword.setOnClickListener(v->{
            openKeywordFragment();
        });

        // Apply only pops this screen, because each selection has already been sent to the
        // listener when it was made.
        viewBinding.containerApply.setOnClickListener(v->{
            closeFragment();
        });

        // The screen is popped before the listener clears the filters; the local searchOptions are
        // not reset here.
        viewBinding.containerReset.setOnClickListener(v-> {
            closeFragment();
            if(onFilterActionsListener!=null){
                onFilterActionsListener.resetAllFilters();
            }
        });
    }

    private void initList(){
        if(getActivity()!=null) {
            adapterFilters = new AdapterFilters(getActivity());
            adapterFilters.setSearchOptions(searchOptions);

            adapterFilters.setOnFilterOptionClickListener(this);

            viewBinding.listFilters.setLayoutManager(new LinearLayoutManager(getActivity()));
            viewBinding.listFilters.setAdapter(adapterFilters);
        }
    }

    private void closeFragment(){
        if(getActivity()!=null) {
            //close search fragment
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    private void openKeywordFragment(){
        if(getActivity()!=null) {

            //get keyword
            String keyword = null;
            // Only ActivitySearch supplies a current keyword; under any other activity the dialog
            // opens with an empty field.
            if(getActivity() instanceof ActivitySearch){
                keyword = ((ActivitySearch)getActivity()).getKeyword();
            }

            FragmentDialogKeyword fragmentDialogKeyword = FragmentDialogKeyword.getInstance(keyword);
            if(onFilterActionsListener!=null){
                // The dialog gets the same listener as this screen, so its setKeyword call goes
                // where the filter changes go.
                fragmentDialogKeyword.setOnFilterActionsListener(onFilterActionsListener);
            }
            fragmentDialogKeyword.show(getActivity().getSupportFragmentManager(), "KEYWORD");
        }
    }

    private void manageActionButtons(){
        int nrActiveFilters = 0;
        for(Filter searchOption : searchOptions){
            // A filter counts as active when its selected value differs from its default; for
            // example, three filters with one changed gives 1. getSelected must not return null
            // here.
            if(!searchOption.getSelected().equals(searchOption.getDefaultValue())){
                nrActiveFilters++;
            }
        }
        // Any active filter moves the action container to its start state; with none active it
        // goes to its end state.
        if(nrActiveFilters>0){
            viewBinding.containerFilterActions.transitionToStart();
        } else {
            viewBinding.containerFilterActions.transitionToEnd();
        }
    }

    @Override
    public void onFilterCategoryClick(int pos) {
        if(getActivity()!=null){
            // The sub-filter gets the Filter at this row and this fragment as its click listener,
            // which has to be set before the sub-filter's view is built.
            fragmentSubFilter = FragmentSubFilter.newInstance(searchOptions.get(pos));
            fragmentSubFilter.setSubFilterCategoryClick(this);

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
            // Adding to the back stack lets both the sub-filter's back arrow and
            // onSubFilterCategoryClick return here with popBackStack.
            fragmentTransaction.replace(R.id.containerMainFragment, fragmentSubFilter).addToBackStack(null).commit();
        }
    }

    @Override
    public void onFilterResetClick(int pos) {
        // The value is reset locally, then that one row is redrawn, the listener is told by filter
        // id, and the action buttons are recounted.
        searchOptions.get(pos).setSelected(searchOptions.get(pos).getDefaultValue());

        if(adapterFilters!=null) {
            adapterFilters.notifyItemChanged(pos);
        }

        if(onFilterActionsListener!=null){
            onFilterActionsListener.resetFilter(searchOptions.get(pos).getId());
        }

        manageActionButtons();
    }

    @Override
    public void onSubFilterCategoryClick(int pos, String filterId) {
        if(getActivity()!=null) {
            // The sub-filter is popped first, then the filter is found by id rather than by row
            // position.
            getActivity().getSupportFragmentManager().popBackStack();
            fragmentSubFilter = null;
            for(Filter searchOption : searchOptions){
                if(searchOption.getId().equals(filterId)){
                    // pos is an index into this filter's own values list, so it must match the
                    // order in which the sub-filter's adapter showed the values.
                    searchOption.setSelected(searchOption.getFilterValues().get(pos).getId());
                    // The changed row's position is not known here, so the whole list is
                    // refreshed; adapterFilters must already exist.
                    adapterFilters.notifyDataSetChanged();

                    if(onFilterActionsListener!=null){
                        onFilterActionsListener.applyFilter(searchOption);
                    }

                    manageActionButtons();
                    // Only the first filter with a matching id is updated.
                    break;
                }
            }
        }
    }
}
