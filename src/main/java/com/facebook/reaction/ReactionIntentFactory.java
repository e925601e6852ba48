package com.facebook.reaction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentActionStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.reaction.analytics.ReactionAnalytics;
import com.facebook.reaction.attachment.ReactionAttachmentIntent;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionAttachmentActionFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionProfileFields;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Makes the intents that taps in reaction units open: profiles, stories, photos, reviews and the
 * links of attachment actions. Null when there is nothing to open.
 */
public class ReactionIntentFactory {

  public static final String EXTRA_PHOTO_IDS = "extra_photo_ids";
  /** The tapped photo's id (a string), where the media gallery starts. */
  public static final String EXTRA_PHOTO_ID = "extra_photo_id";
  /** The app an app ad attachment promotes, which the ad's click handler opens. */
  public static final String EXTRA_DIGITAL_FEED_UNIT_ITEM = "digital_feed_unit_item";

  private final Context context;
  private final UriIntentMapper uriIntentMapper;
  private final IFeedIntentBuilder feedIntentBuilder;

  @Inject
  public ReactionIntentFactory(
      Context context, UriIntentMapper uriIntentMapper, IFeedIntentBuilder feedIntentBuilder) {
    this.context = context;
    this.uriIntentMapper = uriIntentMapper;
    this.feedIntentBuilder = feedIntentBuilder;
  }

  public static ReactionIntentFactory getInstance(InjectorLike injector) {
    return new ReactionIntentFactory(
        injector.getInstance(Context.class),
        injector.getInstance(UriIntentMapper.class),
        injector.getInstance(IFeedIntentBuilder.class));
  }

  @Nullable
  private ReactionAttachmentIntent forUri(
      @Nullable String uri, ReactionAnalytics.UnitInteractionType interactionType) {
    if (uri == null || uri.isEmpty()) {
      return null;
    }
    Intent intent = uriIntentMapper.getIntentForUri(context, uri);
    return intent == null ? null : new ReactionAttachmentIntent(intent, interactionType);
  }

  private static String facewebUri(String path) {
    return String.format(FBLinks.WEB_LINK_FORMAT, Uri.encode(path));
  }

  /**
   * Opens the profile by its id.
   */
  @Nullable
  public ReactionAttachmentIntent createProfileIntent(
      FetchReactionGraphQLInterfaces$ReactionProfileFields profile,
      ReactionAnalytics.UnitInteractionType interactionType) {
    if (profile == null || profile.getId() == null) {
      return null;
    }
    return forUri(String.format(FBLinks.PROFILE_FORMAT, profile.getId()), interactionType);
  }

  /**
   * Opens the story's permalink by its url, else the story by its id.
   */
  @Nullable
  public ReactionAttachmentIntent createStoryIntent(
      @Nullable String storyId,
      @Nullable String storyUrl,
      ReactionAnalytics.UnitInteractionType interactionType) {
    if (storyUrl != null && !storyUrl.isEmpty()) {
      return forUri(String.format(FBLinks.PERMALINK_FORMAT, Uri.encode(storyUrl)), interactionType);
    }
    return storyId == null ? null : forUri(facewebUri("/" + storyId), interactionType);
  }

  /**
   * Opens the photo in the gallery; the ids, when given, are the photos the gallery pages through.
   */
  @Nullable
  public ReactionAttachmentIntent createPhotoIntent(
      Context context, long photoId, @Nullable long[] photoIds) {
    Intent intent = feedIntentBuilder.createPhotoGalleryIntent(
        photoId, null, PhotoLoggingConstants.FullscreenGallerySource.REACTION_PHOTO_ITEM);
    if (intent == null) {
      return null;
    }
    intent.putExtra(EXTRA_PHOTO_ID, Long.toString(photoId));
    if (photoIds != null) {
      intent.putExtra(EXTRA_PHOTO_IDS, photoIds);
    }
    return new ReactionAttachmentIntent(intent, ReactionAnalytics.UnitInteractionType.PHOTO_TAP);
  }

  /**
   * Carries the app of an app ad attachment to its click handler, which opens the app's link;
   * null when the attachment has no app.
   */
  @Nullable
  public ReactionAttachmentIntent createAttachmentIntent(
      FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment) {
    if (attachment == null || attachment.getDigitalGood() == null) {
      return null;
    }
    Intent intent = new Intent();
    intent.putExtra(EXTRA_DIGITAL_FEED_UNIT_ITEM, attachment.getDigitalGood());
    return new ReactionAttachmentIntent(intent, ReactionAnalytics.UnitInteractionType.APP_AD_TAP);
  }

  /**
   * Opens the review of the page.
   */
  @Nullable
  public ReactionAttachmentIntent createReviewIntent(String reviewId, String pageId) {
    if (reviewId == null) {
      return null;
    }
    return forUri(facewebUri("/" + reviewId), ReactionAnalytics.UnitInteractionType.REVIEW_TAP);
  }

  /**
   * Only actions of a known style get a button.
   */
  public boolean isSupportedStyle(@Nullable GraphQLReactionStoryAttachmentActionStyle style) {
    return style != null
        && style != GraphQLReactionStoryAttachmentActionStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  /**
   * Opens the action's link (in the web view when it is a web link).
   */
  @Nullable
  public ReactionAttachmentIntent createActionIntent(
      FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment,
      @Nullable GraphQLReactionStoryAttachmentActionStyle style,
      FetchReactionGraphQLInterfaces$ReactionAttachmentActionFragment action) {
    if (!isSupportedStyle(style) || action == null || action.getUrl() == null) {
      return null;
    }
    String url = action.getUrl();
    String scheme = Uri.parse(url).getScheme();
    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
      return forUri(
          String.format(FBLinks.WEB_LINK_FORMAT, Uri.encode(url)),
          ReactionAnalytics.UnitInteractionType.FACEWEB_URL_TAP);
    }
    return forUri(url, ReactionAnalytics.UnitInteractionType.FACEWEB_URL_TAP);
  }
}
