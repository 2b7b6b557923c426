/*
 * Repository for solo deal posts that combines a remote data source with a local store of recent
 * search queries. Most methods pass their arguments straight to the remote source and return its
 * Result. editPost and deleteSoloDealDraft also notify registered observers when the call
 * succeeds. Search methods trim the query first, and a full search records the query in history
 * before fetching.
 */
package com.ixnotor.data.wts

import com.ixnotor.data.base.DataFragment
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.profile.data_source.model.ProfileMainPage
import com.ixnotor.data.profile.data_source.model.Rating
import com.ixnotor.data.query.QueryDataSource
import com.ixnotor.data.query.QueryItem
import com.ixnotor.data.wts.data_source.remote.WtsRemoteDataSource
import com.ixnotor.data.wts.data_source.remote.model.ActiveBump
import com.ixnotor.data.wts.data_source.remote.model.SoloDealPostApiModel
import com.ixnotor.data.wts.data_source.remote.model.SoloDealPostSettings
import java.math.BigDecimal

class WtsRepository(
    private val remote: WtsRemoteDataSource,
    private val querySource: QueryDataSource,
) {

    interface Observer {
        fun onSoloDealDraftDeleted(id: Int)
        fun onSoloDealPostUpdated(post: SoloDealPostApiModel)
    }

    /**
     * Being a set, adding the same observer twice registers it only once, and removing it once is
     * enough.
     */
    private val observers = mutableSetOf<Observer>()

    fun addObserver(observer: Observer) {
        observers += observer
    }

    fun removeObserver(observer: Observer) {
        observers -= observer
    }

    suspend fun getEditSettings(): Result<SoloDealPostSettings> = remote.getEditSettings()

    /**
     * Observers receive the post from the server response, and only on success; a failure Result
     * is returned without notifying anyone.
     */
    suspend fun editPost(id: Int, vararg data: Pair<String, Any?>): Result<SoloDealPostApiModel> =
        remote.editPost(id, *data).onSuccess { post ->
            observers.forEach { it.onSoloDealPostUpdated(post) }
        }

    suspend fun getSoloDealProfile(id: Int): Result<ProfileMainPage> = remote.getSoloDealProfile(id)

    suspend fun getSoloDealTestimonials(postId: Int, page: Int): Result<PagingList<Rating>> =
        remote.getSoloDealTestimonials(postId, page)

    suspend fun getSoloDealPostFragment(postId: Int): Result<DataFragment<SoloDealPostApiModel>> =
        remote.getSoloDealPostFragment(postId)
    suspend fun getSoloDealOwnPosts(page: Int, isActive: Boolean = false): Result<PagingList<SoloDealPostApiModel>> =
        remote.getSoloDealOwnPosts(page, isActive)
    /**
     * Passes null as the niche filter, where getSoloDealNichePosts passes the niche id to the same
     * remote call.
     */
    suspend fun getSoloDealAllPosts(page: Int): Result<PagingList<SoloDealPostApiModel>> =
        remote.getSoloDealPosts(null, page)

    suspend fun getSoloDealNichePosts(filterIdNiche: Int, page: Int): Result<PagingList<SoloDealPostApiModel>> =
        remote.getSoloDealPosts(filterIdNiche, page)

    suspend fun deleteSoloDealDraft(id: Int): Result<Unit> =
        remote.deleteSoloDealDraft(id).onSuccess {
            // Runs only after a successful delete, so observers never hear about a draft that
            // still exists.
            observers.forEach { it.onSoloDealDraftDeleted(id) }
        }

    suspend fun getActiveBump(postId: Int): Result<ActiveBump?> = remote.getActiveBump(postId)

    suspend fun getPostById(postId: Int): Result<SoloDealPostApiModel> = remote.getPostById(postId)

    suspend fun createPost(
        name: String?,
        description: String?,
        nicheId: Int?,
        clicks: Int?,
        price: String?,
    ): Result<SoloDealPostApiModel> = remote.createPost(name, description, nicheId, clicks, price)

    suspend fun requestPayment(
        postId: Int,
        amount: BigDecimal?,
        totalAmount: BigDecimal?,
        repeatUrl: String? = null,
        completeUrl: String? = null,
    ): Result<String> = remote.requestPayment(postId, amount, totalAmount, repeatUrl, completeUrl)

    suspend fun searchPostsPreview(query: String): Result<PagingList<SoloDealPostApiModel>> {
        // Asks for page 1 with size 5; take(5) still caps the list locally, so a response of 8
        // items becomes 5.
        val result = remote.searchPosts(query.trim(), 5, 1)
        result.onSuccess { paging ->
            paging.data = paging.data.take(5).toMutableList()
        }
        return result
    }

    suspend fun searchPosts(query: String, page: Int): Result<PagingList<SoloDealPostApiModel>> {
        val trimmed = query.trim()
        // Saved before the remote call, so the query enters history even if the search then fails.
        saveQuery(trimmed)
        return remote.searchPosts(trimmed, null, page)
    }

    /**
     * The "wts" tag keeps this history separate and must match the one used in saveQuery.
     */
    suspend fun getRecentQueries(query: String): List<QueryItem> = querySource.getRecentQueries(query.trim(), "wts")

    suspend fun saveQuery(query: String) {
        val trimmed = query.trim()
        // Blank or whitespace-only queries are not stored, though searchPosts still sends them to
        // the remote source.
        if (trimmed.isEmpty()) return
        querySource.upsert(trimmed, "wts")
    }

    suspend fun deleteQuery(id: Long) {
        querySource.deleteById(id)
    }
}
