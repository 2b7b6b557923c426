/*
 * Lets the host open a chosen solo deal post.
 */
package com.ixnotor.wts

import com.ixnotor.core.BaseNavigator
import com.ixnotor.data.wts.SoloDealPost

interface WtsNavigator : BaseNavigator {
    fun openSoloDealPost(post: SoloDealPost)
}
