/*
 * Dialog that asks for a web link, checks it and hands it back to the hosting activity. Both the
 * save control and the keyboard's Done action run saveLink. A valid link is wrapped as a SoloLink
 * in the result intent with RESULT_OK, and the host activity is finished along with the dialog.
 * Invalid input keeps the dialog open with an error message that disappears again as soon as the
 * text changes.
 */
package com.ixnotor.udimiapp.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.DialogFragment;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.DialogNewLinkBinding;
import com.ixnotor.udimiapp.profile.network.response.SoloLink;
import com.ixnotor.udimiapp.utility.Utils;

public class FragmentDialogNewLink extends DialogFragment {

    private DialogNewLinkBinding viewBinding;

    public static FragmentDialogNewLink getInstance() {
        return new FragmentDialogNewLink();
    }

    @Override
    public int getTheme() {
        return R.style.RoundedCornersDialog;
    }

    @Override
    public void onStart() {
        // Widens the window to full width before super.onStart shows it; the dialog or its window
        // can be absent, so both are checked first.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = DialogNewLinkBinding.inflate(inflater, container, false);
        initListeners();
        return viewBinding.getRoot();
    }

    private void initListeners() {
        viewBinding.containerSave.setOnClickListener(v -> saveLink());

        viewBinding.containerInput.setOnClickListener(v -> showInput());

        viewBinding.editTextNewLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the error on the first edit after a failed save, so a stale message never
                // sits next to new input.
                if (viewBinding.textViewError.getVisibility() == View.VISIBLE) {
                    viewBinding.textViewError.setVisibility(View.GONE);
                }
            }
        });

        viewBinding.editTextNewLink.setOnEditorActionListener((v, actionId, event) -> {
            // Only Done is consumed; other editor actions return false and keep their default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveLink();
                return true;
            }
            return false;
        });
    }

    private void saveLink() {
        String link = viewBinding.editTextNewLink.getText().toString();
        // Order matters: empty input is rejected first, then text with an explicit http or https
        // scheme must still match Patterns.WEB_URL, and only scheme-less text gets a prefix added.
        if (link.length() < 1) {
            viewBinding.textViewError.setVisibility(View.VISIBLE);
            viewBinding.textViewError.setText(R.string.link_cant_be_empty);
        } else if (link.startsWith("http://") || link.startsWith("https://")) {
            if (Patterns.WEB_URL.matcher(link).matches()) {
                setLink(link);
            } else {
                viewBinding.textViewError.setVisibility(View.VISIBLE);
                viewBinding.textViewError.setText(R.string.invalid_link);
            }
        } else if (Patterns.WEB_URL.matcher(link).matches()) {
            setLink("http://" + link);
        } else {
            viewBinding.textViewError.setVisibility(View.VISIBLE);
            viewBinding.textViewError.setText(R.string.invalid_link);

        }
    }

    private void setLink(String link) {
        // Dismisses before reporting; if the fragment is detached the dialog still closes but no
        // result is set.
        dismiss();
        if (getActivity() != null) {
            // The same URL fills both link fields alongside the fixed type "link".
            SoloLink soloLink = new SoloLink("link", link, link);
            Intent intent = new Intent();
            intent.putExtra("Link", soloLink);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    private void showInput() {
        if (getActivity() != null) {
            viewBinding.editTextNewLink.requestFocus();
            Utils.showKeyboard(getActivity());
        }
    }
}
