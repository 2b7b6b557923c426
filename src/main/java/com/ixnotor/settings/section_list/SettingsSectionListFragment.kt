/*
 * Shows a list of settings sections: once the view exists it binds the layout, hooks the adapter
 * to the recycler view, parses settings.json from assets with Gson into the view model, and
 * forwards each item list the view model emits to the adapter, clearing the view links on destroy.
 */
package com.ixnotor.settings.section_list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.ixnotor.settings.R
import com.ixnotor.settings.databinding.SettingsFragmentSectionListBinding
import timber.log.Timber

class SettingsSectionListFragment : Fragment(R.layout.settings_fragment_section_list) {

    private var binding: SettingsFragmentSectionListBinding? = null
    private val viewModel: SettingsSectionListViewModel by viewModels()
    private val adapter = SectionListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = SettingsFragmentSectionListBinding.bind(view)?.also {
            it.recyclerView.adapter = adapter
        }

        // When the context is null nothing is loaded; a failure while reading, parsing or handing
        // over sections is logged instead of crashing.
        context?.assets?.open("settings.json")?.use {
            try {
                val sections = Gson().fromJson(
                    it.bufferedReader().readText(),
                    SectionData::class.java
                ).sections
                viewModel.setSections(sections)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.itemsData.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so the recycler view's reference to it is dropped
        // here.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

}
