/*
 * Shows a notification story as a banner in a system overlay window at the top of the screen,
 * sliding it in and out with a spring animation. On the first start command the service inflates
 * and adds the overlay. It then loads the story on a background executor and, if the logged-in
 * viewer has one, binds and shows it on the UI thread. The spring value runs from 1 (banner moved
 * fully above its top edge) to 0 (fully visible), and show and hide only change its target. When
 * the spring rests at the hidden end, the service opens the story if the banner was tapped and
 * then stops itself; onDestroy removes the overlay.
 */
package com.facebook.notifications.beeperservice;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.apptab.state.TabTag;
import com.facebook.auth.module.LoggedInUserModule$ViewerContextProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.base.service.FbService;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.common.android.WindowManagerMethodAutoProvider;
import com.facebook.common.appstate.AppStateManager;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.feed.PermalinkStoryIdParams;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;
import com.facebook.notifications.abtest.NotificationBeeperExperiment;
import com.facebook.notifications.abtest.NotificationBeeperExperiment$Config;
import com.facebook.notifications.provider.GraphQLNotificationsContentProviderHelper;
import com.facebook.notifications.util.NotificationStoryHelper;
import com.facebook.notifications.util.NotificationStoryHelper$NotificationLocation;
import com.facebook.notifications.util.NotificationsUtils;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.ui.statusbar.StatusBarUtil;
import com.facebook.widget.images.UrlImage;
import com.google.common.collect.ImmutableList;
import com.nineoldandroids.view.ViewHelper;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Provider;

public class BeeperService extends FbService {
  /**
   * Origami tension 20 and friction 7; with the overshoot clamping set in setUpBeeperView, the
   * banner slides to its target without bouncing past it.
   */
  public static final SpringConfig springConfig = SpringConfig.fromOrigamiValues(20.0, 7.0);

  private Spring spring;
  private SpringSystem springSystem;
  private Context context;

  private ViewGroup rootView;
  ViewGroup beeperView;
  private ImageView closeButton;
  private TextView textView;
  private UrlImage beeperImage;
  /**
   * Written on the background thread in loadStory and read later on the UI thread by bindContent,
   * openStory and logEvent; null until loaded.
   */
  GraphQLStory story;

  private CountDownTimer timeoutTimer;
  /**
   * Clock reading taken when show ran, used by logEvent to compute how long the user took to
   * react.
   */
  private long shownAtMillis;

  private WindowManager windowManager;
  Provider<ViewerContext> viewerContextProvider;
  private LayoutInflater layoutInflater;
  private SecureContextHelper secureContextHelper;
  private ViewPermalinkIntentFactory permalinkIntentFactory;
  private NotificationsUtils notificationsUtils;
  GraphQLNotificationsContentProviderHelper contentProviderHelper;

  private NotificationStoryHelper storyHelper;
  private AnalyticsLogger analyticsLogger;
  private AppStateManager appStateManager;
  private ExecutorService backgroundExecutor;
  AndroidThreadUtil threadUtil;
  private MonotonicClock clock;
  private StatusBarUtil statusBarUtil;
  private QuickExperimentController quickExperimentController;
  private NotificationBeeperExperiment beeperExperiment;

  /**
   * Guards onStartCommand so repeated start intents don't inflate and add a second overlay or load
   * the story again.
   */
  private boolean started;
  /**
   * Measured banner height in pixels; the spring value is scaled by it to give the vertical
   * offset.
   */
  int beeperHeight;
  /**
   * Set when the banner body is tapped, so the story is opened only after the hide animation
   * finishes, in BeeperSpringListener.
   */
  boolean pendingOpen;

  /**
   * Stores the collaborators; called from injectMembers during onCreate, so every field here is
   * set before onStartCommand uses any of them.
   */
  @Inject
  public final void injectDependencies(
      @DefaultExecutorService ExecutorService backgroundExecutor,
      AppStateManager appStateManager,
      AndroidThreadUtil threadUtil,
      GraphQLNotificationsContentProviderHelper contentProviderHelper,
      LayoutInflater layoutInflater,
      WindowManager windowManager,
      SecureContextHelper secureContextHelper,
      ViewPermalinkIntentFactory permalinkIntentFactory,
      NotificationsUtils notificationsUtils,
      Context context,
      Provider<ViewerContext> viewerContextProvider,
      SpringSystem springSystem,
      StatusBarUtil statusBarUtil,
      NotificationStoryHelper notificationStoryHelper,
      AnalyticsLogger analyticsLogger,
      MonotonicClock clock,
      QuickExperimentController quickExperimentController,
      NotificationBeeperExperiment beeperExperiment) {
    this.backgroundExecutor = backgroundExecutor;
    this.appStateManager = appStateManager;
    this.threadUtil = threadUtil;
    this.contentProviderHelper = contentProviderHelper;
    this.layoutInflater = layoutInflater;
    this.windowManager = windowManager;
    this.viewerContextProvider = viewerContextProvider;
    this.secureContextHelper = secureContextHelper;
    this.permalinkIntentFactory = permalinkIntentFactory;
    this.notificationsUtils = notificationsUtils;
    this.context = context;
    this.analyticsLogger = analyticsLogger;
    this.springSystem = springSystem;
    this.statusBarUtil = statusBarUtil;
    this.storyHelper = notificationStoryHelper;
    this.clock = clock;
    this.quickExperimentController = quickExperimentController;
    this.beeperExperiment = beeperExperiment;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Fills the dependencies before any start command can arrive.
    injectService(BeeperService.class, this);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int id) {
    if (!started) {
      started = true;

      setUpBeeperView();
      loadStory();
    }

    // Not sticky: if the process is killed, the service is not recreated to redeliver a start.
    return START_NOT_STICKY;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Takes the overlay off screen once the service stops, which happens after the hide animation
    // or when no viewer or story is found.
    removeFromWindow();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * Inflates the overlay, sizes and measures the banner, creates the spring parked at the hidden
   * end and wires both click handlers, then adds the root view to the window.
   */
  private void setUpBeeperView() {
    rootView = (ViewGroup) layoutInflater.inflate(R.layout.beeper_layout, null);
    beeperView = (ViewGroup) rootView.findViewById(R.id.notifications_beeper);
    // The resized layout params must be applied before measuring so that beeperHeight reflects the
    // resized container.
    layoutBeeper();
    closeButton = (ImageView) beeperView.findViewById(R.id.beeper_close_button);
    textView = (TextView) beeperView.findViewById(R.id.beeper_text);
    beeperImage = (UrlImage) beeperView.findViewById(R.id.beeper_image);

    // Passing UNSPECIFIED as each whole spec lets the banner report its natural height.
    beeperView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    beeperHeight = beeperView.getMeasuredHeight();

    // Current and end values are both 1.0, so the banner starts fully above its position with no
    // motion until show changes the target.
    spring = springSystem.createSpring()
        .setSpringConfig(springConfig)
        .setRestSpeedThreshold(0.1)
        .setRestDisplacementThreshold(0.1)
        .setOvershootClampingEnabled(true)
        .setCurrentValue(1.0)
        .setEndValue(1.0);

    spring.addListener(new BeeperSpringListener());
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        logEvent("notification_beeper_dismiss", "dismiss");
        hide();
      }
    });
    // Tapping the banner body only hides it; the story opens from onSpringAtRest after the
    // slide-out.
    beeperView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        pendingOpen = true;
        hide();
      }
    });

    addToWindow();
  }

  /**
   * Looks the story up on the background executor. A missing viewer or a missing story stops the
   * service without showing anything; otherwise binding and showing are posted back to the UI
   * thread because they touch views.
   */
  private void loadStory() {
    backgroundExecutor.execute(new Runnable() {
      @Override
      public void run() {
        ViewerContext viewerContext = viewerContextProvider.get();

        if (viewerContext != null) {
          // The viewer's user id string is parsed into the numeric id that the provider lookup
          // takes.
          final long viewerId = Long.parseLong(viewerContext.getUserId());

          story = contentProviderHelper.getBeeperStory(viewerId);

          if (story == null) {
            stopSelf();
            return;
          }

          threadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              bindContent();
              show();
            }
          });
        } else {
          stopSelf();
        }
      }
    });
  }

  /**
   * Called from onSpringAtRest after a tap; logs the click, launches the story's permalink and
   * marks that notification seen and read.
   */
  final void openStory(String id) {
    logEvent("notification_beeper_click", "click");

    PermalinkStoryIdParams params = new PermalinkStoryIdParams(id, story.getCacheId());
    Intent intent = permalinkIntentFactory.createIntent(params);
    // NEW_TASK is needed because the activity is started from a service context rather than from
    // an activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    final NotificationBeeperExperiment$Config config = quickExperimentController
        .getConfig(beeperExperiment);
    // In the experiment arm that targets the notifications tab, the existing task is cleared, and
    // the tab name is added unless the permalink intent already carries one.
    if (config.isNotificationIntentTab()) {
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      if (!intent.hasExtra("target_tab_name")) {
        intent.putExtra("target_tab_name", TabTag.Notifications.name());
      }
    }
    secureContextHelper.startFacebookActivity(intent, context);
    notificationsUtils.updateSeenState(ImmutableList.of(id), GraphQLStorySeenState.SEEN_AND_READ, true);
  }

  /**
   * Makes the banner visible and springs it down to 0, restarting both the auto-dismiss timeout
   * and the reaction-time clock.
   */
  final void show() {
    beeperView.setVisibility(View.VISIBLE);
    // Any earlier timer is cancelled so only one timeout is ever pending.
    if (timeoutTimer != null) {
      timeoutTimer.cancel();
    }
    spring.setEndValue(0.0);
    shownAtMillis = clock.now();
    // Five-second countdown whose ten-second tick interval exceeds the duration and whose onTick
    // is empty, so only onFinish matters: it logs an ignore and hides.
    timeoutTimer = new CountDownTimer(5000L, 10000L) {
      @Override
      public void onTick(long millisUntilFinished) {

      }

      @Override
      public void onFinish() {
        logEvent("notification_beeper_ignore", "ignore");
        hide();
      }
    }.start();
  }

  /**
   * Sends the spring back to 1, and the service finishes through BeeperSpringListener once the
   * banner comes to rest off screen.
   */
  final void hide() {
    // Timer is cancelled so a later timeout cannot call hide() again or log an ignore.
    if (timeoutTimer != null) {
      timeoutTimer.cancel();
    }
    spring.setEndValue(1.0);
  }

  /**
   * Fills the banner from story: the primary actor's profile picture when both the actor and its
   * picture exist, otherwise the image view is left as inflated, plus text formatted for the
   * beeper location.
   */
  final void bindContent() {
    final GraphQLActor actor = story.getPrimaryActor();
    final String imageUriString = (actor != null && actor.getProfilePicture() != null) ?
        actor.getProfilePicture().uriString : null;

    if (imageUriString != null) {
      final Uri imageUri = Uri.parse(imageUriString);
      beeperImage = (UrlImage) beeperView.findViewById(R.id.beeper_image);
      beeperImage.setImageParams(imageUri);
    }

    final Spannable text =
        storyHelper.getSpannableText(story, NotificationStoryHelper$NotificationLocation.BEEPER);
    textView.setText(text);
  }

  /**
   * Maps the spring value to vertical translation and ends the service when the banner is back at
   * the hidden end.
   */
  class BeeperSpringListener extends SimpleSpringListener {
    @Override
    public void onSpringUpdate(Spring spring) {
      float value = (float) spring.getCurrentValue();
      // A value of 1 moves the banner up by its full height, e.g. -120 px for a 120 px banner; 0.5
      // gives -60 and 0 leaves it in place.
      ViewHelper.setTranslationY(beeperView, -beeperHeight * value);
    }

    @Override
    public void onSpringAtRest(Spring spring) {
      // Only the hidden resting state ends the service; resting at 0 is the shown state, which
      // waits for a tap, a close or the timeout.
      if (spring.getCurrentValue() == 1.0) {
        if (pendingOpen) {
          openStory(story.getId());
          // Cleared after opening so a later rest cannot open the story again.
          pendingOpen = false;
        }
        stopSelf();
      }
    }
  }

  private void addToWindow() {
    windowManager.addView(rootView, createLayoutParams());
  }

  /**
   * Removes the overlay and drops the reference to the inflated view tree.
   */
  private synchronized void removeFromWindow() {
    windowManager.removeView(rootView);
    rootView = null;
  }

  /**
   * Sizes the banner to the status bar plus title bar height and centres the picture vertically.
   * Example: a 50 px status bar plus a 96 px title bar gives 146, and with an 80 px picture the
   * top and bottom padding are (146 - 80) / 2 = 33. If 146 were below the minimum container
   * height, the XML layout would be kept.
   */
  private void layoutBeeper() {
    int titlePaddingHeight = statusBarUtil.getStatusBarHeight() +
        context.getResources().getDimensionPixelSize(R.dimen.harrison_title_bar_height);

    // Only resize the container when there is enough room for it
    if (titlePaddingHeight >= context.getResources()
        .getDimensionPixelSize(R.dimen.beeper_minimum_container_height)) {
      int beeperPictureSize = context.getResources()
          .getDimensionPixelSize(R.dimen.beeper_picture_size);
      // An odd difference loses one pixel to integer division, e.g. (147 - 80) / 2 = 33.
      int padding = (titlePaddingHeight - beeperPictureSize) / 2;

      int containerPadding = context.getResources()
          .getDimensionPixelSize(R.dimen.beeper_container_padding_size);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, titlePaddingHeight);
      beeperView.setLayoutParams(params);
      beeperView.setPadding(containerPadding, padding, 0, padding);
    }
  }

  /**
   * Every event carries the milliseconds since show and the reason; the notification's tracking
   * data is added only once a story has been loaded.
   */
  private void logEvent(String event, String action) {
    HoneyClientEvent honeyClientEvent = new HoneyClientEvent(event)
        .setAnalyticsTag(AnalyticsTag.MODULE_NOTIFICATIONS)
        .addParameter("notification_beeper_react_time", clock.now() - shownAtMillis)
        .addParameter("reason", action);
    if (story != null) {
      honeyClientEvent.addParameter("notification_tracker", story.getTracking());
    }
    analyticsLogger.reportEvent(honeyClientEvent);
  }

  /**
   * Builds a full-width, content-height TYPE_SYSTEM_ERROR window, which draws above other apps,
   * anchored to the top. FLAG_NOT_TOUCH_MODAL passes touches outside the banner to the windows
   * behind it, and the layout-in-screen and translucent bar flags let the window extend under the
   * system bars.
   */
  private static WindowManager.LayoutParams createLayoutParams() {
    WindowManager.LayoutParams params = new WindowManager.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
        PixelFormat.TRANSLUCENT
    );

    params.gravity = Gravity.TOP;

    return params;
  }

  /**
   * Resolves dependencies from the FbInjector obtained through the service itself as the context.
   */
  private static <T extends Context> void injectService(Class<T> clazz, T service) {
    injectMembers(clazz, service, service);
  }

  @SuppressWarnings("unchecked")
  private static void injectMembers(Class clazz, Object service, Context context) {
    // Each dependency is fetched from the injector and passed by position, so this list must stay
    // in the same order as the parameters of injectDependencies.
    FbInjector injector = FbInjector.get(context);
    ((BeeperService) service).injectDependencies(
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        AppStateManager.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector),
        GraphQLNotificationsContentProviderHelper.getInstance(injector),
        LayoutInflaterMethodAutoProvider.getLayoutInflater(injector),
        WindowManagerMethodAutoProvider.getWindowManager(injector),
        DefaultSecureContextHelper.getInstance(injector),
        ViewPermalinkIntentFactory.getInstance(injector),
        NotificationsUtils.getInstance(injector),
        injector.getInstance(Context.class),
        LoggedInUserModule$ViewerContextProvider.injectViewerContextProvider(injector),
        SpringSystem.getInstance(injector),
        injector.getInstance(StatusBarUtil.class),
        NotificationStoryHelper.getInstance(injector),
        DefaultAnalyticsLogger.getInstance(injector),
        RealtimeSinceBootClockMethodAutoProvider.getInstance(injector),
        injector.getInstance(QuickExperimentController.class),
        NotificationBeeperExperiment.getInstance(injector)
    );
  }
}
