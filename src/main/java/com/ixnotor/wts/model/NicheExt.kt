/*
 * Builds the three synthetic niches that ItemNiches places around the loaded ones. Each has a
 * fixed negative id and isDefault set to false, and every call creates a new Niche.
 */
package com.ixnotor.wts.model

import com.ixnotor.data.wts.data_source.remote.model.Niche

object NicheExt {
    const val ID_ALL = -1
    const val ID_OWN = -2
    const val ID_SEARCH = -3

    fun all(): Niche = Niche(
        id = ID_ALL,
        sname = "all",
        name = "All",
        isDefault = false
    )

    fun own(): Niche = Niche(
        id = ID_OWN,
        sname = "own",
        name = "My solo deals",
        isDefault = false
    )

    fun search(): Niche = Niche(
        id = ID_SEARCH,
        sname = "search",
        name = "Search",
        isDefault = false
    )
}
