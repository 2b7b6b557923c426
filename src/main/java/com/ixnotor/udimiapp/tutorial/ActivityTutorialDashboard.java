/*
 * Three overlay messages share one layout, and show keeps exactly one of them visible at a time.
 * Each message's action button moves to the next one, and the orders extra decides whether the
 * orders message is part of the path. The last step adds the search filter fragment over the
 * content, and that fragment's callback finishes the activity.
 */
package com.ixnotor.udimiapp.tutorial;

import android.os.Bundle;
import android.view.View;

import com.ixnotor.udimiapp.R;
import com.ixnotor.udimiapp.databinding.ActivityTutorialDashboardBinding;
import com.ixnotor.udimiapp.tutorial.search.FragmentSubFilterTutorial;

/**
 * The tutorial, opened from the settings: the dashboard, then its menu, then (with the "Orders"
 * extra) the orders item, then the search filter step (FragmentSubFilterTutorial). Each message's
 * action goes to the next step; its close button asks to leave.
 */
public class ActivityTutorialDashboard extends BaseTutorialActivity {
    private ActivityTutorialDashboardBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityTutorialDashboardBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        // Read once and captured by the step-two listener, so the orders message appears only when
        // the launching intent set Orders to true.
        boolean orders = getIntent().getBooleanExtra("Orders", false);

        // The three messages are the same included layout, so each one gets its own text and its
        // own listeners.
        viewBinding.tutorialMessage1.textViewTutorialMessage.setText(R.string.tutorial_message_dashboard);
        viewBinding.tutorialMessage2.textViewTutorialMessage.setText(R.string.tutorial_message_dashboard_menu);
        viewBinding.tutorialMessageOrder.textViewTutorialMessage.setText(R.string.tutorial_message_dashboard_order);
        viewBinding.tutorialMessage1.imageViewClose.setOnClickListener(v -> showExitAlert());
        viewBinding.tutorialMessage2.imageViewClose.setOnClickListener(v -> showExitAlert());
        viewBinding.tutorialMessageOrder.imageViewClose.setOnClickListener(v -> showExitAlert());
        viewBinding.tutorialMessage1.containerActions.setOnClickListener(v -> show(viewBinding.containerTutorialMessageMenu));
        // With orders false, the orders message is skipped and step two goes straight to the
        // search step.
        viewBinding.tutorialMessage2.containerActions.setOnClickListener(v -> {
            if (orders) show(viewBinding.containerTutorialMessageOrders);
            else searchStep();
        });
        viewBinding.tutorialMessageOrder.containerActions.setOnClickListener(v -> searchStep());
        // Starts on the first message; without this call the layout's own initial visibilities
        // would decide what is shown.
        show(viewBinding.containerTutorialMessage);
    }

    /**
     * All three containers are hidden before the given one is shown, so passing one of them leaves
     * exactly one message visible.
     */
    private void show(View message) {
        viewBinding.containerTutorialMessage.setVisibility(View.GONE);
        viewBinding.containerTutorialMessageMenu.setVisibility(View.GONE);
        viewBinding.containerTutorialMessageOrders.setVisibility(View.GONE);
        message.setVisibility(View.VISIBLE);
    }

    /**
     * The fragment is added on top of android.R.id.content without hiding the layout, so the last
     * shown message stays beneath it. Choosing the filter option finishes this activity.
     */
    private void searchStep() {
        FragmentSubFilterTutorial fragment = FragmentSubFilterTutorial.newInstance();
        fragment.setSubFilterClickListener(this::finish);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
