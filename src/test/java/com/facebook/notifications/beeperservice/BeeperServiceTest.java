package com.facebook.notifications.beeperservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.GraphQLNotificationStoriesEdge;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.inject.FbInjector;
import com.facebook.notifications.provider.GraphQLNotificationsContentProviderHelper;
import com.google.common.collect.ImmutableList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The beeper: started, it shows the viewer's newest unseen notification kept in the
 * notifications provider at the top of the screen. The app is the one of the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class BeeperServiceTest {
  @Test
  public void theViewersUnseenNotificationIsShown() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    final FbInjector injector = FbInjector.get(application);
    // The app's start signed the viewer (42) in.
    final GraphQLNotificationStoriesEdge edge = new GraphQLNotificationStoriesEdge();
    edge.cursor = "cursor0";
    edge.node = new GraphQLStory$Builder().setId("n0").setCacheId("c0")
        .setTitle(new GraphQLTextWithEntities("Ann liked your photo."))
        .setSeenState(GraphQLStorySeenState.UNSEEN_AND_UNREAD).build();
    ExecutorService worker = Executors.newSingleThreadExecutor();
    try {
      worker.submit(() -> GraphQLNotificationsContentProviderHelper.getInstance(injector)
          .storeEdges("42", ImmutableList.of(edge))).get(10, TimeUnit.SECONDS);
    } finally {
      worker.shutdown();
    }

    BeeperService service =
        Robolectric.buildService(BeeperService.class).create().startCommand(0, 1).get();
    assertNotNull(service.beeperView);
    TextView text = (TextView) service.beeperView.findViewById(R.id.beeper_text);
    for (int i = 0; i < 250 && text.getText().length() == 0; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }

    assertEquals("Ann liked your photo.", text.getText().toString());
    assertEquals(View.VISIBLE, service.beeperView.getVisibility());
  }
}
