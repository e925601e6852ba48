/*
 * Checks that SystemNotification turns unseen stories stored in the notifications content provider
 * into tray notifications. setUp clears the static INSTANCE and builds an injector from
 * SignedInModule, ExecutorsModule, NotificationsModule, an app-type module and the application
 * module. It then signs in and registers NotificationsContentProvider under the contract's
 * authority. keep stores stories for viewer "42", the tests call showNotifications and
 * clearNotifications, and they count what the shadow NotificationManager holds. Every provider and
 * tray step runs through offUi on a worker thread.
 */
package com.facebook.notifications.systemnotifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;

import com.facebook.auth.component.AuthComponent;
import com.facebook.auth.login.SignInStandIn;
import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.GraphQLNotificationStoriesEdge;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.notifications.module.NotificationsModule;
import com.facebook.notifications.provider.GraphQLNotificationsContentProviderHelper;
import com.facebook.ipc.notifications.GraphQLNotificationsContract;
import com.facebook.notifications.provider.NotificationsContentProvider;
import com.facebook.pages.app.ComponentName_FragmentChromeActivityMethodAutoProvider;
import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The viewer's unseen notifications kept in the notifications provider go to the tray: one story
 * alone as the tray notification, several as a summary over one notification each; swiping the
 * tray away marks them seen, so the same ones are not shown again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemNotificationTest {
  /** What other app modules bind: sign-in and the fragment host's component. */
  public static class SignedInModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      // The provider lambda returns null, so anything injected with AuthComponent receives null.
      bind(AuthComponent.class).toProvider(() -> null);
      // The fragment host's ComponentName comes from its generated method provider, bound under
      // the FragmentChromeActivity annotation.
      bind(ComponentName.class).annotatedWith(FragmentChromeActivity.class)
          .toProvider(new ComponentName_FragmentChromeActivityMethodAutoProvider());
    }
  }

  private FbInjector injector;
  private NotificationManager tray;

  @Before
  public void setUp() throws Exception {
    java.lang.reflect.Field instance = SystemNotification.class.getDeclaredField("INSTANCE");
    instance.setAccessible(true);
    instance.set(null, null);
    Application application = RuntimeEnvironment.getApplication();
    // Only these modules are installed; anything SystemNotification needs beyond them has to come
    // through SignedInModule.
    injector = FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        SignedInModule.class, ExecutorsModule.class, NotificationsModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    // The viewer (42) signs in, as at the app's start.
    SignInStandIn.signInIfSignedOut(injector);
    // Registered under the authority GraphQLNotificationsContract gives, so the helper's writes
    // and SystemNotification's reads both reach this provider instance.
    Robolectric.buildContentProvider(NotificationsContentProvider.class)
        .create(injector.getInstance(GraphQLNotificationsContract.class).authority);
    tray = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  /** Runs the step off the UI thread, as the notifications fetch and its tray update do. */
  private static void offUi(Runnable step) throws Exception {
    // A new single-thread executor for each step, so no step shares a thread with an earlier one.
    ExecutorService worker = Executors.newSingleThreadExecutor();
    try {
      // get waits at most 10 seconds; a failure inside the step comes back as an
      // ExecutionException and a slower step as a TimeoutException, and either one fails the test.
      worker.submit(step).get(10, TimeUnit.SECONDS);
    } finally {
      // Shut down in finally, so the worker thread is released even when the step fails or times
      // out.
      worker.shutdown();
    }
  }

  private void keep(String... texts) throws Exception {
    List<GraphQLNotificationStoriesEdge> edges = new ArrayList<GraphQLNotificationStoriesEdge>();
    // Worked example: keep("a", "b") builds two edges with cursors "cursor0" and "cursor1", story
    // IDs "n0" and "n1" and cache IDs "c0" and "c1", both UNSEEN_AND_UNREAD.
    for (int i = 0; i < texts.length; i++) {
      GraphQLNotificationStoriesEdge edge = new GraphQLNotificationStoriesEdge();
      edge.cursor = "cursor" + i;
      edge.node = new GraphQLStory$Builder().setId("n" + i).setCacheId("c" + i)
          .setTitle(new GraphQLTextWithEntities(texts[i]))
          .setSeenState(GraphQLStorySeenState.UNSEEN_AND_UNREAD).build();
      edges.add(edge);
    }
    // Stored under "42", the same viewer ID setUp signs in with, so SystemNotification finds these
    // edges as the viewer's.
    offUi(() -> GraphQLNotificationsContentProviderHelper.getInstance(injector)
        .storeEdges("42", edges));
  }

  @Test
  public void severalStoriesShowASummaryOverOneNotificationEachUntilSwipedAway()
      throws Exception {
    keep("Ann liked your photo.", "Bo commented on your post.");
    offUi(() -> SystemNotification.getInstance(injector).showNotifications(false));
    // Two stories give 3 tray entries: the summary plus one notification for each story.
    assertEquals(3, shadowOf(tray).size());

    // What SystemNotificationService does on a swipe-away.
    offUi(() -> {
      SystemNotification.getInstance(injector).clearNotifications();
      SystemNotificationsUtils utils = SystemNotificationsUtils.getInstance(injector);
      // With the seen count set to the current total, nothing counts as new, so the
      // showNotifications call after it posts nothing; without this step the two stories would be
      // posted again.
      utils.setSeenCount(utils.getNotificationCount());
      SystemNotification.getInstance(injector).showNotifications(false);
    });
    assertEquals(0, shadowOf(tray).size());
  }

  @Test
  public void oneStoryIsTheTrayNotificationItself() throws Exception {
    keep("Ann liked your photo.");
    offUi(() -> SystemNotification.getInstance(injector).showNotifications(false));

    // A single story gives exactly one tray entry and no summary.
    assertEquals(1, shadowOf(tray).size());
    Notification shown =
        shadowOf(tray).getNotification(SystemNotificationConstants.NOTIFICATION_ID);
    // String.valueOf turns a missing text into the string "null", so the assertion fails with a
    // readable value instead of a NullPointerException.
    assertEquals("Ann liked your photo.",
        String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
  }
}
