/*
 * Adapts a photo view to the face recognition image interface. Reads and face box updates go to
 * the view's LocalPhoto, while tags added during recognition accumulate in a private list. Face
 * detection runs on the view's cached bitmap or, failing that, on the bitmap once the view
 * supplies it.
 */
package com.facebook.photos.tagging;

import android.graphics.Bitmap;

import com.facebook.facerec.manager.FaceRecManager;
import com.facebook.facerec.model.FaceRecImageData;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.photos.LocalPhoto;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.tagging.ui.TaggablePhotoView;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.MoreExecutors;
public class PhotoViewFaceRecImageData implements FaceRecImageData {

  final LocalPhoto photo;
  private final TaggablePhotoView photoView;
  private final PhotoItem photoItem;
  private List<Tag> tags;

  public PhotoViewFaceRecImageData(TaggablePhotoView photoView) {
    // AutoTaggingController.propagateTags returns at once when getPhotoItem is null, so tags found
    // for this data are not applied there.
    this(photoView, null);
  }

  public PhotoViewFaceRecImageData(TaggablePhotoView photoView, PhotoItem photoItem) {
    this.photoView = photoView;
    // Because of this cast, constructing from a view whose photo is not a LocalPhoto fails
    // immediately with ClassCastException.
    this.photo = (LocalPhoto) photoView.getPhoto();
    this.photoItem = photoItem;
    this.tags = Lists.newArrayList();
  }

  @Override
  public boolean isFaceRecDone() {
    return photo.isFaceRecDone();
  }

  @Override
  public ListenableFuture<List<FaceBox>> detectFaces(final FaceRecManager faceRecManager) {
    Bitmap bitmap = photoView.getCachedBitmap();
    if (bitmap != null) {
      return faceRecManager.detectFaces(bitmap, photo.getOrientation());
    } else {
      // The direct executor runs detection on whichever thread completes the view's bitmap future.
      return Futures.transformAsync(
        photoView.getBitmap(),
        new AsyncFunction<Bitmap, List<FaceBox>>() {
          @Override
          public ListenableFuture<List<FaceBox>> apply(Bitmap bitmap) {
            return faceRecManager.detectFaces(bitmap, photo.getOrientation());
          }
        },
        MoreExecutors.directExecutor());
    }
  }

  @Override
  public List<FaceBox> getFaceBoxes() {
    return photo.getFaceBoxes();
  }

  @Override
  public boolean hasNonEmptyFaceBoxes() {
    return photo.hasNonEmptyFaceBoxes();
  }

  @Override
  public List<Tag> getTags() {
    return photo.getTags();
  }

  @Override
  public void setFaceBoxes(List<FaceBox> faceBoxes) {
    photo.setFaceBoxes(faceBoxes);
    // Order matters here: the view is refreshed only after the photo holds the new list.
    photoView.refreshFaceBoxes();
  }

  @Override
  public List<Tag> getAddedTags() {
    // Returns a snapshot, so later addTag calls do not change lists already handed out; a null tag
    // in the list makes this copy throw.
    return ImmutableList.copyOf(tags);
  }

  @Override
  public void addTag(Tag tag) {
    tags.add(tag);
  }

  @Override
  public boolean isFaceRecSkipped() {
    return photo.isFaceRecSkipped();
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
