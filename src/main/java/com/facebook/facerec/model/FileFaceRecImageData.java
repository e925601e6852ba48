/*
 * Wraps a gallery PhotoItem for face recognition. detectFaces decodes the file at about 640 pixels
 * on the calling thread and passes the bitmap and the photo's orientation to FaceRecManager, which
 * runs detection on its executor. Face boxes, tags, completion and the enabled flag are read from
 * and written to the LocalPhoto; only the tags that recognition adds are kept here.
 */
package com.facebook.facerec.model;

import android.graphics.Bitmap;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.facerec.manager.FaceRecManager;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.photos.LocalPhoto;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * A photo of the device's gallery as face recognition sees it: faces are looked for in its file,
 * and the face boxes found are kept on the photo.
 */
public class FileFaceRecImageData implements FaceRecImageData {
  /** The file is decoded at about this size for detection. */
  private static final int DECODE_SIZE = 640;

  private final PhotoItem photoItem;
  private final LocalPhoto photo;
  private final List<Tag> addedTags = Lists.newArrayList();

  /** The item's photo must be a LocalPhoto. */
  public FileFaceRecImageData(PhotoItem photoItem) {
    this.photoItem = photoItem;
    // Any other kind of photo fails this cast with a ClassCastException.
    this.photo = (LocalPhoto) photoItem.getPhoto();
  }

  @Override
  public boolean isFaceRecEnabled() {
    return this.photo.isFaceRecEnabled();
  }

  @Override
  public ListenableFuture<List<FaceBox>> detectFaces(FaceRecManager manager) {
    Bitmap bitmap;
    try {
      // A decode error becomes a failed future, so a caller waiting on get() receives it as an
      // ExecutionException instead of a thrown exception.
      bitmap = BitmapUtils.decodeBitmap(this.photo.getPath(), DECODE_SIZE, DECODE_SIZE);
    } catch (Exception e) {
      return Futures.immediateFailedFuture(e);
    }
    return manager.detectFaces(bitmap, this.photo.getOrientation());
  }

  @Override
  public List<FaceBox> getFaceBoxes() {
    return this.photo.getFaceBoxes();
  }

  @Override
  public boolean hasFaceBoxes() {
    return this.photo.hasFaceBoxes();
  }

  @Override
  public List<Tag> getTags() {
    return this.photo.getTags();
  }

  @Override
  public void setFaceBoxes(List<FaceBox> faceBoxes) {
    this.photo.setFaceBoxes(faceBoxes);
  }

  @Override
  public List<Tag> getAddedTags() {
    // Returns a copy, so a later addTag does not change a list already returned, and callers can't
    // change the tags kept here.
    return ImmutableList.copyOf(this.addedTags);
  }

  @Override
  public void addTag(Tag tag) {
    this.addedTags.add(tag);
  }

  @Override
  public boolean isFaceRecComplete() {
    return this.photo.isFaceRecComplete();
  }

  @Override
  public String getPath() {
    return this.photo.getPath();
  }

  @Override
  public long getId() {
    return this.photo.getId();
  }

  @Override
  public PhotoItem getPhotoItem() {
    return this.photoItem;
  }
}
