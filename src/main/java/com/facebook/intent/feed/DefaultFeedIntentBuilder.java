/*
 * Builds and starts the intents that feed surfaces open. Every link goes through
 * buildIntentForUri, which asks the URI mapper first and falls back to a plain view intent only
 * for http or https. The topic, permalink and photo methods fill an app link format and route it
 * the same way. The comment permalink and likers list skip the mapper: they target the fragment
 * chrome activity directly and name the fragment type and its arguments as extras.
 */
package com.facebook.intent.feed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLTopic;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.feed.ProfileListParamType;
import com.facebook.pages.app.ComponentName_FragmentChromeActivityMethodAutoProvider;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Opens app links through the {@link UriIntentMapper}, web urls in a viewer, and the feed's own
 * list and permalink screens in the fragment chrome activity.
 */
public class DefaultFeedIntentBuilder implements IFeedIntentBuilder {

  public static final String EXTRA_TITLE = "title";
  public static final String EXTRA_FEEDBACK_ID = "feedback_id";
  public static final String EXTRA_COMMENT_ID = "comment_id";
  public static final String EXTRA_SHOW_HEADER = "showHeader";
  /** The names the profile list screen reads: a {@link ProfileListParamType} ordinal, the id. */
  public static final String EXTRA_LIST_TYPE = "param_type";
  public static final String EXTRA_LIST_FEEDBACK_ID = "feedbackId";
  public static final String EXTRA_GALLERY_SOURCE = "gallery_source";
  public static final String EXTRA_PHOTO_SET_ID = "photoset_token";

  private final Context context;
  private final UriIntentMapper uriIntentMapper;
  private final SecureContextHelper secureContextHelper;
  private final Provider<ComponentName> fragmentChromeActivityProvider;

  @Inject
  public DefaultFeedIntentBuilder(
      Context context,
      UriIntentMapper uriIntentMapper,
      SecureContextHelper secureContextHelper,
      @FragmentChromeActivity Provider<ComponentName> fragmentChromeActivityProvider) {
    this.context = context;
    this.uriIntentMapper = uriIntentMapper;
    this.secureContextHelper = secureContextHelper;
    this.fragmentChromeActivityProvider = fragmentChromeActivityProvider;
  }

  /**
   * Builds a new instance on each call rather than sharing one. The context comes from the
   * injector; the other parts come from their own getInstance or provider lookups.
   */
  public static DefaultFeedIntentBuilder getInstance(InjectorLike injector) {
    return new DefaultFeedIntentBuilder(
        injector.getInstance(Context.class),
        DefaultUriIntentMapper.getInstance(injector),
        DefaultSecureContextHelper.getInstance(injector),
        ComponentName_FragmentChromeActivityMethodAutoProvider.getProvider(injector));
  }

  private static boolean isWebUrl(String url) {
    String scheme = Uri.parse(url).getScheme();
    return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
  }

  @Override
  public boolean handleUrl(Context context, String url) {
    if (url == null) {
      return false;
    }
    // A null intent means neither the mapper nor the web fallback took the url, so nothing is
    // started and the caller gets false.
    Intent intent = buildIntentForUri(context, url);
    if (intent == null) {
      return false;
    }
    // A web url whose intent is a plain view, whether it came from the mapper or the fallback,
    // starts as an external activity. Any other intent, such as a mapper intent with its own
    // action, starts as an app activity.
    if (isWebUrl(url) && Intent.ACTION_VIEW.equals(intent.getAction())) {
      secureContextHelper.startExternalActivity(intent, context);
    } else {
      secureContextHelper.startFacebookActivity(intent, context);
    }
    return true;
  }

  @Override
  @Nullable
  public Intent buildIntentForUri(Context context, String uri) {
    if (uri == null) {
      return null;
    }
    // The mapper has first say, so a web url it knows opens an in-app screen. A web url gets a
    // plain view intent only when the mapper returns null; other unknown schemes yield null.
    Intent intent = uriIntentMapper.getIntentForUri(context, uri);
    if (intent == null && isWebUrl(uri)) {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }
    return intent;
  }

  @Override
  public Intent getIntentForUrl(String url, @Nullable String title) {
    Intent intent = buildIntentForUri(context, url);
    // Unlike buildIntentForUri, this always returns an intent: an unknown scheme still gets a view
    // intent, so the title and flag have a target.
    if (intent == null) {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
    intent.putExtra(EXTRA_TITLE, title);
    // Started from the application context, not from an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }

  @Override
  @Nullable
  public Intent getIntentForTopic(GraphQLTopic topic) {
    // Without an id there is no link to build. A topic with id 123 fills the web link format with
    // the encoded path "%2Ftopic%2F123".
    if (topic == null || topic.id == null) {
      return null;
    }
    return buildIntentForUri(
        context, String.format(FBLinks.WEB_LINK_FORMAT, Uri.encode("/topic/" + topic.id)));
  }

  @Override
  @Nullable
  public Intent buildPermalinkIntent(GraphQLStory story) {
    if (story == null || story.getUrlString() == null) {
      return null;
    }
    // The story url is encoded whole, so its slashes and query characters become escapes inside
    // the permalink format instead of splitting it.
    return buildIntentForUri(
        context, String.format(FBLinks.PERMALINK_FORMAT, Uri.encode(story.getUrlString())));
  }

  /**
   * All fragment screens share the chrome activity, which the provider supplies on each call; the
   * extra tells it which fragment to show.
   */
  private Intent fragmentIntent(int fragmentType) {
    Intent intent = new Intent().setComponent(fragmentChromeActivityProvider.get());
    intent.putExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, fragmentType);
    return intent;
  }

  @Override
  public Intent getCommentPermalinkIntent(String commentId, String feedbackId) {
    return fragmentIntent(FragmentConstants.commentPermalinkFragmentType)
        .putExtra(EXTRA_COMMENT_ID, commentId)
        .putExtra(EXTRA_FEEDBACK_ID, feedbackId);
  }

  /** Null: no screen of this program lists who saw a post (the profile list shows likers). */
  @Override
  @Nullable
  public Intent getViewedByIntent(String feedbackId) {
    return null;
  }

  @Override
  @Nullable
  public Intent getFeedIntent(
      Context context, String feedbackId, @Nullable String title, boolean showHeader) {
    if (feedbackId == null) {
      return null;
    }
    // The list type travels as an enum ordinal, so the profile list screen must decode it with the
    // same ProfileListParamType order.
    return fragmentIntent(FragmentConstants.profileListFragmentType)
        .putExtra(EXTRA_LIST_TYPE, ProfileListParamType.LIKERS_FOR_FEEDBACK_ID.ordinal())
        .putExtra(EXTRA_LIST_FEEDBACK_ID, feedbackId)
        .putExtra(EXTRA_TITLE, title)
        .putExtra(EXTRA_SHOW_HEADER, showHeader);
  }

  @Override
  @Nullable
  public Intent createPhotoGalleryIntent(
      long photoId,
      @Nullable String photoSetId,
      PhotoLoggingConstants.FullscreenGallerySource gallerySource) {
    // The photo id is formatted as decimal text, so id 42 fills the photo template with "42", and
    // the link is then routed like any other.
    Intent intent =
        buildIntentForUri(context, String.format(FBLinks.photoUrlTemplate, String.valueOf(photoId)));
    // When nothing routes the photo link, no intent exists to carry the extras, and null is
    // returned.
    if (intent != null) {
      intent.putExtra(EXTRA_PHOTO_SET_ID, photoSetId);
      // The gallery source is sent as its enum constant name, not its ordinal.
      intent.putExtra(EXTRA_GALLERY_SOURCE, gallerySource.name());
    }
    return intent;
  }
}
