/*
 * Assisted factory for TextEditController. The caller supplies the photo uri, the container, the
 * overlay view, the file name and the decode width and height. The context comes from the
 * injector, bitmap utilities arrive as a Lazy wrapper, and the file manager and alpha animator are
 * fetched directly. The boxed width and height are unboxed in the controller's constructor, so a
 * null value throws NullPointerException there.
 */
package com.facebook.photos.editgallery;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.creativeediting.ui.EditableOverlayContainerView;
import com.facebook.photos.creativeediting.utilities.CreativeEditingFileManager;
import com.facebook.photos.creativeediting.utilities.SpringAlphaAnimator;

public class TextEditControllerProvider extends AbstractAssistedProvider<TextEditController> {


  public final TextEditController create(
      Uri uri,
      FrameLayout container,
      EditableOverlayContainerView overlayView,
      String fileName,
      Integer width,
      Integer height) {

    return new TextEditController(
        uri,
        container,
        overlayView,
        fileName,
        width,
        height,
        getInstance(Context.class),
        BitmapUtils.getLazy(this),
        CreativeEditingFileManager.getInstance(this),
        SpringAlphaAnimator.getInstance(this));
  }

}
