package com.facebook.feed.ui.attachments;

import android.widget.Gallery;

import com.facebook.photos.photogallery.photoviewcontrollers.NestedGalleryPhotoViewController;
import com.facebook.widget.ListViewFriendlyViewPager;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A feed view that shows a set of photos and opens them in the consumption gallery through a
 * {@link ConsumptionPhotosGalleryLauncher}: either a gallery strip or a view pager.
 */
public interface IConsumptionPhotoGalleryView {

  @Nullable
  Gallery getGallery();

  @Nullable
  ListViewFriendlyViewPager getViewPager();

  NestedGalleryPhotoViewController.InnerViewGetter getInnerViewGetter();

  List<Long> getFixedPhotoIds();

  Long getPhotoId(int index);

  String getPhotoCaption(int index);

  /** The id of the photo set (album) the photo at this index belongs to, or null. */
  @Nullable
  String getPhotoSetData(int index);

  /** Puts the shown photos in the photo cache, so the gallery opens on them at once. */
  void updatePhotoCache();
}
