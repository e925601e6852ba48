/*
 * Builds a MediaTaggingController from the two views the caller supplies: the parent layout and
 * the zoomable image view. Every other constructor argument is resolved from this injector and
 * passed to the constructor in its parameter order.
 */
package com.facebook.photos.mediagallery.tagging;

import android.widget.FrameLayout;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.inject.Lazy;
import com.facebook.photos.base.analytics.MediaLogger;
import com.facebook.photos.mediagallery.mutation.MediaMutationGenerator;
import com.facebook.widget.images.zoomableimageview.ZoomableImageView;

public class MediaTaggingControllerProvider extends AbstractAssistedProvider<MediaTaggingController>
{
  public MediaTaggingController createMediaTaggingController(FrameLayout parentLayout, ZoomableImageView imageView)
  {
    // TagToFaceBoxMapper.getInstance builds a new mapper on each call, so each controller keeps
    // its own tag and face-box state.
    TagToFaceBoxMapper tagToFaceBoxMapper = TagToFaceBoxMapper.getInstance(this);
    TaggingStateController taggingStateController = (TaggingStateController)TaggingStateController.getInstance(this);
    MediaMutationGenerator mediaMutationGenerator = (MediaMutationGenerator)MediaMutationGenerator.getInstance(this);
    TagsViewProvider tagsViewProvider = (TagsViewProvider)getOnDemandAssistedProviderForStaticDi(TagsViewProvider.class);
    TaggingIntentControllerProvider taggingIntentControllerProvider = (TaggingIntentControllerProvider)getAssistedProvider(TaggingIntentControllerProvider.class);
    Lazy mediaLogger = MediaLogger.getLazy(this);
    TypeaheadControllerProvider typeaheadControllerProvider = (TypeaheadControllerProvider)getOnDemandAssistedProviderForStaticDi(TypeaheadControllerProvider.class);
    return new MediaTaggingController(parentLayout, imageView, tagToFaceBoxMapper, taggingStateController, mediaMutationGenerator, tagsViewProvider, taggingIntentControllerProvider, mediaLogger, typeaheadControllerProvider);
  }
}
