/*
 * Shows an overlay during a long press on a feed row: circular buttons holding the user's recent
 * stickers fan out around the touch point, and sliding onto one and releasing posts that sticker
 * as a comment on the story under the touch. The host calls setFeedData, then
 * canCommentWithStickerAt (which also picks the story), show and startLongPress, and then routes
 * move and up events to onTouchEvent. Sticker metadata arrives asynchronously through
 * prefetchStickers into recentStickers, and refreshStickerImages maps it onto the circles. That
 * mapping is deferred through pendingRefresh while the overlay is visible. Posting adds an
 * optimistic comment to a pending cache and runs an add-comment future, which resubmits on failure
 * under the conditions checked in its callback. One shared Spring and the shared hiding flag drive
 * both the fade-in and the selection animation, which ends in finishHide and the HideListener.
 */
package com.facebook.feed.longpress;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.api.ufiservices.common.AddCommentParams;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.common.loader.FbLoader;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.common.util.injectable.DisplayUtil;
import com.facebook.drawablehierarchy.controller.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.drawable.ScalingUtils;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchyBuilder;
import com.facebook.drawablehierarchy.view.DrawableHierarchyView;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.feature.LongPressModalExperiment;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedOptimisticPublishState;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.media.StickerItem;
import com.facebook.pages.app.PagesManagerGraphQLActorCache;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.facebook.sequencelogger.Sequence;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.sequencelogger.SequenceLoggerImpl;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.springs.SpringUtil;
import com.facebook.stickers.keyboard.StickerKeyboardMetadataLoader;
import com.facebook.stickers.model.Sticker;
import com.facebook.stickers.perf.StickerSequences;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;
import com.facebook.ufiservices.cache.PendingFeedback;
import com.facebook.ufiservices.cache.PendingFeedbackCache;
import com.facebook.ufiservices.futures.UFIFuturesGenerator;
import com.facebook.ufiservices.util.OptimisticCommentFactory;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.listview.BetterListView;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Callables;
import com.google.common.util.concurrent.ListenableFuture;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Modal popup with radially arranged circular buttons for the user's most recent stickers.
 */
public class RecentStickerModal extends RelativeLayout {

  /**
   * Preference keys share this prefix: the count key holds how many sticker circles to build at
   * construction, and addPendingStickers writes it; the posted key is set to true each time a
   * release posts a sticker.
   */
  public static final PrefKey recentStickersPrefKey = SharedPrefKeys.ROOT.extend("recentStickers/");
  public static final PrefKey numRecentStickersPrefKey =
      recentStickersPrefKey.extend("num_recent_stickers");
  public static final PrefKey stickerPostedPrefKey = recentStickersPrefKey.extend("sticker_posted");

  /**
   * Its class name is the error category reported when the sticker metadata fetch fails.
   */
  static final Class<?> modalClass = RecentStickerModal.class;
  /**
   * setCircleSelected swaps a circle's background between these two drawables.
   */
  protected static final int unselectedCircleRes = R.drawable.select_circle_unselected;
  protected static final int selectedCircleRes = R.drawable.select_circle_selected;
  /**
   * Shown on the extra circle in place of a sticker image.
   */
  private static final int selectedButtonRes = R.drawable.orca_composer_stickers_button_selected;
  /**
   * circleSpringConfig goes to every CircleView; defaultSpringConfig configures the overlay's own
   * spring.
   */
  private static final SpringConfig circleSpringConfig = SpringConfig.b(5, 7);
  private static final SpringConfig defaultSpringConfig = new SpringConfig(100, 18.95f);
  /**
   * This view's window position plus the status bar height; it is added to view coordinates so
   * circle centers can be compared with raw screen touch coordinates.
   */
  private float windowX;
  private float windowY;
  /**
   * Raw screen point where the long press began; circles start here, and scaleForTouch measures a
   * circle's starting distance from it.
   */
  private float touchX;
  private float touchY;
  /**
   * extraPadding keeps a fully enlarged circle off the screen edges; extraTouchPadding widens each
   * side of the hit box in isTouchInsideCircle.
   */
  private float extraPadding;
  private float extraTouchPadding;
  private GraphQLActorCache actorCache;
  private OptimisticCommentFactory commentFactory;
  private UFIFuturesGenerator ufiFuturesGenerator;
  private TasksManager<String> tasksManager;
  FbNetworkManager networkManager;
  PendingFeedbackCache pendingFeedbackCache;
  CommonEventsBuilder commonEventsBuilder;
  AnalyticsLogger analyticsLogger;
  MonotonicClock monotonicClock;
  SequenceLogger sequenceLogger;
  private FeedbackMutator feedbackMutator;
  FbErrorReporter errorReporter;
  private Provider<DrawableHierarchyControllerBuilder> controllerBuilderProvider;
  private StickerKeyboardMetadataLoader metadataLoader;
  private FbSharedPreferences sharedPreferences;
  /**
   * Experiment group name, logged with every release event.
   */
  private String groupId;
  /**
   * Set by canCommentWithStickerAt and read by submitSticker; feedback is that story's feedback,
   * replaced by the mutated copy that holds the optimistic comment.
   */
  private GraphQLStory story;
  private GraphQLFeedback feedback;
  private SpringSystem springSystem;
  private DisplayUtil displayUtil;
  private Spring spring;
  /**
   * One circle per sticker, plus the extra circle when enabled; isExtraCircle treats the last
   * index as the extra circle.
   */
  private List<CircleView> selectCircles;
  private BetterListView listView;
  private FeedUnitCollection feedUnitCollection;
  /**
   * Index-aligned with selectCircles, so circle i posts selectedStickers[i]; recentStickers holds
   * the latest loader results.
   */
  private List<Sticker> selectedStickers;
  List<Sticker> recentStickers;
  /**
   * Number of sticker circles, read from preferences at construction and only raised by
   * addPendingStickers.
   */
  private int numStickers;
  private long windowWidth;
  private float touchCircleRadius;
  private int selectCircleRadius;  // radius where selecting is allowed, in px
  /**
   * Used as both the width and the height of every circle's layout params.
   */
  private int selectCircleWidth;
  /**
   * Distance from the touch point to each circle along its angle, in px.
   */
  private float selectCircleDistance;
  final AnalyticsTag analyticsTag = AnalyticsTag.MODULE_NATIVE_NEWSFEED;
  private final CallerContext callerContext = new CallerContext(getClass(), analyticsTag);
  /**
   * Circle nearest the finger on the last move; resetCircles sets it back to null.
   */
  private CircleView selectedCircle = null;
  private float statusBarHeight = 0;
  /**
   * pendingRefresh marks results that arrived while visible and are applied on release; firstLoad
   * lets the first results refresh at once; hiding is true while an animation runs and blocks
   * finishHide.
   */
  boolean pendingRefresh = false;
  boolean firstLoad = true;
  boolean hiding = false;
  /**
   * Becomes true once a release commits a selection, and resetCircles clears it again.
   */
  private boolean released = false;
  private boolean extraCircleSelected = false;
  /**
   * Overwritten from the experiment during injection, before initViews reads it.
   */
  private boolean hasExtraCircle = true;
  /**
   * Test hooks that make scale and position changes immediate instead of animated.
   */
  private boolean scaleInstantly = false;
  private boolean positionInstantly = false;
  private HideListener hideListener = null;
  /**
   * Reused by every submission until submitComment clears it, so each posted comment gets its own
   * id.
   */
  private String requestId = null;

  public RecentStickerModal(Context context) {
    this(context, null);
  }

  public RecentStickerModal(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Injection must come first, because initViews reads sharedPreferences, displayUtil and
   * springSystem.
   */
  public RecentStickerModal(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    injectFromView(this);
    initViews(context);
  }

  /**
   * Called only through injectMembers, with arguments in this parameter order.
   */
  @Inject
  private void injectDependencies(
      SpringSystem springSystem,
      DisplayUtil displayUtil,
      GraphQLActorCache actorCache,
      OptimisticCommentFactory commentFactory,
      UFIFuturesGenerator ufiFuturesGenerator,
      TasksManager tasksManager,
      FbNetworkManager networkManager,
      PendingFeedbackCache pendingFeedbackCache,
      CommonEventsBuilder commonEventsBuilder,
      AnalyticsLogger analyticsLogger,
      MonotonicClock monotonicClock,
      SequenceLogger sequenceLogger,
      FeedbackMutator feedbackMutator,
      FbErrorReporter errorReporter,
      Provider<DrawableHierarchyControllerBuilder> controllerBuilderProvider,
      StickerKeyboardMetadataLoader metadataLoader,
      FbSharedPreferences sharedPreferences,
      QuickExperimentController quickExperimentController,
      LongPressModalExperiment quickExperiment) {
    this.springSystem = springSystem;
    this.actorCache = actorCache;
    this.commentFactory = commentFactory;
    this.ufiFuturesGenerator = ufiFuturesGenerator;
    this.tasksManager = tasksManager;
    this.displayUtil = displayUtil;
    this.networkManager = networkManager;
    this.pendingFeedbackCache = pendingFeedbackCache;
    this.commonEventsBuilder = commonEventsBuilder;
    this.analyticsLogger = analyticsLogger;
    this.monotonicClock = monotonicClock;
    this.sequenceLogger = sequenceLogger;
    this.feedbackMutator = feedbackMutator;
    this.errorReporter = errorReporter;
    this.controllerBuilderProvider = controllerBuilderProvider;
    this.metadataLoader = metadataLoader;
    this.sharedPreferences = sharedPreferences;
    // Both values come from the long-press experiment: the group name for logging and whether the
    // extra circle exists.
    this.groupId = quickExperimentController.a(quickExperiment).b();
    this.hasExtraCircle = quickExperimentController.a(quickExperiment).g();
  }

  private void initViews(Context context) {
    LayoutInflater.from(context).inflate(R.layout.recent_sticker_modal, this);
    Resources res = context.getResources();
    View dimView = findViewById(R.id.dim_view);
    // Gives the dim layer a faint 10% opacity behind the circles.
    ViewHelper.setAlpha(dimView, 0.1f);

    // On first run the count defaults to 0, so only the extra circle (if enabled) is built until
    // stickers load.
    numStickers = sharedPreferences.getInt(numRecentStickersPrefKey, 0);

    touchCircleRadius = res.getDimension(R.dimen.feed_long_press_touch_circle_radius);
    selectCircleRadius = (int) res.getDimension(R.dimen.feed_long_press_select_circle_radius);
    selectCircleWidth = (int) res.getDimension(R.dimen.feed_long_press_select_circle_width);
    selectCircleDistance = res.getDimension(R.dimen.feed_long_press_select_circle_distance);
    extraPadding = res.getDimension(R.dimen.feed_long_press_extra_padding);
    extraTouchPadding = res.getDimension(R.dimen.feed_long_press_extra_touch_padding);

    // The width feeds the horizontal ratio and the right-edge clamp in computeStartAngle.
    updateWindowWidth();
    statusBarHeight = getStatusBarHeight();
    setUpCircles();
  }

  @VisibleForTesting
  protected void setWindowWidth(long windowWidth){
    this.windowWidth = windowWidth;
  }

  private void updateWindowWidth() {
    windowWidth = displayUtil.a();
  }

  /**
   * The width is otherwise read once at construction, so callers use this to read it again.
   */
  public final void refreshWindowWidth() {
    updateWindowWidth();
  }

  /**
   * Empties the circle and sticker lists, then calls a() on the overlay's spring.
   */
  public final void reset() {
    selectCircles.clear();
    selectedStickers.clear();
    recentStickers.clear();
    spring.a();
  }

  /**
   * Looks up the platform's status bar dimension by name; getIdentifier returns 0 when it is
   * absent, which yields 0 here.
   */
  public int getStatusBarHeight() {
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    return  resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
  }

  @VisibleForTesting
  protected float getExtraPadding() {
    return extraPadding;
  }

  @VisibleForTesting
  protected float getSelectCircleDistance() {
    return selectCircleDistance;
  }

  private int getNumExtraCircles() {
    return hasExtraCircle ? 1 : 0;
  }

  /**
   * For example, 3 stored stickers plus the extra circle give 4 circles, while the sticker lists
   * are sized for 3.
   */
  private void setUpCircles() {
    int numCircles = numStickers + getNumExtraCircles();
    selectCircles = Lists.newArrayListWithCapacity(numCircles);
    selectedStickers = Lists.newArrayListWithCapacity(numStickers);
    recentStickers = Lists.newArrayListWithCapacity(numStickers);

    // This one spring is created once and shared by the fade-in and the selection animations.
    spring = springSystem.a().a(defaultSpringConfig);

    addCircleViews(numCircles);
  }

  /**
   * Appends numCircles new circles after any existing ones, then reassigns images to all circles.
   */
  private void addCircleViews(int numCircles) {
    for (int i = 0; i < numCircles; i++) {
      CircleView circle = new CircleView(getContext());
      circle.setLayoutParams(new LayoutParams(selectCircleWidth, selectCircleWidth));
      // Hands each circle the shared spring system and circleSpringConfig for its own animations.
      circle.a(springSystem, circleSpringConfig);
      circle.setDrawableHierarchy(new GenericDrawableHierarchyBuilder(circle.getResources())
          .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
          .build());
      addView(circle);
      selectCircles.add(circle);
    }
    // Called after the views are added so the new circles receive sticker images too.
    refreshStickerImages();
  }

  @VisibleForTesting
  protected List<CircleView> getSelectCircles() {
    return selectCircles;
  }

  /**
   * Must be called before canCommentWithStickerAt, because the story lookup reads both the list
   * view and the collection.
   */
  public final void setFeedData(BetterListView feedListView, FeedUnitCollection feedUnitCollection) {
    this.listView = feedListView;
    this.feedUnitCollection = feedUnitCollection;
  }

  /**
   * Circles first snap back to the touch point, then spread out from it to their radial positions.
   */
  public final void startLongPress(MotionEvent event) {
    float touchX = event.getRawX();
    float touchY = event.getRawY();
    this.touchX = touchX;
    this.touchY = touchY;
    resetCircles();

    // calculate radial layout
    double ratio = (double) touchX / windowWidth;
    int[] location = new int[2];
    // Raw touch values are screen coordinates, so the window offset and status bar height are
    // recorded for converting circle positions.
    getLocationInWindow(location);
    windowX = location[0];
    windowY = location[1] + statusBarHeight;
    if (isNearTopEdge(touchY)) {
      positionCirclesAbove(touchY, ratio, touchX, touchY);
    } else {
      positionCirclesBelow(touchX, ratio, (double) touchX, touchY);
    }
  }

  /**
   * For example, with selectCircleRadius 40 (52 at full scale), a distance of 150 and padding of
   * 10, any touchY below 212 counts as near the top.
   */
  @VisibleForTesting
  private boolean isNearTopEdge(float touchY) {
    // If there is no space above the touchY for the circle, return true
    return touchY - getMaxCircleRadius() - selectCircleDistance - extraPadding < 0;
  }

  /**
   * The first circle sits at the angle whose vertical offset places it at topY, and each later
   * circle steps 30 degrees lower. On the right half, x flips to the left; adding 360 leaves the
   * sine and cosine unchanged.
   */
  private void positionCirclesAbove(float touchY, double ratio, double touchX, double touchY2) {
    // fan the circles out from the top-edge angle, mirrored when the touch is on the right half
    double edgeAngle = angleForEdge(touchY);
    for (int i = 0; i < selectCircles.size(); i++) {
      CircleView circle = selectCircles.get(i);
      double angle = edgeAngle - i * 30;

      int xAdjust = ratio < 0.5 ? 1 : -1;
      int yAdjust = ratio < 0.5 ? -1 : -1;
      if (ratio >= 0.5) {
        angle = 360 + angle;
      }
      positionCircle(circle, angle, xAdjust, yAdjust, touchX, touchY2);
    }
  }

  /**
   * Angles run clockwise over the top, measured from the left horizontal: 0 is left of the touch,
   * 90 directly above, 180 to the right. For example, 120 folds to 60 with x to the right, and 210
   * folds to 30 with y pointing down.
   */
  private void positionCirclesBelow(double touchX, double ratio, double touchX2, double touchY) {
    // fan the circles out from the start angle; angles past 90 and 180 degrees
    // are folded back with flipped x/y directions
    double startAngle = computeStartAngle(ratio, touchX);
    for (int i = 0; i < selectCircles.size(); i++) {
      CircleView circle = selectCircles.get(i);
      double angle = startAngle + i * 30;

      int xAdjust = (angle < 90) ? -1 : 1;
      int yAdjust = (angle > 180) ? 1 : -1;
      if (angle > 180) {
        angle = angle % 180;
      } else if (angle > 90) {
        angle = 90 - (angle % 90);
      }
      positionCircle(circle, angle, xAdjust, yAdjust, touchX2, touchY);
    }
  }

  @VisibleForTesting
  private double computeStartAngle(double ratio, double touchX) {
    // The start angle follows the horizontal touch position and is clamped so that
    // the outermost circle stays inside the screen edge
    double angleDelta = 30.0;
    double margin = (selectCircles.size() - 1.0) / 2 * angleDelta;
    double fullMargin = margin * 2;
    double startAngle = 60.0 + 60.0 * (1.0 - ratio) - margin;
    if (ratio < 0.5) {
      // If the first circle would cross the left bound, acos solves the angle that puts its x
      // exactly at leftX.
      double leftX = getMaxCircleRadius() + extraPadding;
      RecentStickerModal.Point maxPoint =
          computeCirclePoint(startAngle, -1, 1, touchX, 1.0);
      if (maxPoint.x < leftX) {
        startAngle = Math.toDegrees(Math.acos((touchX - leftX) / selectCircleDistance));
      }
    } else {
      // On the right half the last circle, at startAngle plus fullMargin, is checked, and the
      // start is shifted so that circle lands at rightX.
      double rightX = windowWidth - getMaxCircleRadius() - extraPadding;
      RecentStickerModal.Point maxPoint =
          computeCirclePoint(startAngle + fullMargin, -1, 1, touchX, 1.0);
      if (maxPoint.x > rightX) {
        startAngle = 180 - Math.toDegrees(Math.acos((rightX - touchX) / selectCircleDistance)) -
            fullMargin;
      }
    }
    return startAngle;
  }

  /**
   * The 1.3 matches the largest scale that scaleForTouch produces.
   */
  @VisibleForTesting
  protected double getMaxCircleRadius() {
    // Radius of a circle at its largest scale
    double maxCircleSize = 1.3;
    return maxCircleSize * selectCircleRadius;
  }

  /**
   * Solves for the angle whose sine offset brings the first circle's center up to topY, which is
   * the fully enlarged radius plus padding from the top.
   */
  @VisibleForTesting
  private double angleForEdge(double touchY) {
    // Calculate angle for circle at top edge
    double topY = 1.3 * selectCircleRadius + extraPadding;
    return Math.toDegrees(Math.asin((touchY - topY) / selectCircleDistance));
  }

  private void positionCircle(
      CircleView circle,
      double angle,
      int xAdjust,
      int yAdjust,
      double touchX,
      double touchY) {
    RecentStickerModal.Point circlePoint = computeCirclePoint(angle, xAdjust, yAdjust, touchX, touchY);
    setCirclePosition(circle, (float) circlePoint.x, (float) circlePoint.y);
  }

  /**
   * Only the x of the result matters when computeStartAngle calls this with a touchY of 1.0.
   */
  private RecentStickerModal.Point computeCirclePoint(
      double angle,
      int xAdjust,
      int yAdjust,
      double touchX,
      double touchY) {
    double radian = Math.toRadians(angle);
    RecentStickerModal.Point offset =
        offsetPoint(selectCircleDistance, radian, xAdjust, yAdjust);
    double circleX = touchX + offset.x;
    double circleY = touchY + offset.y;
    return new RecentStickerModal.Point(circleX, circleY);
  }

  /**
   * Subtracting the radius moves from the circle's center to the point used as the view's top-left
   * corner.
   */
  private RecentStickerModal.Point offsetPoint(
      double distance, double radian, int xAdjust, int yAdjust) {
    RecentStickerModal.Point offset = polarPoint(distance, radian, xAdjust, yAdjust);
    offset.x -= selectCircleRadius;
    offset.y -= selectCircleRadius;
    return offset;
  }

  /**
   * xAdjust and yAdjust are each plus or minus 1 and choose the direction of each axis.
   */
  private RecentStickerModal.Point polarPoint(
      double distance, double radian, int xAdjust, int yAdjust) {
    double x = distance * Math.cos(radian) * xAdjust;
    double y = distance * Math.sin(radian) * yAdjust;
    return new RecentStickerModal.Point(x, y);
  }

  /**
   * Each circle is deselected, made opaque, reset to scale 1 and shown again. It is also passed
   * the long-press point through b(), the same call setCirclePosition uses in instant mode.
   */
  @VisibleForTesting
  private void resetCircles() {
    for (int i = 0; i < selectCircles.size(); i++) {
      CircleView circle = selectCircles.get(i);
      setCircleSelected(circle, false);
      ViewHelper.setAlpha(circle, 1.0f);
      ViewHelper.setScaleX(circle, 1.0f);
      ViewHelper.setScaleY(circle, 1.0f);
      circle.b(touchX, touchY);
      circle.setVisibility(View.VISIBLE);
      if (isExtraCircle(i, selectCircles.size())) {
        // Restores the extra circle's button image on every long press.
        setCirclePlaceholder(selectedButtonRes, circle);
      }
    }
    selectedCircle = null;
    extraCircleSelected = false;
    released = false;
  }

  /**
   * Builds a new controller that reuses the circle's current one and loads the given image.
   */
  private void loadCircleImage(FetchImageParams imageParams, DrawableHierarchyView circle) {
    circle.setController(controllerBuilderProvider.get()
        .setCallerContext(callerContext)
        .setController(circle.getController())
        .setImageParams(imageParams)
        .build());
  }

  /**
   * CENTER shows the button drawable at its own size instead of fitting it to the circle.
   */
  private static void setCirclePlaceholder(int resourceId, DrawableHierarchyView circle) {
    circle.setScaleType(ImageView.ScaleType.CENTER);
    circle.setImageResource(resourceId);
  }

  /**
   * Every event is consumed; only move and up are handled.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float touchX = event.getRawX();
    float touchY = event.getRawY();
    CircleView tempTouchCircle;
    boolean submitted;
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        // The circle whose center is nearest the finger becomes the candidate, whether or not the
        // finger is inside it.
        tempTouchCircle = (CircleView) findCircleAt(touchX, touchY);
        // When the finger moves to a different circle, the old one is deselected and shrinks back
        // to 1. On the very first move selectedCircle is still null, so no scale is set.
        if (selectedCircle != null && tempTouchCircle != selectedCircle) {
          setCircleSelected(selectedCircle, false);
          setCircleScale(selectedCircle, 1.0f);
          setCircleScale(tempTouchCircle, scaleForTouch(tempTouchCircle, touchX, touchY));
        } else if (selectedCircle != null) {
          setCircleScale(tempTouchCircle, scaleForTouch(tempTouchCircle, touchX, touchY));
        }
        selectedCircle = tempTouchCircle;
        // The circle is marked selected only while the finger is inside its hit box.
        setCircleSelected(
            tempTouchCircle, isTouchInsideCircle(tempTouchCircle, (int) touchX, (int) touchY));
        break;

      case MotionEvent.ACTION_UP:
        submitted = false;
        // A release posts only if it lands inside the current circle; releasing elsewhere just
        // logs an unselected event.
        if (selectedCircle != null && isTouchInsideCircle(selectedCircle, (int) touchX, (int) touchY)) {
          commitSelection();
          submitted = true;
          sharedPreferences.edit().putBoolean(stickerPostedPrefKey, true).commit();
        }
        analyticsLogger.d(new HoneyClientEvent("sticker_modal_release_event")
        .a("sticker_selected", submitted)
        .b("group", groupId)
        .a(analyticsTag));
        // Sticker results that arrived while the overlay was visible are applied now that the
        // choice is over.
        if (pendingRefresh) {
          addPendingStickers();
          pendingRefresh = false;
        }
        break;
    }
    return true;
  }

  /**
   * Unless scaleInstantly is set, the scale change waits until the circle's position animation
   * settles.
   */
  private void setCircleScale(CircleView circle, float scale) {
    if (scaleInstantly) {
      circle.setScaleImmediate(scale);
    } else {
      circle.setScaleWhenPositionStable(scale);
    }
  }

  @VisibleForTesting
  protected void setScaleInstantly(boolean scaleInstantly) {
    this.scaleInstantly = scaleInstantly;
  }

  private void setCirclePosition(CircleView circle, float circleX, float circleY) {
    if (positionInstantly) {
      circle.b(circleX, circleY);
    } else {
      circle.a(circleX, circleY);
    }
  }

  @VisibleForTesting
  protected void setPositionInstantly(boolean positionInstantly) {
    this.positionInstantly = positionInstantly;
  }

  /**
   * Besides the background, the view's tag records the state as the string selected or unselected.
   */
  private static void setCircleSelected(View circle, boolean selected) {
    circle.setBackgroundResource(selected ? selectedCircleRes : unselectedCircleRes);
    circle.setTag(selected ? "selected" : "unselected");
  }

  /**
   * Returns -1 for null, for no circle list, or for a view that is not one of the circles.
   */
  private int indexOfCircle(View circle) {
    if (circle == null || selectCircles == null) {
      return -1;
    }
    for (int i = 0; i < selectCircles.size(); i++) {
      if (circle.equals(selectCircles.get(i))) {
        return i;
      }
    }
    return -1;
  }

  /**
   * The extra circle is the last index; choosing it only sets the flag read through
   * isExtraCircleSelected and posts nothing.
   */
  private void commitSelection() {
    int selectedIndex = indexOfCircle(selectedCircle);
    animateSelection(selectedIndex);
    released = true;
    if (hasExtraCircle && selectedIndex == selectCircles.size() - 1) {
      extraCircleSelected = true;
    } else {
      onStickerSelected(selectedIndex);
    }
  }

  @VisibleForTesting
  private float scaleForTouch(View circle, float x, float y) {
    // grow the circle (up to 1.3x) as the touch gets closer to its center,
    // relative to the distance from the start of the long press
    int distance = distanceToCircle(circle, x, y);
    int maxDistance = distanceToCircle(circle, touchX, touchY);
    return (float) (Math.max(1.0f - (float) distance / maxDistance, 0.0f) * (1.3 - 1.0) + 1.0);
  }

  /**
   * Hides every other circle, then drives the chosen one with the spring from 0 toward 1.
   */
  private void animateSelection(final int selectedIndex) {
    // Hide unselected circles
    for (int i = 0; i < selectCircles.size(); i++) {
      if (i != selectedIndex) {
        selectCircles.get(i).setVisibility(View.INVISIBLE);
      }
    }

    spring.k();
    hiding = true;
    final CircleView selectedCircle = selectCircles.get(selectedIndex);
    selectedCircle.b();
    // The circle grows from its current scale toward 1.95 while its alpha falls from 1 to 0. For
    // example, at a spring value of 0.5 and a start of 1.3, the scale is 1.625 and the alpha 0.5.
    final double startValue = ViewHelper.getScaleX(selectedCircle);
    final double endScale = 1.9500000000000002;
    spring.l();
    spring.a(0.0);
    spring.a(true);
    spring.a(new SimpleSpringListener() {
      @Override
      public void a(Spring spring) {
        float scale = (float) SpringUtil.a(spring.d(), 0.0, 1.0, startValue, endScale);
        float alpha = (float) (1.0 - spring.d());
        // Once alpha reaches 0.1, clearing hiding makes finishHide run exactly once for this
        // animation.
        if (alpha <= 0.1f && hiding) {
          hiding = false;
          finishHide();
        }
        ViewHelper.setAlpha(selectedCircle, alpha);
        ViewHelper.setScaleX(selectedCircle, scale);
        ViewHelper.setScaleY(selectedCircle, scale);
      }
    });
    spring.b(1);
  }

  /**
   * Fades the whole overlay from its current alpha toward 1; hiding stays true until the
   * listener's b callback clears it.
   */
  private void animateFadeIn() {
    spring.k();
    hiding = true;
    final double startAlpha = ViewHelper.getAlpha(this);
    spring.l();
    spring.a(startAlpha);
    spring.a(true);
    spring.a(new SimpleSpringListener() {
      @Override
      public void a(Spring spring) {
        float value = (float) spring.d();
        ViewHelper.setAlpha(RecentStickerModal.this, value);
      }

      public void b(Spring spring) {
        hiding = false;
      }
    });
    spring.b(1);
  }

  /**
   * When no animation is running the overlay starts from alpha 0. Otherwise the running animation
   * is stopped where it is, so the fade continues from the current alpha.
   */
  public final void show() {
    // reset view
    if (hiding == false) {
      setVisibility(View.VISIBLE);
      // before animating to alpha=1, set to alpha=0
      ViewHelper.setAlpha(this, 0);
    } else {
      spring.k();
      spring.l();
      hiding = false;
    }

    // then fade to final value
    animateFadeIn();
  }

  /**
   * Clearing hiding first lets finishHide hide the view at once and notify the listener.
   */
  public final void cancelHide() {
    hiding = false;
    spring.k();
    spring.l();
    finishHide();
  }

  /**
   * Does nothing while an animation runs or when no listener is set, so without a listener the
   * overlay stays visible.
   */
  public final void finishHide() {
    if (!hiding && hideListener != null) {
      setVisibility(View.INVISIBLE);
      hideListener.onHide();
    }
  }

  /**
   * Returns the nearest circle by whole-pixel center distance; a tie keeps the earlier circle, and
   * an empty list yields null.
   */
  @VisibleForTesting
  private View findCircleAt(float x, float y) {
    View selected = null;
    int minDistance = Integer.MAX_VALUE;
    for (View circle : selectCircles) {
      Point center = getCircleCenter(circle);
      int distance = distance((int) x, (int) y, (int) center.x, (int) center.y);
      if (distance < minDistance) {
        minDistance = distance;
        selected = circle;
      }
    }
    return selected;
  }

  @VisibleForTesting
  private int distanceToCircle(View circle, float x, float y) {
    Point center = getCircleCenter(circle);
    return distance((int) center.x, (int) center.y, (int) x, (int) y);
  }

  /**
   * The square root is truncated to an int, so distances are whole pixels rounded down.
   */
  private static int distance(int x1, int y1, int x2, int y2) {
    return Math.abs((int) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2)));
  }

  private RecentStickerModal.Point getCircleCenter(View circle) {
    Point offset = getCircleOrigin(circle);
    offset.x += circle.getWidth() / 2;
    offset.y += circle.getHeight() / 2;
    return offset;
  }

  /**
   * The view's x and y include its translation; adding the window offset puts the point in the
   * same screen space as raw touches.
   */
  private RecentStickerModal.Point getCircleOrigin(View circle) {
    Point origin = new Point(ViewHelper.getX(circle), ViewHelper.getY(circle));
    offsetByWindow(origin);
    return origin;
  }

  private void offsetByWindow(RecentStickerModal.Point point) {
    point.x += windowX;
    point.y += windowY;
  }

  /**
   * The hit area is a square, not a disc. For example, a radius of 40 at scale 1.3 with touch
   * padding 10 gives 62 px on each side of the center.
   */
  private boolean isTouchInsideCircle(View circle, int touchX, int touchY) {
    RecentStickerModal.Point center = getCircleCenter(circle);
    float scale = ViewHelper.getScaleX(circle);
    float selectRadius = selectCircleRadius * scale;
    return touchX > center.x - selectRadius - extraTouchPadding &&
        touchX < center.x + selectRadius + extraTouchPadding &&
        touchY > center.y - selectRadius - extraTouchPadding &&
        touchY < center.y + selectRadius + extraTouchPadding;
  }

  /**
   * Maps the touch to a visible row, collects all rows that share its cache id, and resolves the
   * story from the first of them.
   */
  private GraphQLStory findStoryAt(MotionEvent event) {
    int position = findChildIndexAt(event);
    if (position < 0) {
      return null;
    }
    String cacheId = getCacheIdFromViews(findMatchingRows(position));
    return findStoryByCacheId(cacheId);
  }

  /**
   * Returns the index among the list's attached children, not an adapter position, or -1 when no
   * child contains the point.
   */
  private int findChildIndexAt(MotionEvent downMotionEvent) {
    Rect frame = new Rect();
    int count = listView.getChildCount();
    int touchPosition = -1;

    // Calculate listView offset in screen coords
    int[] location = new int[2];
    listView.getLocationOnScreen(location);
    int listViewXOffset = location[0];
    int listViewYOffset = location[1];

    // Turns raw screen coordinates into list-relative ones, because getHitRect reports child
    // bounds in the list's own coordinates.
    int x = (int) downMotionEvent.getRawX() - listViewXOffset;
    int y = (int) downMotionEvent.getRawY() - listViewYOffset;

    for (int index = 0; index < count; index++) {
      View child = listView.getChildAt(index);
      child.getHitRect(frame);
      if (frame.contains(x, y)) {
        touchPosition = index;
        break;
      }
    }
    return touchPosition;
  }

  private void onStickerSelected(int selectedIndex) {
    // selectedIndex is a circle index used directly on selectedStickers, so the two lists must
    // stay aligned. A circle made from the stored count has no sticker until the stickers load.
    if (selectedIndex >= selectedStickers.size()) {
      return;
    }
    Sticker userSelectedSticker = selectedStickers.get(selectedIndex);
    StickerItem stickerItem = null;
    if (userSelectedSticker != null) {
      // Long.parseLong throws if the sticker's a() value is not a decimal number.
      stickerItem = StickerItem.c()
          .a(userSelectedSticker)
          .a(Long.parseLong(userSelectedSticker.a()))
          .a(userSelectedSticker.c().toString())
          .a();
    }
    // The text is empty because the comment carries only the sticker.
    submitSticker("", stickerItem);
  }

  /**
   * Returns quietly when no story with feedback was chosen; the request id is reused if an earlier
   * one was not yet cleared.
   */
  private void submitSticker(String commentText, StickerItem stickerItem) {
    if (story == null || story.getFeedback() == null) {
      return;
    }
    feedback = story.getFeedback();
    PendingCommentInputEntry entry = new PendingCommentInputEntry(
        feedback.getId(),
        feedback.getLegacyApiPostId(),
        commentText,
        null,
        stickerItem);
    String requestId = getOrGenerateRequestId();
    submitComment(requestId, entry);
  }

  /**
   * The optimistic comment is cached and merged into the local feedback before any network call,
   * so it can be shown straight away.
   */
  private void submitComment(final String requestId, final PendingCommentInputEntry entry) {
    GraphQLActor actor = getCurrentActor();

    GraphQLComment optimisticComment = commentFactory.a(requestId, actor, entry);
    pendingFeedbackCache.a(requestId, new PendingFeedback(requestId, entry, optimisticComment));
    Sequence postSequence = sequenceLogger.d(StickerSequences.b);
    if (postSequence != null) {
      postSequence.a("StickerToPostOptimisticComment", null, null, monotonicClock.now());
    }
    feedback = feedbackMutator.a(feedback, optimisticComment);
    PendingFeedback pendingFeedback = new PendingFeedback(
        requestId, entry, optimisticComment);

    ListenableFuture<OperationResult> addCommentFuture = ufiFuturesGenerator.a(
        requestId,
        pendingFeedback,
        buildAddCommentParams(requestId, pendingFeedback),
        false);
    analyticsLogger.b(commonEventsBuilder.b(
        "comment_request_" + "sticker_modal",
        entry.c,
        analyticsTag));
    // Clearing here makes the next sticker get a fresh id, while a retry passes this same id along
    // explicitly.
    clearRequestIdIfMatches(requestId);
    tasksManager.runTask(
        "post_comment_" + requestId,
        Callables.returning(addCommentFuture),
        new OperationResultFutureCallback() {

          @Override
          protected void a(ServiceException se) {
            // A missing cache entry means the request is no longer pending, so nothing is done.
            PendingFeedback failedPendingFeedback = pendingFeedbackCache.a(requestId);
            if (failedPendingFeedback == null) {
              return;
            }
            GraphQLComment optimisticComment = failedPendingFeedback.a();
            boolean hasNetworkConnection = networkManager.isConnected();
            // A retry happens only while the network is connected and the entry's c() value is
            // below 3; otherwise the comment is marked FAILED.
            boolean canRetry = hasNetworkConnection && failedPendingFeedback.c() < 3;
            errorReporter.softReport("LongPressWidgetPostCommentFailed", se);
            // The event name says whether this failure came during a background retry or on a
            // first attempt.
            analyticsLogger.b(commonEventsBuilder.b(
                optimisticComment.getPublishState() == FeedOptimisticPublishState.RETRYING_IN_BACKGROUND
                    ? "comment_retry_failure_" + "sticker_modal"
                    : "comment_failure_" + "sticker_modal",
                entry.c,
                analyticsTag));
            if (!canRetry) {
              optimisticComment.a(FeedOptimisticPublishState.FAILED);
            } else {
              analyticsLogger.b(commonEventsBuilder.b(
                  "comment_retry_" + "sticker_modal",
                  entry.c,
                  analyticsTag));
              // Calls c() on the cache for this id and resubmits with the same id and entry, which
              // rebuilds the optimistic comment and cache entry.
              pendingFeedbackCache.c(requestId);
              submitComment(requestId, entry);  // Retry
            }

            Sequence addCommentSequence = sequenceLogger.d(StickerSequences.b);
            if (addCommentSequence != null) {
              addCommentSequence.c(
                  "StickerToPostServerSideComment", null, null, monotonicClock.now());
              addCommentSequence.c("StickerPost", null, null, monotonicClock.now());
            }
            sequenceLogger.b(StickerSequences.b);
          }

          @Override
          protected void b(Object result) {
            handleResult((OperationResult) result);
          }

          protected void onSuccessfulResult(OperationResult result) {
            if (result == null) {
              return;
            }
            // Stores the result's g() value in the pending cache under the request id.
            pendingFeedbackCache.a(requestId, result.g());
            Sequence logSequence = sequenceLogger.d(StickerSequences.b);
            if (logSequence != null) {
              logSequence.b("StickerToPostServerSideComment", null, null, monotonicClock.now());
              logSequence.b("StickerPost", null, null, monotonicClock.now());
            }
            sequenceLogger.b(StickerSequences.b);
          }
        });
  }

  private void clearRequestIdIfMatches(String requestId) {
    if (Objects.equal(requestId, this.requestId)) {
      this.requestId = null;
    }
  }

  /**
   * Generated lazily as a random UUID and kept until clearRequestIdIfMatches resets it.
   */
  private String getOrGenerateRequestId() {
    if (requestId == null) {
      requestId = SafeUUIDGenerator.a().toString();
    }
    return requestId;
  }

  /**
   * Posts as the page when the viewer acts as one, otherwise as the cached current actor; it
   * relies on feedback already being set by submitSticker.
   */
  private GraphQLActor getCurrentActor() {
    return feedback.getViewerActsAsPage() != null
        ? feedback.getViewerActsAsPage().a()
        : actorCache.getCurrentActor();
  }

  /**
   * Copies three fields of the pending entry, the optimistic comment and the request id into the
   * builder, with no feedback logging params.
   */
  private static AddCommentParams.Builder buildAddCommentParams(
      String requestId,
      PendingFeedback pendingFeedback) {
    return AddCommentParams.a()
        .a(pendingFeedback.b().a)
        .b(pendingFeedback.b().b)
        .c(pendingFeedback.b().c)
        .a(pendingFeedback.a())
        .a((FeedbackLoggingParams) null)
        .d(requestId);
  }

  /**
   * Only the first matching row is consulted; null or empty input gives null.
   */
  private static String getCacheIdFromViews(List<View> views) {
    if (views == null || views.isEmpty()) {
      return null;
    }
    return getCacheId((ViewGroup) views.get(0));
  }

  /**
   * Returns the first edge for this cache id whose unit is a story, skipping any other unit types.
   */
  private GraphQLStory findStoryByCacheId(String cacheId) {
    if (Strings.isNullOrEmpty(cacheId)) {
      return null;
    }
    for (FeedEdge feedEdge : feedUnitCollection.c(cacheId)) {
      FeedUnit feedUnit = feedEdge.getFeedUnit();
      if (feedUnit instanceof GraphQLStory) {
        return (GraphQLStory) feedUnit;
      }
    }
    return null;
  }

  /**
   * The id is read from a tag on the row's first child; a row without children or without the tag
   * gives null.
   */
  private static String getCacheId(ViewGroup group) {
    if (group == null || group.getChildCount() == 0) {
      return null;
    }
    if (group.getChildAt(0) == null || group.getChildAt(0).getTag(R.id.feed_unit_cache_id) == null) {
      return null;
    }
    return (String) group.getChildAt(0).getTag(R.id.feed_unit_cache_id);
  }

  /**
   * Returns, in list order, every visible row whose cache id equals the touched row's. The list is
   * empty if that row is not a ViewGroup or has no id.
   */
  private List<View> findMatchingRows(int index) {
    List<View> matchingViews = Lists.newArrayList();
    View initialView = listView.getChildAt(index);
    if (!(initialView instanceof ViewGroup)) {
      return matchingViews;
    }
    String cacheId = getCacheId((ViewGroup) initialView);
    if (Strings.isNullOrEmpty(cacheId)) {
      return matchingViews;
    }
    for (int i = 0; i < listView.getChildCount(); i++) {
      View candidate = listView.getChildAt(i);
      if (candidate instanceof ViewGroup &&
          cacheId.equals(getCacheId((ViewGroup) candidate))) {
        matchingViews.add(candidate);
      }
    }
    return matchingViews;
  }

  /**
   * The callback is registered before the load starts so its results are not missed; only its b
   * and c methods do anything.
   */
  public final void prefetchStickers() {
    FbLoader.Callback callback =
        new FbLoader.Callback() {
          @Override
          public void a(Object o, ListenableFuture listenableFuture) { }

          @Override
          public void a(Object o, Object results) {
          }

          @Override
          public void b(
              Object o,
              Object results) {
            handleResults((StickerKeyboardMetadataLoader.Results) results);
          }

          @Override
          public void c(Object o, Object throwable) {
            handleError((Throwable) throwable);
          }

          private void handleResults(final StickerKeyboardMetadataLoader.Results results) {
            // Empty or missing results leave the current stickers untouched, and firstLoad stays
            // true.
            if (results.b == null || results.b.isEmpty()) {
              return;
            }

            recentStickers.clear();
            recentStickers.addAll(results.b);
            if (!isVisible()) {
              addPendingStickers();
            } else {
              // Don't want to refresh stickers while user is deciding on a sticker to post
              // Keep track of refresh, do it later
              // Exception: refresh first sticker images immediately
              if (firstLoad) {
                refreshStickerImages();
              } else {
                pendingRefresh = true;
              }
            }
            firstLoad = false;
          }

          // Fetch failures are reported softly and end the popup load sequence without changing
          // any stickers.
          private void handleError(Throwable exception) {
            errorReporter.softReport(modalClass.getName(), "fetch sticker metadata failed", exception);
            Sequence sticker_sequence = sequenceLogger.d(StickerSequences.a);
            if (sticker_sequence != null) {
              sticker_sequence.c("StickerPackLoadForPopup");
            }
          }
        };

    metadataLoader.a(callback);
    Sequence sticker_sequence = sequenceLogger.d(StickerSequences.a);
    if (sticker_sequence != null) {
      sticker_sequence.a("StickerPackLoadForPopup");
    }
    StickerKeyboardMetadataLoader.Params params = new StickerKeyboardMetadataLoader.Params();
    metadataLoader.a(params);
  }

  @VisibleForTesting
  protected final void addPendingStickers() {
    if (recentStickers == null || recentStickers.isEmpty()) {
      return;
    }
    // if recent stickers has more than current, add more circles
    if (recentStickers.size() > numStickers) {
      // Circles are added only while there are fewer than 5. For example, numStickers 2 with the
      // extra circle (3 circles) and 6 recents gives maxNum 4, so 2 circles are added, making 5.
      if (selectCircles.size() < 5) {
        int maxNum = Math.min(recentStickers.size(), 5 - getNumExtraCircles());
        // For example, with numStickers 0, the extra circle and 8 recent stickers: maxNum is 4,
        // and 4 - 0 = 4 circles are added, making 5.
        int umStickersToAdd = maxNum - numStickers;
        numStickers += umStickersToAdd;
        sharedPreferences.edit()
            .putInt(numRecentStickersPrefKey, numStickers)
            .commit();
        addCircleViews(umStickersToAdd);
      }
    }
    refreshStickerImages();
  }

  /**
   * Copies recent stickers into selectedStickers slot by slot, overwriting existing slots, up to 4
   * with the extra circle or 5 without. For example, 8 recents with the extra circle fill slots 0
   * to 3.
   */
  final void refreshStickerImages() {
    int recentIndex = 0;
    // assign stickers to circle images, in the order they should appear
    for (int selectedIndex = 0;
         recentIndex < recentStickers.size() && selectedIndex < 5 - getNumExtraCircles();
         recentIndex++, selectedIndex++) {
      if (selectedIndex >= selectedStickers.size()) {
        selectedStickers.add(recentStickers.get(recentIndex));
      } else {
        selectedStickers.set(selectedIndex, recentStickers.get(recentIndex));
      }
    }

    for (int i = 0; i < selectCircles.size(); i++) {
      DrawableHierarchyView circle = selectCircles.get(i);
      setCircleSelected(circle, false);
      // Circles at or beyond the number of assigned stickers keep whatever image they had.
      if (selectedStickers.size() > i) {
        if (isExtraCircle(i, selectCircles.size())) {
          setCirclePlaceholder(selectedButtonRes, circle);
        } else {
          FetchImageParams imageParams = FetchImageParams.a(selectedStickers.get(i).c());
          loadCircleImage(imageParams, circle);
        }
      }
    }
  }

  /**
   * Only the last position counts, and only when the extra circle is enabled.
   */
  private boolean isExtraCircle(int currentPos, int numberOfCircles) {
    return hasExtraCircle && (currentPos == numberOfCircles - 1);
  }

  final boolean isVisible() {
    return getVisibility() == View.VISIBLE;
  }

  /**
   * A stored non-zero count skips the fetch, so stickers load here only when none were ever
   * counted.
   */
  public final void ensureStickersLoaded() {
    // only load stickers if haven't already
    if (numStickers == 0) {
      prefetchStickers();
    }
  }

  @VisibleForTesting
  protected int getNumStickers() {
    return numStickers;
  }

  /**
   * Also sets the story field that submitSticker later posts to. When no circles exist it returns
   * false and leaves story unchanged.
   */
  public final boolean canCommentWithStickerAt(MotionEvent motionEvent) {
    boolean canCommentWithSticker = false;

    // Look up the story under the touch and check whether it accepts sticker comments
    if (selectCircles.size() > 0) {
      canCommentWithSticker = true;
      story = findStoryAt(motionEvent);
      if (story == null || story.getFeedback() == null) {
        canCommentWithSticker = false;
      } else if (story.f() && story.getFeedback().getCanViewerCommentWithSticker()) {
        // The story itself accepts sticker comments
      } else if (story.v() && story.getAttachedStory().f()
          && story.getAttachedStory().getFeedback() != null
          && story.getAttachedStory().getFeedback().getCanViewerCommentWithSticker()) {
        // Fall back to the attached story
        story = story.getAttachedStory();
      } else {
        canCommentWithSticker = false;
      }
    }

    return canCommentWithSticker;
  }

  public final boolean isReleased() {
    return released;
  }

  public final boolean isExtraCircleSelected() {
    return hasExtraCircle && extraCircleSelected;
  }

  /**
   * Notified from finishHide after the overlay is made invisible.
   */
  public interface HideListener {
    void onHide();
  }

  public GraphQLStory getStory() {
    return story;
  }

  public void setHideListener(HideListener listener) {
    hideListener = listener;
  }

  /**
   * Mutable point; getCircleCenter and offsetByWindow change it in place instead of copying it.
   */
  @VisibleForTesting
  protected class Point {
    double x;
    double y;
    Point(double x, double y) {
      this.x = x;
      this.y = y;
    }
  }

  /**
   * Each dependency is resolved from the context's injector in injectDependencies' parameter
   * order, except the pending feedback cache and events builder, which come from static factories.
   */
  private static void injectMembers(Object obj, Context context) {
    FbInjector fbinjector = FbInjector.get(context);
    ((RecentStickerModal) obj).injectDependencies(
        (SpringSystem) SpringSystem.a(fbinjector),
        (DisplayUtil) DisplayUtil.a(fbinjector),
        (GraphQLActorCache) PagesManagerGraphQLActorCache.a(fbinjector),
        (OptimisticCommentFactory) OptimisticCommentFactory.a(fbinjector),
        (UFIFuturesGenerator) UFIFuturesGenerator.a(fbinjector),
        (TasksManager) TasksManager.getInstance(fbinjector),
        (FbNetworkManager) FbNetworkManager.getInstance(fbinjector),
        (PendingFeedbackCache) PendingFeedbackCache.c(),
        (CommonEventsBuilder) CommonEventsBuilder.create(),
        (AnalyticsLogger) AnalyticsLoggerMethodAutoProvider.getInstance(fbinjector),
        (MonotonicClock) RealtimeSinceBootClockMethodAutoProvider.getInstance(fbinjector),
        (SequenceLogger) SequenceLoggerImpl.a(fbinjector),
        (FeedbackMutator) FeedbackMutator.a(fbinjector),
        (FbErrorReporter) FbErrorReporterImpl.getInstance(fbinjector),
        DrawableHierarchyControllerBuilder.getProvider(fbinjector),
        (StickerKeyboardMetadataLoader) StickerKeyboardMetadataLoader.a(fbinjector),
        (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(fbinjector),
        (QuickExperimentController) QuickExperimentControllerImpl.getInstance(fbinjector),
        (LongPressModalExperiment) LongPressModalExperiment.a(fbinjector)
    );
  }

  private static <T extends View> void injectFromView(T t) {
    injectMembers(t, t.getContext());
  }
}
