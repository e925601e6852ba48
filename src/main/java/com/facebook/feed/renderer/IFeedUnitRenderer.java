package com.facebook.feed.renderer;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLCatchallNode;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;

import javax.annotation.Nullable;

/**
 * Binds feed units into their views and wires the clicks of their parts (profiles, links,
 * attachments, feedback) to the screens they open.
 */
public interface IFeedUnitRenderer {

  /**
   * Binds the unit into the view, which must be a BindableFeedUnitView. False when it wasn't
   * bound.
   */
  boolean render(
      FeedUnit feedUnit,
      View view,
      ViewGroup parent,
      FeedUnitViewStyle viewStyle,
      boolean showMenuButton,
      boolean isInlineStyle,
      StoryRenderContext storyRenderContext);

  /**
   * Clicks on the view open the action link (falling back to the attachment's url). False when
   * there is nothing to open, in which case the view takes no clicks.
   */
  boolean bindActionLink(
      View view, GraphQLStoryAttachment attachment, @Nullable GraphQLStoryActionLink actionLink);

  /**
   * The url a click on the link opens: the link's own, else the attachment's.
   */
  @Nullable
  String getLinkUrl(GraphQLStoryAttachment attachment, @Nullable GraphQLStoryActionLink actionLink);

  /**
   * Clicks on the view open the attachment's url.
   */
  void bindAttachmentView(View view, GraphQLStoryAttachment attachment);

  /**
   * Clicks on the view log the event and open the profile.
   */
  void attachClickListener(View view, GraphQLCatchallNode profile, @Nullable HoneyClientEvent event);

  /**
   * A listener that logs the event and opens the uri.
   */
  View.OnClickListener createUriClickListener(String uri, @Nullable HoneyClientEvent event);

  /**
   * Clicks on the view log the event and open the comments of the feedback.
   */
  void bindFeedbackClick(
      View view,
      GraphQLFeedback feedback,
      @Nullable FeedbackLoggingParams loggingParams,
      @Nullable HoneyClientEvent event,
      String clickTag);

  /**
   * Clicks on the view open the story's permalink.
   */
  void bindStoryClick(View view, GraphQLStory story);
}
