/*
 * Holds the search filter box state: setData builds the filters, saved versions and sort from a
 * SearchInitData, and the UI reads them back through the getters and the Observer callbacks. Each
 * user change (reset, sort pick, explicit save) goes through saveLast, which posts getData() to
 * the repository on the given scope. On success it refreshes the save-search flag and tells the
 * observer whether the saved version moved or only the filters changed. setData must run first;
 * before it the maps are empty and sortBy is null.
 */
package com.ixnotor.search.filter_box

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixnotor.core.util.getInt
import com.ixnotor.core.util.getString
import com.ixnotor.data.search.SearchRepository
import com.ixnotor.data.search.data_source.remote.model.SearchInitData
import com.ixnotor.data.search.data_source.remote.model.SearchVersion
import com.ixnotor.search.toOptionsList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class FilterBoxViewModel(
    private val scope: CoroutineScope,
    private val repository: SearchRepository,
    private val gson: Gson
) {
    interface Observer {
        fun onFiltersChanged()
        fun onVersionChanged()
    }

    var observer: Observer? = null

    /**
     * Set to the current time in milliseconds on each complete setData, so it changes whenever a
     * new filter set is loaded.
     */
    var filtersHash: Long = 0L

    /**
     * Counts filters whose key differs from their default, e.g. price and niche changed gives 2.
     */
    val filterCount get() = filters.entries.filter { it.value.isChanged() }.size
    /**
     * Read from the filters of the last setData and not from save results, so it stays 0 until a
     * load with a non-null filters object.
     */
    val currentVersion get() = filtersData?.getInt("version") ?: 0
    val maxSlotCount get() = data?.getInt("version_max_count") ?: 3
    val slotNameLength get() = data?.getInt("version_name_length") ?: 10

    private var data: JsonObject? = null
    private var filtersData: JsonObject? = null
    private val filters = mutableMapOf<String, FilterItem>()
    private val versions = mutableListOf<SearchVersion>()

    var sortBy: SortBy? = null
        private set

    fun getFilters(): List<FilterItem> = filters.values.toList()
    fun getVersions(): List<SearchVersion> = versions.toList()

    var filtersExpanded: Boolean = false
        private set

    var saveSearchEnabled: Boolean = false
        private set

    fun setData(initData: SearchInitData) {
        // Each null here returns early and leaves filters, versions and sort as they were, but
        // data is already replaced when a later value is the null one.
        this.data = initData.data ?: return
        val filtersDefault = initData.filtersDefault ?: return
        this.filtersData = initData.filters ?: return

        filters.clear()
        versions.clear()
        initData.versions?.let(versions::addAll)

        val keys = filtersData!!.keySet()
        // Only these names are kept, and only if the server sent them; the map keeps insertion
        // order, so getFilters lists them in this order.
        listOf("clicks", "repeat", "ratings", "online", "sales", "niche", "price", "traffic").forEach { filterName ->
            if (filterName in keys) {
                filters[filterName] = FilterItem(
                    name = filterName,
                    key = filtersData!!.getString(filterName),
                    defaultKey = filtersDefault.getString(filterName),
                    options = this.data!![filterName + "_options"]?.toOptionsList(gson)
                )
            }
        }

        sortBy = SortBy(initData, gson)

        // Re-applies the current expand state so that saveSearchEnabled is recomputed for the new
        // filters and version.
        if (filtersExpanded) expandFilters() else collapseFilters()
        filtersHash = System.currentTimeMillis()
        notifyChanged()
    }

    fun saveFilters() {
        saveLast()
    }

    /**
     * Gson stores a null key or sort value as JSON null, so every filter name is always sent.
     */
    fun getData() = JsonObject().apply {
        filters.forEach { addProperty(it.key, it.value.key) }
        addProperty("sort", sortBy?.key)
        addProperty("direction", sortBy?.direction)
    }

    fun resetFilters() {
        filters.forEach { it.value.key = it.value.defaultKey }
        sortBy?.reset()
        saveSearchEnabled = false
        saveLast()
    }

    fun setSortOptionAt(index: Int) {
        sortBy?.setOptionAt(index)
        saveLast()
    }

    fun expandFilters() {
        filtersExpanded = true
        // Example: two changed filters and version 0 gives true; any changed filters with version
        // 3 gives false.
        saveSearchEnabled = filterCount > 0 && currentVersion == 0
    }

    fun collapseFilters() {
        filtersExpanded = false
        saveSearchEnabled = false
    }

    /**
     * A failure is only logged and the observer hears nothing. A version in the response that
     * differs from the loaded one signals onVersionChanged instead of onFiltersChanged.
     */
    private fun saveLast() {
        scope.launch {
            repository.saveLast(getData())
                .onSuccess {
                    if (filtersExpanded) expandFilters()
                    if (it.getAsJsonObject("filters").getInt("version") != currentVersion) {
                        observer?.onVersionChanged()
                    } else {
                        notifyChanged()
                    }
                }
                .onFailure(Timber::e)
        }
    }

    private fun notifyChanged() {
        observer?.onFiltersChanged()
    }
}
