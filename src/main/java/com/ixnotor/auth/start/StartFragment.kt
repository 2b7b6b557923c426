/*
 * Shows the auth start screen, where two tappable containers send navigation to the
 * activity-scoped host view model: one to sign up and one to log in.
 */
package com.ixnotor.auth.start

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ixnotor.auth.AuthHostViewModel
import com.ixnotor.auth.R
import com.ixnotor.auth.databinding.AuthFragmentStartBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class StartFragment : Fragment(R.layout.auth_fragment_start) {

    /**
     * The view model is scoped to the hosting activity, so this fragment and the activity share
     * one instance.
     */
    private val hostViewModel: AuthHostViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(AuthFragmentStartBinding.bind(view)) {
            containerSignUp.setOnClickListener { hostViewModel.showSignupScreen() }
            containerLogIn.setOnClickListener { hostViewModel.showLoginScreen() }
        }
    }
}
