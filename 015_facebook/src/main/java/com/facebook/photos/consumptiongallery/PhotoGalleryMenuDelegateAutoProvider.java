/*
 * Creates a new PhotoGalleryMenuDelegate on each get() from injector lookups. The viewer id is
 * passed as a provider qualified by ViewerContextUserId, so the delegate reads the current id each
 * time it builds its menu.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.auth.annotations.ViewerContextUserId;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.config.application.FbAppType;
import com.facebook.inject.AbstractProvider;

public final class PhotoGalleryMenuDelegateAutoProvider extends AbstractProvider<PhotoGalleryMenuDelegate> {
  @Override
  public PhotoGalleryMenuDelegate get() {
    return createMenuDelegate();
  }

  public PhotoGalleryMenuDelegate createMenuDelegate()
  {
    return new PhotoGalleryMenuDelegate(     getProviderWithAnnotation(String.class, ViewerContextUserId.class), getInstance(FbAppType.class), getInstance(FbErrorReporter.class), getInstance(ViewerContext.class) );
  }
}
