package com.facebook.intent.feed;

import android.content.Context;
import android.content.Intent;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLTopic;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;

import javax.annotation.Nullable;

/**
 * Builds the intents that feed surfaces open: links, permalinks, like and seen-by lists, photo
 * galleries.
 */
public interface IFeedIntentBuilder {

  /**
   * Opens the link (an app link or a web url) from the given context. False when nothing can
   * open it.
   */
  boolean handleUrl(Context context, String url);

  /**
   * The intent that opens the link: its screen for an app link, a viewer for a web url; null
   * when nothing can open it.
   */
  @Nullable
  Intent buildIntentForUri(Context context, String uri);

  /**
   * Views the web page at the url, under the given title.
   */
  Intent getIntentForUrl(String url, @Nullable String title);

  @Nullable
  Intent getIntentForTopic(GraphQLTopic topic);

  @Nullable
  Intent buildPermalinkIntent(GraphQLStory story);

  Intent getCommentPermalinkIntent(String commentId, String feedbackId);

  /**
   * The list of people who saw the post with this feedback; null when nothing shows it.
   */
  @Nullable
  Intent getViewedByIntent(String feedbackId);

  /**
   * The list of people who liked the post with this feedback.
   */
  @Nullable
  Intent getFeedIntent(Context context, String feedbackId, @Nullable String title, boolean showHeader);

  @Nullable
  Intent createPhotoGalleryIntent(
      long photoId,
      @Nullable String photoSetId,
      PhotoLoggingConstants.FullscreenGallerySource gallerySource);
}
