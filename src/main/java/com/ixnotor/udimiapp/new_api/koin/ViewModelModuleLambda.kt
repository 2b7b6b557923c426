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
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

// Registers every view model as a factory definition in the root scope.
internal object ViewModelModuleLambda : Function1<Module, Unit> {
    /**
     * Fills the receiving module with one root-scoped factory per model or view model. Each block
     * repeats the same five steps: pick the definition function, set the root scope, choose
     * Factory kind, leave secondary types empty, and index the wrapped definition by its class.
     */
    override operator fun invoke(module: Module) {
        // The definition receives the resolving Scope and the ParametersHolder passed at the call
        // site. Any constructor values that are not in the graph must therefore be supplied as
        // parameters when the model is requested.
        val definition: Function2<Scope, ParametersHolder, SoloDealsModel> = soloDealsDefinition
        // The root-scope qualifier places the definition in the root scope. Lookups from any child
        // scope fall back to the root scope, so screens can resolve these models without declaring
        // a scope of their own.
        val qualifier: Qualifier = ScopeRegistry.rootScopeQualifier
        // Factory kind means every resolution runs the definition again and returns a new
        // instance. Nothing here keeps it alive, so retaining one instance across configuration
        // changes depends on whoever requests it, such as a ViewModelStore.
        val kind: Kind = Kind.Factory
        // With no secondary types, the model is resolvable only by its exact class. Asking for a
        // supertype or an interface it implements will not find this entry unless that type is
        // added to the list.
        val secondaryTypes: List<KClass<*>> = emptyList()
        // The first argument is the scope qualifier and the third is the definition's own
        // qualifier. Because the third is null, the class alone identifies this entry inside the
        // root scope. Swapping the two would register the model under a named qualifier, and a
        // plain get<SoloDealsModel>() would then no longer resolve it.
        val beanDefinition = BeanDefinition(qualifier, SoloDealsModel::class, null, definition, kind, secondaryTypes)
        // The factory wraps the definition and creates a fresh instance on each request, matching
        // Kind.Factory above. The same BeanDefinition must feed both this factory and the index,
        // so the kind and the key agree.
        val factory = FactoryInstanceFactory(beanDefinition)
        // This stores the factory under a key made from the class, the null qualifier and the
        // root-scope qualifier. Without this call the definition exists but cannot be found by
        // type. Every class in this method must appear once only, because a second block for the
        // same class produces the same key.
        module.indexPrimaryType(factory)
        // This handle pairs the module with the factory for further options on the definition. The
        // mapping is already stored by indexPrimaryType, so registration does not depend on
        // keeping this value.
        KoinDefinition(module, factory)
        // The blocks do not depend on each other, because each indexes its own class. Their order
        // can change freely as long as no class is listed twice.
        val definition2: Function2<Scope, ParametersHolder, ProfileModel> = ProfileModelDefinition
        val qualifier2: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind2: Kind = Kind.Factory
        val secondaryTypes2: List<KClass<*>> = emptyList()
        val beanDefinition2 = BeanDefinition(qualifier2, ProfileModel::class, null, definition2, kind2, secondaryTypes2)
        val factory2 = FactoryInstanceFactory(beanDefinition2)
        module.indexPrimaryType(factory2)
        KoinDefinition(module, factory2)
        val definition3: Function2<Scope, ParametersHolder, UploadFileModel> = uploadFileModelDefinition
        val qualifier3: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind3: Kind = Kind.Factory
        val secondaryTypes3: List<KClass<*>> = emptyList()
        val beanDefinition3 = BeanDefinition(qualifier3, UploadFileModel::class, null, definition3, kind3, secondaryTypes3)
        val factory3 = FactoryInstanceFactory(beanDefinition3)
        module.indexPrimaryType(factory3)
        KoinDefinition(module, factory3)
        val definition4: Function2<Scope, ParametersHolder, LinkEditorModel> = LinkEditorModelDefinition
        val qualifier4: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind4: Kind = Kind.Factory
        val secondaryTypes4: List<KClass<*>> = emptyList()
        val beanDefinition4 = BeanDefinition(qualifier4, LinkEditorModel::class, null, definition4, kind4, secondaryTypes4)
        val factory4 = FactoryInstanceFactory(beanDefinition4)
        module.indexPrimaryType(factory4)
        KoinDefinition(module, factory4)
        val definition5: Function2<Scope, ParametersHolder, TagEditorModel> = TagEditorModelDefinition
        val qualifier5: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind5: Kind = Kind.Factory
        val secondaryTypes5: List<KClass<*>> = emptyList()
        val beanDefinition5 = BeanDefinition(qualifier5, TagEditorModel::class, null, definition5, kind5, secondaryTypes5)
        val factory5 = FactoryInstanceFactory(beanDefinition5)
        module.indexPrimaryType(factory5)
        KoinDefinition(module, factory5)
        val definition6: Function2<Scope, ParametersHolder, NoteEditorModel> = NoteEditorModelDefinition
        val qualifier6: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind6: Kind = Kind.Factory
        val secondaryTypes6: List<KClass<*>> = emptyList()
        val beanDefinition6 = BeanDefinition(qualifier6, NoteEditorModel::class, null, definition6, kind6, secondaryTypes6)
        val factory6 = FactoryInstanceFactory(beanDefinition6)
        module.indexPrimaryType(factory6)
        KoinDefinition(module, factory6)
        // Like the others, the chat view model is a new instance per request. Two screens that
        // need to share one chat state must share the instance themselves rather than resolving it
        // twice.
        val definition7: Function2<Scope, ParametersHolder, ChatViewModel> = ChatViewModelDefinition
        val qualifier7: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind7: Kind = Kind.Factory
        val secondaryTypes7: List<KClass<*>> = emptyList()
        val beanDefinition7 = BeanDefinition(qualifier7, ChatViewModel::class, null, definition7, kind7, secondaryTypes7)
        val factory7 = FactoryInstanceFactory(beanDefinition7)
        module.indexPrimaryType(factory7)
        KoinDefinition(module, factory7)
        val definition8: Function2<Scope, ParametersHolder, ReportOrBlockViewModel> = ReportOrBlockViewModelDefinition
        val qualifier8: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind8: Kind = Kind.Factory
        val secondaryTypes8: List<KClass<*>> = emptyList()
        val beanDefinition8 = BeanDefinition(qualifier8, ReportOrBlockViewModel::class, null, definition8, kind8, secondaryTypes8)
        val factory8 = FactoryInstanceFactory(beanDefinition8)
        module.indexPrimaryType(factory8)
        KoinDefinition(module, factory8)
        val definition9: Function2<Scope, ParametersHolder, PhotoViewerViewModel> = PhotoViewerViewModelDefinition
        val qualifier9: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind9: Kind = Kind.Factory
        val secondaryTypes9: List<KClass<*>> = emptyList()
        val beanDefinition9 = BeanDefinition(qualifier9, PhotoViewerViewModel::class, null, definition9, kind9, secondaryTypes9)
        val factory9 = FactoryInstanceFactory(beanDefinition9)
        module.indexPrimaryType(factory9)
        KoinDefinition(module, factory9)
        val definition10: Function2<Scope, ParametersHolder, VideoViewerViewModel> = VideoViewerViewModelDefinition
        val qualifier10: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind10: Kind = Kind.Factory
        val secondaryTypes10: List<KClass<*>> = emptyList()
        val beanDefinition10 = BeanDefinition(qualifier10, VideoViewerViewModel::class, null, definition10, kind10, secondaryTypes10)
        val factory10 = FactoryInstanceFactory(beanDefinition10)
        module.indexPrimaryType(factory10)
        KoinDefinition(module, factory10)
        val definition11: Function2<Scope, ParametersHolder, SendSpecialOfferViewModel> = SendSpecialOfferViewModelDefinition
        val qualifier11: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind11: Kind = Kind.Factory
        val secondaryTypes11: List<KClass<*>> = emptyList()
        val beanDefinition11 = BeanDefinition(qualifier11, SendSpecialOfferViewModel::class, null, definition11, kind11, secondaryTypes11)
        val factory11 = FactoryInstanceFactory(beanDefinition11)
        module.indexPrimaryType(factory11)
        KoinDefinition(module, factory11)
        // The checkout view model is rebuilt on every resolution, so any payment state it holds
        // lasts only as long as the instance the caller keeps.
        val definition12: Function2<Scope, ParametersHolder, PaymentCheckoutViewModel> = PaymentCheckoutViewModelDefinition
        val qualifier12: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind12: Kind = Kind.Factory
        val secondaryTypes12: List<KClass<*>> = emptyList()
        val beanDefinition12 = BeanDefinition(qualifier12, PaymentCheckoutViewModel::class, null, definition12, kind12, secondaryTypes12)
        val factory12 = FactoryInstanceFactory(beanDefinition12)
        module.indexPrimaryType(factory12)
        KoinDefinition(module, factory12)
        val definition13: Function2<Scope, ParametersHolder, ProfileFaqEditorModel> = ProfileFaqEditorModelDefinition
        val qualifier13: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind13: Kind = Kind.Factory
        val secondaryTypes13: List<KClass<*>> = emptyList()
        val beanDefinition13 = BeanDefinition(qualifier13, ProfileFaqEditorModel::class, null, definition13, kind13, secondaryTypes13)
        val factory13 = FactoryInstanceFactory(beanDefinition13)
        module.indexPrimaryType(factory13)
        KoinDefinition(module, factory13)
        val definition14: Function2<Scope, ParametersHolder, AuthHostViewModel> = AuthHostViewModelDefinition
        val qualifier14: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind14: Kind = Kind.Factory
        val secondaryTypes14: List<KClass<*>> = emptyList()
        val beanDefinition14 = BeanDefinition(qualifier14, AuthHostViewModel::class, null, definition14, kind14, secondaryTypes14)
        val factory14 = FactoryInstanceFactory(beanDefinition14)
        module.indexPrimaryType(factory14)
        KoinDefinition(module, factory14)
        val definition15: Function2<Scope, ParametersHolder, ResetPasswordViewModel> = ResetPasswordViewModelDefinition
        val qualifier15: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind15: Kind = Kind.Factory
        val secondaryTypes15: List<KClass<*>> = emptyList()
        val beanDefinition15 = BeanDefinition(qualifier15, ResetPasswordViewModel::class, null, definition15, kind15, secondaryTypes15)
        val factory15 = FactoryInstanceFactory(beanDefinition15)
        module.indexPrimaryType(factory15)
        KoinDefinition(module, factory15)
        val definition16: Function2<Scope, ParametersHolder, LoginViewModel> = LoginViewModelDefinition
        val qualifier16: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind16: Kind = Kind.Factory
        val secondaryTypes16: List<KClass<*>> = emptyList()
        val beanDefinition16 = BeanDefinition(qualifier16, LoginViewModel::class, null, definition16, kind16, secondaryTypes16)
        val factory16 = FactoryInstanceFactory(beanDefinition16)
        module.indexPrimaryType(factory16)
        KoinDefinition(module, factory16)
        val definition17: Function2<Scope, ParametersHolder, SignupViewModel> = SignupViewModelDefinition
        val qualifier17: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind17: Kind = Kind.Factory
        val secondaryTypes17: List<KClass<*>> = emptyList()
        val beanDefinition17 = BeanDefinition(qualifier17, SignupViewModel::class, null, definition17, kind17, secondaryTypes17)
        val factory17 = FactoryInstanceFactory(beanDefinition17)
        module.indexPrimaryType(factory17)
        KoinDefinition(module, factory17)
        val definition18: Function2<Scope, ParametersHolder, RestorePasswordViewModel> = RestorePasswordViewModelDefinition
        val qualifier18: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind18: Kind = Kind.Factory
        val secondaryTypes18: List<KClass<*>> = emptyList()
        val beanDefinition18 = BeanDefinition(qualifier18, RestorePasswordViewModel::class, null, definition18, kind18, secondaryTypes18)
        val factory18 = FactoryInstanceFactory(beanDefinition18)
        module.indexPrimaryType(factory18)
        KoinDefinition(module, factory18)
        val definition19: Function2<Scope, ParametersHolder, ChannelSearchViewModel> = ChannelSearchViewModelDefinition
        val qualifier19: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind19: Kind = Kind.Factory
        val secondaryTypes19: List<KClass<*>> = emptyList()
        val beanDefinition19 = BeanDefinition(qualifier19, ChannelSearchViewModel::class, null, definition19, kind19, secondaryTypes19)
        val factory19 = FactoryInstanceFactory(beanDefinition19)
        module.indexPrimaryType(factory19)
        KoinDefinition(module, factory19)
        val definition20: Function2<Scope, ParametersHolder, ChannelListViewModel> = ChannelListViewModelDefinition
        val qualifier20: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind20: Kind = Kind.Factory
        val secondaryTypes20: List<KClass<*>> = emptyList()
        val beanDefinition20 = BeanDefinition(qualifier20, ChannelListViewModel::class, null, definition20, kind20, secondaryTypes20)
        val factory20 = FactoryInstanceFactory(beanDefinition20)
        module.indexPrimaryType(factory20)
        KoinDefinition(module, factory20)
        val definition21: Function2<Scope, ParametersHolder, ChannelSendViewModel> = channelSendViewModelDefinition
        val qualifier21: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind21: Kind = Kind.Factory
        val secondaryTypes21: List<KClass<*>> = emptyList()
        val beanDefinition21 = BeanDefinition(qualifier21, ChannelSendViewModel::class, null, definition21, kind21, secondaryTypes21)
        val factory21 = FactoryInstanceFactory(beanDefinition21)
        module.indexPrimaryType(factory21)
        KoinDefinition(module, factory21)
        val definition22: Function2<Scope, ParametersHolder, DashboardViewModel> = dashboardViewModelDefinition
        val qualifier22: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind22: Kind = Kind.Factory
        val secondaryTypes22: List<KClass<*>> = emptyList()
        val beanDefinition22 = BeanDefinition(qualifier22, DashboardViewModel::class, null, definition22, kind22, secondaryTypes22)
        val factory22 = FactoryInstanceFactory(beanDefinition22)
        module.indexPrimaryType(factory22)
        KoinDefinition(module, factory22)
        val definition23: Function2<Scope, ParametersHolder, NavigationViewModel> = navigationViewModelDefinition
        val qualifier23: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind23: Kind = Kind.Factory
        val secondaryTypes23: List<KClass<*>> = emptyList()
        val beanDefinition23 = BeanDefinition(qualifier23, NavigationViewModel::class, null, definition23, kind23, secondaryTypes23)
        val factory23 = FactoryInstanceFactory(beanDefinition23)
        module.indexPrimaryType(factory23)
        KoinDefinition(module, factory23)
        val definition24: Function2<Scope, ParametersHolder, AvatarEditorDialogViewModel> = avatarEditorDialogViewModelDefinition
        val qualifier24: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind24: Kind = Kind.Factory
        val secondaryTypes24: List<KClass<*>> = emptyList()
        val beanDefinition24 = BeanDefinition(qualifier24, AvatarEditorDialogViewModel::class, null, definition24, kind24, secondaryTypes24)
        val factory24 = FactoryInstanceFactory(beanDefinition24)
        module.indexPrimaryType(factory24)
        KoinDefinition(module, factory24)
        val definition25: Function2<Scope, ParametersHolder, CompetitionResultViewModel> = competitionResultViewModelDefinition
        val qualifier25: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind25: Kind = Kind.Factory
        val secondaryTypes25: List<KClass<*>> = emptyList()
        val beanDefinition25 = BeanDefinition(qualifier25, CompetitionResultViewModel::class, null, definition25, kind25, secondaryTypes25)
        val factory25 = FactoryInstanceFactory(beanDefinition25)
        module.indexPrimaryType(factory25)
        KoinDefinition(module, factory25)
        val definition26: Function2<Scope, ParametersHolder, ProfileVisitsViewModel> = profileVisitsViewModelDefinition
        val qualifier26: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind26: Kind = Kind.Factory
        val secondaryTypes26: List<KClass<*>> = emptyList()
        val beanDefinition26 = BeanDefinition(qualifier26, ProfileVisitsViewModel::class, null, definition26, kind26, secondaryTypes26)
        val factory26 = FactoryInstanceFactory(beanDefinition26)
        module.indexPrimaryType(factory26)
        KoinDefinition(module, factory26)
        val definition27: Function2<Scope, ParametersHolder, MyAwardsViewModel> = myAwardsViewModelDefinition
        val qualifier27: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind27: Kind = Kind.Factory
        val secondaryTypes27: List<KClass<*>> = emptyList()
        val beanDefinition27 = BeanDefinition(qualifier27, MyAwardsViewModel::class, null, definition27, kind27, secondaryTypes27)
        val factory27 = FactoryInstanceFactory(beanDefinition27)
        module.indexPrimaryType(factory27)
        KoinDefinition(module, factory27)
        val definition28: Function2<Scope, ParametersHolder, SearchViewModel> = searchViewModelDefinition
        val qualifier28: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind28: Kind = Kind.Factory
        val secondaryTypes28: List<KClass<*>> = emptyList()
        val beanDefinition28 = BeanDefinition(qualifier28, SearchViewModel::class, null, definition28, kind28, secondaryTypes28)
        val factory28 = FactoryInstanceFactory(beanDefinition28)
        module.indexPrimaryType(factory28)
        KoinDefinition(module, factory28)
        val definition29: Function2<Scope, ParametersHolder, SaveFiltersViewModel> = saveFiltersViewModelDefinition
        val qualifier29: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind29: Kind = Kind.Factory
        val secondaryTypes29: List<KClass<*>> = emptyList()
        val beanDefinition29 = BeanDefinition(qualifier29, SaveFiltersViewModel::class, null, definition29, kind29, secondaryTypes29)
        val factory29 = FactoryInstanceFactory(beanDefinition29)
        module.indexPrimaryType(factory29)
        KoinDefinition(module, factory29)
        val definition30: Function2<Scope, ParametersHolder, PrimeViewModel> = primeViewModelDefinition
        val qualifier30: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind30: Kind = Kind.Factory
        val secondaryTypes30: List<KClass<*>> = emptyList()
        val beanDefinition30 = BeanDefinition(qualifier30, PrimeViewModel::class, null, definition30, kind30, secondaryTypes30)
        val factory30 = FactoryInstanceFactory(beanDefinition30)
        module.indexPrimaryType(factory30)
        KoinDefinition(module, factory30)
        val definition31: Function2<Scope, ParametersHolder, PromotedViewModel> = promotedViewModelDefinition
        val qualifier31: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind31: Kind = Kind.Factory
        val secondaryTypes31: List<KClass<*>> = emptyList()
        val beanDefinition31 = BeanDefinition(qualifier31, PromotedViewModel::class, null, definition31, kind31, secondaryTypes31)
        val factory31 = FactoryInstanceFactory(beanDefinition31)
        module.indexPrimaryType(factory31)
        KoinDefinition(module, factory31)
        val definition32: Function2<Scope, ParametersHolder, PromotedPaymentSuccessViewModel> = promotedPaymentSuccessViewModelDefinition
        val qualifier32: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind32: Kind = Kind.Factory
        val secondaryTypes32: List<KClass<*>> = emptyList()
        val beanDefinition32 = BeanDefinition(qualifier32, PromotedPaymentSuccessViewModel::class, null, definition32, kind32, secondaryTypes32)
        val factory32 = FactoryInstanceFactory(beanDefinition32)
        module.indexPrimaryType(factory32)
        KoinDefinition(module, factory32)
        val definition33: Function2<Scope, ParametersHolder, BumpPaymentSuccessViewModel> = BumpPaymentSuccessViewModelDefinition
        val qualifier33: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind33: Kind = Kind.Factory
        val secondaryTypes33: List<KClass<*>> = emptyList()
        val beanDefinition33 = BeanDefinition(qualifier33, BumpPaymentSuccessViewModel::class, null, definition33, kind33, secondaryTypes33)
        val factory33 = FactoryInstanceFactory(beanDefinition33)
        module.indexPrimaryType(factory33)
        KoinDefinition(module, factory33)
        // This is the last registration; a new model is added by copying one block with its own
        // definition function and class.
        val definition34: Function2<Scope, ParametersHolder, AffiliatesViewModel> = AffiliatesViewModelDefinition
        val qualifier34: Qualifier = ScopeRegistry.rootScopeQualifier
        val kind34: Kind = Kind.Factory
        val secondaryTypes34: List<KClass<*>> = emptyList()
        val beanDefinition34 = BeanDefinition(qualifier34, AffiliatesViewModel::class, null, definition34, kind34, secondaryTypes34)
        val factory34 = FactoryInstanceFactory(beanDefinition34)
        module.indexPrimaryType(factory34)
        KoinDefinition(module, factory34)
    }
}
