/*
 * Fetches one page of chat partners from ChatApi.searchPartners with optional keyword and online
 * filters, returned as a Result through the inherited result helper.
 */
package com.ixnotor.chat.domain.chat

import com.ixnotor.chat.data.ChatApi
import com.ixnotor.chat.domain.BaseUseCase
import com.ixnotor.chat.model.PartnerList

interface SearchPartnersUseCase {
	suspend operator fun invoke(page: Int, perPage: Int, filterKeyword: String? = null, filterOnline: Boolean? = null): Result<PartnerList>

	class Impl(private val api: ChatApi) : BaseUseCase(), SearchPartnersUseCase {
		// The online filter goes out as an integer flag: true sends 1, while false and null both
		// send 0.
		override suspend fun invoke(
			page: Int,
			perPage: Int,
			filterKeyword: String?,
			filterOnline: Boolean?
		): Result<PartnerList> =
			result { api.searchPartners(page, perPage, filterKeyword, if (filterOnline == true) 1 else 0) }
	}
}
