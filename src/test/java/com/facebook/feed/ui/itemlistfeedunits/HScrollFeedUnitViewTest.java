/*
 * Checks that a reused HScrollFeedUnitView hides itself for a unit with an empty items list and
 * shows again when the next unit has items. Both binds pass the same style, flags and render
 * context, so only the unit differs between them.
 */
package com.facebook.feed.ui.itemlistfeedunits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.graphql.model.GraphQLCelebrationsFeedUnit;
import com.facebook.graphql.model.ScrollableItemListFeedUnit;
import com.fasterxml.jackson.core.JsonFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A feed row's horizontal unit view is reused for the next unit: one with no items hides it, and
 * the unit bound after that is shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class HScrollFeedUnitViewTest {

  @Test
  @SuppressWarnings("unchecked")
  public void aUnitBoundAfterAnEmptyOneIsShown() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    // A single view serves both binds, so the second bind must reverse the GONE that the first one
    // set.
    HScrollFeedUnitView view = new HScrollFeedUnitView(application);

    // The empty unit has a cache_id and an empty items array but no title.
    view.bindFeedUnit(unit("{\"cache_id\":\"c1\",\"items\":[]}"),
        FeedUnitViewStyle.NEWSFEED_STORY, false, false, StoryRenderContext.NEWSFEED);
    assertEquals(View.GONE, view.getVisibility());

    // For the two-item unit, bindFeedUnit must return true as well as make the view visible. The
    // empty bind's return value is not checked.
    assertTrue(view.bindFeedUnit(unit("{\"cache_id\":\"c2\",\"title\":{\"text\":\"Birthdays\"},"
            + "\"items\":[{\"profile\":{\"id\":\"7\",\"name\":\"Ada Lane\"}},"
            + "{\"profile\":{\"id\":\"8\",\"name\":\"Ben Ray\"}}]}"),
        FeedUnitViewStyle.NEWSFEED_STORY, false, false, StoryRenderContext.NEWSFEED));
    assertEquals(View.VISIBLE, view.getVisibility());
  }

  /**
   * Parses into GraphQLCelebrationsFeedUnit and returns it as a raw ScrollableItemListFeedUnit,
   * which is why the raw-type and unchecked warnings are suppressed here and at the call site.
   */
  @SuppressWarnings("rawtypes")
  private static ScrollableItemListFeedUnit unit(String json) throws Exception {
    return new FbObjectMapper(new JsonFactory()).readValue(json, GraphQLCelebrationsFeedUnit.class);
  }
}
