/*
 * MessageObject turns one network chat message into display state for a chat list row, and holds
 * the live upload, download and audio state for that row. fromData copies the message data, picks
 * a content type, formats time, date and author, fills file fields, and builds a nested reply
 * object the same way. Boolean states are bits of the single Int flags, read and written through
 * hasFlag and setFlag. Assigning group recomputes margins, tail and corner radii from type, text,
 * isOwn and replyOn, so those must be set first, which fromData does by assigning group last.
 * equals also consumes the one-shot groupChanged and contentChanged markers.
 */
package com.ixnotor.chat.model

import com.ixnotor.core.R
import com.ixnotor.core.LinkNavigator
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.FileHelper
import com.ixnotor.core.util.formatLinks
import com.ixnotor.core.util.intoOneLine
import com.ixnotor.core.util.isMimeAudio
import com.ixnotor.core.util.isMimeImage
import com.ixnotor.core.util.isMimeVideo
import com.ixnotor.core.util.positionInMsToString
import com.ixnotor.core.util.positionInSecondsToString
import com.ixnotor.data.FileProvider
import com.ixnotor.data.prefs.AppPreferences

import java.io.File
import java.util.Locale
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Implements KoinComponent so the link handler built in fromData can resolve a LinkNavigator
 * through this instance's get.
 */
class MessageObject(
    private val fileProvider: FileProvider,
    private val fileHelper: FileHelper
) : KoinComponent {

    companion object {
        /**
         * Content kinds; fromData and determineMessageType choose one, and calcCardAttrs and
         * calcImageCorners treat IMAGE and VIDEO specially.
         */
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2
        const val TYPE_AUDIO = 3
        const val TYPE_FILE = 4
        const val TYPE_JSON = 5

        /**
         * Position of a message inside a run of consecutive cards, which decides its margin, tail
         * and which corners are tightened.
         */
        const val GROUP_NONE = 0
        const val GROUP_START = 1
        const val GROUP_BODY = 2
        const val GROUP_END = 3

        /**
         * Each flag is a distinct bit, 1 through 1 shl 14, so all fifteen states fit in the Int
         * flags without overlap.
         */
        private const val FLAG_EDITED = 1
        private const val FLAG_READ = 1 shl 1
        private const val FLAG_OWN = 1 shl 2
        private const val FLAG_ACTIVE = 1 shl 3
        private const val FLAG_PENDING = 1 shl 4
        private const val FLAG_SELECTED = 1 shl 5
        private const val FLAG_SELECTION_MODE_ACTIVE = 1 shl 6
        private const val FLAG_UPLOADING = 1 shl 7
        private const val FLAG_DOWNLOADING = 1 shl 8
        private const val FLAG_CURRENT_AUDIO = 1 shl 9
        private const val FLAG_AUDIO_PLAYING = 1 shl 10
        private const val FLAG_CACHED_FILE_EXISTS = 1 shl 11
        private const val FLAG_DRAW_CARD_TAIL = 1 shl 12
        private const val FLAG_UPLOAD_ERROR = 1 shl 13
        private const val FLAG_VOICE_MESSAGE = 1 shl 14

        /**
         * Order matters here: isEdited precedes formatMessageTime so the "edited" prefix applies;
         * idUserAuthor precedes determineAuthor; fileUUID, extension, conversions and dimensions
         * precede cachedFileExists and passesResolution; group comes last so its setter sees the
         * final type, text, isOwn and replyOn.
         */
        fun fromData(
            fileProvider: FileProvider,
            fileHelper: FileHelper,
            preferences: AppPreferences,
            data: NMessage.Data,
            partner: ChatInfo.User?,
            withDate: Boolean = false,
            isReply: Boolean = false
        ): MessageObject = MessageObject(fileProvider, fileHelper).also {
            it.id = data.id
            it.idUserAuthor = data.idUserAuthor
            it.idChannel = data.idChannel
            it.dtaCreate = data.dtaCreate
            it.isEdited = data.isEdited
            it.isRead = data.isRead
            it.isOwn = data.isOwn
            it.isActive = data.isActive
            // Reply previews get their text collapsed to one line before formatLinks; the click
            // handler resolves a LinkNavigator from Koin with the click's context and passes it
            // the url.
            it.text = data.content.text
                .let { text -> if (isReply) text?.let { t -> t.intoOneLine().toString() } else text }
                .formatLinks { context, url ->
                    it.get<LinkNavigator>(parameters = { parametersOf(context) }).navigate(url)
                }
            // TEXT is the default; a template switches it to JSON, and a file attachment later
            // overrides either.
            it.type = TYPE_TEXT
            it.partnerUid = partner?.uid ?: ""
            it.partnerName = partner?.fullname ?: ""
            it.jsonTemplate = data.content.template
            if (it.jsonTemplate != null) {
                it.type = TYPE_JSON
                it.jsonTemplate?.let { template ->
                    it.specialOfferDescription = "${template.params.clicks} clicks at only $${template.params.price} per click!"
                    template.params.dateExpire?.let { dateExpire ->
                        it.specialOfferDateExpire = it.formatOfferDate(preferences, dateExpire)
                    }
                }
            }
            // formatMessageTime may replace dtaCreate with a copy in the user's custom zone before
            // the date is formatted.
            it.formatMessageTime(preferences, withDate)
            it.formatMessageDate(preferences)
            it.determineAuthor(preferences, partner)
            data.content.file?.let { file ->
                it.fileUUID = file.uuid
                it.fileUrlForDownload = file.urlForDownload
                it.fileMimeType = file.mimeType
                it.fileClientExtension = file.clientExtension
                it.fileConversionsImages = file.conversionsImages
                it.fileSize = file.size
                // Missing metadata leaves duration 0 and size 0×0; with a zero side
                // passesResolution fails, so such an image or video becomes TYPE_FILE.
                it.fileDuration = file.metadata?.duration ?: 0L
                it.imageOriginalWidth = file.metadata?.resolution?.width ?: 0
                it.imageOriginalHeight = file.metadata?.resolution?.height ?: 0
                // Set from whether the provider returned a File at all; no exists() check is made
                // here.
                it.cachedFileExists = it.cachedFile != null
                it.fileClientOriginalName = file.clientOriginalName
                it.type = when {
                    it.fileMimeType.isMimeVideo() && it.passesResolution(isVideo = true) -> TYPE_VIDEO
                    it.fileMimeType.isMimeImage() && it.passesResolution(isVideo = false) -> TYPE_IMAGE
                    it.fileMimeType.isMimeAudio() -> {
                        // A name starting with "voice_message_" or equal to "Voice message" marks
                        // a voice note, and the name is normalized to "Voice message".
                        if (file.clientOriginalName.startsWith("voice_message_") || file.clientOriginalName.contentEquals("Voice message")) {
                            it.isVoiceMessage = true
                            it.fileClientOriginalName = "Voice message"
                        }
                        TYPE_AUDIO
                    }
                    else -> TYPE_FILE
                }
            }
            // The reply is built recursively with isReply true, withDate false and the same
            // partner, so its text is one line and its time has no date.
            data.replyOn?.also { replyData ->
                it.replyOn = fromData(fileProvider, fileHelper, preferences, replyData, partner, false, isReply = true)
                it.replyOnId = it.replyOn?.id
            }
            // Assigning even the default value runs the group setter, which fills cardCorners,
            // intercardMargin and drawCardTail.
            it.group = GROUP_NONE
        }
    }

    var id: Long = 0
    /**
     * Random per instance and never set by fromData; equals compares it, so two objects built
     * separately from the same data differ unless uid is copied over.
     */
    var uid: String = UUID.randomUUID().toString()
    var idUserAuthor: Long = 0
    var idChannel: Long = 0
    /**
     * Defaults to the creation time of this object; formatMessageTime may reassign it to a zoned
     * copy.
     */
    var dtaCreate: DateTime = DateTime()
    var text: CharSequence? = null
    /**
     * Bit field behind every flag-backed Boolean below; equals and hashCode compare it as one
     * number.
     */
    var flags: Int = 0
    var isEdited: Boolean
        get() = hasFlag(FLAG_EDITED)
        set(value) = setFlag(FLAG_EDITED, value)
    var isRead: Boolean
        get() = hasFlag(FLAG_READ)
        set(value) = setFlag(FLAG_READ, value)
    var isOwn: Boolean
        get() = hasFlag(FLAG_OWN)
        set(value) = setFlag(FLAG_OWN, value)
    var isActive: Boolean
        get() = hasFlag(FLAG_ACTIVE)
        set(value) = setFlag(FLAG_ACTIVE, value)
    var isPending: Boolean
        get() = hasFlag(FLAG_PENDING)
        set(value) = setFlag(FLAG_PENDING, value)
    var drawCardTail: Boolean
        get() = hasFlag(FLAG_DRAW_CARD_TAIL)
        set(value) = setFlag(FLAG_DRAW_CARD_TAIL, value)
    var isUploading: Boolean
        get() = hasFlag(FLAG_UPLOADING)
        set(value) = setFlag(FLAG_UPLOADING, value)
    var isDownloading: Boolean
        get() = hasFlag(FLAG_DOWNLOADING)
        set(value) = setFlag(FLAG_DOWNLOADING, value)
    var isSelected: Boolean
        get() = hasFlag(FLAG_SELECTED)
        set(value) = setFlag(FLAG_SELECTED, value)
    var selectionModeActive: Boolean
        get() = hasFlag(FLAG_SELECTION_MODE_ACTIVE)
        set(value) = setFlag(FLAG_SELECTION_MODE_ACTIVE, value)
    var isCurrentAudioTrack: Boolean
        get() = hasFlag(FLAG_CURRENT_AUDIO)
        set(value) = setFlag(FLAG_CURRENT_AUDIO, value)
    var audioIsPlaying: Boolean
        get() = hasFlag(FLAG_AUDIO_PLAYING)
        set(value) = setFlag(FLAG_AUDIO_PLAYING, value)
    var cachedFileExists: Boolean
        get() = hasFlag(FLAG_CACHED_FILE_EXISTS)
        set(value) = setFlag(FLAG_CACHED_FILE_EXISTS, value)
    /**
     * Marking an upload as failed also clears the uploading and downloading bits and resets
     * loadingProgress to 0.
     */
    var uploadError: Boolean
        get() = hasFlag(FLAG_UPLOAD_ERROR)
        set(value) {
            setFlag(FLAG_UPLOAD_ERROR, value)
            if (value) cancelLoading()
        }
    var isVoiceMessage: Boolean
        get() = hasFlag(FLAG_VOICE_MESSAGE)
        set(value) = setFlag(FLAG_VOICE_MESSAGE, value)
    /**
     * True for a message from someone else that is not yet read.
     */
    val isPartnerUnreadMessage get() = !isOwn && !isRead
    var debugUploadFailure: Boolean = false
    /**
     * One-shot markers: equals returns false once when either is set, then clears both.
     */
    var contentChanged = false
    var groupChanged = false

    var type = TYPE_TEXT
    /**
     * The setter recomputes card attributes every time; image corners are refreshed only when type
     * is IMAGE or VIDEO at that moment.
     */
    var group = GROUP_NONE
        set(value) {
            field = value
            calcCardAttrs()
            if (type == TYPE_IMAGE || type == TYPE_VIDEO) calcImageCorners()
        }
    var timeFormatted: String = ""
    var dateFormatted: String = ""
    var authorName: String = ""
    /**
     * 2dp unless calcCardAttrs sets 6dp for a NONE or START card.
     */
    var intercardMargin = Dimension.dpToPx(2f)
    var partnerUid = ""
    var partnerName = ""
    var partner: ChatInfo.User? = null

    /**
     * Each read returns field.copy(), a fresh instance rather than the stored one.
     */
    var cardCorners = Corners()
        get() = field.copy()

    /**
     * Pending takes precedence over read, so a pending message shows the pending icon even if its
     * read bit is set.
     */
    val statusIcon
        get() = when {
            isPending -> R.drawable.ic_status_pending
            isRead -> R.drawable.ic_status_read
            else -> R.drawable.ic_status_unread
        }
    /**
     * True for IMAGE, VIDEO, AUDIO and FILE.
     */
    val contentIsFile get() = type != TYPE_TEXT && type != TYPE_JSON

    /* Reply */
    var replyOn: MessageObject? = null
    var replyOnId: Long? = null
    val replyAuthor get() = replyOn?.authorName ?: ""
    /**
     * When the reply has no text, a label stands in: an image reply gives "Photo", a voice note
     * "Voice message"; a TEXT reply with null text ends as "".
     */
    val replyText: CharSequence
        get() = replyOn?.let {
            val text = it.text
            return@let if (text == null || text.isEmpty()) when (it.type) {
                TYPE_IMAGE -> "Photo"
                TYPE_VIDEO -> "Video"
                TYPE_AUDIO -> if (it.isVoiceMessage) "Voice message" else "Audio"
                TYPE_FILE -> it.fileClientOriginalName
                TYPE_JSON -> "Special offer"
                else -> text
            } else text
        } ?: ""
    val replyTextHighlight: Boolean get() {
        val reply = replyOn
        return when {
            reply == null -> false
            reply.type != TYPE_TEXT && reply.text.isNullOrEmpty() -> true
            else -> false
        }
    }
    val replyThumbUrl: String? get() = replyOn?.thumbSmallUrl
    val replyThumbKey: String? get() = replyOn?.fileUUID
    val showReply get() = replyOn != null

    /* File */
    var fileUUID: String = ""
    var fileLocalUri: String? = null
    var fileUrlForDownload: String = ""
    var fileMimeType: String = ""
    var fileClientExtension: String = ""
    var fileClientOriginalName: String = ""
    var fileConversionsImages: Map<String, String>? = null
    var fileSize: Long = 0
    var loadingProgress: Int = 0
    var fileDuration: Long = 0
    var audioPlayingProgressInSeconds: Int = 0
    /**
     * For example uuid u and extension mp3 give "u.mp3".
     */
    fun getCachedFileName() = "$fileUUID.$fileClientExtension"
    val cachedFile get() = fileProvider.provideCachedFile(getCachedFileName())
    /**
     * Returns null when there is no cached file, it is absent on disk, or no local destination is
     * provided; a failure when copyTo throws; otherwise success with the destination, which is
     * overwritten if present.
     */
    fun copyCachedFileToLocalStorage(): Result<File>? {
        val cachedFile = cachedFile ?: return null
        if (!cachedFile.exists()) return null
        val result = runCatching {
            val localFile = localStorageFile ?: return@runCatching null
            cachedFile.copyTo(localFile, overwrite = true)
            localFile
        }
        // Rewraps the caught exception so callers see a failure rather than null.
        if (result.exceptionOrNull() != null) return Result.failure(result.exceptionOrNull()!!)
        return result.getOrNull()?.let { Result.success(it) }
    }
    /**
     * For example, id 42 and extension "pdf" give "Ixnotor/42.pdf".
     */
    fun getLocalStorageFileName() = "Ixnotor/${id}.${fileClientExtension}"
    val localStorageFile get() = fileProvider.provideLocalStorageFile(getLocalStorageFileName())
    /**
     * fileSize 2000 and loadingProgress 50 give 2000 * 50 / 100 = 1000 bytes shown before the
     * slash; the Long math truncates.
     */
    val humanReadableLoadingProgress get() = "${fileHelper.humanReadableByteCount(fileSize * loadingProgress / 100)} / ${fileHelper.humanReadableByteCount(fileSize)}"
    val humanReadableSize get() = fileHelper.humanReadableByteCount(fileSize)
    /**
     * Progress is in seconds while fileDuration is in milliseconds, hence the two formatters.
     */
    val humanReadableAudioProgress get() = "${positionInSecondsToString(audioPlayingProgressInSeconds)} / ${positionInMsToString(fileDuration)}"

    /* Image */
    var imageOriginalWidth: Int = 0
    var imageOriginalHeight: Int = 0
    /**
     * A received file without conversions fails unless still pending. Example: 1000×90 gives ratio
     * 0.09 and fails, 1000×100 gives 0.1 and passes; a video also needs both sides at least 240,
     * so 320×200 fails.
     */
    private fun passesResolution(isVideo: Boolean): Boolean {
        if (fileConversionsImages == null && !isPending) return false
        val width = this.imageOriginalWidth
        val height = this.imageOriginalHeight
        if (width <= 0 || height <= 0) return false
        // Short side must be at least a tenth of the long side
        val ratio = min(width, height).toDouble() / max(width, height)
        val resolutionOk = ratio >= 0.1
        return if (isVideo) resolutionOk && width >= 240 && height >= 240 else resolutionOk
    }
    var imageCorners = Corners()
        get() = field.copy()
    /**
     * Cache keys are derived from fileUUID alone, so they are shared by every message with the
     * same file.
     */
    val thumbCacheKey get() = "${fileUUID}_thumb"
    val placeholderCacheKey get() = "${fileUUID}_placeholder"
    val isLoading get() = isUploading || isDownloading

    /* Image conversions */
    val thumbBigUrl get() = fileConversionsImages?.get("thumb_big")
    val tinyPlaceholderUrl get() = fileConversionsImages?.get("tiny_placeholder")
    val croppedSquareIconUrl get() = fileConversionsImages?.get("cropped_square_icon")
    val thumbSmallUrl get() = fileConversionsImages?.get("thumb_small")

    /* Special Offer (JSON) */
    var jsonTemplate: NMessage.ContentTemplate? = null
    var specialOfferDescription = ""
    var specialOfferDateExpire = ""

    /**
     * Unlike fromData, JSON is chosen only when no mime type is set, an empty mime gives TEXT
     * rather than FILE, and no voice-note check runs; card corners stay as they are until group is
     * assigned again.
     */
    fun determineMessageType() {
        type = when {
            fileMimeType.isMimeVideo() && passesResolution(isVideo = true) -> TYPE_VIDEO
            fileMimeType.isMimeImage() && passesResolution(isVideo = false) -> TYPE_IMAGE
            fileMimeType.isMimeAudio() -> TYPE_AUDIO
            fileMimeType.isNotEmpty() -> TYPE_FILE
            jsonTemplate != null -> TYPE_JSON
            else -> TYPE_TEXT
        }
    }

    /**
     * With a custom timezone both now and dtaCreate move into it, and dtaCreate keeps that zone.
     * With withDate: today gives "HH:mm", up to exactly one week back gives the short weekday, the
     * same year gives e.g. "Mar 5", older gives "d.MM.yy".
     */
    fun formatMessageTime(preferences: AppPreferences, withDate: Boolean = false) {
        var now = DateTime.now()
        var custTz = preferences.appInitData?.user?.customTimezone
        custTz?.let {
            now = now.withZone(DateTimeZone.forID(it))
            dtaCreate = dtaCreate.withZone(DateTimeZone.forID(it))
        }
        timeFormatted = if (withDate) {
            if (dtaCreate.toLocalDate() == now.toLocalDate()) dtaCreate.toString("HH:mm") ?: ""
            else {
                if (dtaCreate.toLocalDate() >= now.toLocalDate().minusWeeks(1)) dtaCreate.toString("E", Locale.US)
                else if (dtaCreate.year() == now.year()) dtaCreate.toString("MMM d", Locale.US)
                else dtaCreate.toString("d.MM.yy", Locale.US)
            }
        } else {
            dtaCreate.toString("HH:mm") ?: ""
        }
        // The "edited" prefix appears only on the plain time, not on list-style dates.
        if (isEdited && !withDate) timeFormatted = "edited $timeFormatted"
    }

    /**
     * Only sets the uploading bit; it is cleared through cancelLoading or by setting uploadError.
     */
    fun setUploadProgress(progress: Int) {
        isUploading = true
        loadingProgress = progress
    }

    /**
     * Returns false for a repeated nonzero progress so callers can skip a redundant refresh: 40
     * then 40 gives true then false, while 0 is always accepted. At 100 the downloading bit
     * clears, progress resets to 0 and the cached file is marked present.
     */
    fun setDownloadProgress(progress: Int): Boolean {
        if (progress != 0 && loadingProgress == progress) return false
        isDownloading = progress < 100
        loadingProgress = progress
        if (progress == 100) {
            loadingProgress = 0
            cachedFileExists = true
        }
        return true
    }

    fun cancelLoading() {
        isUploading = false
        isDownloading = false
        loadingProgress = 0
    }

    /**
     * DateTimeZone.forID(null) yields the default zone, so without a custom timezone the device
     * zone is used; the year appears only when it differs from the current year.
     */
    fun formatMessageDate(preferences: AppPreferences) {
        val custTz = preferences.appInitData?.user?.customTimezone
        val timezone = DateTimeZone.forID(custTz)
        val now = DateTime().withZone(timezone)
        val dt = dtaCreate.withZone(timezone)
        dateFormatted = dt.toString(if (now.year != dt.year) "MMMM d, yyyy" else "MMMM d", Locale.US)
    }

    /**
     * The partner's name is used when the partner wrote the message; otherwise the author is taken
     * to be the current user from preferences, and a ChatInfo.User is built just to read fullname;
     * no user gives "".
     */
    private fun determineAuthor(preferences: AppPreferences, partner: ChatInfo.User?) {
        authorName = (if (partner != null && idUserAuthor == partner.id) partner else {
            val user = preferences.appInitData?.user
            user?.let {
                ChatInfo.User(
                    id = it.id,
                    uid = it.uid ?: "",
                    uidProfile = it.uidProfile ?: "",
                    fullname = it.fullname ?: "",
                    avatar = ChatInfo.Avatar(it.avatar?.uuid, it.avatar?.conversionsImages),
                    customTimezone = it.customTimezone,
                    isOnline = it.isOnline,
                    dtaLastSeen = it.dtaLastSeen ?: DateTime.now(),
                    dtaReg = it.dtaReg ?: DateTime.now()
                )
            }
        })?.fullname ?: ""
    }

    /**
     * Produces e.g. "Offer expires on 5 March at 14:30", adding ", yyyy" when the expiry year
     * differs from the current one.
     */
    private fun formatOfferDate(preferences: AppPreferences, dateTime: DateTime): String {
        val custTz = preferences.appInitData?.user?.customTimezone
        val timezone = DateTimeZone.forID(custTz)
        val now = DateTime().withZone(timezone)
        val expDateTime = dateTime.withZone(timezone)
        return "Offer expires on ${expDateTime.toString(if (now.year != expDateTime.year) "d MMMM, yyyy" else "d MMMM", Locale.US)} at ${expDateTime.toString("HH:mm", Locale.US)}"
    }

    /**
     * Radii are 16dp, with 6dp on the side joined to neighbouring cards: right for own messages,
     * left for others. An own BODY card gets 16dp left and 6dp right. Only END and NONE cards draw
     * a tail, and image or video cards without text never do.
     */
    private fun calcCardAttrs() {
        drawCardTail = false
        val radiusDefault = Dimension.dpToPx(16f)
        val radiusTop = Dimension.dpToPx(6f)
        var radiusLeftTop: Float
        var radiusLeftBottom: Float
        var radiusRightTop: Float
        var radiusRightBottom: Float
        intercardMargin = if (group == GROUP_NONE || group == GROUP_START) Dimension.dpToPx(6f) else Dimension.dpToPx(2f)
        when (group) {
            GROUP_START -> {
                radiusLeftTop = radiusDefault
                radiusRightTop = radiusDefault
                radiusRightBottom = if (isOwn) radiusTop else radiusDefault
                radiusLeftBottom = if (isOwn) radiusDefault else radiusTop
            }
            GROUP_BODY -> {
                radiusLeftTop = if (isOwn) radiusDefault else radiusTop
                radiusLeftBottom = if (isOwn) radiusDefault else radiusTop
                radiusRightTop = if (isOwn) radiusTop else radiusDefault
                radiusRightBottom = if (isOwn) radiusTop else radiusDefault
            }
            GROUP_END -> {
                radiusLeftTop = if (isOwn) radiusDefault else radiusTop
                radiusRightTop = if (isOwn) radiusTop else radiusDefault
                radiusRightBottom = radiusDefault
                radiusLeftBottom = radiusDefault
                drawCardTail = true
            }
            else -> {
                radiusLeftTop = radiusDefault
                radiusLeftBottom = radiusDefault
                radiusRightTop = radiusDefault
                radiusRightBottom = radiusDefault
                drawCardTail = true
            }
        }
        if (type == TYPE_IMAGE || type == TYPE_VIDEO) {
            if (text.isNullOrEmpty()) drawCardTail = false
        }
        // Corners takes leftTop, rightTop, rightBottom, leftBottom, going clockwise from the top
        // left.
        cardCorners = Corners(radiusLeftTop, radiusRightTop, radiusRightBottom, radiusLeftBottom)
    }

    /**
     * Infix and binds tighter than ==, so this is (flags and flag) == flag, true only when every
     * bit of flag is set.
     */
    private fun hasFlag(flag: Int): Boolean {
        return flags and flag == flag
    }

    private fun setFlag(flag: Int, enable: Boolean) {
        // Setting ORs the bit in; clearing ANDs with its inverse so the other bits are kept.
        flags = if (enable) flags or flag else flags and flag.inv()
    }

    /**
     * Same layout as calcCardAttrs with 14dp and 4dp; then edges touching text below or a reply
     * above are flattened to 2dp, so text and replyOn must be set before group is assigned.
     */
    private fun calcImageCorners() {
        val radiusDefault = Dimension.dpToPx(14f)
        val radiusTop = Dimension.dpToPx(4f)
        var radiusLeftTop: Float
        var radiusLeftBottom: Float
        var radiusRightTop: Float
        var radiusRightBottom: Float
        when (group) {
            GROUP_START -> {
                radiusLeftTop = radiusDefault
                radiusRightTop = radiusDefault
                radiusRightBottom = if (isOwn) radiusTop else radiusDefault
                radiusLeftBottom = if (isOwn) radiusDefault else radiusTop
            }
            GROUP_BODY -> {
                radiusLeftTop = if (isOwn) radiusDefault else radiusTop
                radiusLeftBottom = if (isOwn) radiusDefault else radiusTop
                radiusRightTop = if (isOwn) radiusTop else radiusDefault
                radiusRightBottom = if (isOwn) radiusTop else radiusDefault
            }
            GROUP_END -> {
                radiusLeftTop = if (isOwn) radiusDefault else radiusTop
                radiusRightTop = if (isOwn) radiusTop else radiusDefault
                radiusRightBottom = radiusDefault
                radiusLeftBottom = radiusDefault
            }
            else -> {
                radiusLeftTop = radiusDefault
                radiusLeftBottom = radiusDefault
                radiusRightTop = radiusDefault
                radiusRightBottom = radiusDefault
            }
        }
        val radius = Dimension.dpToPx(2f)
        if (!text.isNullOrEmpty()) {
            radiusLeftBottom = radius
            radiusRightBottom = radius
        }
        if (showReply) {
            radiusLeftTop = radius
            radiusRightTop = radius
        }
        imageCorners = Corners(radiusLeftTop, radiusRightTop, radiusRightBottom, radiusLeftBottom)
    }

    /**
     * Fields are checked first; the javaClass test also rejects null. Only this object's change
     * markers are read and cleared, not other's.
     */
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false

        other as MessageObject

        if (id != other.id) return false
        if (uid != other.uid) return false
        if (idUserAuthor != other.idUserAuthor) return false
        if (idChannel != other.idChannel) return false
        if (dtaCreate != other.dtaCreate) return false
        if (text != other.text) return false
        if (flags != other.flags) return false
        if (type != other.type) return false
        if (group != other.group) return false
        if (replyOnId != other.replyOnId) return false
        if (fileUUID != other.fileUUID) return false
        if (loadingProgress != other.loadingProgress) return false
        // A pending group or content change makes the item unequal once, then the flags are reset
        if (hashCode() == other.hashCode()) {
            if (groupChanged) {
                groupChanged = false
                contentChanged = false
                return false
            }
            if (contentChanged) {
                groupChanged = false
                contentChanged = false
                return false
            }
        }
        return true
    }

    // The fields that equals compares, so equal messages hash alike.
    override fun hashCode(): Int = listOf(id, uid, idUserAuthor, idChannel, dtaCreate, text, flags, type, group, replyOnId, fileUUID, loadingProgress).hashCode()

}
