/*
 * Dialog for editing one search keyword. The current value comes in through the arguments bundle,
 * is read in onCreate and put into the text field when the view is built. Tapping the apply
 * container or pressing the keyboard's Done action both run applyKeyword. That hands the trimmed
 * text to the OnFilterActionsListener set by the caller, pops every entry on the activity's back
 * stack and then dismisses the dialog. The caller must set the listener before the user applies,
 * or the entered text is dropped.
 */
package com.ixnotor.udimiapp.search.filter;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.DialogKeywordBinding;
import com.ixnotor.udimiapp.utility.Utils;

public class FragmentDialogKeyword extends DialogFragment {

    private DialogKeywordBinding viewBinding;
    private String keyword;
    private OnFilterActionsListener onFilterActionsListener;

    /**
     * A null keyword is stored as null; onCreate reads it back as null and the field is left
     * empty.
     */
    public static FragmentDialogKeyword getInstance(String keyword){
        FragmentDialogKeyword fragmentDialogKeyword = new FragmentDialogKeyword();

        Bundle args = new Bundle();
        args.putString("Keyword", keyword);
        fragmentDialogKeyword.setArguments(args);

        return fragmentDialogKeyword;
    }

    public void setOnFilterActionsListener(OnFilterActionsListener onFilterActionsListener) {
        this.onFilterActionsListener = onFilterActionsListener;
    }

    @Override
    public int getTheme() {
        // The dialog is built with this rounded-corner style instead of the default dialog theme.
        return R.style.RoundedCornersDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(getArguments()!=null){
            keyword = getArguments().getString("Keyword", null);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        if (getDialog()!=null && getDialog().getWindow()!=null) {
            // By onStart the dialog window exists, so its size is set here: the full parent width,
            // with the height fitted to the content.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    public View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        viewBinding = DialogKeywordBinding.inflate(inflater, container, false);

        // An empty string is treated like null, so the field keeps whatever the layout gives it.
        if(keyword!=null && keyword.length()>0){
            viewBinding.editTextSearchQuery.setText(keyword);
        }

        // Tapping anywhere in the input container focuses the field and opens the keyboard, not
        // just tapping the field itself.
        viewBinding.containerInput.setOnClickListener(v->showInput());

        viewBinding.containerApply.setOnClickListener(v->{
            applyKeyword();
        });

        viewBinding.editTextSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action applies the keyword; returning false for other actions lets
                // the default handling run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    applyKeyword();
                    return true;
                }
                return false;
            }
        });

        return viewBinding.getRoot();
    }

    private void applyKeyword(){
        if(onFilterActionsListener!=null){
            // The text is trimmed, so surrounding spaces never reach the listener; an all-blank
            // entry arrives as an empty string.
            onFilterActionsListener.setKeyword(viewBinding.editTextSearchQuery.getText().toString().trim());
        }
        // Clearing the back stack before dismissing also removes the filter screens that sit
        // beneath the dialog.
        closeAllFragments();
        dismiss();
    }

    private void showInput() {
        if(getActivity()!=null) {
            viewBinding.editTextSearchQuery.requestFocus();
            // Moves the cursor to the end of the existing text rather than leaving it at the
            // start.
            viewBinding.editTextSearchQuery.setSelection(viewBinding.editTextSearchQuery.getText().length());
            Utils.showKeyboard(getActivity());
        }
    }

    private void closeAllFragments(){
        if(getActivity()!=null) {
            //pop every back stack entry
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // popBackStack only queues a pop, so the count read in the loop condition does not
            // drop during the loop, and one pop is queued for each entry present.
            for(int i=0 ; i<fragmentManager.getBackStackEntryCount() ; i++){
                fragmentManager.popBackStack();
            }
        }
    }
}
