package com.facebook.feed.ui.fullscreenvideoplayer;

import android.net.Uri;

import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.video.analytics.SuggestedVideoInfo;
import com.facebook.video.analytics.VideoAnalyticsRequiredInfo;
import com.facebook.video.analytics.VideoFeedStoryInfo;
import com.facebook.video.player.FullScreenParams;

import javax.annotation.Nullable;

/**
 * Full-screen params of a video opened from the feed: the analytics holders of the base params,
 * plus the video and the story attachment it was opened from (either may be null, e.g. for a
 * chained suggestion).
 */
public class FeedFullScreenParams extends FullScreenParams {
  @Nullable private final GraphQLVideo video;
  @Nullable private final GraphQLStoryAttachment attachment;

  public FeedFullScreenParams(
      Uri uri,
      int position,
      VideoAnalyticsRequiredInfo requiredInfo,
      VideoFeedStoryInfo feedStoryInfo,
      SuggestedVideoInfo suggestedVideoInfo,
      FetchImageParams imageParams,
      @Nullable GraphQLVideo video,
      @Nullable GraphQLStoryAttachment attachment) {
    super(uri, position, requiredInfo, feedStoryInfo, imageParams);
    this.suggestedVideoInfo = suggestedVideoInfo;
    this.video = video;
    this.attachment = attachment;
  }

  @Nullable
  public GraphQLVideo getVideo() {
    return video;
  }

  @Nullable
  public GraphQLStoryAttachment getAttachment() {
    return attachment;
  }
}
