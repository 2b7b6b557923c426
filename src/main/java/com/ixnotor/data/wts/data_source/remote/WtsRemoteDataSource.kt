/*
 * Wraps WtsApi calls for solo-deal posts, profiles, testimonials, bumps and payments. Each call
 * returns a Kotlin Result built by one of the helpers result, apiResult or action inherited from
 * BaseRemoteDataSource. Write calls first build a JSON body with the json builder, and some then
 * narrow the response to a single field with map. The class keeps no state beyond the injected
 * api, so its calls can be made in any order.
 */
package com.ixnotor.data.wts.data_source.remote

import com.ixnotor.data.BaseRemoteDataSource
import com.ixnotor.data.json
import com.ixnotor.data.base.DataFragment
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.profile.data_source.model.ProfileMainPage
import com.ixnotor.data.profile.data_source.model.Rating
import com.ixnotor.data.wts.data_source.remote.model.ActiveBump
import com.ixnotor.data.wts.data_source.remote.model.SoloDealPostApiModel
import com.ixnotor.data.wts.data_source.remote.model.SoloDealPostSettings
import java.math.BigDecimal

class WtsRemoteDataSource(
    private val api: WtsApi
) : BaseRemoteDataSource() {

    suspend fun getSoloDealProfile(id: Int): Result<ProfileMainPage> {
        return apiResult { api.getSoloDealProfile(id) }
    }

    suspend fun getSoloDealTestimonials(postId: Int, page: Int): Result<PagingList<Rating>> {
        return result { api.getSoloDealTestimonials(postId, page) }
    }

    suspend fun getSoloDealPostFragment(postId: Int): Result<DataFragment<SoloDealPostApiModel>> {
        return result { api.getSoloDealPostFragment(postId) }
    }

    suspend fun getSoloDealOwnPosts(page: Int, isOpen: Boolean = false): Result<PagingList<SoloDealPostApiModel>> {
        // A true isOpen is sent as 1, but false passes null rather than 0.
        return result { api.getSoloDealOwnPosts(page, if (isOpen) 1 else null) }
    }

    suspend fun getSoloDealPosts(filterIdNiche: Int?, page: Int): Result<PagingList<SoloDealPostApiModel>> {
        return result { api.getSoloDealPosts(filterIdNiche, page) }
    }

    suspend fun deleteSoloDealDraft(id: Int): Result<Unit> {
        return action { api.deleteSoloDealDraft(id) }
    }

    suspend fun searchPosts(query: String, cropLength: Int?, page: Int): Result<PagingList<SoloDealPostApiModel>> {
        return result { api.searchPosts(query, cropLength, page) }
    }

    suspend fun getEditSettings(): Result<SoloDealPostSettings> {
        return apiResult { api.getEditSettings() }
    }

    /**
     * Each pair becomes one JSON property, so callers choose which fields to change, for example
     * editPost(5, "name" to "x", "clicks" to null) sends only name.
     */
    suspend fun editPost(id: Int, vararg data: Pair<String, Any?>): Result<SoloDealPostApiModel> {
        return apiResult {
            // Null values and unsupported value types are skipped
            val body = json {
                for ((key, value) in data) {
                    when (value) {
                        is String -> addProperty(key, value)
                        is Boolean -> addProperty(key, value)
                        is Char -> addProperty(key, value)
                        is Number -> addProperty(key, value)
                    }
                }
            }
            api.editPost(id, body)
        }
    }

    suspend fun getActiveBump(postId: Int): Result<ActiveBump?> {
        return apiResult {
            api.getActiveBump(postId)
        }.map { it.activeBump }
    }

    suspend fun getPostById(postId: Int): Result<SoloDealPostApiModel> {
        return apiResult { api.getPostById(postId) }
    }

    suspend fun createPost(
        name: String?,
        description: String?,
        nicheId: Int?,
        clicks: Int?,
        price: String?
    ): Result<SoloDealPostApiModel> {
        return apiResult {
            api.createPost(
                json {
                    // Empty or null strings leave their field out of the body, while nicheId and
                    // clicks are left out only when null, so a clicks value of 0 is still sent.
                    if (!name.isNullOrEmpty()) addProperty("name", name)
                    if (!description.isNullOrEmpty()) addProperty("description", description)
                    nicheId?.let { addProperty("id_niche", it) }
                    clicks?.let { addProperty("clicks", it) }
                    if (!price.isNullOrEmpty()) addProperty("price", price)
                }
            )
        }.map { it.post }
    }

    suspend fun requestPayment(
        postId: Int,
        amount: BigDecimal?,
        totalAmount: BigDecimal?,
        repeatUrl: String?,
        completeUrl: String?
    ): Result<String> {
        return apiResult {
            api.requestPayment(
                postId, json {
                    // The amount and total_amount keys are written on every call, and product is
                    // fixed to "wts", unlike the two URLs, which are added only when non-empty.
                    addProperty("amount", amount?.toString())
                    addProperty("total_amount", totalAmount?.toString())
                    addProperty("product", "wts")

                    if (!repeatUrl.isNullOrEmpty()) {
                        addProperty("repeat_url", repeatUrl)
                    }

                    if (!completeUrl.isNullOrEmpty()) {
                        addProperty("complete_url", completeUrl)
                    }
                }
            )
        }.map { it.payment.hash }
    }
}
