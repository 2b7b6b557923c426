/*
 * Edits a message's text through the API and returns the updated NMessage. The request carries the
 * current socket id and a multipart form body.
 */
package com.ixnotor.chat.domain.chat.message

import com.ixnotor.chat.data.ChatApi
import com.ixnotor.chat.data.PusherController
import com.ixnotor.chat.domain.BaseUseCase
import com.ixnotor.chat.model.NMessage
import okhttp3.MultipartBody

interface EditMessageUseCase {

  suspend operator fun invoke(id: Long, text: String): Result<NMessage>

  class Impl(
    private val pusherController: PusherController,
    private val api: ChatApi
  ) : BaseUseCase(), EditMessageUseCase {
    override suspend fun invoke(id: Long, text: String): Result<NMessage> {
      return result {
        // An empty socket id is sent when none is available.
        val socketId = pusherController.socketId ?: ""
        api.editMessage(socketId, id, createBody(text))
      }
    }

    // Builds a form with a single text field, trimmed of leading and trailing whitespace.
    private fun createBody(text: String): MultipartBody {
      return MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("text", text.trim())
        .build()
    }
  }
}
