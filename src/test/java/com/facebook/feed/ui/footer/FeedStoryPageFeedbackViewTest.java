/*
 * Checks that one FeedStoryPageFeedbackView, bound three times in a row, takes its visibility from
 * the story just bound and not from the one before. The story helper builds each GraphQLStory from
 * JSON with a single action link. The binds run in the order page, no page, page. The middle bind
 * must clear what the first left behind, and the last must undo the middle's GONE.
 */
package com.facebook.feed.ui.footer;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.graphql.model.GraphQLStory;
import com.fasterxml.jackson.core.JsonFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A story's page footer is reused for the next story: one whose action link names no page shows
 * no page (the one before's is not left on it), and a story with a page bound after that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedStoryPageFeedbackViewTest {

  @Test
  public void aRecycledFooterBoundToAStoryWithoutAPageShowsNoPage() throws Exception {
    // One view instance takes all three binds, as a recycled row would, so any state a bind leaves
    // behind reaches the next.
    FeedStoryPageFeedbackView view =
        new FeedStoryPageFeedbackView(RuntimeEnvironment.getApplication());

    view.bind(story("1", "{\"__type__\":{\"name\":\"LikePageActionLink\"},\"page\":"
            + "{\"__type__\":{\"name\":\"Page\"},\"id\":\"p1\",\"name\":\"Acme\","
            + "\"does_viewer_like\":false}}"),
        FeedUnitViewStyle.NEWSFEED_STORY, StoryRenderContext.NEWSFEED);
    assertEquals(View.VISIBLE, view.getVisibility());

    // This action link has another type and no page field, so the view must go GONE rather than
    // keep showing "Acme" from the first story.
    view.bind(story("2", "{\"__type__\":{\"name\":\"AddToTimelineAppCollectionActionLink\"}}"),
        FeedUnitViewStyle.NEWSFEED_STORY, StoryRenderContext.NEWSFEED);
    assertEquals(View.GONE, view.getVisibility());

    // A page bound after a GONE bind checks that bind sets the view VISIBLE again, not only hides
    // it.
    view.bind(story("3", "{\"__type__\":{\"name\":\"LikePageActionLink\"},\"page\":"
            + "{\"__type__\":{\"name\":\"Page\"},\"id\":\"p3\",\"name\":\"Bolt\","
            + "\"does_viewer_like\":false}}"),
        FeedUnitViewStyle.NEWSFEED_STORY, StoryRenderContext.NEWSFEED);
    assertEquals(View.VISIBLE, view.getVisibility());
  }

  /**
   * Builds a story whose ids all take the suffix n: for n "2", the id is "s2", cache_id "k2" and
   * feedback id "f2". actionLink becomes the only element of action_links.
   */
  private static GraphQLStory story(String n, String actionLink) throws Exception {
    return new FbObjectMapper(new JsonFactory()).readValue("{\"__type__\":{\"name\":\"Story\"},"
        + "\"id\":\"s" + n + "\",\"cache_id\":\"k" + n + "\",\"creation_time\":1000,"
        + "\"feedback\":{\"id\":\"f" + n + "\",\"can_viewer_like\":true},"
        + "\"action_links\":[" + actionLink + "]}", GraphQLStory.class);
  }
}
