/*
 * Assisted factory for TaggingUIHelper. The caller passes the container frame and face boxes view,
 * and the injector supplies the context and the auto-tagging controller. Each call builds a new
 * helper.
 */
package com.facebook.composer.ui.underwood;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.composer.ui.tagging.ComposerAttachmentsAutoTaggingController;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.tagging.ui.FaceBoxesView;

/**
 * Auto generated provider for {@link TaggingUIHelper}
 */
public class TaggingUIHelperProvider extends AbstractAssistedProvider<TaggingUIHelper> {
  public TaggingUIHelper createHelper(FrameLayout framelayout, FaceBoxesView faceboxesview) {
    return new TaggingUIHelper(
        framelayout,
        faceboxesview,
        getInstance(Context.class),
        getInstance(ComposerAttachmentsAutoTaggingController.class));
  }
}
