/*
 * Fills a Koin module with factory definitions for 34 screen models, building each entry by hand
 * rather than through the factory DSL. Each model goes through the same three steps. A
 * BeanDefinition pairs the class with its creation lambda in the root scope, a
 * FactoryInstanceFactory wraps it, and the module indexes that factory under the class so lookups
 * can reach it. The object is itself a function from Module to Unit, so it can be handed to Koin
 * wherever a module declaration is expected, and it adds nothing until it is invoked on a module.
 * The file-level suppression lets this code refer to declarations that Kotlin's visibility rules
 * would otherwise hide from outside their own module, and removing it turns any such reference
 * into a compile error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.affiliates.AffiliatesViewModel
import com.ixnotor.auth.AuthHostViewModel
import com.ixnotor.auth.login.LoginViewModel
import com.ixnotor.auth.reset_password.ResetPasswordViewModel
import com.ixnotor.auth.restore_password.RestorePasswordViewModel
import com.ixnotor.auth.signup.SignupViewModel
import com.ixnotor.chat.channel_list.channel.model.ChannelListViewModel
import com.ixnotor.chat.channel_list.channel_send.ChannelSendViewModel
import com.ixnotor.chat.channel_list.search.model.ChannelSearchViewModel
import com.ixnotor.chat.chat.ChatViewModel
import com.ixnotor.chat.chat.photo_viewer.PhotoViewerViewModel
import com.ixnotor.chat.chat.video_viewer.VideoViewerViewModel
import com.ixnotor.chat.send_special_offer.SendSpecialOfferViewModel
import com.ixnotor.core.competition_dialog.CompetitionResultViewModel
import com.ixnotor.core.note_editor.NoteEditorModel
import com.ixnotor.home.dashboard.DashboardViewModel
import com.ixnotor.home.dashboard.avatar_editor.AvatarEditorDialogViewModel
import com.ixnotor.home.my_awards.MyAwardsViewModel
import com.ixnotor.home.profile_visits.ProfileVisitsViewModel
import com.ixnotor.payment.PaymentCheckoutViewModel
import com.ixnotor.prime.PrimeViewModel
import com.ixnotor.profile.about_my_offer.view.tag_editor.TagEditorModel
import com.ixnotor.profile.about_my_offer.view.upload_file_dialog.UploadFileModel
import com.ixnotor.profile.bump_payment.BumpPaymentSuccessViewModel
import com.ixnotor.profile.buy_form.view.link_editor.LinkEditorModel
import com.ixnotor.profile.faq.view.faq_editor.ProfileFaqEditorModel
import com.ixnotor.profile.profile_list.model.ProfileModel
import com.ixnotor.promoted.PromotedViewModel
import com.ixnotor.promoted.payment_success.PromotedPaymentSuccessViewModel
import com.ixnotor.search.SearchViewModel
import com.ixnotor.search.save_filters.SaveFiltersViewModel
import com.ixnotor.udimiapp.navigation.NavigationViewModel
import com.ixnotor.udimiapp.new_api.report_or_block.ReportOrBlockViewModel
import com.ixnotor.wts.model.SoloDealsModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

// Registers every view model as a factory definition in the root scope.
internal object ViewModelModuleLambda : Function1<Module, Unit> {
    /**
     * Only mutates the module it receives and creates no model instances, because each definition
     * lambda runs later, when a model is resolved. Problems inside a lambda, such as a dependency
     * that is not in the graph, therefore surface when that model is first requested, not while
     * this function runs.
     */
    override operator fun invoke(module: Module) {
        // The definition receives the resolving Scope and the ParametersHolder passed at the call
        // site. Any constructor values that are not in the graph must therefore be supplied as
        // parameters when the model is requested.
        // The root-scope qualifier places the definition in the root scope. Lookups from any child
        // scope fall back to the root scope, so screens can resolve these models without declaring
        // a scope of their own.
        // Factory kind means every resolution runs the definition again and returns a new
        // instance. Nothing here keeps it alive, so retaining one instance across configuration
        // changes depends on whoever requests it, such as a ViewModelStore.
        // With no secondary types, the model is resolvable only by its exact class. Asking for a
        // supertype or an interface it implements will not find this entry unless that type is
        // added to the list.
        // The first argument is the scope qualifier and the third is the definition's own
        // qualifier. Because the third is null, the class alone identifies this entry inside the
        // root scope. Swapping the two would register the model under a named qualifier, and a
        // plain get<SoloDealsModel>() would then no longer resolve it.
        // The factory wraps the definition and creates a fresh instance on each request, matching
        // Kind.Factory. The same BeanDefinition must feed both this factory and the index,
        // so the kind and the key agree.
        val factory = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SoloDealsModel::class, null, soloDealsDefinition, Kind.Factory, emptyList()))
        // Indexing stores the factory in the module under a key built from the class, the empty
        // definition qualifier and the root scope qualifier. Without this call the factory would
        // still exist, but no lookup by SoloDealsModel could reach it.
        module.indexPrimaryType(factory)
        KoinDefinition(module, factory)
        // Every block repeats the same pattern with its own variable. Construction, indexing and
        // wrapping must all use that one variable. Indexing factory2 but wrapping factory, for
        // example, would leave ProfileModel's key pointing at a factory that was never indexed for
        // it.
        val factory2 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileModel::class, null, ProfileModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory2)
        KoinDefinition(module, factory2)
        // The class literal is the lookup key, and the definition decides what actually gets
        // built, so both must describe the same type, here UploadFileModel. If they disagreed, a
        // request for this key would receive whatever the definition produces, and the caller's
        // expected type would not match it.
        val factory3 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UploadFileModel::class, null, uploadFileModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory3)
        KoinDefinition(module, factory3)
        val factory4 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, LinkEditorModel::class, null, LinkEditorModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory4)
        KoinDefinition(module, factory4)
        val factory5 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, TagEditorModel::class, null, TagEditorModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory5)
        KoinDefinition(module, factory5)
        val factory6 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, NoteEditorModel::class, null, NoteEditorModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory6)
        KoinDefinition(module, factory6)
        // Worked case: resolving ChatViewModel twice without a shared ViewModelStore runs
        // ChatViewModelDefinition twice and yields two objects whose state is fully independent.
        val factory7 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ChatViewModel::class, null, ChatViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory7)
        KoinDefinition(module, factory7)
        val factory8 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ReportOrBlockViewModel::class, null, ReportOrBlockViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory8)
        KoinDefinition(module, factory8)
        val factory9 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, PhotoViewerViewModel::class, null, PhotoViewerViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory9)
        KoinDefinition(module, factory9)
        val factory10 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, VideoViewerViewModel::class, null, VideoViewerViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory10)
        KoinDefinition(module, factory10)
        val factory11 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendSpecialOfferViewModel::class, null, SendSpecialOfferViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory11)
        KoinDefinition(module, factory11)
        // Blocks differ only in the class and the definition they name. All 34 classes here are
        // distinct, so no two blocks produce the same key, and reordering the blocks has no effect
        // on what a lookup returns.
        val factory12 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, PaymentCheckoutViewModel::class, null, PaymentCheckoutViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory12)
        KoinDefinition(module, factory12)
        val factory13 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileFaqEditorModel::class, null, ProfileFaqEditorModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory13)
        KoinDefinition(module, factory13)
        // The host model and the four auth screen models that follow are separate entries. The
        // container therefore gives them no shared instance, and this module creates no link
        // between their states.
        val factory14 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthHostViewModel::class, null, AuthHostViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory14)
        KoinDefinition(module, factory14)
        val factory15 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ResetPasswordViewModel::class, null, ResetPasswordViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory15)
        KoinDefinition(module, factory15)
        // Constructor values that the graph cannot supply must be passed as parameters on every
        // request, because a factory entry keeps nothing from one resolution to the next.
        val factory16 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, LoginViewModel::class, null, LoginViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory16)
        KoinDefinition(module, factory16)
        val factory17 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SignupViewModel::class, null, SignupViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory17)
        KoinDefinition(module, factory17)
        val factory18 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, RestorePasswordViewModel::class, null, RestorePasswordViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory18)
        KoinDefinition(module, factory18)
        val factory19 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ChannelSearchViewModel::class, null, ChannelSearchViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory19)
        KoinDefinition(module, factory19)
        val factory20 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ChannelListViewModel::class, null, ChannelListViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory20)
        KoinDefinition(module, factory20)
        // Definition names mix leading cases, as with channelSendViewModelDefinition here. Kotlin
        // names are case-sensitive, so each reference must match the declared name exactly.
        val factory21 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ChannelSendViewModel::class, null, channelSendViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory21)
        KoinDefinition(module, factory21)
        val factory22 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, DashboardViewModel::class, null, dashboardViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory22)
        KoinDefinition(module, factory22)
        // Even a model whose name suggests app-wide use is registered with Factory kind. Two
        // requests outside one shared ViewModelStore therefore get two separate
        // NavigationViewModel objects.
        val factory23 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, NavigationViewModel::class, null, navigationViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory23)
        KoinDefinition(module, factory23)
        val factory24 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AvatarEditorDialogViewModel::class, null, avatarEditorDialogViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory24)
        KoinDefinition(module, factory24)
        val factory25 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, CompetitionResultViewModel::class, null, competitionResultViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory25)
        KoinDefinition(module, factory25)
        val factory26 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileVisitsViewModel::class, null, profileVisitsViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory26)
        KoinDefinition(module, factory26)
        val factory27 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, MyAwardsViewModel::class, null, myAwardsViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory27)
        KoinDefinition(module, factory27)
        // Search and its save-filters dialog are registered independently. Resolving one never
        // creates or reuses the other, so any state passed between them does not come from this
        // container.
        val factory28 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SearchViewModel::class, null, searchViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory28)
        KoinDefinition(module, factory28)
        val factory29 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SaveFiltersViewModel::class, null, saveFiltersViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory29)
        KoinDefinition(module, factory29)
        // To add another model, append one more three-line block with a new variable name. Reusing
        // a name such as factory30 would fail to compile, because each val can be declared only
        // once in this function.
        val factory30 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, PrimeViewModel::class, null, primeViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory30)
        KoinDefinition(module, factory30)
        val factory31 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, PromotedViewModel::class, null, promotedViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory31)
        KoinDefinition(module, factory31)
        // The payment-success models are ordinary root-scope factories like the rest. Each
        // navigation that resolves one receives a fresh instance, with nothing kept from an
        // earlier payment result.
        val factory32 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, PromotedPaymentSuccessViewModel::class, null, promotedPaymentSuccessViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory32)
        KoinDefinition(module, factory32)
        val factory33 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, BumpPaymentSuccessViewModel::class, null, BumpPaymentSuccessViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory33)
        KoinDefinition(module, factory33)
        // This is the final entry. Once invoke returns, the module holds 34 indexed mappings. They
        // become resolvable only after the module is loaded into a running Koin application, for
        // example through startKoin or loadKoinModules.
        val factory34 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AffiliatesViewModel::class, null, AffiliatesViewModelDefinition, Kind.Factory, emptyList()))
        module.indexPrimaryType(factory34)
        KoinDefinition(module, factory34)
    }
}
