package com.facebook.photos.tagging.ui;

import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.TagPoint;
import com.facebook.photos.base.tagging.TagTarget;

import javax.annotation.Nullable;

/**
 * Maps the targets of the photo shown to the targets the tags are stored on (for example from a
 * crop back to the full photo). A null result leaves the target out.
 */
public interface FaceBoxConverter {
  /** The box as offered for tagging; null skips it. */
  @Nullable FaceBox convertFaceBox(FaceBox faceBox);

  /** The box a new tag is put on; null drops the tag. */
  @Nullable FaceBox convertFaceBoxForTag(FaceBox faceBox);

  /** The target a tag made on this point is put on. */
  TagTarget convertTagPoint(TagPoint tagPoint);
}
