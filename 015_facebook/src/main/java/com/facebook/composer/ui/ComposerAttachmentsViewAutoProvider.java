/*
 * Injector provider that hands a ComposerAttachmentsView its ten dependencies in a single inject
 * call. The executor is the ExecutorService bound under DefaultExecutorService, and the argument
 * order must track the view's inject signature.
 */
package com.facebook.composer.ui;

import android.view.LayoutInflater;

import com.facebook.bitmaps.ThumbnailMaker;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.composer.abtest.ComposerLargeThumbnailQEManager;
import com.facebook.composer.ui.tagging.ComposerAttachmentsAutoTaggingController;
import com.facebook.composer.ui.titlebar.ComposerAttachmentViewUtility;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.photos.annotation.MaxNumberPhotosPerUpload;

import java.util.concurrent.ExecutorService;

public final class ComposerAttachmentsViewAutoProvider extends AbstractComponentProvider<ComposerAttachmentsView> {
  @Override
  public void injectComponent(ComposerAttachmentsView fragment) {
    // The per-upload photo limit is passed as a provider of the Integer bound under
    // MaxNumberPhotosPerUpload rather than as a value, so the view obtains the number only when it
    // calls that provider.
    fragment.inject(getInstance(FbErrorReporter.class), getInstanceWithAnnotation(ExecutorService.class, DefaultExecutorService.class), getInstance(ThumbnailMaker.class), getInstance(ComposerLargeThumbnailQEManager.class), getInstance(LayoutInflater.class), getInstance(AndroidThreadUtil.class), getInstance(PerformanceLogger.class), getInstance(ComposerAttachmentsAutoTaggingController.class), getInstance(ComposerAttachmentViewUtility.class), getProviderWithAnnotation(Integer.class, MaxNumberPhotosPerUpload.class));
  }

  @Override
  public boolean equals(Object _other) {
    // Equality by type alone: any two instances of this provider compare equal.
    return _other instanceof ComposerAttachmentsViewAutoProvider;
  }
}
