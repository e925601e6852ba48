package com.facebook.facerec.model;

import com.facebook.facerec.manager.FaceRecManager;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import javax.annotation.Nullable;

/** A photo as face recognition sees it: its face boxes and the tags found for them. */
public interface FaceRecImageData {
  boolean isFaceRecEnabled();

  /** Looks for the faces in the photo through the manager. */
  ListenableFuture<List<FaceBox>> detectFaces(FaceRecManager manager);

  List<FaceBox> getFaceBoxes();

  boolean hasFaceBoxes();

  List<Tag> getTags();

  void setFaceBoxes(List<FaceBox> faceBoxes);

  /** The tags recognition added, not those the photo already had. */
  List<Tag> getAddedTags();

  void addTag(Tag tag);

  boolean isFaceRecComplete();

  String getPath();

  long getId();

  @Nullable
  PhotoItem getPhotoItem();
}
