package com.facebook.feed.protocol;

import com.facebook.api.feed.FetchFeedParams;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.util.GraphQLImageHelper;
import com.facebook.photos.data.protocol.SizeAwareImageUtil;
import com.facebook.story.GraphQLStoryHelper;

import javax.annotation.Nullable;

/**
 * Builds the variables of a feed query: the image variables of this screen, the paging cursors
 * of the fetch and whatever a feed type adds.
 */
public class GraphQlFetchFeedQueryParamBuilder {
  private final GraphQLStoryHelper storyHelper;
  private final GraphQLImageHelper imageHelper;
  private final SizeAwareImageUtil sizeAwareImageUtil;
  private final GraphQlQueryParamSet params = new GraphQlQueryParamSet();

  public GraphQlFetchFeedQueryParamBuilder(
      GraphQLStoryHelper storyHelper,
      GraphQLImageHelper imageHelper,
      SizeAwareImageUtil sizeAwareImageUtil) {
    this.storyHelper = storyHelper;
    this.imageHelper = imageHelper;
    this.sizeAwareImageUtil = sizeAwareImageUtil;
  }

  /**
   * The image format that every feed query asks for.
   */
  public GraphQlFetchFeedQueryParamBuilder addDefaultParams() {
    params.set("media_type", imageHelper.getMediaType());
    return this;
  }

  /**
   * The fetch's before and after cursors, under the names the query gives them; a missing cursor
   * is left out.
   */
  public GraphQlFetchFeedQueryParamBuilder addCursorParams(
      FetchFeedParams fetchFeedParams, String beforeName, String afterName) {
    addParamIfSet(beforeName, fetchFeedParams.getBeforeCursor());
    addParamIfSet(afterName, fetchFeedParams.getAfterCursor());
    return this;
  }

  /**
   * The story variables: comment counts are asked for without replies.
   */
  public GraphQlFetchFeedQueryParamBuilder addStoryParams() {
    params.set("enable_comment_replies", "false");
    return this;
  }

  /**
   * The scale and size of images shown across the screen.
   */
  public GraphQlFetchFeedQueryParamBuilder addImageParams() {
    params.set("default_image_scale", imageHelper.getImageScale());
    String imageSize = Integer.toString(imageHelper.getImageSize());
    params.set("image_width", imageSize);
    params.set("image_height", imageSize);
    return this;
  }

  /**
   * The tiny, low, medium and high image boxes worked out from the screen width.
   */
  public GraphQlFetchFeedQueryParamBuilder addSizeAwareImageParams() {
    sizeAwareImageUtil.addImageSizeParams(params);
    return this;
  }

  public GraphQlFetchFeedQueryParamBuilder addParam(String name, Object value) {
    params.set(name, value);
    return this;
  }

  public GraphQlQueryParamSet build() {
    return params;
  }

  private void addParamIfSet(String name, @Nullable String value) {
    if (value != null) {
      params.set(name, value);
    }
  }
}
