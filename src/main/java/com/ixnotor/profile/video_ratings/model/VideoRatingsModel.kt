/*
 * Keeps a paged list of video ratings for one profile and pushes each change to the delegate. init
 * resets the state, shows a single loading placeholder, then fetches page 1 and replaces the list.
 * loadMore fetches the next page and appends it. The first row carries the heading and the last
 * row carries the count of ratings still to load. The job field holds the running fetch so that
 * init and dispose can cancel it, and dispose also drops the delegate so later results reach no
 * one.
 */
package com.ixnotor.profile.video_ratings.model

import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.profile.data_source.model.Rating
import com.ixnotor.profile.profile_list.model.ProfileModelDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoRatingsModel(
    private val scope: CoroutineScope,
    private val profileRepository: ProfileRepository,
    private var delegate: ProfileModelDelegate?
) {

    private var job: Job? = null

    private var sellerName: String? = null
    private var uidProfile: String? = null
    private val items: MutableList<VideoRatingItem> = mutableListOf()
    private var page: Int = 1

    /**
     * Recomputed on every read, so it follows the sellerName set by the latest init; a null or
     * empty name gives only the base text.
     */
    private val title
        get() = StringBuilder("Video ratings").apply {
            if (!sellerName.isNullOrEmpty()) {
                append(" of ")
                append(sellerName)
            }
        }.toString()

    fun init(uidProfile: String, sellerName: String?) {

        job?.cancel()
        job = null

        this.sellerName = sellerName

        items.clear()
        // The placeholder wraps an empty Rating with initLoading set, so the delegate can show a
        // loading row before page 1 arrives.
        items.add(createInitItem())
        delegate?.updateVideoRatingItems(items)

        this.uidProfile = uidProfile
        page = 1

        job = scope.launch {
            val result = profileRepository.getVideoRatings(uidProfile, page)
            result
                .onSuccess { list ->
                    items.clear()
                    // The loaded rows replace the placeholder instead of being added after it.
                    items.addAll(list.data.map {
                        VideoRatingItem(it, this@VideoRatingsModel)
                    })
                    items.firstOrNull()?.title = title
                    items.lastOrNull()?.let {
                        // For example, totalItems 23 with 10 rows loaded leaves 13 for the
                        // load-more control on the last row.
                        it.loadMoreCount = (list.meta?.totalItems ?: 0) - items.size
                    }
                    delegate?.updateVideoRatingItems(items)
                }
                .onFailure { delegate?.errorHandler(it) }
        }
    }

    fun createInitItem(): VideoRatingItem {
        return VideoRatingItem(
            Rating(),
            this
        ).also {
            it.title = title
            it.initLoading = true
        }
    }

    fun loadMore() {

        val uidProfile = uidProfile ?: return

        // The current last row holds the load-more control. It is captured before the fetch so its
        // spinner and count can be reset after new rows are appended behind it.
        val item = items.lastOrNull()

        item?.isLoading = true

        job = scope.launch {

            delay(500L)

            // page is only advanced on success, so after a failure the next call requests the same
            // page again.
            val result = profileRepository.getVideoRatings(uidProfile, page + 1)
            result
                .onSuccess { list ->

                    page += 1

                    item?.loadMoreCount = 0
                    item?.isLoading = false

                    items.addAll(list.data.map {
                        VideoRatingItem(it, this@VideoRatingsModel)
                    })
                    items.lastOrNull()?.let {
                        it.loadMoreCount = (list.meta?.totalItems ?: 0) - items.size
                    }

                    delegate?.updateVideoRatingItems(items)
                }
                .onFailure {
                    item?.isLoading = false
                    delegate?.errorHandler(it)
                }
        }
    }

    fun dispose() {

        delegate = null

        job?.cancel()
        job = null
    }

    fun showProfile(uidProfile: String) {
        delegate?.showProfile(uidProfile)
    }
}
