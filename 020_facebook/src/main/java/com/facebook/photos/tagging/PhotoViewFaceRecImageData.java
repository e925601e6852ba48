/*
 * Adapts a TaggablePhotoView and its LocalPhoto to the FaceRecImageData interface used by face
 * recognition. Most queries go straight to the photo captured at construction. detectFaces passes
 * the view's bitmap to the given FaceRecManager, without waiting when a bitmap is already cached.
 * Tags added during recognition pile up in a private list and are read back as a snapshot.
 * setFaceBoxes writes the boxes to both the photo and the item's photo, then refreshes the view.
 */
package com.facebook.photos.tagging;

import android.graphics.Bitmap;

import com.facebook.facerec.manager.FaceRecManager;
import com.facebook.facerec.model.FaceRecImageData;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.photos.LocalPhoto;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TaggablePhoto;
import com.facebook.photos.tagging.ui.TaggablePhotoView;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import com.google.common.util.concurrent.MoreExecutors;
/**
 * Implementation of {@link FaceRecImageData}. Provides access to in-memory data for a
 * {@link TaggablePhotoView}.
 */
public class PhotoViewFaceRecImageData implements FaceRecImageData {

  private final TaggablePhotoView photoView;
  private final PhotoItem photoItem;
  final LocalPhoto photo;

  private List<Tag> tags;

  public PhotoViewFaceRecImageData(TaggablePhotoView photoView, PhotoItem photoItem) {
    this.photoView = photoView;
    // The cast throws ClassCastException if the view does not hold a LocalPhoto, and every later
    // query reads this captured photo rather than asking the view again.
    this.photo = (LocalPhoto) photoView.getPhoto();
    this.photoItem = photoItem;

    tags = Lists.newArrayList();
  }

  @Override
  public boolean isFaceRecEnabled() {
    return photo.isFaceRecEnabled();
  }

  @Override
  public ListenableFuture<List<FaceBox>> detectFaces(final FaceRecManager manager) {
    // Optimization to avoid going async if we already have the bitmap in memory.
    Bitmap cached = photoView.getCachedBitmap();
    if (cached != null) {
      return manager.detectFaces(cached, photo.getOrientation());
    }

    // With no cached bitmap, the view's bitmap future is chained into detection; directExecutor
    // runs apply on the thread that completes that future, and a failed bitmap future fails the
    // returned one.
    return Futures.transformAsync(photoView.getBitmap(),
        new AsyncFunction<Bitmap, List<FaceBox>>() {
          @Override
          public ListenableFuture<List<FaceBox>> apply(Bitmap input) {
            return manager.detectFaces(input, photo.getOrientation());
          }
        }, MoreExecutors.directExecutor());
  }

  @Override
  public List<FaceBox> getFaceBoxes() {
    return photo.getFaceBoxes();
  }

  @Override
  public boolean hasFaceBoxes() {
    return photo.hasFaceBoxes();
  }

  @Override
  public List<Tag> getTags() {
    return photo.getTags();
  }

  @Override
  public void setFaceBoxes(List<FaceBox> faceBoxes) {
    photo.setFaceBoxes(faceBoxes);

    // Keep the face boxes of the photo item in sync with the ones of the photo
    if (photoItem != null && photoItem.getPhoto() instanceof TaggablePhoto) {
      // photoItem may be null, and only an item whose photo is a TaggablePhoto receives the same
      // list.
      TaggablePhoto hiresFbPhoto = (TaggablePhoto) photoItem.getPhoto();
      hiresFbPhoto.setFaceBoxes(faceBoxes);
    }
    // The view is refreshed only after both the photo and the item hold the new boxes.
    photoView.refreshFaceBoxes();
  }

  @Override
  public List<Tag> getAddedTags() {
    // A snapshot lets callers iterate while addTag keeps appending; copyOf throws
    // NullPointerException if a null tag was added.
    return ImmutableList.copyOf(tags);
  }

  @Override
  public void addTag(Tag tag) {
    // Duplicates are not checked, so adding one tag twice returns it twice.
    tags.add(tag);
  }

  @Override
  public boolean isFaceRecComplete() {
    return photo.isFaceRecComplete();
  }

  @Override
  public String getPath() {
    return photo.getPath();
  }

  @Override
  public long getId() {
    return photo.getId();
  }

  @Override
  public PhotoItem getPhotoItem() {
    return photoItem;
  }
}
