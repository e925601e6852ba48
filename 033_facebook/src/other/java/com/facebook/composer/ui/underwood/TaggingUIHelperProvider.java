/*
 * Assisted factory for TaggingUIHelper. The caller supplies the container, the face-box view, the
 * event listener and the logger, and the other nine constructor arguments are resolved from this
 * provider's injector through each type's getInstance or the generic getInstance(Class) lookup.
 * Each call builds a new helper, which wires its views immediately, so the container must already
 * hold the tag toggle and tag count views.
 */
package com.facebook.composer.ui.underwood;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.composer.abtest.UnderwoodQuickExperimentManager;
import com.facebook.composer.ui.tagging.ComposerAttachmentsAutoTaggingController;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.base.analytics.PreFilledTagLogger;
import com.facebook.photos.tagging.AutoTaggingHelper;
import com.facebook.photos.tagging.local.RemovedPrefilledTagsDataStore;
import com.facebook.photos.tagging.local.TagStore;
import com.facebook.photos.tagging.shared.FaceBoxesView;
import com.facebook.photos.tagging.shared.layout.TagsViewLayoutHelperProvider;
import com.facebook.photos.tagging.ui.FaceBoxConverter;

public class TaggingUIHelperProvider extends AbstractAssistedProvider<TaggingUIHelper> {
  public TaggingUIHelper createTaggingUIHelper(
      FrameLayout container,
      FaceBoxesView faceBoxesView,
      TaggingUIHelper$TaggingEventListener eventListener,
      UnderwoodLogger logger) {
    // Arguments are passed positionally and must keep the order of the TaggingUIHelper
    // constructor's parameters.
    return new TaggingUIHelper(
        container,
        faceBoxesView,
        eventListener,
        logger,
        UnderwoodQuickExperimentManager.getInstance(this),
        (Context)getInstance(Context.class),
        FaceBoxConverter.getInstance(this),
        ComposerAttachmentsAutoTaggingController.getInstance(this),
        PreFilledTagLogger.getInstance(this),
        TagStore.getInstance(this),
        RemovedPrefilledTagsDataStore.getInstance(this),
        AutoTaggingHelper.getInstance(this),
        (TagsViewLayoutHelperProvider)getInstance(TagsViewLayoutHelperProvider.class));
  }
}
