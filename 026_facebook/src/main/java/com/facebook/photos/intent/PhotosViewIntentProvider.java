package com.facebook.photos.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.StringUtil;

import javax.inject.Inject;

/**
 * Factory which generates {@link Intent}s.
 */
public class PhotosViewIntentProvider implements PhotosViewIntentBuilder {
  private final Context context;
  private final DefaultUriIntentMapper uriIntentMapper;
  /**
   * Every action set here starts with this prefix; for example, photo id 123 gives the action
   * com.facebook.photos.photogallery.123.
   */
  private final String intentActionPrefix = "com.facebook.photos.photogallery.";

  @Inject
  public PhotosViewIntentProvider(
      Context context,
      DefaultUriIntentMapper uriIntentMapper) {
    this.context = context;
    this.uriIntentMapper = uriIntentMapper;
  }

  /**
   * Creates an {@link Intent} for viewing a photo.
   */
  @Override
  public Intent createPhotoIntent(String category) {
    String uri = StringUtil.format("fb://photo/%s", category);
    Intent photoIntent = uriIntentMapper.getIntentForUri(context, uri);
    photoIntent.setAction(intentActionPrefix + category);
    return photoIntent;
  }

  /**
   * Creates {@link Intent}s for viewing a photo.
   */
  @Override
  public Intent createPhotoViewIntent(String photoId) {
    String uri = StringUtil.format("fb://photo/%s", photoId);
    Intent photoIntent = uriIntentMapper.getIntentForUri(context, uri);
    photoIntent.setAction(intentActionPrefix + photoId);
    return photoIntent;
  }

  @Override
  public Intent createPageRecommendationsIntent(String pageId) {
    String uri = StringLocaleUtil.format("fb://page/%s/recommendations", pageId);
    Intent intent = uriIntentMapper.getIntentForUri(context, uri);
    intent.setAction(intentActionPrefix + pageId);
    return intent;
  }

  /**
   * Creates {@link Intent}s for viewing a photo within a story
   */
  @Override
  public Intent createStoryPhotoIntent(String photoId, String storyId) {
    final String uri = StringUtil.format("fb://story/%s/%s", storyId, photoId);
    // No action or component is set on this intent, so the data URI alone decides what handles it.
    Intent intent = new Intent();
    intent.setData(Uri.parse(uri));
    return intent;
  }
}
