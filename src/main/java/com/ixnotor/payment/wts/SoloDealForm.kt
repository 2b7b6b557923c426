/*
 * Drives a form that creates, edits and pays for a solo deal post, holding the field values
 * observers read and pushing each change to the server. init resets state, fills fields from a
 * post, then loads edit settings asynchronously to choose clicks and price options and prime the
 * payment component. Setters update local state, notify observers and, only for a post with a
 * positive id, send an edit; title and snippet saves wait 800 ms after the last keystroke. As a
 * PaymentComponentDelegate, actionBeforePayment saves or creates the post, then paymentRequest
 * asks for a payment link, both falling back to the id of a post created earlier.
 */
package com.ixnotor.payment.wts

import com.ixnotor.core.AppController
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.base.ApiError
import com.ixnotor.data.base.ClickOption
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.wts.WtsRepository
import com.ixnotor.data.wts.data_source.remote.model.Niche
import com.ixnotor.data.wts.data_source.remote.model.SoloDealPostApiModel
import com.ixnotor.data.wts.data_source.remote.model.SoloDealPostSettings
import com.ixnotor.payment.component.PaymentComponent
import com.ixnotor.payment.component.PaymentComponentDelegate
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SoloDealForm(
    private val scope: CoroutineScope,
    private val wtsRepository: WtsRepository,
    private val paymentsRepository: PaymentsRepository,
    private val appController: AppController,
    private val errorHandler: (Throwable) -> Unit,
) : PaymentComponentDelegate {

    /**
     * Registry for every launched job; init and dispose clear it so stale work is dropped.
     */
    private val compositeCoroutines = CompositeCoroutines()
    /**
     * Key of the latest pending debounced title save, returned by compositeCoroutines.add; empty
     * until the first edit.
     */
    private var titleJobKey = ""
    private var snippetJobKey = ""
    /**
     * Post returned by createPost; post itself is not replaced on creation, so this supplies the
     * id and uid for later payment steps and retries.
     */
    private var createdPost: SoloDealPostApiModel? = null
    /**
     * A set ignores duplicate registrations, and the linked variant notifies in registration
     * order.
     */
    private val observers = LinkedHashSet<Observer>()
    private var postSettings: SoloDealPostSettings? = null

    interface Observer: ModelObserver<SoloDealForm> {
        fun showSavedLabel()
    }

    /**
     * Pushes the current state at once so a new observer can render without waiting for a change.
     */
    fun addObserver(observer: Observer){
        observers.add(observer)
        observer.onModelChanged(this)
    }

    fun removeObserver(observer: Observer){
        observers.remove(observer)
    }

    var title: String? = null
        private set
    var snippet: String? = null
        private set
    var titleError: String? = null
        private set

    var snippetError: String? = null
        private set

    var formTitle: String = "Create new solo deal"
        private set

    /**
     * Visible only for a saved post (non-zero id) that is not a draft.
     */
    val dropActiveVisible: Boolean get() {
        val post = post
        return post != null && post.id != 0 && post.isDraft == false
    }

    var post: SoloDealPostApiModel? = null
        private set
    var clicks: ClickOption? = null
        private set
    var price: ClickOption? = null
        private set

    var niche: Niche? = null
        private set
    var paymentComponent: PaymentComponent? = null
        private set

    var isActive = false
        private set

    val postTitle: String? get() = post?.name

    val niches get() = appController.niches

    /**
     * -1 when no niche in the list matches the selected one.
     */
    val selectedNicheIndex get() = niches.indexOfFirst { niche?.id == it.id }

    val clicksOptions get() = postSettings?.clicksOptions ?: emptyList()
    /**
     * Options are matched by key; before settings load the list is empty, so this is -1.
     */
    val selectedClicksIndex get() = clicksOptions.indexOfFirst { it.key == clicks?.key }

    val priceOptions get() = postSettings?.priceOptions ?: emptyList()
    val selectedPriceIndex get() = priceOptions.indexOfFirst { it.key == price?.key }

    /**
     * Falls back to 100 until settings arrive.
     */
    val deliveryHours get() = postSettings?.deliveryHours ?: 100

    /**
     * Without settings the minimum is 0, so any title clears a title error.
     */
    private val minTitleLength get() = postSettings?.minNameLength ?: 0
    val maxTitleLength get() = postSettings?.maxNameLength ?: 0
    val maxSnippetLength get() = postSettings?.maxDescriptionLength ?: 0

    /**
     * Set by init and cleared only when settings load successfully; it stays true after a failure.
     */
    var initLoading: Boolean = false

    private fun notifyChanged() {
        observers.forEach{
            it.onModelChanged(this)
        }
    }

    private fun showSavedLabel(){
        observers.forEach{
            it.showSavedLabel()
        }
    }

    fun init(niche: Niche?) {
        init(SoloDealPostApiModel(niche = niche))
    }

    fun init(post: SoloDealPostApiModel) {
        // Drops jobs started for a previously shown post so their results cannot overwrite the new
        // state.
        compositeCoroutines.clear()
        initLoading = true

        this.title = post.name
        this.snippet = post.description
        this.post = post
        this.isActive = post.isOpen
        // A post without a niche defaults to the first available one.
        this.niche = post.niche ?: niches.firstOrNull()

        // id 0 means a new post, a draft needs payment, anything else is an existing deal.
        this.formTitle = when {
            post.id == 0 -> {
                "Create new solo deal"
            }
            post.isDraft -> {
                "Pay for the solo deal"
            }
            else -> {
                "Solo deal settings"
            }
        }

        // Existing non-draft posts get no new payment component here.
        if (post.isDraft || post.id == 0) {
            paymentComponent = PaymentComponent(scope, paymentsRepository, "wts", false, this)
        }

        notifyChanged()

        val job = scope.launch {
            wtsRepository.getEditSettings()
            .onSuccess {
                postSettings = it

                // Post clicks is an Int while option keys are strings; e.g. key "500" matches
                // clicks 500, otherwise the first option is used.
                clicks = postSettings?.clicksOptions?.firstOrNull { it.key?.toIntOrNull() == post.clicks } ?: postSettings?.clicksOptions?.firstOrNull()
                price = postSettings?.priceOptions?.firstOrNull { it.key == post.price } ?: postSettings?.priceOptions?.firstOrNull()

                initLoading = false

                // The pricing explanation is shown only when the settings report a highest top
                // post.
                it.highestTopPost?.let {
                    paymentComponent?.infoText = (

                        """
                            To give equal chances for all our sellers, new solo deal price is being calculated based on current position of your highest solo deal. Each position higher than #${postSettings?.topSize} costs additional $${postSettings?.pricePerTopPosition}
                
                            Current position of your highest solo deal #${it.position}. Price is: $${postSettings?.priceCreate} + $${postSettings?.pricePerTopPosition} * (${postSettings?.topSize} - ${it.position}) = $${postSettings?.priceReopen}
                        """.trimIndent()

                    )
                }

                // Uses zero when the settings give no priceReopen.
                paymentComponent?.init(postSettings?.priceReopen ?: BigDecimal.ZERO)

                notifyChanged()
            }
            .onFailure {
                errorHandler(it)
            }
        }

        compositeCoroutines.add(job)
    }

    /**
     * Updates locally first, then saves; the save is skipped for unsaved posts.
     */
    fun setActive(active: Boolean) {
        isActive = active
        notifyChanged()
        editCurrentPost(

            "is_open" to active

            )
    }

    fun setTitle(title: String) {
        this.title = title
        // The error clears only once the title is long enough; with minNameLength 5, "abc" keeps
        // it and "abcde" clears it.
        if (title.length >= minTitleLength && titleError != null) {
            titleError = null
            notifyChanged()
        }

        compositeCoroutines.remove(titleJobKey)

        // Debounced: saved only once typing pauses
        val job = scope.launch {
            delay(800)
            editCurrentPost(

                "name" to title

            )
        }

        // Keeping the key lets the next keystroke remove this job before it saves.
        titleJobKey = compositeCoroutines.add(job)
    }

    fun setSnippet(snippet: String) {
        this.snippet = snippet
        // Unlike the title, any snippet edit clears its error.
        if (snippetError != null) {
            snippetError = null
            notifyChanged()
        }

        compositeCoroutines.remove(snippetJobKey)

        // Debounced: saved only once typing pauses
        val job = scope.launch {
            delay(800)
            editCurrentPost(

                "description" to snippet

            )
        }

        snippetJobKey = compositeCoroutines.add(job)
    }

    fun selectNicheAt(index: Int) {
        // An out-of-range index leaves the niche null, and null is sent as id_niche.
        niche = niches.getOrNull(index)
        notifyChanged()
        editCurrentPost(

            "id_niche" to niche?.id?.toString()

        )
    }

    fun selectClicksAt(index: Int) {
        clicks = clicksOptions.getOrNull(index)
        notifyChanged()
        editCurrentPost(

            "clicks" to clicks?.key

        )
    }

    fun selectPriceAt(index: Int) {
        price = priceOptions.getOrNull(index)
        notifyChanged()
        editCurrentPost(

            "price" to price?.key

        )
    }

    /**
     * Does nothing for a post with no positive id, so edits on a new form stay local until
     * actionBeforePayment sends them together.
     */
    private fun editCurrentPost(vararg data: Pair<String, Any?>){
        val id = post?.id ?: return
        if (id <= 0) {
            return
        }

        val job = scope.launch {
            editPostImpl(id, *data)
        }

        compositeCoroutines.add(job)
    }

    /**
     * Shows the first message for "name" or "description" inline; any other error, or one without
     * such messages, goes to onError. Observers are notified either way.
     */
    private fun handleEditPostError(error: Throwable){
        var handled = false
        if (error is ApiError) {
            for (key in error.errors?.keys ?: emptySet()) {
                val message = error.errors?.get(key)?.firstOrNull()
                if (!message.isNullOrEmpty()) {
                    when (key) {
                        "name" -> {
                            titleError = message
                            handled = true
                        }
                        "description" -> {
                            snippetError = message
                            handled = true
                        }
                    }
                }
            }
        }

        if (!handled) {
            onError(error)
        }

        notifyChanged()
    }

    /**
     * Returns true on success after replacing post with the server copy; the return inside
     * onFailure exits this function with false.
     */
    private suspend fun editPostImpl(id: Int, vararg data: Pair<String, Any?>): Boolean{

        wtsRepository.editPost(id, *data)
        .onSuccess {
            post = it
            notifyChanged()
            showSavedLabel()
        }
        .onFailure {
            handleEditPostError(it)
            return false
        }
        return true
    }

    /**
     * Releases the payment component, detaches observers and drops pending jobs.
     */
    fun dispose() {
        paymentComponent?.dispose()
        observers.clear()
        compositeCoroutines.clear()
    }

    override suspend fun actionBeforePayment(): Boolean {
        // Falls back to createdPost so a retry after a successful create edits that post instead
        // of creating another.
        var id = post?.id ?: 0
        if (id <= 0) {
            id = createdPost?.id ?: 0
        }

        if (id > 0) {
            // Sends every field in one request; clicks goes as an Int here but as the key string
            // from selectClicksAt.
            return editPostImpl(id,
                "name" to title,
                "description" to snippet,
                "id_niche" to niche?.id,
                "clicks" to clicks?.key?.toIntOrNull(),
                "price" to price?.key
            )
        } else if (title.isNullOrEmpty() && snippet.isNullOrEmpty()) {
            titleError = "The title field is required."
            snippetError = "The snippet field is required."
            notifyChanged()

            return false
        } else {
            wtsRepository.createPost(
                title,
                snippet,
                niche?.id,
                clicks?.key?.toIntOrNull(),
                price?.key
            )
            .onSuccess {
                // post stays unchanged; only createdPost records the new id and uid.
                createdPost = it
            }

            .onFailure{
                handleEditPostError(it)
                return false
            }
            return true
        }

    }

    override suspend fun paymentRequest(): String? {
        var id = post?.id ?: 0
        if (id <= 0) {
            id = createdPost?.id ?: 0
        }

        // No payment link can be built without a saved post.
        if (id <= 0) return null

        val paymentComponent = paymentComponent ?: return null

        // With id 42 and uid "ab" the link is "/solodeals/42-ab?editMode=true&clearTask=true";
        // without a uid it is "/solodeals/42?editMode=true&clearTask=true".
        val uid = post?.uid ?: createdPost?.uid
        val uidComponent = if (uid.isNullOrEmpty()) {
            ""
        } else {
            "-$uid"
        }

        val link = "/solodeals/$id${uidComponent}?editMode=true&clearTask=true"

        // The same link is passed for both link arguments.
        wtsRepository.requestPayment(
            id,
            paymentComponent.topupAmount,
            paymentComponent.totalAmount,
            link,
            link
        )
        .onSuccess {
            return it
        }

        .onFailure {
            errorHandler(it)
            return null
        }

        return null
    }

    /**
     * Also the fallback path for edit errors that handleEditPostError cannot map to a field.
     */
    override fun onError(err: Throwable) {
        errorHandler(err)
    }

}
