/*
 * Builds a DefaultFeedUnitRenderer from hand-written intent builder, context helper and analytics
 * logger objects whose only effects are appending to the two lists. One test renders a story into
 * a bindable view and into a plain View. The other fires a URI click listener and checks the
 * logged event and the handled URL. JUnit makes a fresh instance for each test, so both lists
 * start empty each time.
 */
package com.facebook.feed.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.content.SecureContextHelper;
import com.facebook.feed.ui.BindableFeedUnitView;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLTopic;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The renderer binds units into their views and opens uris after logging the click's event.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultFeedUnitRendererTest {

  /**
   * URLs passed to handleUrl, in call order.
   */
  private final List<String> openedUrls = new ArrayList<>();
  private final List<HoneyAnalyticsEvent> loggedEvents = new ArrayList<>();

  private final IFeedIntentBuilder intentBuilder = new IFeedIntentBuilder() {
    // Records the URL and reports it as handled; every other method of this builder returns null.
    @Override public boolean handleUrl(Context context, String url) {
      openedUrls.add(url);
      return true;
    }
    @Override public Intent buildIntentForUri(Context context, String uri) { return null; }
    @Override public Intent getIntentForUrl(String url, String title) { return null; }
    @Override public Intent getIntentForTopic(GraphQLTopic topic) { return null; }
    @Override public Intent buildPermalinkIntent(GraphQLStory story) { return null; }
    @Override public Intent getCommentPermalinkIntent(String commentId, String feedbackId) {
      return null;
    }
    @Override public Intent getViewedByIntent(String feedbackId) { return null; }
    @Override public Intent getFeedIntent(
        Context context, String feedbackId, String title, boolean showHeader) {
      return null;
    }
    @Override public Intent createPhotoGalleryIntent(
        long photoId, String photoSetId, PhotoLoggingConstants.FullscreenGallerySource source) {
      return null;
    }
  };

  /**
   * Every method is empty, so nothing started through this helper launches an activity.
   */
  private final SecureContextHelper contextHelper = new SecureContextHelper() {
    @Override public void startInternalActivity(Intent intent, Context context) {}
    @Override public void startFacebookActivity(Intent intent, Context context) {}
    @Override public void startExternalActivity(Intent intent, Context context) {}
    @Override public void startActivityForResult(Intent intent, int code, Activity activity) {}
    @Override public void startActivityForResult(Intent intent, int code, Fragment fragment) {}
  };

  /**
   * The logger appends each reported event to loggedEvents, which the click test reads.
   */
  private final DefaultFeedUnitRenderer renderer =
      new DefaultFeedUnitRenderer(intentBuilder, contextHelper, new AnalyticsLogger() {
        @Override
        public void reportEvent(HoneyAnalyticsEvent event) {
          loggedEvents.add(event);
        }
      });

  /**
   * Implements BindableFeedUnitView so the renderer can bind a story into it. It keeps the story
   * and the menu flag it was given.
   */
  private static class StoryView extends FrameLayout implements BindableFeedUnitView<GraphQLStory> {
    GraphQLStory bound;
    boolean showMenuButton;

    StoryView(Context context) {
      super(context);
    }

    @Override
    public boolean bindFeedUnit(GraphQLStory story, FeedUnitViewStyle style, boolean showMenuButton,
        boolean isInlineStyle, StoryRenderContext renderContext) {
      this.bound = story;
      this.showMenuButton = showMenuButton;
      // Reports success on every call.
      return true;
    }
  }

  @Test
  public void rendersIntoBindableViewsOnly() {
    Context context = RuntimeEnvironment.getApplication();
    GraphQLStory story = new GraphQLStory();
    StoryView view = new StoryView(context);

    // The seven-argument render binds into the StoryView and must return true. The view must then
    // hold the same story object and the true menu flag.
    assertTrue(renderer.render(story, view, null, FeedUnitViewStyle.NEWSFEED_STORY, true, false,
        StoryRenderContext.NEWSFEED));
    assertSame(story, view.bound);
    assertTrue(view.showMenuButton);
    // The cast to FeedUnit picks the five-argument overload. A plain View does not implement
    // BindableFeedUnitView, and render must return false for it.
    assertFalse(renderer.render((FeedUnit) story, new View(context), null,
        FeedUnitViewStyle.NEWSFEED_STORY, StoryRenderContext.NEWSFEED));
  }

  @Test
  public void uriClickLogsTheEventThenOpensTheUri() {
    HoneyClientEvent event = new HoneyClientEvent("celebrations_message");
    View view = new View(RuntimeEnvironment.getApplication());

    // The listener is built from a URI and an event, then clicked once on a bare view.
    renderer.createUriClickListener("fb://messaging/compose/7", event).onClick(view);

    // There must be exactly one event, the very object given to the listener, and the URI must
    // reach handleUrl unchanged.
    assertEquals(1, loggedEvents.size());
    assertSame(event, loggedEvents.get(0));
    assertEquals("fb://messaging/compose/7", openedUrls.get(0));
  }
}
