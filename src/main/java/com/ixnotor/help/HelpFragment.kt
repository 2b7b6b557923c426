/*
 * Shows help documents and a contents menu for moving between them. The view's root is handed to
 * the view model's browser as its page renderer, and the menu's RecyclerView is reached through
 * the host context cast to HelpNavigator. The menu items and the highlighted entry follow the view
 * model's LiveData. Back presses close the menu first, then step back through the browser's
 * history, and finally pass to the activity.
 */
package com.ixnotor.help

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixnotor.help.databinding.HelpFragmentBinding

class HelpFragment : Fragment(R.layout.help_fragment) {

    private val viewModel: HelpViewModel by viewModels()
    private var binding: HelpFragmentBinding? = null
    /**
     * This is looked up on every access, so it is null when detached or when the host doesn't
     * implement HelpNavigator; every use goes through a safe call.
     */
    private val navigator: HelpNavigator? get() = context as? HelpNavigator
    private val menuAdapter = ContentsMenuAdapter()

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                // 1. 목차 메뉴가 열려있으면 닫기
                navigator?.isContentsDrawerOpened == true -> {
                    navigator?.closeContentsMenu()
                }
                // 2. 뒤로가기 히스토리(백스택)가 남아있으면 이전 문서로 이동
                viewModel.browser.backStackEntryCount > 0 -> {
                    viewModel.browser.navigateUp()
                }
                // 3. 히스토리가 없으면 콜백을 끄고 Activity의 뒤로가기 처리로 넘김
                isEnabled -> {
                    // Turning the callback off before forwarding stops the dispatcher from sending
                    // the forwarded press straight back here.
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 백프레스 콜백 등록
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        val binding = HelpFragmentBinding.bind(view)
        this.binding = binding

        // Navigator의 RecyclerView에 어댑터 연결
        navigator?.rvContentsMenu?.adapter = menuAdapter

        // 메뉴 클릭 리스너 설정
        menuAdapter.onCategoryClickListener = { item ->
            if (item.plink != null) {
                navigator?.closeContentsMenu()
                // Only categories with a plink navigate, and they go to the root path, not to
                // their own link.
                viewModel.browser.navigate("/", true)
            }
        }

        menuAdapter.onPageClickListener = { item ->
            navigator?.closeContentsMenu()
            binding.root.postDelayed({
                viewModel.browser.navigate("/a/${item.data.plink}", false)
            }, 300)
        }

        viewModel.contentsMenuItems.observe(viewLifecycleOwner) { items ->
            menuAdapter.setItems(items)
        }

        viewModel.currentPlink.observe(viewLifecycleOwner) { plink ->
            menuAdapter.setSelectedLink(plink)
        }

        viewModel.browser.setPageRenderer(binding.root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the renderer keeps the view model from holding the destroyed view.
        viewModel.browser.setPageRenderer(null)
        binding = null
    }
}
