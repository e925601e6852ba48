/*
 * A per-context factory that builds list adapters for feed stories: multi-row news feed adapters,
 * permalink adapters picked by an experiment, a managed recycling wrapper and a diagnostics
 * wrapper. getInstance finds the factory for the injector's current Android context and caches it
 * in that context's property bag, or in a static field when the context has no bag, under one
 * shared key object. Only when nothing is cached does it enter the context scope and call
 * createFactory, which pulls every collaborator from the injector into the constructor. Adapters
 * made later all share those stored collaborators and differ only in their per-call arguments.
 */
package com.facebook.feed.rows;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.debug.fps.FrameRateBlameMarkers;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.analytics.conversion.MultiRowConversionTracker;
import com.facebook.feed.environment.FeedEnvironment;
import com.facebook.feed.logging.FeedUnitSeenTrackerProvider;
import com.facebook.feed.model.FeedBaseRowTypes;
import com.facebook.feed.permalink.PermalinkAdapter;
import com.facebook.feed.permalink.PermalinkEnvironmentProvider;
import com.facebook.feed.rows.AdaptersCollectionProvider;
import com.facebook.feed.rows.abtest.ViewPreallocationExperiment;
import com.facebook.feed.rows.core.BasicFeedUnitAdapterFactoryFactory;
import com.facebook.feed.rows.FeedEdgeListItemComparator;
import com.facebook.feed.rows.core.FeedUnitAdapterFactory;
import com.facebook.feed.rows.core.MultipleRowsScrollHandler;
import com.facebook.feed.rows.core.MultipleRowsStoriesRecycleCallback;
import com.facebook.feed.rows.core.ViewBindingsMap;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.ScrollEvent;
import com.facebook.feed.rows.core.persistence.ContextStateMap;
import com.facebook.feed.rows.permalink.MultiRowStoryPermalinkAdapter;
import com.facebook.feed.rows.permalink.PermalinkFeedUnitAdapterFactory;
import com.facebook.feed.rows.permalink.PermalinkFeedListType;
import com.facebook.feed.rows.prefetch.ImagePrefetcherSelector;
import com.facebook.feed.rows.util.ContextPrecondition;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.DiagnosticsFeedAdapter;
import com.facebook.feed.ui.FeedAdapterFactory;
import com.facebook.feed.ui.FeedUnitViewFactory;
import com.facebook.feed.ui.NewStoriesAnimationChoreographerProvider;
import com.facebook.feed.ui.NewsFeedAdapter;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.feed.ui.heighttracking.FeedUnitHeightTrackerProvider;
import com.facebook.feed.ui.permalink.PermalinkAdapterUtil;
import com.facebook.feed.ui.permalink.StoryPermalinkAdapter;
import com.facebook.feedback.abtest.AutoQESpecForFeedbackTestModule;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.story.util.GraphQLStoryUtil;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.pages.app.config.PagesManagerAnalyticsConfig;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.RealQuickPerformanceLogger;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.FbListAdapter;
import com.facebook.widget.listview.FbListItemViewPoolManager;
import com.facebook.widget.listview.ManagedRecycleViewAdapter;
import com.facebook.widget.listview.ScrollingViewProxy;
import com.facebook.widget.viewadapterpreallocator.ViewAdapterPreallocatorProvider;
import com.facebook.widget.viewdiagnostics.DiagnosticsRunner;
import com.google.common.base.Function;

import javax.inject.Inject;

/**
 * One instance per context is kept by the hand-written getInstance below, which caches the
 * instance per context rather than creating one on each request.
 */
@ContextScoped
public class MultipleRowsStoriesFeedAdapterFactory implements
    FeedAdapterFactory {
  /**
   * Created once, lazily, and used two ways: as the key under which each context's property bag
   * holds its factory, and as the lock that guards lookup and creation. It is volatile so the
   * double-checked creation in getInstance shows a fully published object to other threads.
   */
  private static volatile Object sScopeKey;
  private final Context context;
  private final ContextStateMap contextStateMap;
  private final MultipleRowsScrollHandler scrollHandler;
  private final FeedRowTypeChooser rowTypeChooser;
  private final FrameRateBlameMarkers frameRateBlameMarkers;
  private final QuickPerformanceLogger performanceLogger;
  private final ImagePrefetcherSelector imagePrefetcherSelector;
  private final FeedBaseRowTypes feedBaseRowTypes;
  private final EventsStream eventsStream;
  private final GraphQLStoryUtil graphQLStoryUtil;
  private final AnalyticsConfig analyticsConfig;
  private final FbSharedPreferences sharedPreferences;
  private final QuickExperimentController quickExperimentController;
  private final ViewPreallocationExperiment viewPreallocationExperiment;
  private final IFeedUnitRenderer feedUnitRenderer;
  private final FeedUnitViewFactory feedUnitViewFactory;
  private final NewStoriesAnimationChoreographerProvider animationChoreographerProvider;

  private final FbErrorReporter errorReporter;
  private final AnalyticsTagger analyticsTagger;
  private final ListItemRowController listItemRowController;
  /**
   * Not injected directly: the constructor builds it from the injected factory-factory and the
   * root part definition, and it then drives every news feed adapter this factory creates.
   */
  private final FeedUnitAdapterFactory feedUnitAdapterFactory;
  /**
   * Passed only to the multi-row permalink adapter, never to the legacy one.
   */
  private final PermalinkFeedUnitAdapterFactory permalinkFeedUnitAdapterFactory;
  private final MultipleRowsStoriesRecycleCallback recycleCallback;
  private final ViewBindingsMap viewBindingsMap;
  private final DiagnosticsRunner diagnosticsRunner;
  private final AdaptersCollectionProvider adaptersCollectionProvider;
  private final FeedEdgeListItemComparator edgeListItemComparator;
  private final FeedUnitHeightTrackerProvider heightTrackerProvider;
  private final FeedUnitSeenTrackerProvider seenTrackerProvider;
  private final ViewAdapterPreallocatorProvider preallocatorProvider;
  /**
   * Shared by both permalink branches, so a change to it affects legacy and multi-row permalinks
   * alike.
   */
  private final PermalinkAdapterUtil permalinkAdapterUtil;
  private final MultiRowConversionTracker conversionTracker;
  /**
   * Read on every createPermalinkAdapter call, so a change in the permalink experiment takes
   * effect for the next adapter without rebuilding this factory.
   */
  private final AutoQESpecForFeedbackTestModule autoQESpec;
  // Used when no per-context state bag is available.
  private static MultipleRowsStoriesFeedAdapterFactory sInstance;
  /**
   * The parameter order here is the contract for the positional call in createFactory; reordering
   * or inserting a parameter of a matching type would silently wire the wrong collaborator.
   */
  @Inject
  public MultipleRowsStoriesFeedAdapterFactory(
      Context context,
      FeedBaseRowTypes feedBaseRowTypes,
      FbErrorReporter errorReporter,
      AnalyticsTagger analyticsTagger,
      ListItemRowController listItemRowController,
      PermalinkFeedUnitAdapterFactory permalinkFeedUnitAdapterFactory,
      MultipleRowsStoriesRecycleCallback recycleCallback,
      DiagnosticsRunner diagnosticsRunner,
      ViewBindingsMap viewBindingsMap,
      EventsStream eventsStream,
      GraphQLStoryUtil graphQLStoryUtil,
      AnalyticsConfig analyticsConfig,
      FeedEdgeListItemComparator edgeListItemComparator,
      FeedUnitHeightTrackerProvider heightTrackerProvider,
      FeedUnitSeenTrackerProvider seenTrackerProvider,
      ViewAdapterPreallocatorProvider preallocatorProvider,
      PermalinkAdapterUtil permalinkAdapterUtil,
      FbSharedPreferences sharedPreferences,
      AdaptersCollectionProvider adaptersCollectionProvider,
      MultipleRowsScrollHandler scrollHandler,
      MultiRowConversionTracker conversionTracker,
      FeedRowTypeChooser rowTypeChooser,
      FrameRateBlameMarkers frameRateBlameMarkers,
      ContextStateMap contextStateMap,
      AutoQESpecForFeedbackTestModule autoQESpec,
      BasicFeedUnitAdapterFactoryFactory basicFeedUnitAdapterFactoryFactory,
      Lazy<NewsFeedRootGroupPartDefinition> rootGroupPartDefinition,
      ImagePrefetcherSelector imagePrefetcherSelector,
      QuickPerformanceLogger performanceLogger,
      QuickExperimentController quickExperimentController,
      ViewPreallocationExperiment viewPreallocationExperiment,
      IFeedUnitRenderer feedUnitRenderer,
      FeedUnitViewFactory feedUnitViewFactory,
      NewStoriesAnimationChoreographerProvider animationChoreographerProvider) {
    // The context is checked first, before any field is assigned.
    ContextPrecondition.checkContext(context);
    this.context = context;
    this.contextStateMap = contextStateMap;

    this.feedBaseRowTypes = feedBaseRowTypes;
    this.eventsStream = eventsStream;
    this.graphQLStoryUtil = graphQLStoryUtil;
    this.analyticsConfig = analyticsConfig;
    this.sharedPreferences = sharedPreferences;
    this.errorReporter = errorReporter;
    this.analyticsTagger = analyticsTagger;
    this.listItemRowController = listItemRowController;

    BasicFeedUnitAdapterFactoryFactory factory =
        basicFeedUnitAdapterFactoryFactory;
    // The root part definition is passed on still wrapped in Lazy, so this constructor never calls
    // get on it and does not force it to be built.
    this.feedUnitAdapterFactory = factory.create(rootGroupPartDefinition);

    this.permalinkFeedUnitAdapterFactory = permalinkFeedUnitAdapterFactory;
    this.recycleCallback = recycleCallback;
    this.diagnosticsRunner = diagnosticsRunner;
    this.viewBindingsMap = viewBindingsMap;
    this.adaptersCollectionProvider = adaptersCollectionProvider;
    this.edgeListItemComparator = edgeListItemComparator;
    this.heightTrackerProvider = heightTrackerProvider;
    this.seenTrackerProvider = seenTrackerProvider;
    this.preallocatorProvider = preallocatorProvider;
    this.permalinkAdapterUtil = permalinkAdapterUtil;

    this.scrollHandler = scrollHandler;
    this.conversionTracker = conversionTracker;
    this.rowTypeChooser = rowTypeChooser;
    this.frameRateBlameMarkers = frameRateBlameMarkers;
    this.autoQESpec = autoQESpec;
    this.imagePrefetcherSelector = imagePrefetcherSelector;
    this.performanceLogger = performanceLogger;
    this.quickExperimentController = quickExperimentController;
    this.viewPreallocationExperiment = viewPreallocationExperiment;
    this.feedUnitRenderer = feedUnitRenderer;
    this.feedUnitViewFactory = feedUnitViewFactory;
    this.animationChoreographerProvider = animationChoreographerProvider;
  }

  /**
   * Both branches receive the same story and comment collection. The multi-row branch keeps the
   * whole environment provider. The legacy branch builds one environment for the permalink list
   * type and keeps only its menu button provider.
   */
  public final PermalinkAdapter createPermalinkAdapter(
      GraphQLStory rootStory,
      PagedCommentCollection commentCollection,
      PermalinkEnvironmentProvider environmentProvider) {
    PermalinkAdapter adapter;
    // The legacy adapter is used when the experiment either enables or forces it. It draws the
    // story in the permalink style with the menu helper of a permalink environment.
    if (autoQESpec.getPermalinkExperiment().isLegacyPermalinkEnabled()
        || autoQESpec.getPermalinkExperiment().isLegacyPermalinkForced()) {
      // The menu button provider is cast to BaseFeedStoryMenuHelper, so a provider of any other
      // type fails here with a ClassCastException instead of producing an adapter.
      adapter = new StoryPermalinkAdapter(
        this.context,
        rootStory,
        commentCollection,
        FeedUnitViewStyle.PERMALINK_STORY,
        (BaseFeedStoryMenuHelper) environmentProvider
            .createEnvironment(PermalinkFeedListType.getInstance())
            .getMenuButtonProvider(),
        this.permalinkAdapterUtil);
    } else {
      // Besides the shared collaborators, this branch gets the permalink unit adapter factory, the
      // events stream and the error reporter, none of which the legacy branch uses.
      adapter = new MultiRowStoryPermalinkAdapter(
        this.context,
        rootStory,
        commentCollection,
        this.graphQLStoryUtil,
        this.permalinkFeedUnitAdapterFactory,
        this.listItemRowController,
        this.eventsStream,
        this.errorReporter,
        this.permalinkAdapterUtil,
        environmentProvider);
    }

    return adapter;
  }

  /**
   * A new adapter is built on every call and nothing here caches it. The two casts mean the
   * environment must return a BaseFeedStoryMenuHelper and the proxy's container must be a
   * BetterListView, or a ClassCastException is thrown before construction.
   */
  @Override
  public final NewsFeedAdapter createNewsFeedAdapter(
      FeedUnitCollection feedUnitCollection,
      StoryRenderContext storyRenderContext,
      ScrollingViewProxy scrollableSupplier,
      ScrollEvent scrollStream,
      FeedEnvironment environment) {
    // Every news feed adapter from this factory shares the same collaborators. Only the
    // collection, render context, scroll proxy and environment change per call.
    // The adapter draws each unit in the feed's own (not inline) style, with the menu helper of the
    // environment the list hands its rows, in the list view behind the scroll proxy.
    return new MultipleRowsStoriesNewsFeedAdapter(
        this.quickExperimentController,
        this.viewPreallocationExperiment,
        this.feedBaseRowTypes,
        false,
        feedUnitCollection,
        this.feedUnitRenderer,
        (BaseFeedStoryMenuHelper) environment.getMenuButtonProvider(),
        this.feedUnitViewFactory,
        this.listItemRowController,
        this.feedUnitAdapterFactory,
        storyRenderContext,
        this.diagnosticsRunner,
        this.viewBindingsMap,
        (BetterListView) scrollableSupplier.getContainer(),
        this.edgeListItemComparator,
        this.heightTrackerProvider,
        this.preallocatorProvider,
        this.adaptersCollectionProvider,
        this.animationChoreographerProvider,
        this.eventsStream,
        this.conversionTracker,
        this.scrollHandler,
        this.recycleCallback,
        this.rowTypeChooser);
  }

  /**
   * The caller's own error reporter is the one passed to the wrapper, not the factory's field;
   * only the analytics tagger and the recycle callback come from this factory.
   */
  @Deprecated
  public final ManagedRecycleViewAdapter createManagedAdapter(
      BetterListView betterListView,
      FbListAdapter delegate,
      FbListItemViewPoolManager rcvPool,
      FbErrorReporter errorReporter) {
    // The recycle callback is given as a raw Function through an unchecked cast, so the generic
    // types are not checked when this compiles.
    return new ManagedRecycleViewAdapter(
        betterListView,
        delegate,
        rcvPool,
        errorReporter,
        this.analyticsTagger,
        (Function) this.recycleCallback);
  }

  /**
   * Wraps the given adapter with the factory's analytics config and shared preferences; the base
   * adapter is passed through as is.
   */
  @Override
  public final DiagnosticsFeedAdapter createDiagnosticsAdapter(FbListAdapter baseAdapter) {
    return new DiagnosticsFeedAdapter(baseAdapter, this.analyticsConfig, sharedPreferences);
  }

  /**
   * Returns the factory for the injector's current context, creating and caching it on first use.
   * Repeat calls with the same context get the cached instance. Contexts without a property bag
   * all share the single static instance.
   */
  public static MultipleRowsStoriesFeedAdapterFactory getInstance(InjectorLike injector) {
    // Double-checked creation: the unsynchronized null test skips the lock once the key exists,
    // and the second test inside the lock stops two racing threads from each making a key.
    if (sScopeKey == null) {
      synchronized (MultipleRowsStoriesFeedAdapterFactory.class) {
        if (sScopeKey == null) {
          sScopeKey = new Object();
        }
      }
    }

    // The token returned by enterScope is kept so the outer finally can restore the scope set on
    // every exit path, including the exception below.
    ScopeSet _ss = ScopeSet.get();
    byte _res = _ss.enterScope((byte) 8);

    try {
      Context context = injector.getInjector().getContext();
      // Without a context there is nowhere to cache the instance, so provisioning fails rather
      // than returning an unscoped factory.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }

      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag contextScopeState = ContextScope.getPropertyBag(context);

      // One lock is shared by all contexts, so lookup and creation are serialized process-wide;
      // this keeps two threads from each building a factory for the same context.
      synchronized (sScopeKey) {
        MultipleRowsStoriesFeedAdapterFactory instance = null;
        // A context with a bag looks only in its bag and never falls back to the static instance,
        // so instances from different contexts are not mixed.
        if (contextScopeState != null) {
          instance =
              (MultipleRowsStoriesFeedAdapterFactory) contextScopeState.
                  getProperty(sScopeKey);
        } else {
          instance = sInstance;
        }

        // The context scope is entered around creation so that dependencies resolved inside
        // createFactory are tied to this context; the finally leaves the scope even if creation
        // throws.
        if (instance == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          contextScope.enterScope(context, injectorThreadStack);
          try {
            // If creation throws, nothing is stored, so the next call tries to build it again
            // instead of finding a half-made entry.
            instance = createFactory(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }

          // The cache is written while the lock is still held, so a waiting thread sees the new
          // instance on its own lookup and does not build a second one.
          if (contextScopeState != null) {
            contextScopeState.setProperty(sScopeKey, instance);
          } else {
            sInstance = instance;
          }
        }
        return instance;
      }
    } finally {
      _ss.exitScope(_res);
    }
  }

  /**
   * Builds a fresh factory with no caching; only getInstance should call it, after it has entered
   * the context scope. Several parameters get concrete implementations here, such as
   * PagesManagerAnalyticsConfig for the analytics config, DefaultFeedUnitRenderer for the renderer
   * and QuickExperimentControllerImpl for the experiment controller.
   */
  private static MultipleRowsStoriesFeedAdapterFactory createFactory(InjectorLike injector) {
    // Arguments are positional and must follow the constructor's parameter order. The five
    // provider arguments are on-demand assisted providers, not built instances.
    return new MultipleRowsStoriesFeedAdapterFactory(
        injector.getInstance(Context.class),
        FeedBaseRowTypes.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        AnalyticsTagger.getInstance(injector),
        ListItemRowController.getInstance(injector),
        PermalinkFeedUnitAdapterFactory.getInstance(injector),
        MultipleRowsStoriesRecycleCallback.getInstance(injector),
        DiagnosticsRunner.getInstance(injector),
        ViewBindingsMap.getInstance(injector),
        EventsStream.getInstance(injector),
        GraphQLStoryUtil.getInstance(injector),
        PagesManagerAnalyticsConfig.getInstance(injector),
        FeedEdgeListItemComparator.getInstance(),
        injector.getOnDemandAssistedProviderForStaticDi(FeedUnitHeightTrackerProvider.class),
        injector.getOnDemandAssistedProviderForStaticDi(FeedUnitSeenTrackerProvider.class),
        injector.getOnDemandAssistedProviderForStaticDi(ViewAdapterPreallocatorProvider.class),
        PermalinkAdapterUtil.fromInjector(injector),
        FbSharedPreferencesImpl.getInstance(injector),
        injector.getOnDemandAssistedProviderForStaticDi(AdaptersCollectionProvider.class),
        MultipleRowsScrollHandler.getInstance(injector),
        MultiRowConversionTracker.getInstance(injector),
        FeedRowTypeChooser.getInstance(injector),
        FrameRateBlameMarkers.getInstance(injector),
        ContextStateMap.getInstance(injector),
        AutoQESpecForFeedbackTestModule.getInstance(injector),

        BasicFeedUnitAdapterFactoryFactory.getInstance(injector),
        NewsFeedRootGroupPartDefinition.getLazy(injector),
        ImagePrefetcherSelector.getInstance(injector),
        RealQuickPerformanceLogger.getInstance(injector),
        QuickExperimentControllerImpl.getInstance(injector),
        ViewPreallocationExperiment.getInstance(injector),
        DefaultFeedUnitRenderer.getInstance(injector),
        FeedUnitViewFactory.getInstance(injector),
        injector.getOnDemandAssistedProviderForStaticDi(NewStoriesAnimationChoreographerProvider.class));
  }

  /**
   * Resolves nothing at call time: it only hands the injector to a Lazy wrapper, so callers can
   * hold the dependency before any factory exists.
   */
  public static Lazy<MultipleRowsStoriesFeedAdapterFactory> getLazyInstance(InjectorLike injector) {
    return new LazyMultipleRowsStoriesFeedAdapterFactory(
        injector);
  }
}
