/*
 * Listens for clicks on the privacy item. It fetches the story behind the media from the privacy
 * util, builds an edit-privacy Intent for that story, and starts it internally.
 */
package com.facebook.photos.mediagallery.widget;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.google.common.base.Preconditions;

class MediaGalleryMenuHelper$Builder$9 implements MenuItem.OnMenuItemClickListener
{
  final MediaGalleryMenuHelper$Builder builder;
  final PhotosMetadataGraphQLInterfaces$MediaMetadata metadata;
  final Context context;

  MediaGalleryMenuHelper$Builder$9(MediaGalleryMenuHelper$Builder builder, PhotosMetadataGraphQLInterfaces$MediaMetadata metadata, Context context)
  {
    this.builder = builder;
    this.metadata = metadata;
    this.context = context;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item)
  {
    GraphQLStory story = this.builder.helper.privacyUtil.getStory(this.metadata);
    // A missing story throws NullPointerException, so the click fails instead of opening the
    // editor. The builder shows this item only when canEditPrivacy returns true for the same
    // metadata.
    Preconditions.checkNotNull(story);
    Intent intent = this.builder.helper.editPrivacyIntentBuilder.buildIntent(story);
    this.builder.helper.secureContextHelper.startInternalActivity(intent, this.context);
    return true;
  }
}
