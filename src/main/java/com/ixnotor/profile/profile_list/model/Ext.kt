/*
 * Builds note editor arguments from a profile's user info; a missing user uid, profile uid or
 * partner note makes the result null.
 */
package com.ixnotor.profile.profile_list.model

import com.ixnotor.core.note_editor.NoteEditorDialog
import com.ixnotor.data.profile.data_source.model.ProfileTop

val ProfileTop.UserInfo.noteEditorArgs: NoteEditorDialog.NoteEditorArgs?
    get() {
        val uidUser = user?.uid ?: return null
        val uidProfile = user?.uidProfile ?: return null
        val note = partnerContext?.note ?: return null

        // A null note text is passed on as an empty string.
        return NoteEditorDialog.NoteEditorArgs(
                uidUser,
                uidProfile,
                note.note.orEmpty(),
                note.maxNoteLength
        )
    }
