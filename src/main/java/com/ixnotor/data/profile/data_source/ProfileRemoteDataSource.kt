/*
 * Wraps each profile endpoint of ProfileApi in a Kotlin Result. Every suspend method makes exactly
 * one api call inside one of the BaseRemoteDataSource helpers. Single objects use apiResult, paged
 * lists use result, and the tag, image and video deletes use action. The four multipart upload
 * methods instead return the raw Retrofit Call. Request bodies are built with the json helper
 * before the call.
 */
package com.ixnotor.data.profile.data_source

import com.ixnotor.data.BaseRemoteDataSource
import com.ixnotor.data.base.ApiData
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.base.SoloApiModel
import com.ixnotor.data.json
import com.ixnotor.data.profile.data_source.model.AboutMyOffer
import com.ixnotor.data.profile.data_source.model.ProfileFaq
import com.ixnotor.data.profile.data_source.model.ProfileMainPage
import com.ixnotor.data.profile.data_source.model.ProfileTelemetry
import com.ixnotor.data.profile.data_source.model.ProfileTop
import com.ixnotor.data.profile.data_source.model.Rating
import com.ixnotor.data.user.data_source.model.User
import okhttp3.MultipartBody
import retrofit2.Call

/**
 * Keeps no state of its own beyond api, so its methods can be called in any order.
 */
class ProfileRemoteDataSource(
    private val api: ProfileApi
): BaseRemoteDataSource() {

    suspend fun getMainPage(uidProfile: String): Result<ProfileMainPage> =
        apiResult { api.getMainPage(uidProfile) }

    suspend fun getTopPage(uidProfile: String): Result<ProfileTop> =
        apiResult { api.getTopPage(uidProfile) }

    suspend fun getTelemetry(uidProfile: String): Result<ProfileTelemetry> =
        apiResult { api.getTelemetry(uidProfile) }

    suspend fun getFaq(uidProfile: String): Result<ProfileFaq> =
        apiResult { api.getFaq(uidProfile) }

    suspend fun getFaqForEdit(): Result<ProfileFaq> =
        apiResult { api.getFaqForEdit() }

    /**
     * Yields the whole ProfileFaq rather than just the saved item.
     */
    suspend fun saveFaqItem(item: ProfileFaq.Faq): Result<ProfileFaq> =
        apiResult {
            // The body carries the item's index, so an edited item replaces the stored one.
            val body = json(SaveFaqItemBodyBuilder(item))
            api.saveFaqItem(body)
        }

    /**
     * Unlike the other deletes, this one goes through apiResult and returns the full ProfileFaq,
     * not Unit.
     */
    suspend fun deleteFaqItem(index: Int): Result<ProfileFaq> =
        apiResult { api.deleteFaqItem(index) }

    /**
     * Takes no profile id or page, unlike the other paged lists.
     */
    suspend fun getHistory(): Result<PagingList<User>> =
        result { api.getHistory() }

    suspend fun getFavorites(uidProfile: String): Result<PagingList<User>> =
        result { api.getFavorites(uidProfile) }

    suspend fun getSearchResults(uidProfile: String): Result<PagingList<User>> =
        result { api.getSearchResults(uidProfile) }

    suspend fun getVideoRatings(uidProfile: String, page: Int): Result<PagingList<Rating>> =
        result { api.getVideoRatings(uidProfile, page) }

    /**
     * Passes a null sname and page and perPage through unchanged. Nothing here checks their
     * ranges.
     */
    suspend fun getRatingsSeller(uidProfile: String, sname: String?, page: Int, perPage: Int): Result<PagingList<Rating>> =
        result { api.getRatingsSeller(uidProfile, sname, page, perPage) }

    suspend fun getRatingsBuyer(uidProfile: String, sname: String?, page: Int, perPage: Int): Result<PagingList<Rating>> =
        result { api.getRatingsBuyer(uidProfile, sname, page, perPage) }

    suspend fun getAboutMyOffer(uidProfile: String): Result<AboutMyOffer> =
        apiResult { api.getAboutMyOffer(uidProfile) }

    suspend fun getAboutMyOfferForEdit(): Result<AboutMyOffer> =
        apiResult { api.getAboutMyOfferForEdit() }

    /**
     * Sends a JSON object with the single property "text".
     */
    suspend fun editAboutMyOfferText(text: String): Result<AboutMyOffer> =
        apiResult { api.editAboutMyOfferText(json { addProperty("text", text) }) }

    suspend fun deleteAboutMyOfferTag(id: Long): Result<Unit> =
        action { api.deleteAboutMyOfferTag(id) }

    suspend fun addAboutMyOfferTag(tag: String): Result<AboutMyOffer> =
        apiResult { api.addAboutMyOfferTag(json { addProperty("tag", tag) }) }

    /**
     * Not suspend and not wrapped in Result. The caller must execute or enqueue the Call, then
     * unwrap ApiData and handle failures itself.
     */
    fun addAboutMyOfferImage(body: MultipartBody): Call<ApiData<AboutMyOffer>> =
        api.addAboutMyOfferImage(body)

    /**
     * Works like the add upload, but targets an existing image by id.
     */
    fun editAboutMyOfferImage(id: Long, body: MultipartBody): Call<ApiData<AboutMyOffer>> =
        api.editAboutMyOfferImage(id, body)

    suspend fun deleteAboutMyOfferImage(id: Long): Result<Unit> =
        action { api.deleteAboutMyOfferImage(id) }

    fun addAboutMyOfferVideo(body: MultipartBody): Call<ApiData<AboutMyOffer>> =
        api.addAboutMyOfferVideo(body)

    fun editAboutMyOfferVideo(id: Long, body: MultipartBody): Call<ApiData<AboutMyOffer>> =
        api.editAboutMyOfferVideo(id, body)

    suspend fun deleteAboutMyOfferVideo(id: Long): Result<Unit> =
        action { api.deleteAboutMyOfferVideo(id) }

    /**
     * Here uidProfile may be null, whereas the other profile lookups require it.
     */
    suspend fun getLatestBuy(uidProfile: String?, page: Int, perPage: Int): Result<PagingList<SoloApiModel>> =
        result { api.getLatestBuy(uidProfile, page, perPage) }

    suspend fun getLatestSale(uidProfile: String?, page: Int, perPage: Int): Result<PagingList<SoloApiModel>> =
        result { api.getLatestSale(uidProfile, page, perPage) }
}
