/*
 * Shows a long-press overlay that lays sticker circles out on an arc around the touch point, grows
 * and highlights the circle nearest the finger as it moves, and on release posts that circle's
 * sticker as a comment on the feed story under the original touch. Sticker metadata comes in
 * asynchronously from a loader into loadedStickers, is copied into displayedStickers and bound to
 * circles by index, and the circle count saved in shared preferences grows toward five as more
 * stickers arrive. The owner calls setSource, then hasStickerAt (which records the target story)
 * and positionCirclesForEvent before show. Touch events then drive highlighting and, on release,
 * the send. Posting adds an optimistic comment locally and to a pending cache, then runs the
 * server request as a task that retries on service errors while the network is connected. One
 * spring, shared by show and selection, fades the modal, and a HideListener is told when a gesture
 * ends.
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
import android.widget.RelativeLayout;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.api.ufiservices.common.AddCommentParams;
import com.facebook.api.ufiservices.common.AddCommentParams$Builder;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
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
import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;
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
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.facebook.sequencelogger.Sequence;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.sequencelogger.SequenceLoggerMethodAutoProvider;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.springs.SpringUtil;
import com.facebook.stickers.model.Sticker;
import com.facebook.stickers.perf.StickerSequences;
import com.facebook.stickers.popup.StickerPopupMetadataLoader;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;
import com.facebook.ufiservices.cache.PendingFeedback;
import com.facebook.ufiservices.cache.PendingFeedbackCache;
import com.facebook.ufiservices.futures.UFIFuturesGenerator;
import com.facebook.ufiservices.util.OptimisticCommentFactory;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.listview.BetterListView;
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
 * Displays selectable circles near the touch event when the user taps and holds on the news feed.
 */
public class RecentStickerModal extends RelativeLayout {

  /**
   * Used only as the category name when a sticker metadata load failure is soft-reported.
   */
  static final Class<?> tagClass = RecentStickerModal.class;
  /**
   * circleSpringConfig is given to each circle's own spring in addCircleViews, while
   * modalSpringConfig drives the one modal spring used for both the fade-in and the selection
   * fade-out.
   */
  private static final SpringConfig circleSpringConfig = SpringConfig.fromOrigamiValues(5, 7);
  private static final SpringConfig modalSpringConfig = new SpringConfig(100, 18.95f);
  /**
   * The saved count lets a new instance build that many circles before any load finishes;
   * stickerPostedKey is set true after a release sends a sticker.
   */
  public static final PrefKey recentStickersKey = SharedPrefKeys.ROOT.extend("recentStickers/");
  public static final PrefKey numRecentStickersKey =
      recentStickersKey.extend("num_recent_stickers");
  public static final PrefKey stickerPostedKey = recentStickersKey.extend("sticker_posted");

  /**
   * Index-aligned with displayedStickers: circle i shows displayedStickers entry i, and
   * sendSticker picks the sticker by the circle's index.
   */
  private List<CircleView> circleViews;
  /**
   * Shared by animateShow and selectCircle; each removes every listener and puts the spring at
   * rest before reusing it, so only one animation updates the view at a time.
   */
  private Spring spring;
  private BetterListView listView;
  private DisplayUtil displayUtil;
  private FeedUnitCollection feedUnits;
  private List<Sticker> displayedStickers;
  /**
   * Latest non-empty loader result; refreshStickerViews copies it into displayedStickers, at most
   * five entries.
   */
  List<Sticker> loadedStickers;

  private SpringSystem springSystem;
  private GraphQLActorCache actorCache;
  private OptimisticCommentFactory optimisticCommentFactory;
  private UFIFuturesGenerator futuresGenerator;
  private TasksManager<String> tasksManager;
  private FbSharedPreferences sharedPreferences;

  FbNetworkManager networkManager;
  PendingFeedbackCache pendingFeedbackCache;
  CommonEventsBuilder eventsBuilder;
  AnalyticsLogger analyticsLogger;
  MonotonicClock clock;
  SequenceLogger sequenceLogger;
  private FeedbackMutator feedbackMutator;
  FbErrorReporter errorReporter;
  private Provider<DrawableHierarchyControllerBuilder> controllerBuilderProvider;
  private StickerPopupMetadataLoader metadataLoader;

  /**
   * Tag attached to every analytics event and comment event this view reports, and to the image
   * loads through analyticsTagContext.
   */
  final AnalyticsTag analyticsTag = AnalyticsTag.MODULE_NATIVE_NEWSFEED;
  private final AnalyticsTagContext analyticsTagContext
      = new AnalyticsTagContext(analyticsTag, new CallerContext(getClass()));

  private static final int unselectedCircleDrawable = R.drawable.select_circle_unselected;
  private static final int selectedCircleDrawable = R.drawable.select_circle_selected;

  /**
   * Circle nearest the finger during a move; release sends a sticker only when the finger is still
   * inside this circle's touch box, and resetCircles clears it for each new gesture.
   */
  private CircleView highlightedCircle = null;

  // How many circles to show. This is loaded from a value saved in shared preferences.
  private int circleCount;
  // Size of the circles used for touch detection
  private float touchRadius;
  // Size of the select overlay
  private int selectCircleRadius;
  // Width of the circles
  private int selectCircleWidth;
  // How far to space the circles out by
  private float selectCircleDistance;
  // Amount to pad start point or direction
  private float extraPadding;
  // Amount to pad when touch is on circle
  private float extraTouchPadding;
  // Width of the modal itself
  private int widgetWidth;
  // Height of the modal itself
  private int widgetHeight;
  // Width of the screen
  private long screenWidth;

  /**
   * Added to a circle's laid-out position to bring it into the same coordinates as event.getX and
   * getY; the Y part also adds the status bar height, because circles are placed from raw screen
   * coordinates.
   */
  private float touchOffsetX;
  private float touchOffsetY;
  private float statusBarHeight = 0;


  /**
   * Touch point of the event that positioned the circles; computeScale measures how far the finger
   * has moved toward a circle from here.
   */
  private float downX;
  private float downY;
  /**
   * Set by hasStickerAt and read when a release posts; currentFeedback is replaced by the copy
   * with the optimistic comment added.
   */
  private GraphQLStory currentStory;
  private GraphQLFeedback currentFeedback;
  private String experimentGroup;
  /**
   * Reused by getOrGenerateRequestId until postComment clears it, so each post after the first
   * gets a fresh id.
   */
  private String requestId = null;

  /**
   * pendingRefresh holds a sticker update that arrived while the modal was showing so it is
   * applied only after release, and firstLoad lets the very first result refresh images even while
   * showing.
   */
  boolean pendingRefresh = false;
  boolean firstLoad = true;
  /**
   * True while a spring animation owns the modal; notifyHidden does nothing while it is set.
   */
  boolean animating = false;

  private RecentStickerModal.HideListener hideListener = null;

  /**
   * Injects through the view's own context, which must belong to an FbInjector-backed context.
   */
  private static <T extends View> void inject(Class<T> cls, T instance) {
    injectFields(cls, instance, instance.getContext());
  }

  /**
   * Pulls each collaborator from the context's FbInjector and hands them to injectDependencies;
   * the instance is cast to RecentStickerModal, so this path serves only this class.
   */
  private static void injectFields(Class cls, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);

    RecentStickerModal modal = (RecentStickerModal) instance;
    modal.injectDependencies(
        SpringSystem.getInstance(injector),
        DisplayUtil.getInstance(injector),
        PagesManagerGraphQLActorCache.getInstance(injector),
        OptimisticCommentFactory.getInstance(injector),
        UFIFuturesGenerator.getInstance(injector),
        TasksManager.getInstance(injector),
        FbNetworkManager.getInstance(injector),
        PendingFeedbackCache.getInstance(injector),
        CommonEventsBuilder.getInstance(injector),
        DefaultAnalyticsLogger.getInstance(injector),
        RealtimeSinceBootClockMethodAutoProvider.getInstance(injector),
        SequenceLoggerMethodAutoProvider.getInstance(injector),
        FeedbackMutator.getInstance(injector),
        injector.getInstance(FbErrorReporter.class),
        DrawableHierarchyControllerBuilder.getProvider(injector),
        StickerPopupMetadataLoader.getInstance(injector),
        injector.getInstance(FbSharedPreferences.class),
        injector.getInstance(QuickExperimentController.class),
        LongPressModalExperiment.getInstance(injector));
  }

  /**
   * Stores the collaborators and reads the experiment group once; the group is added to every
   * release event, and the experiment objects themselves are not kept.
   */
  @Inject
  public final void injectDependencies(
      SpringSystem springSystem,
      DisplayUtil displayUtil,
      GraphQLActorCache actorCache,
      OptimisticCommentFactory optimisticCommentFactory,
      UFIFuturesGenerator futuresGenerator,
      TasksManager tasksManager,
      FbNetworkManager networkManager,
      PendingFeedbackCache pendingFeedbackCache,
      CommonEventsBuilder eventsBuilder,
      AnalyticsLogger analyticsLogger,
      MonotonicClock clock,
      SequenceLogger sequenceLogger,
      FeedbackMutator feedbackMutator,
      FbErrorReporter errorReporter,
      Provider<DrawableHierarchyControllerBuilder> controllerBuilderProvider,
      StickerPopupMetadataLoader metadataLoader,
      FbSharedPreferences sharedPreferences,
      QuickExperimentController quickExperimentController,
      LongPressModalExperiment longPressModalExperiment) {
    this.springSystem = springSystem;
    this.actorCache = actorCache;
    this.optimisticCommentFactory = optimisticCommentFactory;
    this.futuresGenerator = futuresGenerator;
    this.tasksManager = tasksManager;
    this.displayUtil = displayUtil;
    this.networkManager = networkManager;
    this.pendingFeedbackCache = pendingFeedbackCache;
    this.eventsBuilder = eventsBuilder;
    this.analyticsLogger = analyticsLogger;
    this.clock = clock;
    this.sequenceLogger = sequenceLogger;
    this.feedbackMutator = feedbackMutator;
    this.errorReporter = errorReporter;
    this.controllerBuilderProvider = controllerBuilderProvider;
    this.metadataLoader = metadataLoader;
    this.sharedPreferences = sharedPreferences;

    LongPressModalExperiment.Config config =
        quickExperimentController.getConfig(longPressModalExperiment);
    this.experimentGroup = config.getGroup();
  }

  public RecentStickerModal(Context context) {
    this(context, null);
  }

  public RecentStickerModal(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Injection must run before initViews, because initViews reads sharedPreferences, displayUtil
   * and springSystem.
   */
  public RecentStickerModal(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject(RecentStickerModal.class, this);
    initViews(context);
  }

  private void initViews(final Context context) {
    // Inflating into this layout comes first so the circle views added later are siblings of the
    // inflated content.
    LayoutInflater.from(context).inflate(R.layout.recent_sticker_modal, this);

    Resources res = context.getResources();
    // Default 0 means a first run has no circles, and hasStickerAt returns false, until a load
    // succeeds and showPendingStickers raises the count.
    circleCount = sharedPreferences.getInt(numRecentStickersKey, 0);
    touchRadius = res.getDimension(R.dimen.feed_long_press_touch_circle_radius);
    selectCircleRadius = (int) res.getDimension(R.dimen.feed_long_press_select_circle_radius);
    selectCircleWidth = (int) res.getDimension(R.dimen.feed_long_press_select_circle_width);
    selectCircleDistance = res.getDimension(R.dimen.feed_long_press_select_circle_distance);
    extraPadding = res.getDimension(R.dimen.feed_long_press_extra_padding);
    extraTouchPadding = res.getDimension(R.dimen.feed_long_press_extra_touch_padding);
    // Used as the denominator of widthRatio and as the right edge limit when the side layout is
    // clamped.
    screenWidth = displayUtil.getWidth();
    widgetWidth = (int) res.getDimension(R.dimen.feed_long_press_widget_width);
    widgetHeight = (int) res.getDimension(R.dimen.feed_long_press_widget_height);

    // Measured once here and added to touchOffsetY for every later gesture.
    statusBarHeight = getStatusBarHeight();

    setupCircles();
  }

  /**
   * Reset the widget.
   */
  public void reset() {
    // Empties the three lists and destroys the modal spring; the circle views are only removed
    // from the list, not from this layout.
    circleViews.clear();
    displayedStickers.clear();
    loadedStickers.clear();
    spring.destroy();
  }

  public int getStatusBarHeight() {
    int result = 0;
    // Looks up the platform dimen by name; getIdentifier returns 0 when it does not exist, which
    // leaves the height at 0.
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = getResources().getDimensionPixelSize(resourceId);
    }

    return result;
  }
  /**
   * Initialize the modal so it's ready to be used.
   */
  private void setupCircles() {
    // Capacities are only size hints; each list starts empty, and circleViews is filled by
    // addCircleViews just below.
    circleViews = Lists.newArrayListWithExpectedSize(circleCount);
    displayedStickers = Lists.newArrayListWithExpectedSize(circleCount);
    loadedStickers = Lists.newArrayListWithExpectedSize(circleCount);

    // The single modal spring; the circles' scale springs are separate and start in
    // addCircleViews.
    spring = springSystem.createSpring().setSpringConfig(modalSpringConfig);

    addCircleViews(circleCount);
  }

  /**
   * Appends newCircleCount square circles, each with its own spring and a FIT_CENTER image
   * hierarchy, then rebinds stickers so the new circles get images; setupCircles calls it with the
   * saved count and showPendingStickers with only the increase.
   */
  private void addCircleViews(int newCircleCount) {
    for (int i = 0; i < newCircleCount; i++) {
      CircleView circle = new CircleView(getContext());
      circle.setLayoutParams(new RelativeLayout.LayoutParams(selectCircleWidth, selectCircleWidth));
      circle.startSpring(springSystem, circleSpringConfig);
      circle.setDrawableHierarchy(
        new GenericDrawableHierarchyBuilder(circle.getResources())
          .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
          .build());
      addView(circle);
      circleViews.add(circle);
    }
    refreshStickerViews();
  }

  /**
   * Tell the widget where to get its content from.
   * @param listView where content is displayed
   * @param feedUnits used to find stories
   */
  public void setSource(BetterListView listView, FeedUnitCollection feedUnits) {
    this.listView = listView;
    this.feedUnits = feedUnits;
  }

  /**
   * Positions the circles around the touch event.
   * @param event position to place at
   */
  public void positionCirclesForEvent(MotionEvent event) {
    // Clears the previous gesture's highlight, scale and visibility, then records offsets and the
    // down point before choosing the top or side arc.
    resetCircles();

    // Start the circles on the opposite side as the touch event
    float touchX = event.getRawX();
    float touchY = event.getRawY();
    // Horizontal position as a fraction of the screen; for example a touch at x 270 on a 1080-wide
    // screen gives 0.25, the left half.
    double widthRatio = (double) touchX / screenWidth;

    // Touch coords are different from display coords
    touchOffsetX = event.getX() - touchX;
    // Difference between view-local and raw coordinates; getScreenPosition adds it back so circle
    // positions match later touch coordinates.
    touchOffsetY = event.getY() - touchY + statusBarHeight;
    downX = event.getX();
    downY = event.getY();

    // Offset so the circles are centered on the touch position
    double offsetX = touchX - touchRadius;
    double offsetY = touchY - touchRadius;

    if (isNearTopEdge(touchY)) {
      layoutCirclesTop(touchY, widthRatio, offsetX, offsetY);
    } else {
      layoutCirclesSide(touchX, widthRatio, offsetX, offsetY);
    }
  }

  /**
   * True when a circle straight above the touch would cross the top margin; for example with
   * radius 40, distance 150 and padding 20 the limit is 52 + 150 + 20 = 222, so any touchY below
   * 222 takes the top layout.
   */
  private boolean isNearTopEdge(float touchY) {
    return touchY - 1.3 * selectCircleRadius - selectCircleDistance - extraPadding < 0;
  }

  /**
   * Layout the circles in the case that the touch event is close to the top edge.
   * @param touchY y position on the screen of the touch
   * @param widthRatio position of the touch between 0 and 1 relative to the width of the screen
   * @param offsetX x position on the screen of the touch, offset by the touch radius
   * @param offsetY y position on the screen of the touch, offset by the touch radius
   */
  private void layoutCirclesTop(double touchY, double widthRatio, double offsetX, double offsetY) {
    // Starts at the angle where a circle just clears the top margin and steps each later circle 30
    // degrees lower, so the arc curves down beside the finger; for example a start of 20 with
    // three circles gives 20, -10 and -40 degrees, the first slightly above the touch and the
    // others below it.
    double angleDegrees = computeAngleFromEdge(touchY);
    for (int i = 0; i < circleCount; i++) {
      double adjustedAngle = angleDegrees - (30 * i);
      // On the left half the arc opens to the right, on the right half to the left; yScale of -1
      // puts positive angles above the touch.
      int xScale = (widthRatio < 0.5) ? 1 : -1;
      int yScale = (widthRatio < 0.5) ? -1 : -1;
      if (widthRatio >= 0.5) {
        // Adding 360 degrees leaves cosine and sine unchanged, so the position is the same as
        // without it.
        adjustedAngle += 360;
      }
      CircleView circle = circleViews.get(i);
      placeCircle(circle, adjustedAngle, xScale, yScale, offsetX, offsetY);
    }
  }

  /**
   * Layout the circles in the case that the touch is not close to the top edge.
   * @param touchX x position on the screen of the touch
   * @param widthRatio position of the touch between 0 and 1 relative to the width of the screen
   * @param offsetX x position on the screen of the touch, offset by the touch radius
   * @param offsetY y position on the screen of the touch, offset by the touch radius
   */
  private void layoutCirclesSide(double touchX, double widthRatio, double offsetX, double offsetY) {
    // Steps each circle 30 degrees past the start and folds the angle into 0 to 90, with the signs
    // bringing back the true direction: the arc is measured from the left, going over the top
    // toward the right. For example 120 folds to 60 with xScale 1, giving the same point as cos
    // and sin of 120 with x mirrored, and 210 folds to 30 with both scales 1, putting the circle
    // down and to the right.
    double startAngle = computeStartAngle(widthRatio, touchX);
    for (int i = 0; i < circleCount; i++) {
      double adjustedAngle = startAngle + (30 * i);
      int xScale = (adjustedAngle < 90) ? -1 : 1;
      int yScale = (adjustedAngle > 180) ? 1 : -1;
      if (adjustedAngle > 180) {
        adjustedAngle = adjustedAngle % 180;
      } else if (adjustedAngle > 90) {
        adjustedAngle = 90 - (adjustedAngle % 90);
      }
      CircleView circle = circleViews.get(i);
      placeCircle(circle, adjustedAngle, xScale, yScale, offsetX, offsetY);
    }
  }

  /**
   * Computes the starting angle when laying out the circles on the sides of the screen.
   * @param angleX position of the touch target between 0 and 1 relative to the width of the screen
   * @return starting angle of the circles
   */
  private double computeStartAngle(double angleX, double touchX) {
    // offsetDegrees is the spread of the whole arc, (count - 1) * 30; for three circles it is 60,
    // and a touch at ratio 0.25 gives a start of 60 + 45 - 30 = 75, so the circles sit at 75, 105
    // and 135 and lean toward the side away from the nearer edge.
    double offsetDegrees = (((circleCount - 1) / 2.0) * 30) * 2;
    double startAngle = 60 + (60 * (1 - angleX)) - (offsetDegrees / 2);
    // On the left half the first circle is the one farthest left, so only its x is checked; the y
    // argument of 1 is ignored because only x is read.
    if (angleX < 0.5) {
      double edgeLimit = (1.3 * selectCircleRadius) + extraPadding;
      // If the circles would go off the left side of the screen
      if (computeOffset(startAngle, -1, 1, touchX, 1).x < edgeLimit) {
        // Instead just curve at the left edge of the screen
        startAngle = Math.toDegrees(Math.acos((touchX - edgeLimit) / selectCircleDistance));
      }
    } else {
      // On the right half the last circle, at start plus the spread, is the rightmost, so that
      // circle is the one checked against the right margin.
      double edgeLimit = screenWidth - (1.3 * selectCircleRadius);
      // If the circles would go off the right side of the screen
      if (computeOffset(startAngle + offsetDegrees, -1, 1, touchX, 1).x > edgeLimit) {
        // Instead just curve at the right edge
        startAngle = 90 - Math.toDegrees(Math.acos((edgeLimit - touchX) / selectCircleDistance)) +
            90 - offsetDegrees;
      }
    }
    return startAngle;
  }

  /**
   * Computes the starting angle when laying out the circles near the top edge of the screen.
   * @param touchY position on the screen of the touch
   * @return starting angle
   */
  private double computeAngleFromEdge(double touchY) {
    // Angle at which a circle above the touch sits exactly on the top margin; for example touchY
    // 150, margin 72 and distance 150 give asin(0.52), about 31 degrees. The top layout is used
    // only when touchY minus the margin is below the distance, which keeps this ratio under 1.
    return Math.toDegrees(Math.asin(
        (touchY - ((1.3 * selectCircleRadius) + extraPadding)) / selectCircleDistance));
  }

  /**
   * Positions the circle through its top and left margins inside this RelativeLayout; the
   * coordinates are truncated to whole pixels.
   */
  private void placeCircle(View circle, double startAngle, int xScale, int yScale,
      double offsetX, double offsetY) {
    Point newPos = computeOffset(startAngle, xScale, yScale, offsetX, offsetY);
    setViewMargins(circle, (int) newPos.x, (int) newPos.y, 0, 0);
  }

  /**
   * Converts an angle from 0-90 into coordinates for where to place a circle.
   * @param angle gets converted to coordinate position
   * @param xScale scale x coordinate position
   * @param yScale scale y coordinate position
   * @param offsetX x position on the screen of the touch relative to the gesture target
   * @param offsetY y position on the screen of the touch relative to the gesture target
   * @return an x,y coordinate pair for where to place the circle
   */
  private Point computeOffset(double angle, int xScale, int yScale, double offsetX, double offsetY) {
    // Polar to Cartesian: x moves distance * cos and y moves distance * sin from the origin, each
    // multiplied by its scale of +1 or -1 to pick the quadrant.
    double angleRadians = Math.toRadians(angle);
    return new Point(offsetX + ((selectCircleDistance * Math.cos(angleRadians)) * xScale),
        offsetY + ((selectCircleDistance * Math.sin(angleRadians)) * yScale));
  }

  /**
   * Restores every circle to unselected, fully opaque, unscaled and visible, undoing the state
   * left by selectCircle from the last gesture.
   */
  private void resetCircles() {
    for (int i = 0; i < circleViews.size(); i++) {
      CircleView circle = circleViews.get(i);
      circle.setBackgroundResource(unselectedCircleDrawable);
      ViewHelper.setAlpha(circle, 1);
      ViewHelper.setScaleX(circle, 1);
      ViewHelper.setScaleY(circle, 1);
      circle.setVisibility(VISIBLE);
    }
    highlightedCircle = null;
  }

  /**
   * Reuses the view's current controller in the builder so a new image replaces the old one on the
   * same hierarchy.
   */
  private void loadImage(FetchImageParams params, DrawableHierarchyView imageView) {
    imageView.setController(controllerBuilderProvider.get()
        .setAnalyticsTagContext(analyticsTagContext)
        .setController(imageView.getController())
        .setImageParams(params)
        .build());
  }

  /**
   * Falls back to wrap-content params only when the view has none; the circles already have
   * fixed-size params from addCircleViews.
   */
  private void setViewMargins(View view, int left, int top, int right, int bottom) {
    RelativeLayout.LayoutParams bleh = (LayoutParams) view.getLayoutParams();
    if (bleh == null) {
      bleh = new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }
    bleh.setMargins(left, top, right, bottom);
    view.setLayoutParams(bleh);
  }

  private static class Point {
    double x;
    double y;
    public Point(double x, double y) {
      this.x = x;
      this.y = y;
    }
  }

  /**
   * Consumes every event by returning true. On a move it grows the circle nearest the finger,
   * shrinking the one it leaves back to scale 1; the first move of a gesture only records the
   * highlight. The background shows as selected only while the finger is inside the touch box.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float touchX = event.getX();
    float touchY = event.getY();

    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        CircleView touchedCircle = (CircleView) findCircleAt(touchX, touchY);
        if (highlightedCircle != null && touchedCircle != highlightedCircle) {
          highlightedCircle.setBackgroundResource(unselectedCircleDrawable);
          highlightedCircle.setScale(1);
          touchedCircle.setScale(computeScale(touchedCircle, touchX, touchY));
        } else if (highlightedCircle != null) {
          touchedCircle.setScale(computeScale(touchedCircle, touchX, touchY));
        }
        highlightedCircle = touchedCircle;
        if (isTouchingCircle(touchedCircle, (int) touchX, (int) touchY)) {
          touchedCircle.setBackgroundResource(selectedCircleDrawable);
        } else {
          touchedCircle.setBackgroundResource(unselectedCircleDrawable);
        }
        break;
      // Release sends a sticker only if the finger is still inside the highlighted circle; the
      // release is logged either way, and a sticker update held back during the gesture is applied
      // afterwards so circles never change under the finger.
      case MotionEvent.ACTION_UP:
        boolean selectedSticker = false;
        if (highlightedCircle != null && isTouchingCircle(highlightedCircle, (int) touchX, (int)
            touchY)) {
          int selectedIndex = indexOfCircle(highlightedCircle);
          selectCircle(selectedIndex);
          sendSticker(event, selectedIndex);
          sharedPreferences.edit().putBoolean(stickerPostedKey, true).commit();
          selectedSticker = true;
        }

        analyticsLogger.reportEvent(
            new HoneyClientEvent("sticker_modal_release_event")
                .addParameter("sticker_selected", selectedSticker)
                .addParameter("group", experimentGroup)
                .setAnalyticsTag(analyticsTag));
        if (pendingRefresh) {
          showPendingStickers();
          pendingRefresh = false;
        }
        break;
    }
    return true;
  }

  /**
   * Identity lookup in circleViews; returns -1 for a view that is not one of the circles.
   */
  private int indexOfCircle(View circle) {
    for (int i = 0; i < circleViews.size(); i++) {
      if (circle.equals(circleViews.get(i))) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Scale grows as the finger closes in on a circle compared with where the gesture began: a
   * circle 150 px from the down point with the finger now 50 px away gives 1 - 50/150, about 0.67,
   * so 1 + 0.67 * 0.3, about 1.2; moving farther away than at the start clamps to 1.
   */
  private float computeScale(View view, float touchX, float touchY) {
    float proportion = 1 - ((float) distanceToCircle(view, touchX, touchY) /
        (float) distanceToCircle(view, downX, downY));
    float ratio = Math.max(proportion, 0);
    double growth = 1.3 - 1;
    return (float) (1 + (ratio * growth));
  }

  /**
   * Hides every other circle, then drives the modal spring from 0 to 1 on the chosen circle,
   * scaling it from its current scale up to 1.95 while opacity falls from 1 to 0. Overshoot
   * clamping stops the spring at the end value instead of oscillating past it.
   */
  private void selectCircle(int index) {
    for (int i = 0; i < circleCount; i++) {
      if (i != index) {
        circleViews.get(i).setVisibility(INVISIBLE);
      }
    }

    spring.removeAllListeners();
    animating = true;

    final CircleView selectedCircle = circleViews.get(index);
    selectedCircle.init();
    final double startScale = ViewHelper.getScaleX(selectedCircle);

    spring.setAtRest();
    spring.setCurrentValue(0);
    spring.setOvershootClampingEnabled(true);
    // Fades the circle out while making it bigger
    spring.addListener(new SimpleSpringListener() {
      @Override
      public void onSpringUpdate(Spring spring) {
        float val = (float) SpringUtil.mapValueFromRangeToRange(
            spring.getCurrentValue(), 0, 1, startScale, 1.3 * 1.5);
        float opacity = (float) (1 - spring.getCurrentValue());
        // Once opacity drops to 0.1 the animation is treated as finished; clearing animating first
        // makes notifyHidden call the listener, and only once, since the flag stays false for
        // later updates.
        if (opacity <= 0.1f && animating) {
          animating = false;
          notifyHidden();
        }
        ViewHelper.setAlpha(selectedCircle, opacity);
        ViewHelper.setScaleX(selectedCircle, val);
        ViewHelper.setScaleY(selectedCircle, val);
      }
    });
    spring.setEndValue(1);
  }

  /**
   * Starts from the modal's current alpha, so a show that interrupts a running fade goes on from
   * where it was instead of jumping back to transparent; at rest animating is cleared.
   */
  private void animateShow() {
    spring.removeAllListeners();
    animating = true;

    double startScale = ViewHelper.getAlpha(this);

    spring.setAtRest();
    spring.setCurrentValue(startScale);
    spring.setOvershootClampingEnabled(true);
    spring.addListener(new SimpleSpringListener() {
      @Override
      public void onSpringUpdate(Spring spring) {
        float alpha = (float) spring.getCurrentValue();
        ViewHelper.setAlpha(RecentStickerModal.this, alpha);
      }

      @Override
      public void onSpringAtRest(Spring spring) {
        animating = false;
      }
    });
    spring.setEndValue(1);
  }

  /**
   * When no animation is running the modal becomes visible at alpha 0 before fading in; otherwise
   * the running animation is cancelled first, including a selection fade-out, whose listener then
   * never reaches notifyHidden.
   */
  public void show() {
    if (!animating) {
      setVisibility(VISIBLE);
      ViewHelper.setAlpha(this, 0);
    } else {
      spring.removeAllListeners();
      spring.setAtRest();
      animating = false;
    }
    animateShow();
  }

  /**
   * Stops any running animation and calls the hide listener at once; this method does not change
   * the view's visibility.
   */
  public void hide() {
    animating = false;
    spring.removeAllListeners();
    spring.setAtRest();
    notifyHidden();
  }

  final void notifyHidden() {
    if (!animating && hideListener != null) {
      hideListener.onHide();
    }
  }

  /**
   * Returns the circle whose offset top-left corner plus selectCircleRadius is closest to the
   * point; the strict comparison keeps the earlier circle on ties, and the result is null when
   * there are no circles.
   */
  private View findCircleAt(float x, float y) {
    View found = null;
    int smallestDistance = Integer.MAX_VALUE;
    for (View circle : circleViews) {
      int[] pos = new int[2];
      getScreenPosition(circle, pos);
      int distance = distanceBetweenInts((int) x, (int) y, pos[0] + selectCircleRadius,
          pos[1] + selectCircleRadius);
      if (distance < smallestDistance) {
        smallestDistance = distance;
        found = circle;
      }
    }
    return found;
  }

  /**
   * Distance from the circle's center, in touch coordinates, to the given point, truncated to an
   * int.
   */
  private int distanceToCircle(View view, float x, float y) {
    int[] center = new int[2];
    getCenterOnScreen(view, center);
    return distanceBetween(center[0], center[1], x, y);
  }

  private int distanceBetween(float x1, float y1, float x2, float y2) {
    return distanceBetweenInts((int) x1, (int) y1, (int) x2, (int) y2);
  }

  /**
   * Euclidean distance truncated to an int; for example (0, 0) to (3, 4) gives 5.
   */
  private int distanceBetweenInts(int x1, int y1, int x2, int y2) {
    return Math.abs((int) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2)));
  }

  /**
   * Adds half the view's width and height to its offset position to get its center.
   */
  private void getCenterOnScreen(View view, int[] position) {
    getScreenPosition(view, position);
    position[0] += view.getWidth() / 2;
    position[1] += view.getHeight() / 2;
  }

  /**
   * ViewHelper.getX and getY include translation, so a circle that has been moved still reports
   * where it is drawn, and the touch offset then brings it into event coordinates.
   */
  private void getScreenPosition(View view, int[] position) {
    position[0] = (int) ViewHelper.getX(view);
    position[1] = (int) ViewHelper.getY(view);
    offsetByTouch(position);
  }

  private void offsetByTouch(int[] position) {
    position[0] += touchOffsetX;
    position[1] += touchOffsetY;
  }

  /**
   * Square hit box around the center whose half-side is the radius times the current scale plus
   * extraTouchPadding, so a grown circle is easier to hit; points on the box edge do not count.
   */
  private boolean isTouchingCircle(View circle, int x, int y) {
    int[] position = new int[2];
    getCenterOnScreen(circle, position);
    float radius = selectCircleRadius * ViewHelper.getScaleX(circle);
    return x > (position[0] - radius - extraTouchPadding)
        && x < (position[0] + radius + extraTouchPadding)
        && y > (position[1] - radius - extraTouchPadding)
        && y < (position[1] + radius + extraTouchPadding);
  }

  /**
   * Finds the list row under the raw touch, gathers the rows sharing its cache id, and returns the
   * first story in the feed collection for that id; null when no row is under the touch.
   */
  private GraphQLStory findStoryAt(MotionEvent event) {
    int index = findChildIndexAt(event);
    GraphQLStory story;
    if (index < 0) {
      story = null;
    } else {
      List<View> relatedViews = findRelatedViews(index);
      String storyId = getCacheIdFromViews(relatedViews);
      story = findStoryById(storyId);
    }
    return story;
  }

  /**
   * Converts raw coordinates into the list's frame by subtracting its screen location, then tests
   * each child's hit rect, which is in that same frame; the first match wins and -1 means none.
   */
  private int findChildIndexAt(MotionEvent event) {
    int index = -1;
    Rect childRect = new Rect();
    int childCount = listView.getChildCount();
    int[] listViewPosition = new int[2];

    listView.getLocationOnScreen(listViewPosition);
    int touchX = (int) event.getRawX() - listViewPosition[0];
    int touchY = (int) event.getRawY() - listViewPosition[1];

    for (int i = 0; i < childCount; i++) {
      View child = listView.getChildAt(i);
      child.getHitRect(childRect);
      if (childRect.contains(touchX, touchY)) {
        index = i;
        break;
      }
    }
    return index;
  }

  private void sendSticker(MotionEvent event, int circleIndex) {
    // The comment text is empty, so the posted comment carries only the sticker.
    String comment = "";
    // A circle made from the stored count has no sticker until the stickers load.
    if (circleIndex >= displayedStickers.size()) {
      return;
    }
    Sticker sticker = displayedStickers.get(circleIndex);
    StickerItem stickerItem = null;
    if (sticker != null) {
      // The pack id string is parsed as a long for the sticker item.
      long packId = Long.parseLong(sticker.getPackId());
      stickerItem = StickerItem.newBuilder()
          .setSticker(sticker)
          .setPackId(packId)
          .setUri(sticker.getUri().toString())
          .build();
    }
    postStickerComment(comment, stickerItem);
  }

  /**
   * Take the given comment text and sticker and post an add comment mutation.
   */
  private void postStickerComment(String text, StickerItem sticker) {
    // Nothing is posted when hasStickerAt found no story or the story has no feedback.
    if (currentStory == null || currentStory.getFeedback() == null) {
      return;
    }

    currentFeedback = currentStory.getFeedback();
    PendingCommentInputEntry pendingComment = new PendingCommentInputEntry(
        currentFeedback.getId(),
        currentFeedback.getLegacyApiPostId(),
        text,
        null,
        sticker);

    // The request id is reused across calls until postComment clears it.
    postComment(getOrGenerateRequestId(), pendingComment);
  }

  /**
   * Creates the optimistic comment and caches it under the request id before the server call, so
   * the failure callback can find and update it, then adds it to the local feedback. The server
   * task is keyed by request id, and the id is cleared so the next sticker gets a new one.
   */
  private void postComment(final String requestId, final PendingCommentInputEntry pendingComment) {
    // Optimistic Comment
    GraphQLActor actor = getCurrentActor();
    final GraphQLComment optimisticComment =
        optimisticCommentFactory.createOptimisticComment(requestId, actor, pendingComment);

    pendingFeedbackCache.put(requestId, new PendingFeedback(requestId, pendingComment,
        optimisticComment));
    Sequence sequence = sequenceLogger.getSequence(StickerSequences.STICKER_TO_POST_SEQUENCE);
    if (sequence != null) {
      sequence.start("StickerToPostOptimisticComment", null, null, clock.now());
    }
    // Adds the optimistic comment to the locally held feedback; the returned copy replaces
    // currentFeedback.
    currentFeedback = feedbackMutator.addComment(currentFeedback, optimisticComment);


    final PendingFeedback pendingFeedback =
        new PendingFeedback(requestId, pendingComment, optimisticComment);
    ListenableFuture<OperationResult> future = futuresGenerator.addComment(
        pendingComment.feedbackId,
        pendingFeedback,
        buildCommentParams(requestId, pendingFeedback, null));
    final HoneyClientEvent subEvent =
        eventsBuilder.buildCommentEvent("comment_request_sticker_modal", pendingComment.text, analyticsTag);
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) subEvent);

    // Clears the shared id only when it matches; a retry passes its own id, which by then no
    // longer equals the cleared field.
    clearRequestIdIfMatches(requestId);

    tasksManager.runTask(
        "post_comment_" + requestId,
        Callables.returning(future),
        new OperationResultFutureCallback() {
          @Override protected void onSuccessfulResult(OperationResult result) {
            // A null result leaves the pending entry as it is and the sequence running.
            if (result != null) {
              pendingFeedbackCache.markPosted(requestId, result.getResultData());

              Sequence sequence = sequenceLogger.getSequence(StickerSequences.STICKER_TO_POST_SEQUENCE);
              if (sequence != null) {
                sequence.stop("StickerToPostServerSideComment", null, null, clock.now());
                sequence.stop("StickerPost", null, null, clock.now());
              }
              sequenceLogger.stopSequence(StickerSequences.STICKER_TO_POST_SEQUENCE);
            }
          }

          @Override protected void onServiceException(ServiceException e) {
            // Retries while the network is connected and the cached entry's retry count is under
            // 3: the cache entry is removed and postComment runs again with the same request id,
            // which builds a new optimistic comment. Otherwise the comment is marked FAILED.
            PendingFeedback failedPendingFeedback = pendingFeedbackCache.getByRequestId(requestId);
            if (failedPendingFeedback == null) {
              return;
            }
            GraphQLComment comment = failedPendingFeedback.getPendingComment();

            boolean willRetry =
                networkManager.isConnected() && failedPendingFeedback.getRetryCount() < 3;
            errorReporter.reportError("LongPressWidgetPostCommentFailed", e);

            final HoneyClientEvent subEvent = eventsBuilder.buildCommentEvent(
                comment.getPublishState() == GraphQLFeedOptimisticPublishState.RETRYING_IN_BACKGROUND
                    ? "comment_retry_failure_sticker_modal"
                : "comment_failure_sticker_modal",
                pendingComment.text,
                analyticsTag);
            analyticsLogger.reportEvent((HoneyAnalyticsEvent) subEvent);

            if (!willRetry) {
              comment.setPublishState(GraphQLFeedOptimisticPublishState.FAILED);
            } else {
              final HoneyClientEvent retryEvent =
                  eventsBuilder.buildCommentEvent("comment_retry_sticker_modal", pendingComment.text, analyticsTag);
              analyticsLogger.reportEvent((HoneyAnalyticsEvent) retryEvent);

              pendingFeedbackCache.removeByRequestId(requestId);
              postComment(requestId, pendingComment);
            }

            // The sequence is cancelled and stopped after every failure, including ones that will
            // be retried.
            Sequence sequence = sequenceLogger.getSequence(StickerSequences.STICKER_TO_POST_SEQUENCE);
            if (sequence != null) {
              // Log fail events for the "comment" event and the "sticker post" event.
              sequence.cancel("StickerToPostServerSideComment", null, null, clock.now());
              sequence.cancel("StickerPost", null, null, clock.now());
            }
            sequenceLogger.stopSequence(StickerSequences.STICKER_TO_POST_SEQUENCE);
          }
        });
  }

  private void clearRequestIdIfMatches(String forClear) {
    if (Objects.equal(forClear, requestId)) {
      requestId = null;
    }
  }

  private String getOrGenerateRequestId() {
    if (requestId == null) {
      requestId = SafeUUIDGenerator.generateUuid().toString();
    }
    return requestId;
  }

  /**
   * Posts as the page when the viewer acts as a page on this feedback, otherwise as the cached
   * current actor.
   */
  private GraphQLActor getCurrentActor() {
    if (currentFeedback.getViewerActsAsPage() != null) {
      return currentFeedback.getViewerActsAsPage().asActor();
    }
    return actorCache.getCurrentActor();
  }

  /**
   * Returns the unbuilt builder filled from the pending entry, with the request id that ties the
   * server request to the cached pending feedback.
   */
  protected AddCommentParams$Builder buildCommentParams(String requestId,
                                                        PendingFeedback pendingFeedback,
                                                        FeedbackLoggingParams feedbackLoggingParams) {
    return AddCommentParams.newBuilder()
        .setFeedbackId(pendingFeedback.getInputEntry().feedbackId)
        .setLegacyApiPostId(pendingFeedback.getInputEntry().legacyApiPostId)
        .setText(pendingFeedback.getInputEntry().text)
        .setComment(pendingFeedback.getPendingComment())
        .setLoggingParams(feedbackLoggingParams)
        .setRequestId(requestId);
  }

  /**
   * Only the first related row is read; a null or empty list gives a null id.
   */
  private String getCacheIdFromViews(List<View> views) {
    String storyId = null;
    if (views != null && !views.isEmpty()) {
      storyId = getCacheId((ViewGroup) views.get(0));
    }
    return storyId;
  }

  /**
   * Returns the first edge under the cache id that holds a story, skipping other feed unit types;
   * an empty or null id returns null without a lookup.
   */
  private GraphQLStory findStoryById(String storyId) {
    GraphQLStory story = null;
    if (!Strings.isNullOrEmpty(storyId)) {
      List<FeedEdge> storyFeedEdges = feedUnits.getEdgesByCacheId(storyId);
      for (FeedEdge edge : storyFeedEdges) {
        FeedUnit firstEdge = edge.getFeedUnit();
        if (firstEdge instanceof GraphQLStory) {
          story = (GraphQLStory) firstEdge;
          break;
        }
      }
    }
    return story;
  }

  /**
   * The cache id is the tag on the row container's first child; the container must have at least
   * one child for it to be read.
   */
  private String getCacheId(ViewGroup viewGroup) {
    String id = null;
    if (viewGroup != null && viewGroup.getChildCount() != 0 && viewGroup.getChildAt(0) != null &&
          viewGroup.getChildAt(0).getTag(R.id.feed_unit_cache_id) != null) {
      id = (String) viewGroup.getChildAt(0).getTag(R.id.feed_unit_cache_id);
    }
    return id;
  }

  /**
   * Collects every visible row whose cache id matches that of the row at index; a row that is not
   * a ViewGroup or has no id gives an empty list.
   */
  private List<View> findRelatedViews(int index) {
    List<View> relatedViews = Lists.newArrayList();
    String id = null;
    View viewFound = listView.getChildAt(index);
    if (viewFound instanceof ViewGroup) {
      ViewGroup container = (ViewGroup) viewFound;
      id = getCacheId(container);
      if (!Strings.isNullOrEmpty(id)) {
        for (int i = 0; i < listView.getChildCount(); i++) {
          viewFound = listView.getChildAt(i);
          if (viewFound instanceof ViewGroup) {
            container = (ViewGroup) viewFound;
            if (id.equals(getCacheId(container))) {
              relatedViews.add(viewFound);
            }
          }
        }
      }
    }
    return relatedViews;
  }

  /**
   * Installs the callback before loading so the result is never missed. A non-empty result
   * replaces loadedStickers; if the modal is hidden it is applied at once, circles added included.
   * On the first load while showing only the images refresh, and later loads while showing wait
   * for release. An empty result changes nothing, firstLoad included.
   */
  public void loadStickers() {
    FbLoader.Callback<StickerPopupMetadataLoader.Params,
        StickerPopupMetadataLoader.Results,
        Throwable> callback =
        new FbLoader.Callback<StickerPopupMetadataLoader.Params,
            StickerPopupMetadataLoader.Results, Throwable>() {
          @Override
          public void onNewResult(StickerPopupMetadataLoader.Params params,
              StickerPopupMetadataLoader.Results results) {
          }

          @Override
          public void onLoadSucceeded(StickerPopupMetadataLoader.Params params,
              StickerPopupMetadataLoader.Results results) {
            if (results.stickers != null && !results.stickers.isEmpty()) {
              loadedStickers.clear();
              loadedStickers.addAll(results.stickers);

              if (!isShowing()) {
                showPendingStickers();
              } else if (firstLoad) {
                refreshStickerViews();
              } else {
                pendingRefresh = true;
              }
              firstLoad = false;
            }
          }

          @Override
          public void onLoadStarted(StickerPopupMetadataLoader.Params params, ListenableFuture<?> future) {
          }

          @Override
          public void onLoadFailed(StickerPopupMetadataLoader.Params params, Throwable throwable) {
            // Failures are soft-reported, and the popup load sequence is cancelled when one is
            // running.
            errorReporter.softReport(tagClass.getName(), "fetch sticker metadata failed", throwable);
            Sequence sequence = sequenceLogger.getSequence(StickerSequences.STICKER_POPUP_LOAD);
            if (sequence != null) {
              sequence.cancel("StickerPackLoadForPopup");
            }
          }
        };
    metadataLoader.setCallback(callback);
    Sequence sequence = sequenceLogger.getSequence(StickerSequences.STICKER_POPUP_LOAD);
    if (sequence != null) {
      sequence.start("StickerPackLoadForPopup");
    }
    metadataLoader.load(new StickerPopupMetadataLoader.Params(false));

  }

  /**
   * Grows the circle count toward five and saves it: for example 2 circles and 7 loaded stickers
   * give min(7, 5) - 2 = 3 new circles, so 5 in all. The count never shrinks here, and nothing
   * happens with no loaded stickers.
   */
  final void showPendingStickers() {
    if (loadedStickers == null || loadedStickers.isEmpty()) {
      return;
    }

    if (loadedStickers.size() > circleCount && circleCount < 5) {
      int difference = Math.min(loadedStickers.size(), 5) - circleCount;
      circleCount += difference;
      sharedPreferences.edit().putInt(numRecentStickersKey, circleCount).commit();
      addCircleViews(difference);
    }
    refreshStickerViews();
  }

  /**
   * Copies the first five loaded stickers into displayedStickers, overwriting in place; the list
   * never shrinks, so after a shorter load, entries past its end keep stickers from an earlier
   * one. Circles with no sticker keep only the unselected background.
   */
  final void refreshStickerViews() {
    for (int i = 0, j = 0; i < loadedStickers.size() && j < 5; i++, j++) {
      if (j >= displayedStickers.size()) {
        displayedStickers.add(loadedStickers.get(i));
      } else {
        displayedStickers.set(j, loadedStickers.get(i));
      }
    }

    for (int i = 0; i < circleViews.size(); i++) {
      DrawableHierarchyView circle = circleViews.get(i);
      circle.setBackgroundResource(unselectedCircleDrawable);
      if (displayedStickers.size() > i) {
        Sticker sticker = displayedStickers.get(i);
        loadImage(FetchImageParams.fromUri(sticker.getUri()), circle);
      }
    }
  }

  /**
   * Visibility only; a modal fading in at low alpha still counts as showing.
   */
  final boolean isShowing() {
    return getVisibility() == View.VISIBLE;
  }

  /**
   * Loads only when there are no circles yet, which is the state of a first run with no saved
   * count.
   */
  public void ensureStickersLoaded() {
    if (circleCount == 0) {
      loadStickers();
    }
  }

  /**
   * Records the story under the touch in currentStory as a side effect, which a later release
   * posts to; true only when circles exist and the viewer may comment on that story.
   */
  public boolean hasStickerAt(MotionEvent event) {
    boolean hasSticker = false;
    if (circleCount > 0) {
      currentStory = findStoryAt(event);
      if (currentStory != null) {
        hasSticker = currentStory.canViewerComment();
      }
    }
    return hasSticker;
  }

  public void setHideListener(RecentStickerModal.HideListener hideListener) {
    this.hideListener = hideListener;
  }

  /**
   * Called through notifyHidden when a selection fade has nearly finished or hide is called.
   */
  public interface HideListener {
    public void onHide();
  }
}
