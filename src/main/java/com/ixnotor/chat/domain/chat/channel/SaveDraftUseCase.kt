package com.ixnotor.chat.domain.chat.channel

import com.ixnotor.chat.data.ChatApi
import com.ixnotor.chat.data.PusherController
import com.ixnotor.chat.domain.BaseUseCase
import com.ixnotor.chat.model.LocalDraft
import com.ixnotor.chat.util.bodySaveDraft

fun interface SaveDraftUseCase {
	suspend operator fun invoke(draft: LocalDraft): Result<Unit>

	class Impl(
		private val pusherController: PusherController,
		private val chatApi: ChatApi,
	) : BaseUseCase(), SaveDraftUseCase {
		// Dates are shifted by the gap to the server's clock so drafts sort as the server sees them.
		override suspend fun invoke(draft: LocalDraft): Result<Unit> = action {
			chatApi.saveDraft(pusherController.socketId.orEmpty(), bodySaveDraft(draft, pusherController.timeDiff))
		}
	}
}
