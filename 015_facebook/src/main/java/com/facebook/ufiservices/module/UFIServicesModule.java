/*
 * Configures the dependency bindings behind UFI services in one pass through configure. It first
 * installs the library modules it draws on, then declares a ComponentName binding it expects from
 * elsewhere, runs two generated binding helpers, and finally registers its own bindings. Those
 * bindings attach the hand-written providers of this package and generated auto providers to their
 * types, give defaults for UFISource and two Boolean flags, back three TriState flags with named
 * gatekeepers, and add members to several multibound sets. Scope is chosen per binding: some are
 * context scoped, some singletons, the rest carry no scope call.
 */
package com.facebook.ufiservices.module;

import android.content.ComponentName;

import com.facebook.abtest.qe.QuickExperimentClientModule;
import com.facebook.abtest.qe.bootstrap.QuickExperimentBootstrapModule;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.analytics.AnalyticsClientModule;
import com.facebook.analytics.eventlisteners.AnalyticsEventListenersModule;
import com.facebook.api.feed.FeedMemoryCacheModule;
import com.facebook.api.feed.module.ApiFeedModule;
import com.facebook.api.feed.mutators.module.ApiFeedMutatorsModule;
import com.facebook.api.feedcache.db.FeedDbCacheModule;
import com.facebook.api.ufiservices.AddCommentMethod;
import com.facebook.api.ufiservices.AddCommentMethodAutoProvider;
import com.facebook.api.ufiservices.ApiUfiServiceModule;
import com.facebook.api.ufiservices.DeleteCommentMethod;
import com.facebook.api.ufiservices.DeleteCommentMethodAutoProvider;
import com.facebook.api.ufiservices.EditCommentMethod;
import com.facebook.api.ufiservices.EditCommentMethodAutoProvider;
import com.facebook.api.ufiservices.FetchCommentsMethod;
import com.facebook.api.ufiservices.FetchCommentsMethodAutoProvider;
import com.facebook.api.ufiservices.FetchFeedbackMethod;
import com.facebook.api.ufiservices.FetchFeedbackMethodAutoProvider;
import com.facebook.api.ufiservices.FetchLikersMethod;
import com.facebook.api.ufiservices.FetchSingleCommentMethod;
import com.facebook.api.ufiservices.FetchSingleCommentMethodAutoProvider;
import com.facebook.api.ufiservices.FetchSingleMediaMethod;
import com.facebook.api.ufiservices.FetchSingleMediaMethodAutoProvider;
import com.facebook.api.ufiservices.ToggleEventJoinMethod;
import com.facebook.api.ufiservices.ToggleEventJoinMethodAutoProvider;
import com.facebook.api.ufiservices.ToggleLikeMethod;
import com.facebook.api.ufiservices.ToggleLikeMethodAutoProvider;
import com.facebook.api.ufiservices.UFIServicesHandler;
import com.facebook.api.ufiservices.UFIServicesHandlerAutoProvider;
import com.facebook.apptab.state.TabStateModule;
import com.facebook.attachments.AttachmentStyleSupportDeclaration;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.attachments.AttachmentsModule;
import com.facebook.attachments.AttachmentsModule$AttachmentStyleUtilProvider;
import com.facebook.auth.module.AuthDataStoreModule;
import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.devicesegment.DeviceSegmentModule;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.hardware.HardwareModule;
import com.facebook.common.time.TimeModule;
import com.facebook.common.timeformat.TimeFormatModule;
import com.facebook.common.uri.UriHandlerModule;
import com.facebook.common.util.TriState;
import com.facebook.content.ContentModule;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.fbui.tinyclicks.module.TinyClicksModule;
import com.facebook.feed.protocol.FeedProtocolModule;
import com.facebook.feed.rows.abtest.MultipleRowsStoriesAbtestModule;
import com.facebook.feed.ui.fullscreenvideoplayer.abtest.FeedFullScreenVideoPlayerAbTestModule;
import com.facebook.feedbackprefetch.FeedbackPrefetchModule;
import com.facebook.friends.FriendingServiceModule;
import com.facebook.gk.GatekeeperProvider;
import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.gk.GkModule;
import com.facebook.graphql.executor.GraphQLQueryExecutorModule;
import com.facebook.graphql.linkutil.GraphQLLinkUtilModule;
import com.facebook.graphql.migration.GraphQLExecutorMigrationModule;
import com.facebook.graphql.mqtt.GraphQLMQTTModule;
import com.facebook.graphql.protocol.GraphQLProtocolModule;
import com.facebook.graphql.util.GraphQLUtilModule;
import com.facebook.hashtag.module.HashtagModule;
import com.facebook.http.common.FbHttpModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.intent.external.ExternalIntentHandlerModule;
import com.facebook.intent.feed.module.FeedIntentModule;
import com.facebook.intent.ufiservices.UFIServicesIntentModule;
import com.facebook.linkify.ILinkifyUtil;
import com.facebook.offlinemode.executor.OfflineModeModule;
import com.facebook.offlinemode.qe.OfflineModeQEModule;
import com.facebook.photos.base.PhotosBaseModule;
import com.facebook.photos.data.protocol.PhotosDataProtocolModule;
import com.facebook.photos.simplepicker.module.SimplePickerModule;
import com.facebook.photos.upload.module.PhotosUploadModule;
import com.facebook.prefs.shared.FbSharedPreferencesModule;
import com.facebook.reflex.compatibility.ReflexCommonModule;
import com.facebook.story.StoryModule;
import com.facebook.tablet.TabletModule;
import com.facebook.tagging.TaggingModule;
import com.facebook.tagging.graphql.TaggingGraphQLModule;
import com.facebook.tagging.model.TaggingModelModule;
import com.facebook.text.TextModule;
import com.facebook.text.imagerange.TextImageRangeModule;
import com.facebook.ufiperf.module.UfiPerfModule;
import com.facebook.ufiservices.annotations.IsCommentEditingEnabled;
import com.facebook.ufiservices.annotations.IsContinueReadingBillingEnabled;
import com.facebook.ufiservices.annotations.IsInteractorsEnabled;
import com.facebook.ufiservices.flyout.FlyoutAnimationHandler;
import com.facebook.ufiservices.flyout.FlyoutLikerViewMessageEntryPointExperiment;
import com.facebook.ufiservices.flyout.adapters.FlyoutAdapterFactory;
import com.facebook.ufiservices.flyout.animation.IFlyoutAnimationHandler;
import com.facebook.ufiservices.futures.UFIFuturesGenerator;
import com.facebook.ufiservices.gating.IsPhotoCommentEnabled;
import com.facebook.ufiservices.gating.NewCommentEditGateKeeper;
import com.facebook.ufiservices.gating.UfiServicesGatekeeperSetProvider;
import com.facebook.ufiservices.live.LiveCommentsQEHolder;
import com.facebook.ufiservices.qe.UfiServicesQuickExperimentSpecificationHolder;
import com.facebook.ufiservices.source.UFISource;
import com.facebook.ufiservices.source.UFISourceTarget;
import com.facebook.ufiservices.ui.ProfileListFragmentFactoryInitializer;
import com.facebook.ufiservices.ui.ProfileListFriendingButtonController;
import com.facebook.ufiservices.ui.UfiAttachmentStyleSupportDeclaration;
import com.facebook.ufiservices.ui.UfiSupportedAttachmentStyle;
import com.facebook.ufiservices.util.LinkifyUtil;
import com.facebook.ui.emoji.EmojiModule;
import com.facebook.ui.errordialog.ErrorDialogModule;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.errordialog.ErrorMessageGeneratorAutoProvider;
import com.facebook.ui.flyout.FlyoutModule;
import com.facebook.ui.futures.FuturesModule;
import com.facebook.ui.images.module.ImageModule;
import com.facebook.ui.toaster.ToastModule;
import com.facebook.widget.images.ImagesModule;
import com.facebook.widget.popover.PopoverModule;

import javax.inject.Provider;

/**
 * Module that installs the dependencies and bindings used by UFI services.
 */
public class UFIServicesModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    // The installs bring in the bindings of the listed library modules; the providers in this
    // package resolve their constructor arguments from what these modules and the later calls
    // supply.
    installModule(AnalyticsClientModule.class);
    installModule(AnalyticsEventListenersModule.class);
    installModule(ApiFeedModule.class);
    installModule(ApiFeedMutatorsModule.class);
    installModule(ApiUfiServiceModule.class);
    installModule(AttachmentsModule.class);
    installModule(AuthDataStoreModule.class);
    installModule(BlueServiceOperationModule.class);
    installModule(ContentModule.class);
    installModule(ErrorDialogModule.class);
    installModule(ErrorReportingModule.class);
    installModule(ExecutorsModule.class);
    installModule(ExternalIntentHandlerModule.class);
    installModule(FbHttpModule.class);
    installModule(FbSharedPreferencesModule.class);
    installModule(FeedbackPrefetchModule.class);
    installModule(FeedIntentModule.class);
    installModule(FeedMemoryCacheModule.class);
    installModule(FlyoutModule.class);
    installModule(FriendingServiceModule.class);
    installModule(FuturesModule.class);
    installModule(GkModule.class);
    installModule(GraphQLMQTTModule.class);
    installModule(GraphQLProtocolModule.class);
    installModule(GraphQLQueryExecutorModule.class);
    installModule(GraphQLExecutorMigrationModule.class);
    installModule(GraphQLLinkUtilModule.class);
    installModule(GraphQLUtilModule.class);
    installModule(HardwareModule.class);
    installModule(HashtagModule.class);
    installModule(ImageModule.class);
    installModule(ImagesModule.class);
    installModule(LoggedInUserModule.class);
    installModule(MultipleRowsStoriesAbtestModule.class);
    installModule(OfflineModeModule.class);
    installModule(OfflineModeQEModule.class);
    installModule(PhotosBaseModule.class);
    installModule(PhotosDataProtocolModule.class);
    installModule(PhotosUploadModule.class);
    installModule(QuickExperimentBootstrapModule.class);
    installModule(QuickExperimentClientModule.class);
    installModule(SimplePickerModule.class);
    installModule(StoryModule.class);
    installModule(AndroidModule.class);
    installModule(TabletModule.class);
    installModule(TaggingGraphQLModule.class);
    installModule(TaggingModelModule.class);
    installModule(TaggingModule.class);
    installModule(TextModule.class);
    installModule(TextImageRangeModule.class);
    installModule(TimeFormatModule.class);
    installModule(TimeModule.class);
    installModule(TinyClicksModule.class);
    installModule(ToastModule.class);
    installModule(UFIServicesIntentModule.class);
    installModule(UfiPerfModule.class);
    installModule(UriHandlerModule.class);
    installModule(EmojiModule.class);
    installModule(ReflexCommonModule.class);
    installModule(TabStateModule.class);
    installModule(PopoverModule.class);
    installModule(FeedProtocolModule.class);
    installModule(FeedFullScreenVideoPlayerAbTestModule.class);
    installModule(DeviceSegmentModule.class);

    // Installed apart from the main list but still before any bind call of this module.
    installModule(FeedDbCacheModule.class);

    // This module binds no ComponentName itself, yet LinkifyUtilProvider asks for a Provider of
    // this annotated key; the call records that some other installed module must supply it.
    requireBindingWithAnnotation(ComponentName.class, FragmentChromeActivity.class);

    // Both generated helpers write into the same binder as the explicit calls that follow, one for
    // this module's services and one for core services.
    AutoGeneratedBindingsForUFIServicesModule.bindModuleServices(getBinder());
    AutoGeneratedBindings.bindCoreServices(getBinder());

    /**
     * Default UFISource binding.
     */
    bindDefault(UFISource.class).annotatedWith(UFISourceTarget.class).toInstance(UFISource.FEED);

    // Maps the interface to the concrete handler; LinkifyUtilProvider asks for
    // FlyoutAnimationHandler directly through getLazy, so both keys are in use.
    bind(IFlyoutAnimationHandler.class).to(FlyoutAnimationHandler.class);


    // Generated auto providers are cast to a raw Provider before toProvider, the same pattern used
    // for the API method bindings further down, while the hand-written providers in this package
    // are passed without a cast.
    bind(UFIServicesHandler.class).toProvider((Provider) new UFIServicesHandlerAutoProvider());

    /**
     * Picking the backing implementation classes
     */
    bind(ProfileListFriendingButtonController.class).toProvider(
        new UFIServicesModule$ProfileListFriendingButtonControllerProvider()).asContextScoped();

    // No scope call follows, unlike the context-scoped and singleton bindings around it; since the
    // provider reads the Activity, this type has to be requested where an Activity is bound.
    bind(FlyoutAdapterFactory.class).toProvider(new UFIServicesModule$FlyoutAdapterFactoryProvider());

    // The UFI fragments (BaseUFIFragment, UFIProfileListFragment, EditCommentFragment) inject this
    // generator.
    bind(ErrorMessageGenerator.class).toProvider((Provider) new ErrorMessageGeneratorAutoProvider());

    // ILinkifyUtil and LinkifyUtil each get a new LinkifyUtilProvider and their own asSingleton
    // call. The provider's type parameter X is left raw here, so both keys receive the LinkifyUtil
    // it builds: a request for ILinkifyUtil returns that object typed as the interface.
    bind(ILinkifyUtil.class).toProvider(new UFIServicesModule$LinkifyUtilProvider()).asSingleton();
    // A separate key lets code that asks for the concrete class resolve too; with two bindings and
    // two provider instances, nothing here makes the two keys share one object.
    bind(LinkifyUtil.class).toProvider(new UFIServicesModule$LinkifyUtilProvider()).asSingleton();

    // Adds two members, the live comments holder and the UFI services holder, to the
    // QuickExperimentSpecificationHolder multibound set.
    bindMulti(QuickExperimentSpecificationHolder.class)
        .add(LiveCommentsQEHolder.class)
        .add(UfiServicesQuickExperimentSpecificationHolder.class);

    // Registered through bindDefault with a provider that returns true, so the
    // IsCommentEditingEnabled flag reads true unless another binding replaces the default.
    bindDefault(Boolean.class).annotatedWith(IsCommentEditingEnabled.class)
        .toProvider(new UFIServicesModule$IsCommentEditingEnabledProvider());
    // Default for IsInteractorsEnabled, bound to a fixed instance. FetchLikersMethodProvider reads
    // this key, so with no override each new FetchLikersMethod receives false as its third
    // argument.
    bindDefault(Boolean.class).annotatedWith(IsInteractorsEnabled.class).toInstance(false);

    /**
     * Picking a future generator
     */
    bind(UFIFuturesGenerator.class).toProvider(new UFIServicesModule$FutureGeneratorProvider()).asContextScoped();

    bind(FetchSingleMediaMethod.class);
    bind(FetchSingleMediaMethod.class).toProvider((Provider) new FetchSingleMediaMethodAutoProvider());
    bind(FetchCommentsMethod.class).toProvider((Provider) new FetchCommentsMethodAutoProvider());
    // The only API method here built by a hand-written provider, the one that passes the
    // IsInteractorsEnabled flag and a Clock into FetchLikersMethod; its neighbours use generated
    // auto providers under the raw cast.
    bind(FetchLikersMethod.class).toProvider(new UFIServicesModule$FetchLikersMethodProvider());
    bind(FetchFeedbackMethod.class).toProvider((Provider) new FetchFeedbackMethodAutoProvider());
    bind(DeleteCommentMethod.class).toProvider((Provider) new DeleteCommentMethodAutoProvider());
    bind(AddCommentMethod.class).toProvider((Provider) new AddCommentMethodAutoProvider());
    bind(ToggleLikeMethod.class).toProvider((Provider) new ToggleLikeMethodAutoProvider());
    bind(ToggleEventJoinMethod.class).toProvider((Provider) new ToggleEventJoinMethodAutoProvider());
    bind(EditCommentMethod.class).toProvider((Provider) new EditCommentMethodAutoProvider());
    bind(FetchSingleCommentMethod.class).toProvider((Provider) new FetchSingleCommentMethodAutoProvider());

    // Bind an entry point experiment
    bind(FlyoutLikerViewMessageEntryPointExperiment.class)
        .toProvider(new UFIServicesModule$FlyoutLikerViewMessageEntryPointExperimentProvider())
        .asSingleton();

    /**
     * NewCommentEdit Gate Keeper
     */
    bind(TriState.class)
        .annotatedWith(NewCommentEditGateKeeper.class)
        .toProvider(new GatekeeperProvider("fbandroid_new_comment_editing"));

    /* Gatekeeper for photo comments */
    bind(TriState.class)
        .annotatedWith(IsPhotoCommentEnabled.class)
        .toProvider(new GatekeeperProvider("fbandroid_photo_comments"));

    /** Gatekeeper to control Continue reading billing */
    bind(TriState.class)
        .annotatedWith(IsContinueReadingBillingEnabled.class)
        .toProvider(new GatekeeperProvider("fb4a_bill_for_continue_reading"));
    // Adds UfiServicesGatekeeperSetProvider to the GatekeeperSetProvider set, beside the three
    // GatekeeperProvider bindings above that turn named gatekeepers into TriState flags; the
    // Continue reading flag reaches LinkifyUtil through its Provider argument.
    bindMulti(GatekeeperSetProvider.class).add(UfiServicesGatekeeperSetProvider.class);
    // Registers ProfileListFragmentFactoryInitializer as a member of the
    // IFragmentFactoryInitializer set.
    bindMulti(IFragmentFactoryInitializer.class).add(ProfileListFragmentFactoryInitializer.class);

    /**
     * AttachmentStyleUtil (AttachmentsModule)
     */
    bind(AttachmentStyleUtil.class)
        .annotatedWith(UfiSupportedAttachmentStyle.class)
        .toProvider(new AttachmentsModule$AttachmentStyleUtilProvider(UfiSupportedAttachmentStyle.class)).asSingleton();

    bindMultiWithAnnotation(AttachmentStyleSupportDeclaration.class, UfiSupportedAttachmentStyle.class);
    // Adds UfiAttachmentStyleSupportDeclaration to the set keyed by UfiSupportedAttachmentStyle,
    // the same annotation that keys the AttachmentStyleUtil singleton above and that its provider
    // receives as a constructor argument.
    bindMultiWithAnnotation(AttachmentStyleSupportDeclaration.class, UfiSupportedAttachmentStyle.class)
        .add(UfiAttachmentStyleSupportDeclaration.class);
  }
}
