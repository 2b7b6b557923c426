/*
 * Pairs one contest award with the stored user; the list sets loadNextPage when this item should
 * trigger loading the next page.
 */
package com.ixnotor.home.my_awards.contest_award

import com.ixnotor.data.dashboard.model.ContestAward
import com.ixnotor.data.user.data_source.model.User

class ContestAwardViewModel(
    val data: ContestAward,
    val user: User?
) {
    var loadNextPage: (() -> Unit)? = null
}
