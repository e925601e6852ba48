/*
 * Assisted factory for StickerEditController. The caller supplies the photo uri, the container,
 * the overlay view and the tag. The context comes from the injector, and the event bus and bitmap
 * utilities are passed as Lazy wrappers that the controller resolves through get().
 */
package com.facebook.photos.editgallery;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.creativeediting.stickers.events.StickerEventBus;
import com.facebook.photos.creativeediting.ui.EditableOverlayContainerView;

public class StickerEditControllerProvider extends AbstractAssistedProvider<StickerEditController> {


  public final StickerEditController create(
      Uri uri,
      FrameLayout container,
      EditableOverlayContainerView overlayView,
      String overlayTag) {

    return new StickerEditController(
        uri,
        container,
        overlayView,
        overlayTag,
        getInstance(Context.class),
        StickerEventBus.getLazy(this),
        BitmapUtils.getLazy(this));
  }

}
