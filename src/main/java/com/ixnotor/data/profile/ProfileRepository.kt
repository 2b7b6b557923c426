/*
 * Serves profile data to callers by passing most requests straight to ProfileRemoteDataSource and
 * returning its Result unchanged. Two page loaders can instead fake a connection failure after a
 * one-second pause. Uploading an offer image or video first copies the picked content into a
 * temporary file, then builds a multipart form that reports progress. It then chooses the add or
 * edit endpoint by item id, awaits the Retrofit call and turns the response into a Result.
 * Coroutine cancellation is rethrown after the temporary copy is dropped, while every other error
 * becomes a failure.
 */
package com.ixnotor.data.profile

import android.content.Context
import androidx.core.net.toUri
import com.ixnotor.data.FileUtils
import com.ixnotor.data.ProgressRequestBody
import com.ixnotor.data.base.ApiData
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.base.SoloApiModel
import com.ixnotor.data.profile.data_source.ProfileRemoteDataSource
import com.ixnotor.data.profile.data_source.model.AboutMyOffer
import com.ixnotor.data.profile.data_source.model.ProfileFaq
import com.ixnotor.data.profile.data_source.model.ProfileMainPage
import com.ixnotor.data.profile.data_source.model.ProfileTelemetry
import com.ixnotor.data.profile.data_source.model.Rating
import com.ixnotor.data.user.data_source.model.User
import java.net.ConnectException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.awaitResponse
import timber.log.Timber

class ProfileRepository(
    private val context: Context,
    private val dataSource: ProfileRemoteDataSource,
) {
    suspend fun getMainPage(
        uidProfile: String,
        debugFailure: Boolean = false,
    ): Result<ProfileMainPage> {
        // With debugFailure set, no request is made: the caller waits one second and gets a
        // ConnectException failure.
        if (debugFailure) {
            delay(1000)
            return Result.failure(ConnectException())
        }
        return dataSource.getMainPage(uidProfile)
    }


    suspend fun getTopPage(
        uidProfile: String,
        debugFailure: Boolean = false,
    ): Result<ProfileMainPage> {
        if (debugFailure) {
            delay(1000)
            return Result.failure(ConnectException())
        }
        // The top-page payload is wrapped through the ProfileMainPage constructor, so both page
        // loaders return the same type.
        return dataSource.getTopPage(uidProfile).map {
            ProfileMainPage(it)
        }
    }

    suspend fun getTelemetry(uidProfile: String): Result<ProfileTelemetry> {
        return dataSource.getTelemetry(uidProfile)
    }

    suspend fun getFaq(uidProfile: String): Result<ProfileFaq> {
        return dataSource.getFaq(uidProfile)
    }

    suspend fun getFaqForEdit(): Result<ProfileFaq> {
        return dataSource.getFaqForEdit()
    }

    suspend fun saveFaqItem(item: ProfileFaq.Faq): Result<ProfileFaq> {
        return dataSource.saveFaqItem(item)
    }

    suspend fun deleteFaqItem(index: Int): Result<ProfileFaq> {
        return dataSource.deleteFaqItem(index)
    }

    suspend fun getHistory(): Result<PagingList<User>> {
        return dataSource.getHistory()
    }

    suspend fun getFavorites(uidProfile: String): Result<PagingList<User>> {
        return dataSource.getFavorites(uidProfile)
    }

    suspend fun getSearchResults(uidProfile: String): Result<PagingList<User>> {
        return dataSource.getSearchResults(uidProfile)
    }

    suspend fun getVideoRatings(
        uidProfile: String,
        page: Int,
    ): Result<PagingList<Rating>> {
        return dataSource.getVideoRatings(uidProfile, page)
    }

    suspend fun getRatingsSeller(
        uidProfile: String,
        sname: String?,
        page: Int,
        perPage: Int,
    ): Result<PagingList<Rating>> {
        return dataSource.getRatingsSeller(uidProfile, sname, page, perPage)
    }

    suspend fun getRatingsBuyer(
        uidProfile: String,
        sname: String?,
        page: Int,
        perPage: Int,
    ): Result<PagingList<Rating>> {
        return dataSource.getRatingsBuyer(uidProfile, sname, page, perPage)
    }

    suspend fun getAboutMyOffer(uidProfile: String): Result<AboutMyOffer> {
        return dataSource.getAboutMyOffer(uidProfile)
    }

    suspend fun getAboutMyOfferForEdit(): Result<AboutMyOffer> {
        return dataSource.getAboutMyOfferForEdit()
    }

    suspend fun editAboutMyOfferText(text: String): Result<AboutMyOffer> {
        return dataSource.editAboutMyOfferText(text)
    }

    suspend fun deleteAboutMyOfferTag(id: Long): Result<Unit> {
        return dataSource.deleteAboutMyOfferTag(id)
    }

    suspend fun addAboutMyOfferTag(tag: String): Result<AboutMyOffer> {
        return dataSource.addAboutMyOfferTag(tag)
    }

    suspend fun deleteAboutMyOfferImage(id: Long): Result<Unit> {
        return dataSource.deleteAboutMyOfferImage(id)
    }

    suspend fun deleteAboutMyOfferVideo(id: Long): Result<Unit> {
        return dataSource.deleteAboutMyOfferVideo(id)
    }

    /**
     * Defaults ask for the first page of 15 items, and a null uidProfile is passed to the data
     * source as is.
     */
    suspend fun getLatestBuy(
        uidProfile: String?,
        page: Int = 1,
        perPage: Int = 15,
    ): Result<PagingList<SoloApiModel>> {
        return dataSource.getLatestBuy(uidProfile, page, perPage)
    }

    suspend fun getLatestSale(
        uidProfile: String?,
        page: Int = 1,
        perPage: Int = 15,
    ): Result<PagingList<SoloApiModel>> {
        return dataSource.getLatestSale(uidProfile, page, perPage)
    }


    /**
     * Uploads file to the server with progress and error handling.
     * @param onProgress - Progress callback.
     * @return Result of uploading a image/video file.
     */
    suspend fun uploadAboutMyOfferFile(
        uploadFile: UploadFile,
        onProgress: (Int) -> Unit,
    ): Result<AboutMyOffer> = try {
        // A copy is made only when the uri string is present and no localUri is stored yet, so a
        // retry reuses the earlier copy instead of copying again.
        uploadFile.uri?.toUri()?.let { uri ->
            if (uploadFile.localUri == null) {
                // Only the first component of the returned value is used; if it is null, localUri
                // stays null.
                val (file) = FileUtils.createTempFile(context, uri)
                uploadFile.localUri = file?.toUri()
            }
        }
        val body: MultipartBody = createBody(uploadFile, onProgress)
        // An id of 0 selects the add endpoint, and any other id edits that item; for example,
        // VIDEO with id 42 calls editAboutMyOfferVideo(42, body).
        val call: Call<ApiData<AboutMyOffer>> = when (uploadFile.type) {
            UploadFile.Type.IMAGE -> {
                if (uploadFile.id == 0L) {
                    dataSource.addAboutMyOfferImage(body)
                } else {
                    dataSource.editAboutMyOfferImage(uploadFile.id, body)
                }
            }

            UploadFile.Type.VIDEO -> {
                if (uploadFile.id == 0L) {
                    dataSource.addAboutMyOfferVideo(body)
                } else {
                    dataSource.editAboutMyOfferVideo(uploadFile.id, body)
                }
            }
        }
        // The coroutine suspends until the call completes; a non-successful HTTP status is turned
        // into a failure by dataSource.handleError.
        val response = call.awaitResponse()
        when {
            response.isSuccessful -> {
                // A successful status with a null body or null data still fails with "Upload
                // failure". The local file is deleted only once data is present, so a failed
                // upload keeps its copy for the next attempt.
                response.body()?.data
                    ?.also { uploadFile.localFile?.delete() }
                    ?.let { Result.success(it) }
                    ?: Result.failure(Exception("Upload failure"))
            }

            else -> Result.failure(dataSource.handleError(response))
        }
    } catch (t: Throwable) {
        // Every throwable is logged, cancellation included.
        Timber.e(t)
        // Cancellation must be rethrown so the coroutine actually stops. Clearing localUri makes
        // the next upload create a fresh copy.
        if (t is CancellationException) {
            uploadFile.localFile?.delete()
            uploadFile.localUri = null
            throw t
        }
        Result.failure(t)
    }

    private fun createBody(
        uploadFile: UploadFile,
        onProgress: (Int) -> Unit,
    ): MultipartBody {
        val body: MultipartBody.Builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        // The caption part is added only when a caption is set.
        uploadFile.caption?.let { caption ->
            body.addFormDataPart("caption", caption)
        }
        // With no localFile, the form carries no file part and holds only the caption, or nothing
        // at all.
        uploadFile.localFile
            ?.let {
                // The part's filename is the file name without its extension, and the wrapping
                // body reports upload progress through onProgress.
                body.addFormDataPart(
                    name = "file",
                    filename = it.nameWithoutExtension,
                    body = ProgressRequestBody(it, 1, onProgress),
                )
            }
        return body.build()
    }
}
