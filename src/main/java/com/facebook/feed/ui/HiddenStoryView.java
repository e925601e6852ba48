package com.facebook.feed.ui;

import android.content.Context;

import com.facebook.R;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.widget.CustomLinearLayout;

/**
 * The row that stands in for a story the viewer hid: a line saying that it is hidden.
 */
public class HiddenStoryView extends CustomLinearLayout implements BindableFeedUnitView<GraphQLStory> {
  private GraphQLStory story;
  private NegativeFeedbackExperienceLocation location = NegativeFeedbackExperienceLocation.NEWSFEED;

  public HiddenStoryView(Context context) {
    super(context);
    setContentView(R.layout.hidden_story_view);
  }

  /**
   * Binds the hidden story, hidden at the given place (the feed or a permalink).
   */
  public void bind(GraphQLStory story, NegativeFeedbackExperienceLocation location) {
    this.story = story;
    this.location = location;
  }

  @Override
  public boolean bindFeedUnit(
      GraphQLStory story,
      FeedUnitViewStyle feedUnitViewStyle,
      boolean showMenuButton,
      boolean isInlineStyle,
      StoryRenderContext storyRenderContext) {
    // The permalink binds its location first; a story it already bound keeps that location.
    bind(story, story == this.story ? location : NegativeFeedbackExperienceLocation.NEWSFEED);
    return true;
  }
}
