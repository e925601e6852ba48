/*
 * Listens for clicks on the don't-like menu item. It formats the FBLinks.trustAfroReportableToken
 * template with the media id, the DONT_LIKE action type and the photo-viewer location string. It
 * then asks the helper's URI mapper for an Intent for that link and starts it as an internal
 * activity.
 */
package com.facebook.photos.mediagallery.widget;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;

class MediaGalleryMenuHelper$Builder$1 implements MenuItem.OnMenuItemClickListener
{
  final MediaGalleryMenuHelper$Builder builder;
  final PhotosMetadataGraphQLInterfaces$MediaMetadata metadata;
  final Context context;

  MediaGalleryMenuHelper$Builder$1(MediaGalleryMenuHelper$Builder builder, PhotosMetadataGraphQLInterfaces$MediaMetadata metadata, Context context)
  {
    this.builder = builder;
    this.metadata = metadata;
    this.context = context;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item)
  {
    String url = StringLocaleUtil.format(FBLinks.trustAfroReportableToken, new Object[] { this.metadata.getId(), GraphQLNegativeFeedbackActionType.DONT_LIKE, NegativeFeedbackExperienceLocation.PHOTO_VIEWER.stringValueOf() });
    Intent intent = this.builder.helper.uriIntentMapper.getIntentForUri(this.context, url);
    // The mapper can return null when the formatted link matches no route; the click then opens
    // nothing, but it still counts as handled.
    if (intent != null)
      this.builder.helper.secureContextHelper.startInternalActivity(intent, this.context);
    // Returning true tells Android the click was consumed, so the menu does no further handling of
    // it.
    return true;
  }
}
