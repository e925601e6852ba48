/*
 * Shows a fan of round sticker buttons around a long-press point on the news feed and posts the
 * sticker the finger is released on as a comment on the story under that point. A host first hands
 * over the list and feed with setListAndFeed, then calls findStoryUnderTouch, updateTouchPosition
 * to lay the circles out in an arc, and show to fade the modal in; onTouchEvent then tracks MOVE
 * and UP. On release the chosen circle flies out on the shared positionSpring, and postSticker
 * builds an optimistic comment, caches it in the pending feedback cache and sends it, retrying on
 * failure. Which stickers appear comes from loadStickerPopupMetadata: results land in
 * pendingStickers, are copied into stickers by refreshStickerViews and can grow the circle count
 * in addMoreCircles. Dependencies must be injected before initViews, because it reads preferences,
 * display width and the spring system.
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
import com.facebook.feed.feature.LongPressModalExperiment$Config;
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
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Callables;
import com.google.common.util.concurrent.ListenableFuture;
import com.nineoldandroids.view.ViewHelper;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Main UI for posting recent stickers.
 */
public class RecentStickerModal extends RelativeLayout {

  /**
   * Root of this modal's preference keys; numRecentStickersKey is read in initViews and written in
   * addMoreCircles, so a later construction builds the grown number of circles straight away.
   */
  public static final PrefKey recentStickersKey = SharedPrefKeys.ROOT.extend("recentStickers/");
  public static final PrefKey numRecentStickersKey = recentStickersKey.extend("num_recent_stickers");
  /**
   * Set to true in this class each time a release lands on a circle; nothing in this class reads
   * it back.
   */
  public static final PrefKey stickerPostedKey = recentStickersKey.extend("sticker_posted");
  /**
   * Its name is the category passed to the error reporter when loading sticker metadata fails.
   */
  static final Class<?> modalClass = RecentStickerModal.class;

  /**
   * Backgrounds swapped by setCircleSelected; the stickers button drawable is the icon of the
   * extra circle, which is always the last one.
   */
  protected static final int unselectedCircleRes = R.drawable.select_circle_unselected;
  protected static final int selectedCircleRes = R.drawable.select_circle_selected;
  private static final int stickersButtonSelectedRes = R.drawable.orca_composer_stickers_button_selected;

  /** spring config for elastic, selection reactions */
  private static final SpringConfig defaultSpringConfig = SpringConfig.fromTensionAndFriction(5, 7);
  /** spring config for entering/exiting stability */
  private static final SpringConfig scaleSpringConfig = new SpringConfig(100, 18.95f);

  // dependencies
  private SpringSystem springSystem;
  /**
   * Gives the viewer actor in getCurrentActor when the feedback has no acting-as page.
   */
  private GraphQLActorCache actorCache;
  private OptimisticCommentFactory optimisticCommentFactory;
  private UFIFuturesGenerator ufiFuturesGenerator;
  /**
   * Comment posts run here under the key "post_comment_" followed by the consistency key.
   */
  private TasksManager<String> tasksManager;
  private DisplayUtil displayUtil;
  FbNetworkManager networkManager;
  PendingFeedbackCache pendingFeedbackCache;
  CommonEventsBuilder commonEventsBuilder;
  AnalyticsLogger analyticsLogger;
  MonotonicClock clock;
  SequenceLogger sequenceLogger;
  private FeedbackMutator feedbackMutator;
  FbErrorReporter errorReporter;
  private Provider<DrawableHierarchyControllerBuilder> controllerBuilderProvider;
  private StickerPopupMetadataLoader stickerPopupLoader;
  private FbSharedPreferences sharedPreferences;
  /**
   * Group name read from the experiment config and attached to every release event logged in
   * onTouchEvent.
   */
  private String experimentGroup;
  /**
   * Tag sent with the release event and the comment events and wrapped into analyticsTagContext
   * for image loads.
   */
  final AnalyticsTag analyticsTag = AnalyticsTag.MODULE_NATIVE_NEWSFEED;
  private final AnalyticsTagContext analyticsTagContext =
      new AnalyticsTagContext(analyticsTag, new CallerContext(getClass()));

  // view tracking
  /** circle centered on the touch */
  private float touchRadius;
  /** top and left of the modal in the window */
  private float anchorX;
  /**
   * anchorY adds the status bar height to the window location, so that anchored circle positions
   * can be compared with raw screen touch coordinates.
   */
  private float anchorY;
  /**
   * Circle nearest the finger during a drag; null after resetCircles, and a release only counts
   * when it is non-null and the finger is inside its hit box.
   */
  private CircleView selectedCircle = null;
  private float statusBarHeight = 0f;
  /**
   * Story that a released sticker is posted to; set by findStoryUnderTouch, which may swap in the
   * attached story.
   */
  private GraphQLStory currentStory;
  /**
   * Feedback of currentStory, replaced by the mutator's result once the optimistic comment is
   * added.
   */
  private GraphQLFeedback currentFeedback;
  /**
   * One spring shared by the modal fade-in (animateHide) and the fly-out of the selected circle
   * (animateSelectedOut); each user removes the other's listeners and resets it before driving it
   * from its start value to 1.
   */
  private Spring positionSpring;
  /**
   * The list and feed set by setListAndFeed; getStoryAt needs both, so findStoryUnderTouch must
   * not run before them.
   */
  private BetterListView listView;
  private FeedUnitCollection feedUnits;

  // tracked properties
  /** number of recent stickers shown in the circles */
  private int numStickers;
  /** the finger's raw x location on the screen. primarily used for circle scaling */
  private float touchRawX;
  /** the finger's raw y location on the screen. primarily used for circle scaling */
  private float touchRawY;
  /** the width of the window */
  private long windowWidth;
  /** radius of a select circle */
  private int selectCircleRadius;

  /** size of the select circles */
  private int selectCircleWidth;
  /** the distance from the center of the touch circle to the select circle */
  private float selectCircleDistance;
  /** padding around the select circle for selection and angle adjustment */
  private float extraPadding;
  /** extra padding around the select circle for touch larger than the circle */
  private float extraTouchPadding;

  // UI
  private List<CircleView> selectCircles;
  /**
   * stickers holds what the circles show, by the same index as selectCircles; pendingStickers
   * holds the latest load result until refreshStickerViews copies it over.
   */
  private List<Sticker> stickers;
  List<Sticker> pendingStickers;

  /**
   * Set when stickers arrive while the modal is showing after the first load; the new circles are
   * added at the next ACTION_UP, so circles never change under the finger mid-gesture.
   */
  boolean pendingRefresh = false;
  /**
   * Only the first non-empty load may rebind images while the modal is visible.
   */
  boolean firstLoad = true;
  /**
   * True while the fade-in or the fly-out runs; notifyHidden does nothing while it is set, and
   * show uses it to tell whether a fly-out must be stopped.
   */
  boolean hiding = false;
  /**
   * Set on every release inside a circle, including the extra one; cleared by resetCircles.
   */
  private boolean selectionMade = false;
  private boolean releasedOnExtra = false;

  /**
   * When true the last circle is an extra button that posts nothing; the value is overwritten from
   * the experiment config during injection, which runs after field initializers.
   */
  private boolean extraCircleEnabled = true;

  // for tests
  private boolean scaleInstant = false;
  private boolean positionInstant = false;

  private RecentStickerModal$HideListener hideListener = null;

  /**
   * Consistency key for the next comment post; postComment clears it when posting with the same
   * key, so each sticker post gets a new UUID while retries reuse the key they were given.
   */
  private String requestId = null;

  public RecentStickerModal(Context context) {
    this(context, null);
  }

  public RecentStickerModal(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Injection comes first because initViews and initCircles read sharedPreferences, displayUtil
   * and springSystem.
   */
  public RecentStickerModal(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    injectModal(RecentStickerModal.class, this);
    initViews(context);
  }

  @Inject
  public final void injectDependencies(
      SpringSystem springSystem,
      DisplayUtil displayUtil,
      GraphQLActorCache actorCache,
      OptimisticCommentFactory optimisticCommentFactory,
      UFIFuturesGenerator ufiFuturesGenerator,
      TasksManager tasksManager,
      FbNetworkManager networkManager,
      PendingFeedbackCache pendingFeedbackCache,
      CommonEventsBuilder commonEventsBuilder,
      AnalyticsLogger analyticsLogger,
      MonotonicClock clock,
      SequenceLogger sequenceLogger,
      FeedbackMutator feedbackMutator,
      FbErrorReporter errorReporter,
      Provider<DrawableHierarchyControllerBuilder> controllerBuilderProvider,
      StickerPopupMetadataLoader stickerPopupLoader,
      FbSharedPreferences sharedPreferences,
      QuickExperimentController quickExperimentController,
      LongPressModalExperiment experiment) {
    this.springSystem = springSystem;
    this.actorCache = actorCache;
    this.optimisticCommentFactory = optimisticCommentFactory;
    this.ufiFuturesGenerator = ufiFuturesGenerator;
    this.tasksManager = tasksManager;
    this.displayUtil = displayUtil;
    this.networkManager = networkManager;
    this.pendingFeedbackCache = pendingFeedbackCache;
    this.commonEventsBuilder = commonEventsBuilder;
    this.analyticsLogger = analyticsLogger;
    this.clock = clock;
    this.sequenceLogger = sequenceLogger;
    this.feedbackMutator = feedbackMutator;
    this.errorReporter = errorReporter;
    this.controllerBuilderProvider = controllerBuilderProvider;
    this.stickerPopupLoader = stickerPopupLoader;
    this.sharedPreferences = sharedPreferences;
    // The experiment config is looked up twice, once for the group and once for the extra-circle
    // flag.
    LongPressModalExperiment$Config experimentConfig =
        (LongPressModalExperiment$Config) quickExperimentController.getConfig(experiment);
    this.experimentGroup = experimentConfig.getGroup();
    this.extraCircleEnabled =
        ((LongPressModalExperiment$Config) quickExperimentController.getConfig(experiment)).isExtraCircleEnabled();
  }

  /**
   * Inflates the layout, reads the circle geometry from dimension resources and builds the
   * circles; getMaxCircleRadius and the layout methods depend on these values.
   */
  protected void initViews(Context context) {
    LayoutInflater.from(context).inflate(R.layout.recent_sticker_modal, this);

    Resources resources = context.getResources();

    // Default 0, so on a first run only the extra circle (if enabled) exists until a sticker load
    // adds more.
    numStickers = sharedPreferences.getInt(numRecentStickersKey, 0);
    touchRadius = resources.getDimension(R.dimen.feed_long_press_touch_circle_radius);
    // widget UI specs
    selectCircleRadius = (int) resources.getDimension(R.dimen.feed_long_press_select_circle_radius);
    selectCircleWidth = (int) resources.getDimension(R.dimen.feed_long_press_select_circle_width);
    selectCircleDistance = resources.getDimension(R.dimen.feed_long_press_select_circle_distance);
    extraPadding = resources.getDimension(R.dimen.feed_long_press_extra_padding);
    extraTouchPadding = resources.getDimension(R.dimen.feed_long_press_extra_touch_padding);

    // Window width and status bar height must be known before any touch is laid out.
    updateWindowWidth();
    statusBarHeight = getStatusBarHeight();
    initCircles();
  }

  @VisibleForTesting
  protected void setWindowWidth(long windowWidth) {
    this.windowWidth = windowWidth;
  }

  /**
   * Screen width is the divisor for the touch percentage and the right bound in computeStartAngle;
   * refreshWindowWidth lets the host re-read it when the width changes.
   */
  private void updateWindowWidth() {
    this.windowWidth = displayUtil.getScreenWidth();
  }

  public void refreshWindowWidth() {
    updateWindowWidth();
  }

  /**
   * Empties the circle and sticker lists and destroys the shared spring.
   */
  public void reset() {
    selectCircles.clear();
    stickers.clear();
    pendingStickers.clear();

    positionSpring.destroy();
  }

  /**
   * Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0 when it
   * is missing, so the height then stays 0.
   */
  public int getStatusBarHeight() {
    int statusBarHeight = 0;

    int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (statusBarHeightId > 0) {
      statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
    }

    return statusBarHeight;
  }

  @VisibleForTesting
  protected float getExtraPadding() {
    return extraPadding;
  }

  @VisibleForTesting
  protected float getSelectCircleDistance() {
    return selectCircleDistance;
  }

  /**
   * Either 1 or 0; every slot limit below subtracts this from 5.
   */
  private int getNumExtraCircles() {
    return extraCircleEnabled ? 1 : 0;
  }

  /**
   * Circle count is stored stickers plus the extra circle, e.g. 4 stored with the extra circle on
   * gives 5 circles, and the lists are sized to match.
   */
  private void initCircles() {
    int numCircles = numStickers + getNumExtraCircles();
    selectCircles = Lists.newArrayListWithExpectedSize(numCircles);
    stickers = Lists.newArrayListWithExpectedSize(numStickers);
    pendingStickers = Lists.newArrayListWithExpectedSize(numStickers);

    // Created with the stiffer scale config, unlike the per-circle springs which use
    // defaultSpringConfig.
    positionSpring = springSystem
        .createSpring()
        .setSpringConfig(scaleSpringConfig);
    addCircles(numCircles);
  }

  /**
   * Appends numCircles new circles, each sized selectCircleWidth square with its own springs and a
   * FIT_CENTER image hierarchy, then rebinds the images of every circle since indexes of the extra
   * circle may have shifted.
   */
  private void addCircles(int numCircles) {
    // should only be called from initCircles, or addMoreCircles
    for (int i = 0; i < numCircles; i++) {
      CircleView circleView = new CircleView(getContext());
      LayoutParams layoutParams = new LayoutParams(selectCircleWidth, selectCircleWidth);
      circleView.setLayoutParams(layoutParams);
      circleView.initSprings(springSystem, defaultSpringConfig);
      circleView.setDrawableHierarchy(
          new GenericDrawableHierarchyBuilder(circleView.getResources())
              .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
              .build());
      addView(circleView);
      selectCircles.add(circleView);
    }
    // refresh the sticker images of all circles
    refreshStickerViews();
  }

  @VisibleForTesting
  protected List<CircleView> getSelectCircles() {
    return selectCircles;
  }

  /**
   * Must be called before findStoryUnderTouch, which hit-tests these list rows and looks stories
   * up in this feed.
   */
  public void setListAndFeed(BetterListView listView, FeedUnitCollection feedData) {
    this.listView = listView;
    this.feedUnits = feedData;
  }

  /**
   * Records the raw touch, snaps all circles to it, then lets the chosen arc layout animate them
   * outward from the finger.
   */
  public void updateTouchPosition(MotionEvent event) {
    touchRawX = event.getRawX();
    touchRawY = event.getRawY();

    resetCircles();

    // get the finger's position relative to the entire screen, as a percentage
    double touchPercentX = (double) touchRawX / windowWidth;

    // initial offset for the widget
    int[] windowLocation = new int[2];
    // The view's window location becomes the anchor that getCircleOffset adds to circle positions
    // for hit tests.
    getLocationInWindow(windowLocation);
    anchorX = windowLocation[0];
    anchorY = windowLocation[1] + statusBarHeight;

    // Logic for when the finger falls too close to the top
    if (isNearTopEdge(touchRawY)) {
      layoutTopArc(touchRawY, touchPercentX, touchRawX, touchRawY);
    } else {
      layoutSideArc(touchRawX, touchPercentX, touchRawX, touchRawY);
    }
  }

  /**
   * True when a circle straight above the touch at its largest scale, plus padding, would cross y
   * 0; e.g. touchY 100, max radius 52, distance 150 and padding 10 give 100 - 52 - 150 - 10 =
   * -112, so the top arc is used.
   */
  @VisibleForTesting
  protected boolean isNearTopEdge(float touchY) {
    double topEdge = touchY - getMaxCircleRadius() - selectCircleDistance - extraPadding;
    return topEdge < 0;
  }

  /**
   * Puts circle 0 as high as the top edge allows and steps each next circle 30 degrees lower;
   * directionX points the fan right of a touch on the left half and left of one on the right half.
   */
  private void layoutTopArc(float touchRawY, double touchPercentX, double touchX, double touchY) {
    double startAngle = computeAngleFromX(touchRawY);
    for (int i = 0; i < selectCircles.size(); i++) {
      double angleOffset = i * -30;
      // defining which direction the circle falls: [TL | TR | BR | BL]
      int directionX = touchPercentX < 0.5 ? 1 : -1;
      int directionY = -1;
      double degrees = startAngle + angleOffset;
      if (touchPercentX >= 0.5) {
        degrees += 360;
      }
      positionCircle(selectCircles.get(i), degrees, directionX, directionY, touchX, touchY);
    }
  }

  /**
   * Angles run from startAngle in 30-degree steps, measured from pointing left through straight up
   * (90) to pointing right; values past 90 or 180 are folded back into 0..90 with flipped signs so
   * the same point is reached.
   */
  private void layoutSideArc(double touchRawX, double touchPercentX, double touchX, double touchY) {
    double startAngle = computeStartAngle(touchPercentX, touchRawX);
    for (int i = 0; i < selectCircles.size(); i++) {
      double angleOffset = i * 30;
      double angle = startAngle + angleOffset;
      // defining which direction the circle falls: [TL | TR | BR | BL]
      int directionX = angle < 90 ? -1 : 1;
      int directionY = -1;

      if (angle > 180) {
        directionY = 1;
        angle %= 180;
      } else if (angle > 90) {
        // convert e.g. 100 -> 90 - 10
        angle %= 90;
        angle = 90 - angle;
      }

      positionCircle(selectCircles.get(i), angle, directionX, directionY, touchX, touchY);
    }
  }

  /**
   * Given the finger's position, the angle where the circles should start at
   * so that the last circle is near the border. Makes sure that the circle
   * won't be off screen at any point of the spring's animation.
   * @param touchRawX raw x location of the touch, for checking if the circles
   *                  fall in bounds
   * @return angle in degrees where circle i = 0 will be.
   */
  @VisibleForTesting
  protected double computeStartAngle(double touchPercentX, double touchRawX) {
    // half of the angle spanned by the circles
    int phaseableCircles = selectCircles.size() - 1;
    // circleRadius is half the span of the arc and totalHeight the whole span, both in degrees;
    // five circles span 120 degrees, so half is 60.
    double circleRadius = phaseableCircles / 2.0 * 30.0;
    double totalHeight = circleRadius * 2;

    // Aims the arc's middle at 120 degrees (up-right) for a touch at the left edge, 90 (straight
    // up) at the centre and 60 (up-left) at the right edge; e.g. 0.25 gives 105, and five circles
    // start at 45.
    double middleAngle = 60 + 60 * (1 - touchPercentX);
    double startAngle = middleAngle - circleRadius;

    // correct for locating off screen
    if (touchPercentX < .5) {
      // On the left half only the first circle can leave the screen; if it does, acos solves
      // touchRawX - distance·cos(angle) = max radius + padding; e.g. touch 100, distance 150, edge
      // 62 gives acos(38/150), about 75.3 degrees.
      double minCircleEdge = getMaxCircleRadius() + extraPadding;
      RecentStickerModal$Point farTopPoint = computeCirclePoint(startAngle, -1, 1, touchRawX, 1);
      // if the left edge is off screen, position the arc where the far left point is at the edge
      if (farTopPoint.x < minCircleEdge) {
        startAngle = Math.toDegrees(Math.acos((touchRawX - minCircleEdge) / selectCircleDistance));
      }
    } else {
      // On the right half the last circle is tested, and the arc is shifted so the last circle
      // lands at 180 minus the acos angle, with its edge at maxCircleEdge.
      double maxCircleEdge = windowWidth - getMaxCircleRadius() - extraPadding;
      RecentStickerModal$Point farBottomPoint = computeCirclePoint(startAngle + totalHeight, -1, 1, touchRawX, 1);
      // if the right edge is off screen, position the arc where the far right point is at the edge
      if (farBottomPoint.x > maxCircleEdge) {
        startAngle = 180 - Math.toDegrees(Math.acos((maxCircleEdge - touchRawX) / selectCircleDistance)) - totalHeight;
      }
    }
    return startAngle;
    }

  @VisibleForTesting
  protected double getMaxCircleRadius() {
    // 1.3 equals the largest scale computeScale can give, so edge checks cover a circle at its
    // full hover size.
    return 1.3 * selectCircleRadius;
  }

  /**
   * Only makes sense to be used when isNearTopEdge is true.
   */
  @VisibleForTesting
  protected double computeAngleFromX(double touchRawY) {
    // Picks the angle whose circle center sits max radius plus padding below the top edge; e.g.
    // touchY 100, edge 62, distance 150 gives asin(38/150), about 14.7 degrees, and the asin
    // argument stays below 1 only when isNearTopEdge holds.
    return Math.toDegrees(
        Math.asin((touchRawY - (getMaxCircleRadius() + extraPadding)) / selectCircleDistance));
  }

  private void positionCircle(CircleView circle,
      double degrees, int directionX, int directionY, double width, double height) {
    // Position is animated or set at once depending on positionInstant.
    RecentStickerModal$Point point = computeCirclePoint(degrees, directionX, directionY, width, height);
    setCirclePosition(circle, (float) point.x, (float) point.y);
  }

  /**
   * Given the touch point, find the coordinate of the point that lands on the select circle
   * at the desired angle.
   *
   * @param width x coordinate of the point the circles are placed around
   * @param height y coordinate of the point the circles are placed around
   */
  protected RecentStickerModal$Point computeCirclePoint(double degrees, int directionX, int directionY, double width, double height) {
    // get the trigonometric angle
    double angle = Math.toRadians(degrees);
    // Result is the circle view's top-left corner, touch point plus polar offset minus the circle
    // radius, which is what setCirclePosition expects.
    RecentStickerModal$Point raw =
        computeOffsetPoint(selectCircleDistance, angle, directionX, directionY);
    // this direction logic is required to position the point correctly relative to its anchor
    double rawX = (width + raw.x);
    double rawY = (height + raw.y);
    return new RecentStickerModal$Point(this, rawX, rawY);
  }

  /**
   * Finds the raw point on the circle, offset by its radius so that it's center would be on that point.
   */
  protected RecentStickerModal$Point computeOffsetPoint(double radius, double angle, int directionX, int directionY) {
    // Subtracting the radius on both axes turns the center on the arc into the view's top-left
    // corner.
    RecentStickerModal$Point raw = computeRawPoint(radius, angle, directionX, directionY);
    // get the offset of the circle to center at the left corner
    raw.x -= selectCircleRadius;
    raw.y -= selectCircleRadius;
    return raw;
  }

  /**
   * See {@link #computeOffsetPoint}, but return the raw position for the angle, so that it is projected
   * from the center of the select circle.
   */
  protected RecentStickerModal$Point computeRawPoint(double radius, double angle, int directionX, int directionY) {
    // Polar to Cartesian with the signs chosen by the caller; with directionY -1 a positive angle
    // goes up, since screen y grows downward.
    double rawX = Math.cos(angle) * radius * directionX;
    double rawY = Math.sin(angle) * radius * directionY;
    return new RecentStickerModal$Point(this, rawX, rawY);
  }

  /**
   * Reset all circles to be unselected and place them at the touch point.
   */
  @VisibleForTesting
  protected void resetCircles() {
    // Each circle goes back to unselected, full alpha and scale 1 at the touch point, undoing a
    // previous fly-out that left one circle faded and enlarged and the rest invisible.
    for (int i = 0; i < selectCircles.size(); i++) {
      CircleView circle = selectCircles.get(i);
      setCircleSelected(circle, false);
      ViewHelper.setAlpha(circle, 1);
      ViewHelper.setScaleX(circle, 1);
      ViewHelper.setScaleY(circle, 1);
      circle.setPositionImmediate(touchRawX, touchRawY);
      circle.setVisibility(View.VISIBLE);

      // The extra circle gets its stickers icon again on every touch.
      if (isExtraCircleIndex(i, selectCircles.size())) {
        setIconResource(stickersButtonSelectedRes, circle);
      }
    }
    selectedCircle = null;
    releasedOnExtra = false;
    selectionMade = false;
  }

  private void loadImage(FetchImageParams fetchParams, DrawableHierarchyView drawableHierarchyView) {
    // The old controller is handed to the builder so the view's current controller is replaced
    // rather than stacked.
    DrawableHierarchyControllerBuilder controllerBuilder = controllerBuilderProvider.get();
    drawableHierarchyView.setController(controllerBuilder
        .setAnalyticsTagContext(analyticsTagContext)
        .setOldController(drawableHierarchyView.getController())
        .setFetchImageParams(fetchParams)
        .build());
  }

  private void setIconResource(int resId, DrawableHierarchyView circle) {
    // CENTER keeps the icon at its own size, unlike the FIT_CENTER used for sticker images.
    circle.setScaleType(ImageView.ScaleType.CENTER);
    circle.setImageResource(resId);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float touchX = event.getRawX();
    float touchY = event.getRawY();

    // handle events
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        // Nearest circle by center distance, so while any circles exist one is always chosen, even
        // far from all of them.
        CircleView newSelectedCircle = (CircleView) findCircleAt(touchX, touchY);
        // On the first MOVE after a reset selectedCircle is null, so no scale is set until the
        // second MOVE.
        if (selectedCircle != null && newSelectedCircle != selectedCircle) {
          // pass the baton for scaling (which animates over time)
          setCircleSelected(selectedCircle, false);
          setCircleScale(selectedCircle, 1);
          setCircleScale(newSelectedCircle, computeScale(newSelectedCircle, touchX, touchY));
        } else if (selectedCircle != null) {
          setCircleScale(newSelectedCircle, computeScale(newSelectedCircle, touchX, touchY));
        }

        selectedCircle = newSelectedCircle;
        // Selected background only while the finger is inside the nearest circle's hit box.
        boolean isOnSelected = isPointOnCircle(selectedCircle, (int) touchX, (int) touchY);
        setCircleSelected(selectedCircle, isOnSelected);
        break;

      case MotionEvent.ACTION_UP:
        boolean wasStickerSelected = false;
        // A release counts only inside the hit box of the last nearest circle; releasing between
        // circles selects nothing.
        if (selectedCircle != null && isPointOnCircle(selectedCircle, (int) touchX, (int) touchY)) {
          wasStickerSelected = true;
          onCircleReleased();

          // remember that a sticker was posted
          sharedPreferences.edit().putBoolean(stickerPostedKey, true).commit();
        }
        // perform the logging
        analyticsLogger.reportClientEvent(
            new HoneyClientEvent("sticker_modal_release_event")
                .addParameter("sticker_selected", wasStickerSelected)
                .addStringParameter("group",experimentGroup)
                .setAnalyticsTag(analyticsTag));

        // Circles deferred by a load during the gesture are added now that the finger is up.
        if (pendingRefresh) {
          addMoreCircles();
          pendingRefresh = false;
        }
        break;
     }
    return true;
  }

  /**
   * If scaleInstant, just change the scale, otherwise change the scale
   * when the circle is stable (done with the spring animation)
   */
  private void setCircleScale(CircleView circle, float scale) {
    // The deferred path waits for the circle's position spring to settle so the scale does not
    // fight the fly-out to the arc.
    if (scaleInstant) {
      circle.setScaleImmediate(scale);
    } else {
      circle.setScaleWhenPositionStable(scale);
    }
  }

  @VisibleForTesting
  protected void setScaleInstantly(boolean instantly) {
    scaleInstant = instantly;
  }

  /**
   * If positionInstant, just change the position, otherwise animate it.
   */
  private void setCirclePosition(CircleView circle, float x, float y) {
    if (positionInstant) {
      circle.setPositionImmediate(x, y);
    } else {
      circle.animateToPosition(x, y);
    }
  }

  @VisibleForTesting
  protected void setPositionInstantly(boolean instantly) {
    positionInstant = instantly;
  }

  private static void setCircleSelected(View circle, boolean isSelected) {
    // The tag mirrors the state as the string "selected" or "unselected".
    circle.setBackgroundResource(isSelected ? selectedCircleRes : unselectedCircleRes);
    circle.setTag(isSelected ? "selected" : "unselected");
  }

  protected int indexOfCircle(View view) {
    // Returns -1 for null, before circles exist, or for a view not in the list.
    if (view == null || selectCircles == null) {
      return -1;
    }
    for (int i = 0; i < selectCircles.size(); i++) {
      if (view.equals(selectCircles.get(i))) {
        return i;
      }
    }
    return -1;
  }

  /**
   * The last circle with the extra circle enabled only sets releasedOnExtra; every other index
   * posts its sticker.
   */
  private void onCircleReleased() {
    int index = indexOfCircle(selectedCircle);
    animateSelectedOut(index);
    selectionMade = true;

    if (extraCircleEnabled && index == selectCircles.size() - 1) {
      releasedOnExtra = true;
    } else {
      postSticker(index);
    }
  }


  @VisibleForTesting
  protected float computeScale(View circle, float touchX, float touchY) {
    // Scale rises as the finger nears the circle compared with where the touch began: start
    // distance 150 and current 50 give 1 + (2/3)·0.3 = 1.2; at the center 1.3, at or beyond the
    // start distance 1.
    float distance = distanceToCircle(circle, touchX, touchY);
    float distanceFromStart =  distanceToCircle(circle, touchRawX, touchRawY);
    return (float) (1.0 + (Math.max(1 - distance / distanceFromStart, 0)) * 0.30000000000000004);
  }

  private void animateSelectedOut(final int circleIndex) {
    // hide all but the selected
    for (int i = 0; i < selectCircles.size(); i++) {
      // All circles except the released one are hidden at once.
      if (i != circleIndex) {
        selectCircles.get(i).setVisibility(View.INVISIBLE);
      }
    }

    // animate the finished circle with the scale the user chose
    positionSpring.removeAllListeners();
    hiding = true;

    final CircleView selectedView = selectCircles.get(circleIndex);
    // The circle's own spring animations are cancelled so they do not overwrite the scale and
    // alpha set below.
    selectedView.cancelAnimations();

    // The fly-out continues from whatever scale the hover had reached.
    final double startScale = ViewHelper.getScaleX(selectedView);
    positionSpring.setAtRest();
    final double endPosition = 0d;
    positionSpring.setCurrentValue(endPosition);

    // Clamping keeps the value from passing 1, so alpha never goes negative and the scale never
    // passes 1.95.
    positionSpring.setOvershootClampingEnabled(true);
    positionSpring.addListener(new SimpleSpringListener() {
      @Override
      public void onSpringUpdate(Spring spring) {
        double currentValue = spring.getCurrentValue();
        // Maps 0..1 to scale startScale..1.95 and alpha to 1 - value; e.g. start 1.3 at 0.5 gives
        // scale 1.625 and alpha 0.5.
        float scale = (float) SpringUtil
            .mapValueFromRangeToRange(currentValue, endPosition, 1, startScale, 1.9500000000000002);
        float alpha = (float) (1 - spring.getCurrentValue());
        // hide once the circle is nearly transparent
        if (alpha <= .1f && hiding) {
          hiding = false;
          notifyHidden();
        }
        ViewHelper.setAlpha(selectedView, alpha);
        ViewHelper.setScaleX(selectedView, scale);
        ViewHelper.setScaleY(selectedView, scale);
      }
    });
    positionSpring.setEndValue(1);
  }

  /**
   * Animates the modal's own alpha from its current value up to 1 and keeps hiding set until the
   * spring rests.
   */
  private void animateHide() {
    positionSpring.removeAllListeners();
    hiding = true;

    double startAlpha = ViewHelper.getAlpha(this);
    positionSpring.setAtRest();
    positionSpring.setCurrentValue(startAlpha);

    positionSpring.setOvershootClampingEnabled(true);
    positionSpring.addListener(new SimpleSpringListener() {
      @Override
      public void onSpringUpdate(Spring spring) {
        float currentValue = (float) spring.getCurrentValue();
        ViewHelper.setAlpha(RecentStickerModal.this, currentValue);
      }

      @Override
      public void onSpringAtRest(Spring spring) {
        hiding = false;
      }
    });
    positionSpring.setEndValue(1f);
  }

  /**
   * A normal start makes the modal visible at alpha 0; during a fly-out it stops that animation
   * where it stands instead, and either way the fade to full alpha follows.
   */
  public void show() {
    if (!hiding) {
      setVisibility(View.VISIBLE);
      ViewHelper.setAlpha(this, 0);
    } else {
      // finishes any circles that are flying out
      positionSpring.removeAllListeners();
      positionSpring.setAtRest();
      hiding = false;
    }
    animateHide();
  }

  /**
   * Stops any running spring animation and clears hiding so notifyHidden always proceeds.
   */
  public void cancelAndHide() {
    hiding = false;
    positionSpring.removeAllListeners();
    positionSpring.setAtRest();
    notifyHidden();
  }

  /**
   * Without a listener the modal is left visible.
   */
  public void notifyHidden() {
    if (!hiding && hideListener != null) {
      setVisibility(View.INVISIBLE);
      hideListener.onHidden();
    }
  }

  @VisibleForTesting
  protected View findCircleAt(float x, float y) {
    // Ties keep the earlier circle; an empty list gives null.
    View closestCircle = null;
    int shortestDistance = Integer.MAX_VALUE;
    for (View view : selectCircles) {
      RecentStickerModal$Point center = getCircleCenter(view);
      int distance = distance((int) x,  (int) y, (int) center.x, (int) center.y);
      if (distance < shortestDistance) {
        shortestDistance = distance;
        closestCircle = view;
      }
    }
    return closestCircle;
  }

  @VisibleForTesting
  protected int distanceToCircle(View circle, float x, float y) {
    RecentStickerModal$Point circleCenter = getCircleCenter(circle);
    return distance((int) circleCenter.x, (int) circleCenter.y, (int) x, (int) y);
  }


  /**
   * Euclidean distance truncated to an int.
   */
  private int distance(int x1, int y1, int x2, int y2) {
    double dx  = Math.pow(x2 - x1, 2);
    double dy  = Math.pow(y2 - y1, 2);
    double sum = dx + dy;
    return Math.abs((int) Math.sqrt(sum));
  }

  /**
   * Top-left from getCircleOffset, which includes the anchor, plus half the view size.
   */
  protected RecentStickerModal$Point getCircleCenter(View circle) {
    RecentStickerModal$Point center = getCircleOffset(circle);
    center.x += circle.getWidth() / 2;
    center.y += circle.getHeight() / 2;

    return center;
  }

  /**
   * ViewHelper's x and y include the translation, so this follows a circle mid-animation.
   */
  private RecentStickerModal$Point getCircleOffset(View circle) {
    RecentStickerModal$Point offset = new RecentStickerModal$Point(
        this,
        ViewHelper.getX(circle),
        ViewHelper.getY(circle));
    applyTouchOffset(offset);
    return offset;
  }

  private void applyTouchOffset(RecentStickerModal$Point point) {
    point.x += anchorX;
    point.y += anchorY;
  }

  private boolean isPointOnCircle(View circle, int touchX, int touchY) {
    RecentStickerModal$Point circleCenter = getCircleCenter(circle);
    // Hit box is a square of half-width scaled radius plus extraTouchPadding on each axis, with
    // strict bounds; e.g. radius 40 at scale 1.3 with padding 10 accepts touches less than 62 away
    // on both axes.
    float currentRadius = selectCircleRadius * ViewHelper.getScaleX(circle);
    return touchX > circleCenter.x - currentRadius - extraTouchPadding
        && touchX < circleCenter.x + currentRadius + extraTouchPadding
        && touchY > circleCenter.y - currentRadius - extraTouchPadding
        && touchY < circleCenter.y + currentRadius + extraTouchPadding;
  }

  /**
   * Row under the touch, then all rows sharing its cache id, then the first story stored under
   * that id; null at each step when nothing matches.
   */
  private GraphQLStory getStoryAt(MotionEvent motionEvent) {
    int index = getChildIndexAt(motionEvent);
    if (index < 0) {
      return null;
    }

    List<View> matchingViews = getMatchingViews(index);
    String cacheId = getCacheIdFromViews(matchingViews);
    return findStoryByCacheId(cacheId);
  }

  private int getChildIndexAt(MotionEvent motionEvent) {
    Rect hitRect = new Rect();
    int numItems = listView.getChildCount();

    // Have to compensate for the listView's location
    int[] listLocation = new int[2];
    listView.getLocationOnScreen(listLocation);
    // Raw screen coordinates minus the list's screen location give list-local coordinates,
    // matching child hit rects, which are in the parent's space.
    int x = (int) motionEvent.getRawX() - listLocation[0];
    int y = (int) motionEvent.getRawY() - listLocation[1];

    for (int i = 0; i < numItems; i++) {
      View item = listView.getChildAt(i);
      item.getHitRect(hitRect);
      if (hitRect.contains(x, y)) {
        return i;
      }
    }

    return -1;
  }

  private void postSticker(int circleIndex) {
    String text = "";
    // Circles without a loaded sticker post nothing.
    if (circleIndex >= stickers.size()) {
      return;
    }
    Sticker sticker = stickers.get(circleIndex);
    // The sticker id is parsed as a long for the item.
    StickerItem stickerItem = sticker == null ? null : StickerItem.newBuilder()
        .setSticker(sticker)
        .setId(Long.parseLong(sticker.getId()))
        .setUri(sticker.getUri().toString())
        .build();
    postStickerComment(text, stickerItem);
  }

  private void postStickerComment(String comment, StickerItem stickerItem) {
    // Nothing is posted when there is no story or it has no feedback; currentFeedback is taken
    // from the story here because getCurrentActor and postComment rely on it.
    if (currentStory != null && currentStory.getFeedback() != null) {
      currentFeedback = currentStory.getFeedback();
      PendingCommentInputEntry pendingCommentInputEntry = new PendingCommentInputEntry(
          currentFeedback.getId(),
          currentFeedback.getLegacyId(),
          comment,                // Text
          null,
          stickerItem);               // Sticker (if any)

      postComment(getOrGenerateRequestId(), pendingCommentInputEntry);
    }
  }

  void postComment(
      final String commentConsistencyKey,
      final PendingCommentInputEntry pendingCommentEntry) {
    // The poster is the page the viewer acts as, or the cached viewer.
    GraphQLActor poster = getCurrentActor();

    // create and cache the optimistic Comment, then add it
    GraphQLComment optimisticModel = optimisticCommentFactory.createOptimisticComment(
        commentConsistencyKey,
        poster,
        pendingCommentEntry);
    // Cached under the consistency key so onFailure can find it and onSuccess can report the
    // server result for it.
    pendingFeedbackCache.put(commentConsistencyKey, new PendingFeedback(
        commentConsistencyKey,
        pendingCommentEntry,
        optimisticModel));

    Sequence sequence = sequenceLogger.getSequence(StickerSequences.POST_SEQUENCE);
    if (sequence != null) {
      sequence.startPhase("StickerToPostOptimisticComment", null, null, clock.now());
    }

    // Adds the optimistic comment to the local feedback before any server reply.
    currentFeedback = feedbackMutator.addComment(currentFeedback, optimisticModel);
    PendingFeedback pendingFeedback = new PendingFeedback(
        commentConsistencyKey,
        pendingCommentEntry,
        optimisticModel);
    AddCommentParams.Builder params = buildCommentParams(
        commentConsistencyKey,
        pendingFeedback,
        null);

    ListenableFuture future = ufiFuturesGenerator.addComment(
        commentConsistencyKey,
        pendingFeedback,
        params,
        false);

    HoneyClientEvent event = commonEventsBuilder.buildCommentEvent("comment_request_sticker_modal", pendingCommentEntry.feedbackId, analyticsTag);
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) event);

    // Clearing here makes the next sticker post generate a new key, while a retry below keeps this
    // one.
    clearRequestIdIfMatches(commentConsistencyKey);
    tasksManager.startTask(
        "post_comment_" + commentConsistencyKey,
        Callables.returning(future),
        new OperationResultFutureCallback() {

          protected void onSuccessfulResult(Object result) {
            onSuccess((OperationResult) result);
          }

          protected void onSuccess(OperationResult result) {
            if (result != null) {
              pendingFeedbackCache.onCommentPosted(commentConsistencyKey, result.getResultData());

              Sequence sequence = sequenceLogger.getSequence(StickerSequences.POST_SEQUENCE);
              if (sequence != null) {
                sequence.stopPhase("StickerToPostServerSideComment", null, null, clock.now());
                sequence.stopPhase("StickerPost", null, null, clock.now());
              }
              sequenceLogger.endSequence(StickerSequences.POST_SEQUENCE);
            }
          }

          protected void onFailure(ServiceException e) {
            PendingFeedback feedback = pendingFeedbackCache.get(commentConsistencyKey);
            if (feedback != null) {
              GraphQLComment comment = feedback.getComment();

              // Retries only while connected and fewer than 3 retries are recorded on the cached
              // entry.
              boolean shouldRetry =
                  networkManager.isConnected() && feedback.getRetryCount() < 3;

              errorReporter.softReport("LongPressWidgetPostCommentFailed", e);

              HoneyClientEvent event;
              // A comment already marked as retrying in the background is logged as a retry
              // failure.
              if (comment.getPublishState() == FeedOptimisticPublishState.RETRYING_IN_BACKGROUND) {
                event = commonEventsBuilder.buildCommentEvent("comment_retry_failure_sticker_modal", pendingCommentEntry.feedbackId, analyticsTag);
              } else {
                event = commonEventsBuilder.buildCommentEvent("comment_failure_sticker_modal", pendingCommentEntry.feedbackId, analyticsTag);
              }
              analyticsLogger.reportEvent((HoneyAnalyticsEvent) event);

              if (!shouldRetry) {
                comment.setPublishState(FeedOptimisticPublishState.FAILED);
              } else {
                HoneyClientEvent retryEvent = commonEventsBuilder.buildCommentEvent("comment_retry_sticker_modal", pendingCommentEntry.feedbackId, analyticsTag);
                analyticsLogger.reportEvent((HoneyAnalyticsEvent) retryEvent);
                // The old entry is removed before postComment caches a fresh optimistic comment
                // and entry under the same key.
                pendingFeedbackCache.remove(commentConsistencyKey);
                postComment(commentConsistencyKey, pendingCommentEntry);
              }

              // The sequence is failed and ended even when a retry has just been started.
              Sequence sequence = sequenceLogger.getSequence(StickerSequences.POST_SEQUENCE);
              if (sequence != null) {
                sequence.failPhase("StickerToPostServerSideComment", null, null, clock.now());
                sequence.failPhase("StickerPost", null, null, clock.now());
              }
              sequenceLogger.endSequence(StickerSequences.POST_SEQUENCE);
            }
          }
        });
  }

  private void clearRequestIdIfMatches(String commentConsistencyKey) {
    if (Objects.equal(commentConsistencyKey, requestId)) {
      requestId = null;
    }
  }

  /**
   * A UUID is made only when none is pending; postComment clears it again when it posts with it.
   */
  private String getOrGenerateRequestId() {
    if (requestId == null) {
      requestId = SafeUUIDGenerator.randomUUID().toString();
    }
    return requestId;
  }

  private GraphQLActor getCurrentActor() {
    return currentFeedback.getViewerActingAsPage() != null ?
        currentFeedback.getViewerActingAsPage().toActor() :
        actorCache.getViewer();
  }

  protected AddCommentParams.Builder buildCommentParams(
      String commentConsistencyKey,
      PendingFeedback pendingFeedback,
      FeedbackLoggingParams loggingParams) {
    // The consistency key is also the context name; logging params are null from postComment.
    return AddCommentParams.newBuilder()
        .setStoryId(pendingFeedback.getInputEntry().storyId)
        .setTargetId(pendingFeedback.getInputEntry().targetId)
        .setFeedbackId(pendingFeedback.getInputEntry().feedbackId)
        .setComment(pendingFeedback.getComment())
        .setLoggingParams(loggingParams)
        .setContextName(commentConsistencyKey);
  }

  /**
   * All matching views share one cache id, so the first one gives it; null when there are none.
   */
  private String getCacheIdFromViews(List<View> matchingViews) {
    if (matchingViews == null || matchingViews.isEmpty()) {
      return null;
    } else {
      return getCacheId((ViewGroup) matchingViews.get(0));
    }
  }

  /**
   * Edges under one cache id can hold non-story units, so the first GraphQLStory among them is
   * chosen.
   */
  private GraphQLStory findStoryByCacheId(String cacheId) {
    if (!Strings.isNullOrEmpty(cacheId)) {
      // Scan through the list to find the first story for this cacheId
      Iterator iterator = feedUnits.getEdgesByCacheId(cacheId).iterator();
      while (iterator.hasNext()) {
        FeedUnit feedUnit = ((FeedEdge) iterator.next()).getNode();
        if (feedUnit instanceof GraphQLStory) {
          return (GraphQLStory) feedUnit;
        }
      }
    }

    return null;
  }

  /**
   * The cache id is the feed_unit_cache_id tag on the row's first child; null if any link is
   * missing.
   */
  private String getCacheId(ViewGroup view) {
    if (view == null || view.getChildCount() == 0 || view.getChildAt(0) == null ||
        view.getChildAt(0).getTag(R.id.feed_unit_cache_id) == null) {
      return null;
    } else {
      return (String) view.getChildAt(0).getTag(R.id.feed_unit_cache_id);
    }
  }

  /**
   * Rows of one feed unit can span several list children, so every child whose first child carries
   * the same cache id is collected; empty when the touched row is not a ViewGroup or has no id.
   */
  private List<View> getMatchingViews(int index) {
    List<View> matchingViews = Lists.newArrayList();

    View singleView = listView.getChildAt(index);
    if (singleView instanceof ViewGroup) {
      String cacheId = getCacheId((ViewGroup) singleView);
      if (!Strings.isNullOrEmpty(cacheId)) {
        for (int i = 0; i < listView.getChildCount(); i++) {
          View child = listView.getChildAt(i);
          if (child instanceof ViewGroup) {
            if (cacheId.equals(getCacheId((ViewGroup) child))) {
              matchingViews.add(child);
            }
          }
        }
      }
    }

    return matchingViews;
  }

  /**
   * The callback is set before the load starts so its results reach it.
   */
  public void loadStickerPopupMetadata() {
    stickerPopupLoader.setCallback(new FbLoader.Callback<StickerPopupMetadataLoader.Params, StickerPopupMetadataLoader.Results, Throwable>() {
      @Override
      public void onLoadStarted(StickerPopupMetadataLoader.Params params, ListenableFuture<?> future) {
      }

      @Override
      public void onLoadCanceled(StickerPopupMetadataLoader.Params params, StickerPopupMetadataLoader.Results results) {
      }

      @Override
      public void onLoadSuccess(StickerPopupMetadataLoader.Params params, StickerPopupMetadataLoader.Results results) {
        // Null or empty results are ignored and leave firstLoad set.
        if (results.stickers != null && !results.stickers.isEmpty()) {
          pendingStickers.clear();
          pendingStickers.addAll(results.stickers);

          // Hidden: grow and rebind now; visible on the first load: rebind images only; visible
          // later: wait for the finger to lift.
          if (!isShowing()) {
            addMoreCircles();
          } else if (firstLoad) {
            refreshStickerViews();
          } else {
            pendingRefresh = true;
          }

          firstLoad = false;
        }
      }

      public void onLoadFailure(StickerPopupMetadataLoader.Params params, Throwable throwable) {
        errorReporter.softReport(modalClass.getName(),
            "fetch sticker metadata failed",
            throwable);

        Sequence sequence = sequenceLogger.getSequence(StickerSequences.POPUP_LOAD_SEQUENCE);
        if (sequence != null) {
          sequence.failPhase("StickerPackLoadForPopup");
        }
      }

      @Override
      public void onFailure(Object key, Object metaError) {
        // Forwards to onLoadFailure with the key and error cast to the loader's types.
        onLoadFailure((StickerPopupMetadataLoader.Params) key, (Throwable) metaError);
      }
    });

    Sequence sequence = sequenceLogger.getSequence(StickerSequences.POPUP_LOAD_SEQUENCE);
    if (sequence != null) {
      sequence.startPhase("StickerPackLoadForPopup");
    }

    stickerPopupLoader.startLoad(new StickerPopupMetadataLoader.Params(false));
  }

  @VisibleForTesting
  protected void addMoreCircles() {
    // Nothing loaded yet means nothing to add or rebind.
    if (pendingStickers == null || pendingStickers.isEmpty()) {
      return;
    }

    // Grows the circles to at most 5 in total. With 6 pending stickers, 0 stored and the extra
    // circle on, the target is 4 and diff is 4. That leaves numStickers at 4 and 1 + 4 = 5
    // circles.
    if (pendingStickers.size() > numStickers && selectCircles.size() < 5) {
      int targetNumStickers = Math.min(pendingStickers.size(), 5 - getNumExtraCircles());
      int diff = targetNumStickers - numStickers;
      numStickers += diff;
      // Persisting the new count lets the next construction build all circles up front.
      sharedPreferences.edit().putInt(numRecentStickersKey, numStickers).commit();
      addCircles(diff);
    }

    // Runs even when no circles were added, so existing circles pick up newly loaded stickers.
    refreshStickerViews();
  }

  final void refreshStickerViews() {
    // Copies up to 5 minus the extra circle stickers, overwriting by index; the list never
    // shrinks, so a shorter load keeps older stickers beyond its length.
    for (int i = 0, j = 0;
         j < pendingStickers.size() && i < 5 - getNumExtraCircles(); // constrained by slots
         i++, j++) { // index cannot exceed index into pendingStickers
      if (i >= stickers.size()) {
        stickers.add(pendingStickers.get(j));
      } else {
        stickers.set(i, pendingStickers.get(j));
      }
    }

    for (int i = 0; i < selectCircles.size(); i++) {
      DrawableHierarchyView circle = selectCircles.get(i);
      setCircleSelected(circle, false);

      // Only indexes that have a sticker are bound; the extra circle's icon comes from here only
      // when stickers has an entry at its index, and otherwise from resetCircles.
      if (stickers.size() > i) {
        if (isExtraCircleIndex(i, selectCircles.size())) {
          setIconResource(stickersButtonSelectedRes, circle);
        } else {
          FetchImageParams fetchParams = FetchImageParams.fromUri(stickers.get(i).getUri());
          loadImage(fetchParams, circle);
        }
      }
    }
  }

  /**
   * With the extra circle enabled, the last index is the extra one.
   */
  private boolean isExtraCircleIndex(int index, int size) {
    return extraCircleEnabled && index == size - 1;
  }

  final boolean isShowing() {
    return getVisibility() == View.VISIBLE;
  }

  /**
   * Loads only while no circle count is stored, i.e. before the first successful load.
   */
  public void loadStickersIfEmpty() {
    if (numStickers == 0) {
      loadStickerPopupMetadata();
    }
  }

  @VisibleForTesting
  protected int getNumStickers() {
    return numStickers;
  }

  public boolean findStoryUnderTouch(MotionEvent motionEvent) {
    // Without circles there is nothing to pick, so no story is looked up.
    if (selectCircles.size() <= 0) {
      return false;
    }

    // currentStory is overwritten even when this returns false, including with null.
    currentStory = getStoryAt(motionEvent);
    if (currentStory != null) {
      if (currentStory.canViewerComment()) {
        return true;
      } else if (currentStory.hasAttachedStory() && currentStory.getAttachedStory().canViewerComment()) {
        // fall back to the attached story
        currentStory = currentStory.getAttachedStory();
        return true;
      }
    }
    return false;
  }

  public boolean isSelectionMade() {
    return selectionMade;
  }

  /**
   * True only after a release on the extra circle since the last reset.
   */
  public boolean isExtraSelected() {
    return extraCircleEnabled && releasedOnExtra;
  }

  public GraphQLStory getStory() {
    return currentStory;
  }

  public void setHideListener(RecentStickerModal$HideListener listener) {
    hideListener = listener;
  }

  private static <T extends View> void injectModal(Class<T> clazz, T modal) {
    Context context = modal.getContext();
    injectFields(clazz, modal, context);
  }

  /**
   * Resolves every dependency from the context's injector; the actor cache used is the pages
   * manager implementation.
   */
  private static void injectFields(Class clazz, Object modal, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((RecentStickerModal) modal).injectDependencies(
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
        SequenceLoggerImpl.getInstance(injector),
        FeedbackMutator.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        DrawableHierarchyControllerBuilder.getProvider(injector),
        StickerPopupMetadataLoader.getInstance(injector),
        injector.getInstance(FbSharedPreferences.class),
        injector.getInstance(QuickExperimentController.class),
        LongPressModalExperiment.getInstance(injector));
  }
}
