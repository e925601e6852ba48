/*
 * Injector provider that builds a new ComposerAttachmentsAutoTaggingController on each get call,
 * pulling its dependencies from the injector.
 */
package com.facebook.composer.ui.tagging;

import android.content.res.Resources;

import com.facebook.composer.abtest.ComposerLargeThumbnailQEManager;
import com.facebook.composer.abtest.UnderwoodQuickExperimentManager;
import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.inject.AbstractProvider;

public final class ComposerAttachmentsAutoTaggingControllerAutoProvider extends AbstractProvider<ComposerAttachmentsAutoTaggingController> {
  @Override
  public ComposerAttachmentsAutoTaggingController get() {
    // Arguments follow the constructor order: ComposerLargeThumbnailQEManager,
    // PreFilledTagQEManager, UnderwoodQuickExperimentManager, then Resources.
    return new ComposerAttachmentsAutoTaggingController(getInstance(ComposerLargeThumbnailQEManager.class), getInstance(PreFilledTagQEManager.class), getInstance(UnderwoodQuickExperimentManager.class), getInstance(Resources.class));
  }
}
