/*
 * Lists the pages of one support category passed in the intent as the serializable
 * "key_support_tutorial" extra. It binds the toolbar views, sets the title to the category name
 * and hands the category's pages to an adapter on the list. When the extra is absent, the title
 * and list are left untouched, so the screen shows an empty list.
 */
package com.ixnotor.udimiapp.support;

import android.os.Bundle;
import android.view.View;

import com.ixnotor.udimiapp.databinding.ActivitySupportSubTutorialsBinding;
import com.ixnotor.udimiapp.navigation.NavigationBaseActivity;
import com.ixnotor.udimiapp.support.list.SupportSubTutorialsAdapter;
import com.ixnotor.udimiapp.support.network.response.SupportCategory;
import com.ixnotor.udimiapp.support.network.response.SupportPage;

import java.util.ArrayList;

public class ActivitySupportSubTutorials extends NavigationBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySupportSubTutorialsBinding viewBinding = ActivitySupportSubTutorialsBinding.inflate(getLayoutInflater());
        View rootView = viewBinding.getRoot();
        setContentView(rootView);
        // The cast needs the extra to be a SupportCategory; getSerializableExtra returns null when
        // the key is missing, which the check below handles.
        SupportCategory selectedTutorials = (SupportCategory) getIntent().getSerializableExtra("key_support_tutorial");
        bindViewsToParent(
                viewBinding.containerCart,
                viewBinding.holderCartBadge,
                viewBinding.textViewNewOrder,
                viewBinding.imageViewBackArrow
        );
        if (selectedTutorials != null) {
            viewBinding.textViewToolbarTitle.setText(selectedTutorials.getName());
            ArrayList<SupportPage> supportPages = selectedTutorials.getPages();
            SupportSubTutorialsAdapter supportSubTutorialsAdapter = new SupportSubTutorialsAdapter(this, supportPages);
            viewBinding.rvSupportSubTutorials.setAdapter(supportSubTutorialsAdapter);
        }
    }

}
