/*
 * Full-screen vertical list of a story's photos that grows out of a tapped photo, with a header, a
 * feedback bar and an optional pivots footer, and that is dismissed by dragging. attachFragment()
 * finds or adds the tagged instance. showGallery() then takes over the window background, builds
 * the adapter and waits for layout; the layout tasks position the selected row and start the
 * expansion. After that the animators chain: photo expansion, background fade-in, list fade-in,
 * then finishShowing(), which registers listeners and enables dragging. onDismissed() undoes this
 * state, and the expanding and galleryVisible flags keep shows from overlapping.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsFragment;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.android.ActivityManagerMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.userinteraction.DefaultUserInteractionController;
import com.facebook.common.userinteraction.UserInteractionController;
import com.facebook.common.util.TriState;
import com.facebook.debug.log.BLog;
import com.facebook.fbui.draggable.Direction;
import com.facebook.fbui.draggable.widget.DismissibleFrameLayout;
import com.facebook.feed.analytics.vpvlogging.VpvEventHelper;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.performancelogger.PerformanceLoggerMethodAutoProvider;
import com.facebook.photos.annotation.ConsumptionGalleryMenuDelegate;
import com.facebook.photos.annotation.IsPhotoExpandAnimationEnabled;
import com.facebook.photos.annotation.IsSnowflakeBillingEnabled;
import com.facebook.photos.annotation.IsSnowflakeVerticalDismissEnabled;
import com.facebook.photos.base.analytics.MediaLogger;
import com.facebook.photos.base.analytics.constants.ConsumptionLoggingConstants;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.base.photos.Photo;
import com.facebook.photos.base.util.CachedDrawableProvider;
import com.facebook.photos.consumptiongallery.ConsumptionPhoto;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSource;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSource.ConsumptionPhotoSourceListener;
import com.facebook.photos.consumptiongallery.ConsumptionUfiController;
import com.facebook.photos.consumptiongallery.ConsumptionUfiController$ConsumptionUfiControllerListener;
import com.facebook.photos.consumptiongallery.ConsumptionUxAdapter;
import com.facebook.photos.consumptiongallery.ConsumptionUxAdapterImpl;
import com.facebook.photos.consumptiongallery.Feedback;
import com.facebook.photos.consumptiongallery.Feedback$ObjectType;
import com.facebook.photos.consumptiongallery.GalleryMenuDelegate;
import com.facebook.photos.consumptiongallery.PhotoGalleryMenuDelegate;
import com.facebook.photos.galleryutil.GlobalOnLayoutHelper;
import com.facebook.photos.galleryutil.Measuring;
import com.facebook.photos.galleryutil.PhotoViewController;
import com.facebook.photos.galleryutil.VisibilityAnimator;
import com.facebook.photos.gating.TriState_IsSnowflakeBillingEnabledGatekeeperAutoProvider;
import com.facebook.photos.gating.TriState_IsSnowflakeVerticalDismissEnabledGatekeeperAutoProvider;
import com.facebook.photos.photogallery.GalleryLauncher;
import com.facebook.photos.photogallery.GalleryLauncher$LaunchEventListener;
import com.facebook.photos.photogallery.ui.ExpandablePhoto;
import com.facebook.photos.photogallery.ui.ExpandablePhoto$ScaleType;
import com.facebook.search.interfaces.SearchFeatureConfig;
import com.facebook.graphsearch.pivots.photos.PhotoPivotFooterView;
import com.facebook.ufiservices.analytics.UFIServicesAnalyticsEventBuilder;
import com.facebook.ui.animations.BackgroundAnimator;
import com.facebook.ui.animations.ViewAnimatorFactory;
import com.facebook.ui.animations.ViewHelperViewAnimatorFactory;
import com.facebook.ui.drawers.DrawerController;
import com.facebook.ui.drawers.DrawerInterceptor;
import com.facebook.widget.CustomViewUtils;
import com.facebook.widget.images.ImagePrefetcher;
import com.facebook.widget.images.PhotoFocusUtil;
import com.facebook.widget.listview.BetterListView;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.collect.Lists;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.animation.AnimatorProxy;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A UI for displaying media items, along with relevant feedback and an optional pivots footer.
 */
public class ConsumptionSnowflakeFragment extends FbFragment implements
    AnalyticsFragment,
    ConsumptionPhotoSource.ConsumptionPhotoSourceListener,
    ConsumptionUfiController$ConsumptionUfiControllerListener {

  // Directions the layout can be dismissed in, depending on which list edges have been reached.
  static final Direction[] rightDirections = new Direction[] {Direction.RIGHT};
  /**
   * The edge listener picks right plus down at the top edge, right plus up at the bottom edge, and
   * all three at both edges.
   */
  static final Direction[] rightDownDirections = new Direction[] {Direction.RIGHT, Direction.DOWN};
  static final Direction[] rightUpDirections = new Direction[] {Direction.RIGHT, Direction.UP};
  static final Direction[] allDirections = new Direction[] {
      Direction.RIGHT,
      Direction.UP,
      Direction.DOWN
  };

  private static final String TAG = "ConsumptionSnowflakeFragment";
  /**
   * Performance action that showGallery() starts, that endLoadTraceIfReady() stops once the
   * selected image has loaded, and that onDismissed() cancels.
   */
  private static final String LOAD_TRACE = "LoadSnowFlakePhotoGalleryWithPhoto";
  /**
   * attachFragment() looks the fragment up by this tag, so an existing instance in the manager is
   * reused rather than added again.
   */
  private static final String FRAGMENT_TAG = "consumptionsnowflake:fragment:tag";

  /**
   * Set on the window decor while the gallery expands and while a dismiss drag is in progress.
   */
  private final ColorDrawable blackBackground = new ColorDrawable(0xff000000);

  // Shared
  private DrawerController drawerController;
  /*package*/ ConsumptionUxAdapter uxAdapter;
  /*package*/ GalleryMenuDelegate menuDelegate;
  /*package*/ UserInteractionController userInteractionController;
  /*package*/ ConsumptionUfiController ufiController;
  /**
   * Passed to the photo preloader that finishShowing() creates.
   */
  @ForUiThread private Executor uiExecutor;
  private ActivityManager activityManager;
  /*package*/ AnalyticsLogger analyticsLogger;
  /*package*/ NavigationLogger navigationLogger;
  /*package*/ UFIServicesAnalyticsEventBuilder ufiAnalyticsEventBuilder;
  /*package*/ boolean photoExpandAnimationEnabled;
  private SearchFeatureConfig searchFeatureConfig;
  private MediaLogger mediaLogger;

  private ViewAnimatorFactory viewAnimatorFactory;

  // Performance
  private PerformanceLogger performanceLogger;

  /**
   * Set at the end of onCreateView(); until then showGallery() defers its arguments into
   * pendingShowRequest.
   */
  private boolean viewCreated = false;
  /**
   * True only when the gatekeeper value is TriState.YES; any other value leaves the edge
   * controller uncreated and dismissal limited to the right.
   */
  private boolean verticalDismissEnabled;

  // Providers
  private Provider<ImagePrefetcher> imagePrefetcherProvider;
  /**
   * Both providers are resolved on each showGallery() call, and onDismissed() drops the results.
   */
  private Provider<CachedDrawableProvider> drawableProviderProvider;

  // View
  private FrameLayout backgroundLayout;
  /*package*/ DismissibleFrameLayout dismissibleLayout;
  /*package*/ BetterListView listView;
  /**
   * Exists only between finishShowing() and onDismissed().
   */
  private ConsumptionSnowflakePhotoPreloader photoPreloader;
  /**
   * Window decor background saved by showGallery() and put back by onDismissed().
   */
  private Drawable originalBackground;
  /**
   * Created only when vertical dismiss is enabled.
   */
  private ListViewEdgeController edgeController;
  /*package*/ SnowflakeMediaGalleryHelper mediaGalleryHelper;

  // ImagePrefetcher
  private ImagePrefetcher imagePrefetcher;
  private CachedDrawableProvider drawableProvider;

  // Header and bottom
  private FrameLayout headerView;
  private FrameLayout headerContainer;
  private PhotoPivotFooterView footerView;
  private SnowflakeUfi snowflakeUfi;

  // Visibility animators
  private VisibilityAnimator backgroundVisibilityAnimator;
  private VisibilityAnimator listVisibilityAnimator;

  /*package*/ BackgroundAnimator backgroundAnimator;
  /*package*/ ConsumptionSnowflakeFragment$ConsumptionSnowflakeFragmentListener fragmentListener;

  private Clock clock;
  /**
   * Clock reading taken in onResume(); onPause() subtracts it to get the duration it logs.
   */
  private long resumedAtMillis;
  private VpvEventHelper vpvEventHelper;

  // Adapter
  private ConsumptionSnowflakeListAdapter listAdapter;
  private ConsumptionSnowflakeFragment$ConsumptionSnowflakeListAdapterListener listAdapterListener;

  // State
  private boolean expanding;
  /*package*/ boolean galleryVisible;
  /**
   * Index of the selected photo in the photo source, set by showGallery(); startExpandAnimation()
   * and positionPhotoView() look up its row with getPhotoViewAt().
   */
  private int selectedIndex;
  /**
   * The photo the show expands from; it is used to find the drawable, the source rect and the
   * index.
   */
  private long selectedPhotoId;

  private View sourceBackgroundView;
  private PhotoViewController photoViewController;

  private ExpandablePhoto expandablePhoto;
  /*package*/ GalleryLauncher galleryLauncher;
  /*package*/ GalleryLauncher$LaunchEventListener galleryLaunchListener;
  private ConsumptionSnowflakePhotoView currentPhotoView;
  private Feedback feedback;
  /*package*/ ConsumptionPhotoSource photoSource;
  /**
   * Gates getStoryJson(): tracking codes are attached to likes, flyouts and view durations only
   * when this is true.
   */
  private Boolean billingEnabled;

  private SnowflakeHeader snowflakeHeader;
  /*package*/ GraphQLStoryAttachment storyAttachment;
  /*package*/ GraphQLStory story;

  /*package*/ PhotoLoggingConstants.FullscreenGallerySource fullscreenGallerySource;

  /**
   * Registered on the edge controller in onCreateView(), which happens only when vertical dismiss
   * is enabled.
   */
  private ListViewEdgeController$ListViewEdgeListener edgeListener =
      new ConsumptionSnowflakeFragment$13(this);

  /**
   * Most recent showGallery() call made before the view existed; a later early call replaces it.
   */
  private ConsumptionSnowflakeFragment$PendingShowFragmentRequest pendingShowRequest;

  // Give the separately compiled helper classes access to private members.
  static ConsumptionSnowflakePhotoView accessPhotoViewAt(
      ConsumptionSnowflakeFragment fragment,
      int adapterIndex) {
    return fragment.getPhotoViewAt(adapterIndex);
  }

  static void accessPositionPhotoView(
      ConsumptionSnowflakeFragment fragment,
      boolean selectedPhotoIsCached,
      ConsumptionSnowflakePhotoView photoView) {
    fragment.positionPhotoView(selectedPhotoIsCached, photoView);
  }

  /**
   * Reuses the fragment already added under FRAGMENT_TAG, or creates one and commits an add into
   * containerId. setSourceView() runs in both cases before the commit, so a new, not yet injected
   * fragment only parks the source view for onFragmentCreate().
   */
  public static ConsumptionSnowflakeFragment attachFragment(FragmentManager fm, View sourceView,
      ExpandablePhoto destView, int containerId) {
    boolean newFragment = false;
    ConsumptionSnowflakeFragment fragment =
        (ConsumptionSnowflakeFragment) fm.findFragmentByTag(FRAGMENT_TAG);
    if (fragment == null) {
      newFragment = true;
    }

    if (newFragment) {
      fragment = new ConsumptionSnowflakeFragment();
    }

    fragment.setSourceView(sourceView, destView);

    if (newFragment) {
      FragmentTransaction transaction = fm.beginTransaction();
      transaction.add(containerId, fragment, FRAGMENT_TAG);
      // commit() is asynchronous, so the returned fragment may not have a view yet; a
      // showGallery() call on it is then deferred.
      transaction.commit();
    }

    return fragment;
  }

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);

    // Injection must come before the BackgroundAnimator below is created, because that needs
    // viewAnimatorFactory.
    injectFragment(ConsumptionSnowflakeFragment.class, this);

    listAdapterListener = new ConsumptionSnowflakeFragment$ConsumptionSnowflakeListAdapterListener(this);

    // A source view parked by setSourceView() before injection is wrapped now, and the reference
    // to it is released.
    if (sourceBackgroundView != null) {
      backgroundAnimator = new BackgroundAnimator(sourceBackgroundView, viewAnimatorFactory);
      sourceBackgroundView = null;
    }
  }

  @Inject
  public final void injectDependencies(
      DrawerController drawerController,
      ConsumptionUxAdapter uxAdapter,
      @ConsumptionGalleryMenuDelegate GalleryMenuDelegate menuDelegate,
      UserInteractionController userInteractionController,
      ConsumptionUfiController ufiController,
      @ForUiThread Executor uiExecutor,
      ActivityManager activityManager,
      AnalyticsLogger analyticsLogger,
      NavigationLogger navigationLogger,
      ViewAnimatorFactory animatorFactory,
      PerformanceLogger performanceLogger,
      @IsSnowflakeVerticalDismissEnabled TriState isVerticalDismissEnabled,
      Provider<ImagePrefetcher> imagePrefetcherProvider,
      Provider<CachedDrawableProvider> drawableProviderProvider,
      MediaLogger mediaLogger,
      UFIServicesAnalyticsEventBuilder ufiAnalyticsEventBuilder,
      @IsPhotoExpandAnimationEnabled Boolean isPhotoExpandAnimationEnabled,
      SearchFeatureConfig searchFeatureConfig,
      SnowflakeMediaGalleryHelper mediaGalleryHelper,
      FbErrorReporter errorReporter,
      @IsSnowflakeBillingEnabled TriState billingEnabled,
      Clock clock,
      VpvEventHelper vpvEventHelper) {
    this.drawerController = drawerController;
    this.uxAdapter = uxAdapter;
    this.menuDelegate = menuDelegate;
    this.userInteractionController = userInteractionController;
    this.ufiController = ufiController;
    this.uiExecutor = uiExecutor;
    this.activityManager = activityManager;
    this.analyticsLogger = analyticsLogger;
    this.navigationLogger = navigationLogger;
    this.viewAnimatorFactory = animatorFactory;
    this.performanceLogger = performanceLogger;
    // Only TriState.YES turns vertical dismiss on.
    this.verticalDismissEnabled = isVerticalDismissEnabled == TriState.YES;
    this.imagePrefetcherProvider = imagePrefetcherProvider;
    this.drawableProviderProvider = drawableProviderProvider;
    this.mediaLogger = mediaLogger;
    this.ufiAnalyticsEventBuilder = ufiAnalyticsEventBuilder;
    this.photoExpandAnimationEnabled = isPhotoExpandAnimationEnabled;
    this.searchFeatureConfig = searchFeatureConfig;
    this.mediaGalleryHelper = mediaGalleryHelper;
    this.billingEnabled = billingEnabled == TriState.YES;
    this.clock = clock;
    this.vpvEventHelper = vpvEventHelper;
  }

  /**
   * Added to the drawer controller for the duration of a show, and removed in onDismissed().
   */
  private DrawerInterceptor drawerInterceptor = new ConsumptionSnowflakeFragment$1(this);

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without attaching it to the container; the dismissible layout is the root view the
    // fragment returns.
    dismissibleLayout = (DismissibleFrameLayout) inflater.inflate(
        R.layout.consumption_snowflake_fragment,
        container,
        false);

    dismissibleLayout.setOnDismissListener(new ConsumptionSnowflakeFragment$2(this));

    dismissibleLayout.setOnResetListener(new ConsumptionSnowflakeFragment$3(this));

    // This AnimationListener listens for when dismissal animations occur and fires off background
    // animations.
    if (!AnimatorProxy.NEEDS_PROXY) {
      // With the proxy in use no listener is set, so drag progress never reaches
      // backgroundAnimator.
      dismissibleLayout.setAnimationListener(new ConsumptionSnowflakeFragment$4(this));
    }

    backgroundLayout = (FrameLayout) dismissibleLayout.findViewById(R.id.snowflake_background);

    // The header has no parent when inflated; it becomes the list's header row, so it scrolls with
    // the photos.
    headerView = (FrameLayout) inflater.inflate(R.layout.snowflake_list_header, null);
    headerContainer = (FrameLayout) headerView.findViewById(R.id.header_container);
    snowflakeUfi = (SnowflakeUfi) headerView.findViewById(R.id.header_ufi);

    // The tag and menu buttons are disabled, which matches their empty callbacks in the bar
    // listener.
    snowflakeUfi.showHeaderDivider();
    snowflakeUfi.setTagButtonEnabled(false);
    snowflakeUfi.setMenuButtonEnabled(false);

    snowflakeUfi.setListener(new ConsumptionSnowflakeFragment$5(this));

    listView = (BetterListView) dismissibleLayout.findViewById(R.id.snowflake_list);
    // Because of this header row, getCurrentPhotoIndex() subtracts one from list positions.
    listView.addHeaderView(headerView);

    listView.addOnScrollListener(new ConsumptionSnowflakeFragment$6(this));

    // footerView stays null when pivots are off, and showGallery() checks for that before binding
    // a story id.
    if (searchFeatureConfig.isPhotoPivotsEnabled()) {
      footerView = new PhotoPivotFooterView(getContext());
      listView.addFooterView(footerView);
    }

    if (verticalDismissEnabled) {
      edgeController = new ListViewEdgeController(listView);
      edgeController.setListener(edgeListener);
    }

    // These two animators form the show chain: when the background is shown, the list fades in,
    // and when the list is shown, onPhotoAnimationEnd() finishes the show.
    backgroundVisibilityAnimator = new VisibilityAnimator(backgroundLayout, 100L, viewAnimatorFactory);
    backgroundVisibilityAnimator.setListener(new ConsumptionSnowflakeFragment$7(this));

    listVisibilityAnimator = new VisibilityAnimator(listView, 100L, viewAnimatorFactory);
    listVisibilityAnimator.setListener(new ConsumptionSnowflakeFragment$8(this));

    // Starts hidden: the layout is GONE and both animators are hidden without animation.
    resetViews();

    // From here on, showGallery() runs directly instead of deferring.
    viewCreated = true;

    // The pending request is cleared before it is posted, so it is handled once, and it runs after
    // onCreateView() has returned the root view.
    Handler handler = new Handler(Looper.getMainLooper());
    ConsumptionSnowflakeFragment$PendingShowFragmentRequest request = pendingShowRequest;
    if (request != null) {
      pendingShowRequest = null;
      handler.post(new ConsumptionSnowflakeFragment$9(this, request));
    }
    return dismissibleLayout;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Start of the span whose length onPause() logs.
    resumedAtMillis = clock.now();
  }

  @Override
  public void onPause() {
    // Logs the time since onResume() as the story's view duration; the tracking codes go along
    // only when billing is enabled.
    long durationMillis = clock.now() - resumedAtMillis;
    vpvEventHelper.logViewDuration(getStoryJson(), durationMillis, getAnalyticsTag());
    super.onPause();
  }

  public void setSourceView(View sourceView, ExpandablePhoto destView) {
    // Before injection the view is only parked for onFragmentCreate() to wrap. Afterwards a null sourceView
    // clears backgroundAnimator, so drag updates and onDismissed skip the background.
    if (viewAnimatorFactory == null) {
      this.sourceBackgroundView = sourceView;
    } else if (sourceView != null) {
      this.backgroundAnimator = new BackgroundAnimator(sourceView, viewAnimatorFactory);
    } else {
      this.backgroundAnimator = null;
    }

    // startExpandAnimation() prepares and animates this photo from the source rect to the row's
    // image rect.
    this.expandablePhoto = destView;
  }

  public void setFragmentListener(ConsumptionSnowflakeFragment$ConsumptionSnowflakeFragmentListener listener) {
    this.fragmentListener = listener;
  }

  /**
   * Starts the show sequence for photoId. The call is ignored while a show is running or visible,
   * and is deferred when the view doesn't exist yet. It blackens the window, stores the story and
   * feedback, disables dragging, binds the header, builds the adapter, and then leaves positioning
   * and expansion to a task that runs on the list's next layout.
   */
  public void showGallery(
      ConsumptionPhotoSource photoSource,
      PhotoViewController photoViewController,
      GraphQLStoryAttachment attachment,
      SnowflakeHeader snowflakeHeader,
      long photoId,
      PhotoLoggingConstants.FullscreenGallerySource fullscreenGallerySource) {
    // If we're expanding or if the gallery is already visible, bail.
    if (expanding || galleryVisible) {
      // Guards against a second show overlapping the running expansion or a visible gallery;
      // onDismissed() clears both flags.
      return;
    }

    if (!viewCreated) {
      pendingShowRequest = new ConsumptionSnowflakeFragment$PendingShowFragmentRequest(this,
          photoSource, photoViewController, attachment, snowflakeHeader, photoId,
          fullscreenGallerySource);
      return;
    }

    // The load trace starts here. finishShowing() or a long press on a photo can stop it;
    // onDismissed() cancels it.
    performanceLogger.startAction(LOAD_TRACE);
    expanding = true;

    // Take over the window's background.
    View windowDecor = getWindowDecorView();
    // Saved so onDismissed() can restore it; finishShowing() and resets clear the decor background
    // to null in between.
    originalBackground = windowDecor.getBackground();

    CustomViewUtils.setBackground(windowDecor, blackBackground);

    this.photoSource = photoSource;
    this.photoViewController = photoViewController;
    this.storyAttachment = attachment;
    this.story = storyAttachment != null ? storyAttachment.getParentStory() : null;
    Feedback tempFeedback = story != null && story.getFeedback() != null ?
        new Feedback(story.getFeedback()) :
        null;
    this.feedback = tempFeedback;
    this.snowflakeHeader = snowflakeHeader;
    this.selectedPhotoId = photoId;
    this.fullscreenGallerySource = fullscreenGallerySource;

    // The interceptor is added only when the drawer is enabled, and onDismissed() removes it under
    // the same check.
    if (drawerController != null && drawerController.isDrawerEnabled()) {
      drawerController.addInterceptor(drawerInterceptor);
    }

    // Dragging stays off until finishShowing() or finishExpandWithoutAnimation() turns it back on.
    dismissibleLayout.setDraggingEnabled(false);

    // Update header view
    if (snowflakeHeader != null) {
      // headerContainer receives a new child on each show, and onDismissed() removes all of them.
      headerContainer.addView(snowflakeHeader, new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.WRAP_CONTENT));

      snowflakeHeader.bind(story, storyAttachment);
      snowflakeUfi.showHeaderDivider();
    } else {
      snowflakeUfi.hideHeaderDivider();
    }

    updateFeedbackUi();

    dismissibleLayout.setVisibility(View.VISIBLE);

    // Example: with the selected photo at index 3, photoIds is [selectedId, id0, id1, id2] and the
    // photo counts as cached. At index 0, photoIds stays null. At index -1 the loop never runs and
    // photoIds is [selectedId].
    selectedIndex = this.photoSource.getIndexOfPhoto(selectedPhotoId);
    List<Long> photoIds = null;
    if (selectedIndex != 0) {
      photoIds = Lists.newArrayList(selectedPhotoId);
      for (int i = 0; i < selectedIndex; i++) {
        photoIds.add(this.photoSource.getPhotoIdAt(i));
      }
    }

    // Each show opens a new media logger session, and the adapter receives the same session id.
    String sessionId = SafeUUIDGenerator.generateUuid().toString();
    mediaLogger.startSession(sessionId)
        .setSurface(ConsumptionLoggingConstants.ContentViewingSurface.SNOWFLAKE)
        .setGallerySource(fullscreenGallerySource)
        .log((String) null);
    listAdapter = new ConsumptionSnowflakeListAdapter(
        getContext(),
        photoSource,
        photoIds,
        fullscreenGallerySource,
        mediaLogger,
        sessionId);

    listAdapter.setListener(listAdapterListener);
    listView.setAdapter(listAdapter);

    imagePrefetcher = imagePrefetcherProvider.get();
    drawableProvider = drawableProviderProvider.get();

    // Configure the photo view position. After configuring, start the show animation.
    final boolean selectedPhotoIsCached = photoIds != null;
    // selectedPhotoIsCached is true whenever selectedIndex isn't 0. positionPhotoView() then
    // clears the adapter's id list and always waits for another layout before it expands.
    GlobalOnLayoutHelper.runOnGlobalLayout(
        listView,
        new ConsumptionSnowflakeFragment$10(this, selectedPhotoIsCached));

    // Pivots are bound only when a footer exists and there is a parent story.
    if (footerView != null && story != null) {
      footerView.setPivotStoryId(story.getId());
    }
  }

  /**
   * False before onCreateView() and after resetViews() makes the layout GONE.
   */
  public boolean isShowing() {
    return dismissibleLayout != null && dismissibleLayout.getVisibility() == View.VISIBLE;
  }

  public int getCurrentPhotoIndex() {
    // While a launched gallery is open, its index is returned.
    if (galleryLauncher != null && galleryLauncher.isGalleryLaunched()) {
      return galleryLauncher.getCurrentIndex();
    }

    // Otherwise the first visible list position minus the header row, never below 0: position 4
    // gives 3, and position 0 (the header) gives 0.
    return Math.max(listView.getFirstVisiblePosition() - 1, 0);
  }

  /**
   * Handles a back press for the photo gallery UI. Returns true if the back press was consumed.
   */
  public boolean handleBackPressed() {
    if (!isShowing()) {
      return false;
    }

    // Back presses are consumed during the expansion so they don't interrupt the animation chain.
    if (expanding) {
      return true;
    }

    // Returns false to leave back handling to the caller while the launched gallery is visible or
    // still expanding.
    if (galleryLauncher != null
        && (galleryLauncher.isGalleryVisible() || galleryLauncher.isExpandAnimationRunning())) {
      return false;
    }

    // Back is tried in this order: the UFI controller, then closing an open flyout, then an
    // animated dismiss to the right.
    if (ufiController.onBackPressed()) {
      return true;
    } else if (ufiController.isFlyoutVisible()) {
      ufiController.hideFlyout();
      return true;
    } else {
      dismissibleLayout.dismiss(Direction.RIGHT, true);
      return true;
    }
  }

  @Override
  public void onDataChanged(long objectId) {
    // An objectId of -1 dismisses without animation; any other id only refreshes the adapter.
    if (objectId != -1) {
      listAdapter.notifyDataSetChanged();
    } else {
      dismissibleLayout.dismiss(Direction.RIGHT, false);
    }
  }

  @Override
  public void onPhotoChanged(long objectId) {
    // Only a row that currently has a view is refreshed; getPhotoViewAt() returns null for the
    // others.
    ConsumptionSnowflakePhotoView photoView = getPhotoViewAt(photoSource.getIndexOfPhoto(objectId));
    if (photoView != null) {
      photoView.updateImage();
      photoView.updateTags();
      photoView.updateCaption();
    }
  }

  @Override
  public void onPhotoFeedbackChanged(long objectId) {
    ConsumptionPhoto photo = photoSource.getPhotoById(objectId);
    if (photo != null) {
      onFeedbackUpdated(new Feedback(photo));
    }
  }

  @Override public void onPhotoLoading(long objectId) { }
  @Override public void onPhotoLoadFailed(long objectId) { }

  @Override
  public void onFeedbackUpdated(Feedback feedback) {
    // Story feedback replaces the header bar's feedback; other feedback updates the matching photo
    // row when it has a view.
    if (feedback.getObjectType() == Feedback$ObjectType.STORY) {
      this.feedback = feedback;
      updateFeedbackUi();
    } else {
      ConsumptionSnowflakePhotoView photoView =
          getPhotoViewAt(photoSource.getIndexOfPhoto(feedback.getObjectId()));
      if (photoView != null) {
        photoView.updateFeedback();
      }
    }
  }

  private void updateFeedbackUi() {
    snowflakeUfi.setFeedback(feedback);
    // Share is enabled only when the story has a shareable object.
    snowflakeUfi.setShareButtonEnabled(story != null && story.getShareable() != null);
  }

  /*package*/ final void startExpandAnimation() {
    // Falls back to showing without animation when the selected row has no view, the animator
    // proxy is needed, the expand feature is off, or the photo's drawable isn't cached.
    int viewIndex = selectedIndex;

    currentPhotoView = getPhotoViewAt(viewIndex);

    // Now start the actual expansion.
    if (currentPhotoView == null || AnimatorProxy.NEEDS_PROXY || !photoExpandAnimationEnabled) {
      finishExpandWithoutAnimation();
      return;
    }

    Photo photo = photoSource.getPhotoById(selectedPhotoId);
    Drawable drawable = drawableProvider.getCachedDrawable(photo);
    if (drawable == null) {
      finishExpandWithoutAnimation();
      return;
    }

    // The animation goes from the photo's rect in the source view to the image rect of the
    // selected row.
    RectF sourceRect = new RectF(photoViewController.getPhotoRect(selectedPhotoId));
    RectF destRect = currentPhotoView.getImageRect();

    expandablePhoto.prepare(null, drawable, sourceRect, destRect, false);

    // With a focus point, the start matrix comes from PhotoFocusUtil using the source rect size,
    // the drawable's intrinsic size and the focus point; otherwise it is a center crop. The end is
    // a center crop either way.
    if (photo.hasFocusPoint()) {
      Matrix photoMatrix = PhotoFocusUtil.getFocusMatrix((int) sourceRect.width(),
          (int) sourceRect.height(),
          drawable.getIntrinsicWidth(),
          drawable.getIntrinsicHeight(),
          photo.getFocusPoint().x,
          photo.getFocusPoint().y);
      expandablePhoto.setStartingTransformMatrix(photoMatrix);
    } else {
      expandablePhoto.setStartingTransformMatrix(ExpandablePhoto$ScaleType.CENTER_CROP);
    }
    expandablePhoto.setEndingTransformMatrix(ExpandablePhoto$ScaleType.CENTER_CROP);

    expandablePhoto.setListener(new ConsumptionSnowflakeFragment$11(this));

    // When the animation ends, onShowAnimationEnd() is called, and the chain continues through the
    // visibility animators.
    expandablePhoto.runAnimation(true);
  }

  /*package*/ final void finishExpandWithoutAnimation() {
    // Background and list appear at once, with no fade.
    backgroundVisibilityAnimator.showWithAnimation(false);
    listVisibilityAnimator.showWithAnimation(false);
    dismissibleLayout.setDraggingEnabled(true);
    finishShowing();
  }

  /*package*/ final void onShowAnimationEnd() {
    // Tells the source controller and the row that the expansion is done, then fades in the
    // background, which leads to onBackgroundShown().
    photoViewController.onExpandFinished(-1, selectedPhotoId);
    currentPhotoView.onExpandFinished();
    backgroundVisibilityAnimator.showAnimated();
  }

  /*package*/ final void onBackgroundShown() {
    // The expanding check keeps a callback that arrives after onDismissed() has cleared the flag
    // from restarting the chain.
    if (expanding) {
      listVisibilityAnimator.showAnimated();
    }
  }

  /*package*/ final void onPhotoAnimationEnd() {
    // Last link of the animated path: the expanding photo is hidden, the reveal is reported, and
    // the show completes.
    if (expanding) {
      expandablePhoto.hidePhoto();
      photoViewController.onRevealFinished(-1, selectedPhotoId);
      currentPhotoView.onRevealFinished();
      finishShowing();
    }
  }

  private void finishShowing() {
    // Source and UFI listeners are registered only once the gallery is showing, and onDismissed()
    // removes them.
    photoSource.addListener(this);
    ufiController.setListener(this);

    photoSource.refresh();

    dismissibleLayout.setDraggingEnabled(true);

    // A new preloader is built for each show, and onDismissed() destroys it.
    photoPreloader = new ConsumptionSnowflakePhotoPreloader(
        listView,
        userInteractionController,
        photoSource,
        imagePrefetcher,
        uiExecutor,
        activityManager);

    // Clears the black that showGallery() set; the original background is kept aside until
    // dismissal.
    CustomViewUtils.setBackground(getWindowDecorView(), (Drawable) null);

    // Both flags flip together, which lets handleBackPressed() and showGallery() treat the show as
    // complete.
    galleryVisible = true;
    expanding = false;

    // Stops the trace now if the selected image has already loaded; otherwise a later long press
    // can stop it.
    endLoadTraceIfReady();
  }

  /*package*/ final void clearWindowBackground() {
    CustomViewUtils.setBackground(getWindowDecorView(), (Drawable) null);
  }

  /*package*/ final void setWindowBackgroundBlack() {
    CustomViewUtils.setBackground(getWindowDecorView(), blackBackground);
  }

  /*package*/ final void onDismissed() {
    // Teardown that reverses showGallery() and finishShowing(). Afterwards both flags are false,
    // so a new showGallery() can run.
    BLog.debug(TAG, "onDismissibleFrameDismissed");
    performanceLogger.cancelAction(LOAD_TRACE);

    if (photoPreloader != null) {
      photoPreloader.destroy();
      photoPreloader = null;
    }

    if (backgroundAnimator != null) {
      // Sets the source background animator to 1.0, whatever value the drag left it at.
      backgroundAnimator.setValue(1.0f);
    }
    BLog.debug(TAG, "Explicitly set background animator value to 1");

    if (galleryLauncher != null) {
      galleryLauncher.close(false);
    }

    if (ufiController.isFlyoutVisible()) {
      ufiController.hideFlyout();
    }

    // The listeners are detached before the views are reset, so source and UFI callbacks stop
    // reaching the torn-down list.
    photoSource.removeListener(this);
    ufiController.detachListener();

    resetViews();
    // resetViews() hides the layout and animators, and reset(false) puts the dismissible layout
    // back to its starting state without animation.
    dismissibleLayout.reset(false);

    listView.setAdapter(null);

    imagePrefetcher = null;
    drawableProvider = null;
    currentPhotoView = null;

    headerContainer.removeAllViews();

    if (drawerController != null && drawerController.isDrawerEnabled()) {
      drawerController.removeInterceptor(drawerInterceptor);
    }

    if (fragmentListener != null) {
      // Reports the story's feedback id, or null when the show had no story feedback.
      fragmentListener.onGalleryDismissed(feedback != null ? feedback.getFeedbackId() : null);
    }

    // Puts back the window background saved in showGallery() and drops the reference to it.
    CustomViewUtils.setBackground(getWindowDecorView(), originalBackground);
    originalBackground = null;

    galleryVisible = false;
    expanding = false;
  }

  private void resetViews() {
    dismissibleLayout.setVisibility(View.GONE);
    backgroundVisibilityAnimator.hideWithAnimation(false);
    listVisibilityAnimator.hideWithAnimation(false);
  }

  private ConsumptionSnowflakePhotoView getPhotoViewAt(int adapterIndex) {
    return (ConsumptionSnowflakePhotoView) listView.getViewForPosition(adapterIndex);
  }

  private void positionPhotoView(
      boolean selectedPhotoIsCached,
      final ConsumptionSnowflakePhotoView photoView) {
    // When the order was cached, the adapter's reordered id list is cleared before the selected
    // row is looked up.
    if (selectedPhotoIsCached) {
      listAdapter.clearPhotoIds();
    }

    final ConsumptionSnowflakePhotoView selectedPhotoView = getPhotoViewAt(selectedIndex);

    // The selected row needs positioning when it has no view, or when its bottom plus this margin
    // passes the list height. For example, a bottom of 1800 plus a margin of 40 exceeds a height
    // of 1820.
    float bottomMargin = getResources().getDimension(R.dimen.snowflake_photo_view_bottom_margin);
    // Picture view is cut off or missing
    final boolean pictureViewNeedsPositioning =
        selectedPhotoView == null ||
            getViewRect(selectedPhotoView).bottom + bottomMargin > listView.getHeight();

    // The positioner uses the heights of the row passed in and the selected index.
    if (pictureViewNeedsPositioning) {
      SnowflakePhotoViewPositioner.positionPhotoView(
          getResources(),
          listView,
          photoView.getHeight(),
          photoView.getImageHeight(),
          selectedIndex);
    }

    // Expansion starts at once only when nothing moved and the adapter didn't change; otherwise it
    // waits for the next layout.
    if (!pictureViewNeedsPositioning && !selectedPhotoIsCached) {
      startExpandAnimation();
    } else {
      GlobalOnLayoutHelper.runOnGlobalLayout(
          listView,
          new ConsumptionSnowflakeFragment$12(this));
    }
  }

  private Rect getViewRect(View view) {
    return Measuring.measureViewRect(((Activity) getContext()).getWindow(), view);
  }

  /*package*/ final void endLoadTraceIfReady() {
    // Every condition must hold: the trace is active, the gallery is visible, there is a current
    // row, and that row's image has loaded.
    if (performanceLogger.isActive(LOAD_TRACE) && galleryVisible && currentPhotoView != null &&
        currentPhotoView.getSnowphoto() != null && currentPhotoView.getSnowphoto().isImageLoaded()) {
      performanceLogger.stopAction(LOAD_TRACE);
    }
  }

  private View getWindowDecorView() {
    return ((Activity) getContext()).getWindow().getDecorView();
  }

  @Override
  public AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.MODULE_CONSUMPTION_SNOWFLAKE;
  }

  /*package*/ final ArrayNode getStoryJson() {
    // Returns tracking codes only when there is a story and billing is enabled; otherwise null.
    return (story != null && billingEnabled) ? story.getTrackingCodes() : null;
  }

  private static <T extends InjectableComponentWithContext> void injectFragment(
      Class<T> transformer,
      T instance) {
    // Uses the fragment's context, so it must be non-null when onFragmentCreate() runs.
    injectFragmentWithContext(transformer, instance, instance.getContext());
  }

  private static void injectFragmentWithContext(
      Class transformer,
      Object instance,
      Context context) {
    // Resolves each dependency from the context's injector and passes them in
    // injectDependencies()' parameter order.
    FbInjector injector = FbInjector.get(context);
    ((ConsumptionSnowflakeFragment) instance).injectDependencies(
        DrawerController.getInstance(injector),
        ConsumptionUxAdapterImpl.getInstance(injector),
        PhotoGalleryMenuDelegate.getInstance(injector),
        DefaultUserInteractionController.getInstance(injector),
        ConsumptionUfiController.create(injector),
        (Executor) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        ActivityManagerMethodAutoProvider.getInstance(injector),
        DefaultAnalyticsLogger.getInstance(injector),
        NavigationLogger.getInstance(injector),
        ViewHelperViewAnimatorFactory.getInstance(injector),
        PerformanceLoggerMethodAutoProvider.getInstance(injector),
        TriState_IsSnowflakeVerticalDismissEnabledGatekeeperAutoProvider.getSnowflakeVerticalDismissEnabled(injector),
        ImagePrefetcher.getProvider(injector),
        CachedDrawableProvider.getProvider(injector),
        MediaLogger.getInstance(injector),
        UFIServicesAnalyticsEventBuilder.getInstance(injector),
        injector.getInstanceWithAnnotation(Boolean.class, IsPhotoExpandAnimationEnabled.class),
        injector.getInstance(SearchFeatureConfig.class),
        SnowflakeMediaGalleryHelper.getInstance(injector),
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector),
        TriState_IsSnowflakeBillingEnabledGatekeeperAutoProvider.getSnowflakeBillingEnabled(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        VpvEventHelper.getInstance(injector)
    );
  }
}
