/*
 * Wires the news feed's dependencies into the injector. configure installs the menu and fragment
 * modules and adds experiment holders, fragment-factory initializers and an interstitial
 * controller to multi-bindings. It also binds feature flags to constants, shared preferences or
 * gatekeepers. The static annotated methods supply fixed values such as cache sizes and queue
 * thread priorities. onInjectorReady maps service operation types onto four queues and attaches
 * the feed event logger to error reports; each queue is bound to its own handler chain built by
 * BlueServiceHandlerForNewsFeedQueueProvider.
 */
package com.facebook.feed.module;

import com.facebook.feed.data.qe.FeedLoadPostProcessBackgroundQuickExperimentSpecificationHolder;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.feed.feature.NewsFeedExperimentSpecificationHolder;
import com.facebook.feed.data.qe.FeedDataLoadingOnAppEnterQuickExperimentSpecificationHolder;
import com.facebook.feed.data.qe.PersistentDataLoaderQuickExperimentSpecificationHolder;
import com.facebook.feed.data.qe.FeedPrefillMemoryCacheQuickExperimentSpecificationHolder;
import com.facebook.feed.history.StoryEditHistoryFragmentFactoryInitializer;
import com.facebook.feed.unseen.UnseenOnlyFeedExperimentSpecificationHolder;
import com.facebook.feed.ui.imageloader.qe.ImagePrefetchingQuickExperimentSpecificationHolder;
import com.facebook.feed.ui.itemlistfeedunits.gating.HScrollAutoScrollQuickExperimentSpecificationHolder;
import com.facebook.feed.ui.itemlistfeedunits.neko.PaginatedDigitalGoodsFeedUnitQuickExperimentSpecificationHolder;
import com.facebook.feed.menu.NewsFeedMenuModule;
import com.facebook.feed.fragment.NewsFeedFragmentModule;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.api.feed.service.GraphPostService;
import com.facebook.api.feed.annotation.FeedDbCacheSize;
import com.facebook.api.feed.annotation.FeedbackDbCacheSize;
import com.facebook.api.feed.annotation.StoryDbCacheSize;
import com.facebook.api.feed.annotation.StoryMemoryCacheSize;
import com.facebook.api.feedcache.db.FeedDbCacheServiceHandler;
import com.facebook.api.feedcache.memory.FeedMemoryCacheServiceHandler;
import com.facebook.api.negative_feedback.NegativeFeedbackActionsQueue;
import com.facebook.api.ufiservices.UFIServicesHandler;
import com.facebook.attachments.AttachmentStyleSupportDeclaration;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.common.errorreporting.FbCustomReportDataSupplier;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.ThreadPriority;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.common.util.TriState;
import com.facebook.composer.publish.ComposerPublishDbCacheServiceHandler;
import com.facebook.composer.publish.ComposerPublishServiceHandler;
import com.facebook.composer.publish.common.ComposerPublishDbCacheOperationTypes;
import com.facebook.composer.publish.common.ComposerPublishOperationTypes;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.FilterChainLink;
import com.facebook.fbservice.service.LazyFilterChainLink;
import com.facebook.feed.analytics.IsStorySharingAnalyticsEnabled;
import com.facebook.feed.annotations.ForNewsfeed;
import com.facebook.feed.annotations.IsAlwaysPlayVideoUnmutedEnabled;
import com.facebook.feed.annotations.IsCheckinStoriesRedesignEnabled;
import com.facebook.feed.annotations.IsFirstPositionSponsorableInvalidationEnabled;
import com.facebook.feed.annotations.IsGroupsYouShouldJoinUnitsEnabled;
import com.facebook.feed.annotations.IsInfinitePymkFeedUnitEnabled;
import com.facebook.feed.annotations.IsMegaphoneFetchingEnabled;
import com.facebook.feed.annotations.IsMinSpacingResetOnScissorsGapEnabled;
import com.facebook.feed.annotations.IsMinSpacingSponsorableInvalidationEnabled;
import com.facebook.feed.annotations.IsMinSpacingSponsorableUnitDelayedReorderingEnabled;
import com.facebook.feed.annotations.IsMinSpacingSponsorableUnitReorderingEnabled;
import com.facebook.feed.annotations.IsNativeNewsFeedLogFetchErrorsEnabled;
import com.facebook.feed.annotations.IsNativeNewsFeedPostEditingEnabled;
import com.facebook.feed.annotations.IsNativeNewsFeedPrivacyEditingEnabled;
import com.facebook.feed.annotations.IsNativeNewsfeedSpamReportingEnabled;
import com.facebook.feed.annotations.IsPermalinkOpportunisticLoggingEnabled;
import com.facebook.feed.annotations.IsShareDialogEnabled;
import com.facebook.feed.annotations.IsTopicEnabled;
import com.facebook.feed.annotations.IsUFIShareActionEnabled;
import com.facebook.feed.annotations.IsVpvWaterfallLoggingEnabled;
import com.facebook.feed.annotations.OpenAppToFeedIntent;
import com.facebook.feed.annotations.UseFbButtonForCTA;
import com.facebook.feed.cache.NFCacheServicePreprocessFilter;
import com.facebook.feed.data.FeedDataLoaderHandler;
import com.facebook.feed.logging.NewsFeedEventLogger;
import com.facebook.feed.nux.PrivacyEducationInterstitialController;
import com.facebook.feed.platformads.IsNekoPollingEnabled;
import com.facebook.feed.prefs.NativeFeedPreferences;
import com.facebook.feed.prefs.keys.FeedPrefKeys;
import com.facebook.feed.protocol.NewsFeedMainQueue;
import com.facebook.feed.protocol.NewsFeedPostingQueue;
import com.facebook.feed.protocol.UFIQueue;
import com.facebook.feed.server.FeedUnitPreRenderProcessFilter;
import com.facebook.feed.server.NewsFeedFilterHandler;
import com.facebook.feed.server.NewsFeedServiceHandler;
import com.facebook.feed.server.UpdateCollectionServiceHandler;
import com.facebook.feed.ui.permalink.CommentPermalinkFragmentFactoryInitializer;
import com.facebook.feed.ui.permalink.StoryPermalinkFragmentFactoryInitializer;
import com.facebook.intent.notifications.DefaultNotificationRendererAutoProvider;
import com.facebook.intent.notifications.INotificationRenderer;
import com.facebook.feed.util.DefaultOpenAppToFeedIntent;
import com.facebook.gk.BooleanGatekeeperProvider;
import com.facebook.gk.GatekeeperProvider;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.FbInjector;
import com.facebook.inject.Lazy;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.prefs.provider.IProvidePreferences;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.privacy.service.PrivacyCacheServiceHandler;
import com.facebook.ufiservices.annotations.IsCommentEditingEnabled;
import com.facebook.ufiservices.source.UFISource;
import com.facebook.ufiservices.source.UFISourceTarget;
import com.facebook.video.player.IsVideoSpecDisplayEnabled;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Set;

import com.facebook.ufiservices.annotations.IsSpeechCommentEnabled;

import javax.inject.Singleton;

/**
 * Module for bindings related to NewsFeed
 */
public class NewsFeedModule extends AbstractLibraryModule {

  @Override
  protected void configure() {
    // The generated bindings go onto the same binder that every call below uses.
    AutoGeneratedBindingsForNewsFeedModule.bind(getBinder());
    // The story menus' experiments (the feed fragment's bindings require this module).
    installModule(NewsFeedMenuModule.class);
    // The news feed screen's fragment factory.
    installModule(NewsFeedFragmentModule.class);
    // The news feed's experiments, read by the feed fragment, its loader and its units.
    bindMulti(QuickExperimentSpecificationHolder.class).add(NewsFeedExperimentSpecificationHolder.class);
    bindMulti(QuickExperimentSpecificationHolder.class).add(FeedDataLoadingOnAppEnterQuickExperimentSpecificationHolder.class);
    bindMulti(QuickExperimentSpecificationHolder.class).add(PersistentDataLoaderQuickExperimentSpecificationHolder.class);
    bindMulti(QuickExperimentSpecificationHolder.class).add(FeedPrefillMemoryCacheQuickExperimentSpecificationHolder.class);
    bindMulti(QuickExperimentSpecificationHolder.class).add(UnseenOnlyFeedExperimentSpecificationHolder.class);
    bindMulti(QuickExperimentSpecificationHolder.class).add(ImagePrefetchingQuickExperimentSpecificationHolder.class);
    bindMulti(QuickExperimentSpecificationHolder.class).add(HScrollAutoScrollQuickExperimentSpecificationHolder.class);
    bindMulti(QuickExperimentSpecificationHolder.class).add(PaginatedDigitalGoodsFeedUnitQuickExperimentSpecificationHolder.class);
    bindMulti(QuickExperimentSpecificationHolder.class).add(FeedLoadPostProcessBackgroundQuickExperimentSpecificationHolder.class);
    // This binding has no scope. Its provider keeps only the preferences object and reads the flag
    // afresh on every get, so a changed preference shows up on the next call.
    bind(Boolean.class).annotatedWith(IsNativeNewsFeedPrivacyEditingEnabled.class)
        .toProvider(new IsNativeNewsFeedPrivacyEditingEnabledProvider());

    // Each queue gets its own provider and is bound asSingleton. The main, posting, UFI and
    // negative feedback queues therefore each hold one separate chain of the same shape, built on
    // first request.
    bind(BlueServiceHandler.class).annotatedWith(NewsFeedMainQueue.class).toProvider(new BlueServiceHandlerForNewsFeedQueueProvider()).asSingleton();
    bind(BlueServiceHandler.class).annotatedWith(NewsFeedPostingQueue.class).toProvider(new BlueServiceHandlerForNewsFeedQueueProvider()).asSingleton();
    bind(BlueServiceHandler.class).annotatedWith(UFIQueue.class).toProvider(new BlueServiceHandlerForNewsFeedQueueProvider()).asSingleton();
    bind(BlueServiceHandler.class).annotatedWith(NegativeFeedbackActionsQueue.class).toProvider(new BlueServiceHandlerForNewsFeedQueueProvider()).asSingleton();

    bind(IProvidePreferences.class).annotatedWith(ForNewsfeed.class).toProvider(new NativeFeedPreferencesProvider());

    // For IsNativeNewsFeedLogFetchErrorsEnabled and IsUFIShareActionEnabled, this default and the
    // annotated static method further down give the same value, false and true respectively.
    bindDefault(Boolean.class).annotatedWith(IsNativeNewsFeedLogFetchErrorsEnabled.class).toInstance(false);
    bindDefault(Boolean.class).annotatedWith(IsUFIShareActionEnabled.class).toInstance(true);
    // GatekeeperProvider yields a TriState, so callers see these flags as TriState. Each
    // BooleanGatekeeperProvider binding pairs a gatekeeper name with a Boolean argument, which is
    // false for all of them except fb4a_permalink_opportunistic_logging.
    bind(TriState.class).annotatedWith(IsNekoPollingEnabled.class).toProvider(new GatekeeperProvider("neko_polling_android"));
    bind(Boolean.class).annotatedWith(UseFbButtonForCTA.class)
        .toProvider(new BooleanGatekeeperProvider("fb4a_fbbutton_for_cta", false));
    bind(Boolean.class).annotatedWith(IsPermalinkOpportunisticLoggingEnabled.class)
        .toProvider(new BooleanGatekeeperProvider("fb4a_permalink_opportunistic_logging", true));
    // Unlike the plain bind lines around them, these two lines and the spam reporting line use
    // bindDefault. They take the same form as the speech comment flag further down.
    bindDefault(TriState.class).annotatedWith(IsCheckinStoriesRedesignEnabled.class).toProvider(new GatekeeperProvider("android_save_pages"));
    bindDefault(Boolean.class).annotatedWith(IsShareDialogEnabled.class).toProvider(
        new BooleanGatekeeperProvider("message_growth_share_to_message_android", false));
    bind(TriState.class).annotatedWith(IsGroupsYouShouldJoinUnitsEnabled.class).toProvider(new GatekeeperProvider("gysj_unit_android"));
    bind(Boolean.class).annotatedWith(IsInfinitePymkFeedUnitEnabled.class)
        .toProvider(new BooleanGatekeeperProvider("android_pymk_feed_infinite_scroll", false));
    // Five separate gatekeepers back the sponsorable min-spacing and first-position flags, so each
    // can be switched apart from the others. All five pass false.
    bind(Boolean.class).annotatedWith(IsMinSpacingSponsorableInvalidationEnabled.class)
        .toProvider(new BooleanGatekeeperProvider("client_ad_min_spacing_invalidation", false));
    bind(Boolean.class).annotatedWith(IsMinSpacingSponsorableUnitReorderingEnabled.class)
        .toProvider(new BooleanGatekeeperProvider("client_ad_min_spacing_reordering", false));
    bind(Boolean.class).annotatedWith(IsMinSpacingSponsorableUnitDelayedReorderingEnabled.class)
        .toProvider(new BooleanGatekeeperProvider("client_ad_min_spacing_delayed_reordering", false));
    bind(Boolean.class).annotatedWith(IsMinSpacingResetOnScissorsGapEnabled.class)
        .toProvider(new BooleanGatekeeperProvider("client_ad_min_spacing_reset_scissors", false));
    bind(Boolean.class).annotatedWith(IsFirstPositionSponsorableInvalidationEnabled.class)
        .toProvider(new BooleanGatekeeperProvider("client_ad_first_position_invalidation", false));
    // The provider reads a shared preference rather than a gatekeeper. It works the same way as
    // the privacy editing provider.
    bindDefault(Boolean.class).annotatedWith(IsNativeNewsfeedSpamReportingEnabled.class).toProvider(new IsNativeNewsfeedSpamReportingEnabledProvider());
    bind(Boolean.class).annotatedWith(IsVpvWaterfallLoggingEnabled.class)
        .toProvider(new BooleanGatekeeperProvider("fb4a_vpv_waterfall", false));
    // This is bound to a provider class rather than to an instance, so the injector itself creates
    // DefaultOpenAppToFeedIntent.
    bindDefault(Intent.class).annotatedWith(OpenAppToFeedIntent.class).toProviderClass(DefaultOpenAppToFeedIntent.class);
    bindMulti(IFragmentFactoryInitializer.class).add(StoryPermalinkFragmentFactoryInitializer.class);
    bindMulti(IFragmentFactoryInitializer.class).add(CommentPermalinkFragmentFactoryInitializer.class);
    bindMulti(IFragmentFactoryInitializer.class).add(StoryEditHistoryFragmentFactoryInitializer.class);
    // The comment permalink tells of a comment whose post failed in the tray.
    bindDefault(INotificationRenderer.class).toProvider(new DefaultNotificationRendererAutoProvider());
    // The permalink screen's reply box asks whether speech comments are on; no gatekeeper of the
    // code names them, so they are off unless another module binds the flag.
    bindDefault(Boolean.class).annotatedWith(IsSpeechCommentEnabled.class).toInstance(false);
    bindMulti(InterstitialController.class).add(PrivacyEducationInterstitialController.class);
    bindDefault(Boolean.class).annotatedWith(UseFbButtonForCTA.class)
        .toProvider(new BooleanGatekeeperProvider("fb4a_fbbutton_for_cta", false));
  }

  /**
   * These values are reached by injecting Integer with the matching annotation. The story memory,
   * feed DB and story DB caches get 100, and the feedback DB cache gets 300.
   */
  @StoryMemoryCacheSize
  static Integer getStoryMemoryCacheSize() {
    return 100;
  }

  @FeedDbCacheSize
  static Integer getFeedDbCacheSize() {
    return 100;
  }

  @StoryDbCacheSize
  static Integer getStoryDbCacheSize() {
    return 100;
  }

  @FeedbackDbCacheSize
  static Integer getFeedbackDbCacheSize() {
    return 300;
  }

  /**
   * Code that injects UFISource under UFISourceTarget receives FEED.
   */
  @UFISourceTarget
  static UFISource getUfiSource() {
    return UFISource.FEED;
  }

  @IsNativeNewsFeedPostEditingEnabled
  static Boolean getNativeNewsFeedPostEditingEnabled() {
    return true;
  }

  @IsCommentEditingEnabled
  static Boolean getCommentEditingEnabled() {
    return true;
  }

  /**
   * The main queue and the posting queue both run at foreground priority.
   */
  @NewsFeedMainQueue
  static ThreadPriority getNewsFeedMainQueuePriority() {
    return ThreadPriority.FOREGROUND;
  }

  @NewsFeedPostingQueue
  static ThreadPriority getNewsFeedPostingQueuePriority() {
    return ThreadPriority.FOREGROUND;
  }

  @IsNativeNewsFeedLogFetchErrorsEnabled
  static Boolean getNativeNewsFeedLogFetchErrorsEnabled() {
    return false;
  }

  @IsUFIShareActionEnabled
  static Boolean getUfiShareActionEnabled() {
    return true;
  }

  @IsVideoSpecDisplayEnabled
  static Boolean getVideoSpecDisplayEnabled() {
    return false;
  }

  @IsMegaphoneFetchingEnabled
  static Boolean getMegaphoneFetchingEnabled() {
    return true;
  }

  @IsStorySharingAnalyticsEnabled
  static Boolean getStorySharingAnalyticsEnabled() {
    return false;
  }

  @IsTopicEnabled
  static Boolean getTopicEnabled() {
    return true;
  }

  @IsAlwaysPlayVideoUnmutedEnabled
  static Boolean getAlwaysPlayVideoUnmutedEnabled() {
    return false;
  }

  @Override
  public void onInjectorReady(FbInjector injector) {
    // Each register call maps one operation type to the annotation of the queue whose handler
    // chain will run it. The routing for the four queues is split across the calls below.
    BlueServiceRegistry blueServiceRegistry = BlueServiceRegistry.getInstance(injector);
    // Posting, publish, edit, delete and feed-update operations go to the posting queue. Cache and
    // feed loading go to the main queue. UFI operations go to UFIQueue, negative feedback actions
    // (and their undoing) to NegativeFeedbackActionsQueue.
    FeedOperationTypes.registerPostingOperations(blueServiceRegistry, NewsFeedPostingQueue.class);
    blueServiceRegistry.register(ComposerPublishOperationTypes.PUBLISH_POST, NewsFeedPostingQueue.class);
    blueServiceRegistry.register(ComposerPublishOperationTypes.EDIT_POST, NewsFeedPostingQueue.class);
    blueServiceRegistry.register(ComposerPublishOperationTypes.DELETE_POST, NewsFeedPostingQueue.class);
    blueServiceRegistry.register(FeedOperationTypes.POST_FEED_UPDATE, NewsFeedPostingQueue.class);
    FeedOperationTypes.registerMainOperations(blueServiceRegistry, NewsFeedMainQueue.class);
    blueServiceRegistry.register(ComposerPublishDbCacheOperationTypes.ADD_PENDING_STORY, NewsFeedMainQueue.class);
    blueServiceRegistry.register(ComposerPublishDbCacheOperationTypes.REMOVE_PENDING_STORY, NewsFeedMainQueue.class);
    blueServiceRegistry.register(FeedOperationTypes.LOAD_CACHED_FEED, NewsFeedMainQueue.class);
    UFIServicesHandler.registerOperations(blueServiceRegistry, UFIQueue.class);
    // Negative feedback actions and their undo share NegativeFeedbackActionsQueue, so both run
    // through that queue's own chain.
    blueServiceRegistry.register(GraphPostService.NEGATIVE_FEEDBACK_ACTION, NegativeFeedbackActionsQueue.class);
    blueServiceRegistry.register(GraphPostService.UNDO_NEGATIVE_FEEDBACK_ACTION, NegativeFeedbackActionsQueue.class);

    ((FbErrorReporter) FbErrorReporterImpl.getInstance(injector))
        .addCustomDataSupplier("news_feed_events", (FbCustomReportDataSupplier) NewsFeedEventLogger.getInstance(injector));
  }

  /**
   * One instance per injector is built from the ForNewsfeed set of attachment style declarations.
   * It is exposed again under ForNewsfeed.
   */
  @ForNewsfeed
  @Singleton
  static AttachmentStyleUtil provideAttachmentStyleUtil(
      @ForNewsfeed Set<AttachmentStyleSupportDeclaration> attachmentStyleSupportDeclarations) {
    return new AttachmentStyleUtil(attachmentStyleSupportDeclarations);
  }

  /**
   * Each get builds a whole new chain. In configure, each of the four queues has its own provider
   * object with asSingleton, so every queue keeps one chain of identical shape, built on first
   * request.
   */
  static class BlueServiceHandlerForNewsFeedQueueProvider extends AbstractProvider<BlueServiceHandler> {
    @Override
    public BlueServiceHandler get() {
      return buildHandler();
    }

    /**
     * The chain is assembled from its innermost end outward; the second argument of each link is
     * the rest of the chain. The filterChainN variables are reused, so their numbers do not show
     * position; each reassignment wraps the link built just before it.
     */
    public BlueServiceHandler buildHandler() {
      // Each Lazy is obtained with this provider passed as the lookup context. No handler object
      // is requested until the chain reaches it.
      Lazy<UpdateCollectionServiceHandler> updateCollectionServiceHandlerLazy =
          UpdateCollectionServiceHandler.getLazyInstance(this);
      Lazy<NewsFeedServiceHandler> newsFeedServiceHandlerLazy = this.getLazy(NewsFeedServiceHandler.class);

      // This is the innermost link: UpdateCollectionServiceHandler comes before
      // NewsFeedServiceHandler, which ends the chain.
      LazyFilterChainLink filterChain4 = new LazyFilterChainLink(updateCollectionServiceHandlerLazy, newsFeedServiceHandlerLazy);

      Lazy<UFIServicesHandler> ufiServicesHandlerLazy = UFIServicesHandler.getLazyInstance(this);
      LazyFilterChainLink filterChain3 = new LazyFilterChainLink(ufiServicesHandlerLazy, filterChain4);

      Lazy<ComposerPublishServiceHandler> composerPublishServiceHandlerLazy = ComposerPublishServiceHandler.getLazyInstance(this);
      LazyFilterChainLink filterChain2 = new LazyFilterChainLink(composerPublishServiceHandlerLazy, filterChain3);

      Lazy<PrivacyCacheServiceHandler> privacyCacheServiceHandlerLazy = PrivacyCacheServiceHandler.getLazyInstance(this);
      LazyFilterChainLink filterChain1 = new LazyFilterChainLink(privacyCacheServiceHandlerLazy, filterChain2);

      Lazy<ComposerPublishDbCacheServiceHandler> composerPublishDbCacheServiceHandlerLazy = ComposerPublishDbCacheServiceHandler.getLazyInstance(this);
      // filterChain4 is reassigned here. The link it held before is still reachable through
      // filterChain3, filterChain2 and filterChain1.
      filterChain4 = new LazyFilterChainLink(composerPublishDbCacheServiceHandlerLazy, filterChain1);

      Lazy<NewsFeedFilterHandler> newsFeedFilterHandlerLazy = NewsFeedFilterHandler.lazyInstance(this);
      filterChain3 = new LazyFilterChainLink(newsFeedFilterHandlerLazy, filterChain4);

      Lazy<FeedDbCacheServiceHandler> dbCacheServiceHandlerLazy = FeedDbCacheServiceHandler.getLazyInstance(this);
      filterChain2 = new LazyFilterChainLink(dbCacheServiceHandlerLazy, filterChain3);

      // This is the only link whose filter is built right away, with new. Every other handler in
      // the chain is passed as a Lazy.
      FilterChainLink filterChain0 = new FilterChainLink(new NFCacheServicePreprocessFilter(), filterChain2);

      Lazy<FeedUnitPreRenderProcessFilter> feedUnitPreRenderProcessFilterLazy = FeedUnitPreRenderProcessFilter.getLazy(this);
      filterChain4 = new LazyFilterChainLink(feedUnitPreRenderProcessFilterLazy, filterChain0);

      Lazy<FeedMemoryCacheServiceHandler> feedMemoryCacheServiceHandlerLazy = FeedMemoryCacheServiceHandler.getLazyInstance(this);
      filterChain3 = new LazyFilterChainLink(feedMemoryCacheServiceHandlerLazy, filterChain4);

      Lazy<FeedDataLoaderHandler> feedDataLoaderHandlerLazy = FeedDataLoaderHandler.getLazyInstance(this);
      // This is the outermost link and the entry point. From outside in, the chain runs through
      // FeedDataLoaderHandler, FeedMemoryCacheServiceHandler, FeedUnitPreRenderProcessFilter and
      // NFCacheServicePreprocessFilter. It continues through FeedDbCacheServiceHandler,
      // NewsFeedFilterHandler, ComposerPublishDbCacheServiceHandler and
      // PrivacyCacheServiceHandler. It ends with ComposerPublishServiceHandler,
      // UFIServicesHandler, UpdateCollectionServiceHandler and NewsFeedServiceHandler.
      return new LazyFilterChainLink(feedDataLoaderHandlerLazy, filterChain3);
    }
  }

  static class NativeFeedPreferencesProvider extends AbstractProvider<IProvidePreferences> {
    @Override
    public IProvidePreferences get() {
      return createPreferencesProvider();
    }

    /**
     * Each call returns a new IProvidePreferences. Each of its getPreferences calls then builds a
     * fresh one-element list holding a new NativeFeedPreferences for the passed Context.
     */
    public IProvidePreferences createPreferencesProvider() {
      return new IProvidePreferences() {
        @Override
        public List<Preference> getPreferences(Context context) {
          List<Preference> prefs = Lists.newArrayList();
          prefs.add(new NativeFeedPreferences(context));
          return prefs;
        }
      };
    }
  }

  static class IsNativeNewsFeedPrivacyEditingEnabledProvider extends AbstractProvider<Boolean> {
    /**
     * This is looked up from the injector on the first get and kept for later calls.
     */
    private FbSharedPreferences prefs = null;

    @Override
    public Boolean get() {
      return isPrivacyEditingEnabled();
    }

    public Boolean isPrivacyEditingEnabled() {
      if (prefs == null) {
        prefs = getInstance(FbSharedPreferences.class);
      }

      // The default is true when the key has never been written, so privacy editing is on unless
      // the preference holds false.
      return prefs.getBoolean(FeedPrefKeys.NATIVE_FEED_PRIVACY_EDITING_ENABLED, true);
    }
  }

  /**
   * This works like the privacy editing provider but reads the spam reporting key. configure binds
   * it with bindDefault.
   */
  static class IsNativeNewsfeedSpamReportingEnabledProvider extends AbstractProvider<Boolean> {
    private FbSharedPreferences prefs = null;

    @Override
    public Boolean get() {
      return isSpamReportingEnabled();
    }

    public Boolean isSpamReportingEnabled() {
      // The preferences are fetched once, on the first call, and then reused.
      if (prefs == null) {
        prefs = getInstance(FbSharedPreferences.class);
      }

      // An unset key reads as true, so spam reporting is on unless the preference holds false.
      return prefs.getBoolean(FeedPrefKeys.NATIVE_FEED_SPAM_REPORTING_ENABLED, true);
    }
  }
}
