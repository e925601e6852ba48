package com.facebook.photos.base.tagging;

import com.facebook.photos.base.photos.Photo;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Model representing a photo object which can be tagged.
 */
public abstract class TaggablePhoto extends Photo {
  private List<Tag> tags;
  private List<FaceBox> faceBoxes;

  public TaggablePhoto() {}

  public TaggablePhoto(long id, List<Tag> tags, @Nullable List<FaceBox> faceBoxes) {
    super(id);
    this.tags = tags;
    this.faceBoxes = faceBoxes;
  }

  public List<Tag> getTags() {
    return tags;
  }

  public void setTags(List<Tag> tags) {
    this.tags = tags;
  }

  /**
   * Text tags are never matched, even when their id is equal. The tags list must be non-null.
   */
  public boolean hasUserTag(long userId) {
    for (Tag tag : this.tags) {
      if (!tag.isText() && tag.getUserId() == userId) {
        return true;
      }
    }
    return false;
  }

  /** A person may be tagged once: false when the photo already has a tag of this user. */
  public boolean acceptsTagId(long userId) {
    return tags == null || !hasUserTag(userId);
  }

  /** A free-text tag may be added once: false when a text tag has this name, in any case. */
  public boolean acceptsTagName(String name) {
    if (tags == null) {
      return true;
    }
    for (Tag tag : this.tags) {
      if (tag.isText() && tag.getName().getDisplayName().equalsIgnoreCase(name)) {
        return false;
      }
    }
    return true;
  }

  @Nullable
  public List<FaceBox> getFaceBoxes() {
    return faceBoxes;
  }

  public void setFaceBoxes(@Nullable List<FaceBox> faceBoxes) {
    this.faceBoxes = faceBoxes;
  }

  public boolean hasNonEmptyFaceBoxes() {
    return hasFaceBoxes() && !faceBoxes.isEmpty();
  }

  @Nullable
  public List<FaceBox> getTaggedFaceBoxes() {
    // Returns null when there are no face boxes at all, and an empty list when none are
    // auto-tagged.
    if (!hasFaceBoxes()) {
      return null;
    }

    // Only contain tagged FaceBoxes
    List<FaceBox> taggedFaceBoxes = Lists.newArrayList();

    for (FaceBox faceBox : faceBoxes) {
      if (faceBox.isAutoTagged()) {
        taggedFaceBoxes.add(faceBox);
      }
    }
    return taggedFaceBoxes;
  }

  public boolean hasFaceBoxes() {
    return faceBoxes != null;
  }

  /**
   *  Returns false when there are no face boxes; otherwise true only if
   *  every face box has profiles.
   */
  public boolean allFaceBoxesUntagged() {
    // Covers both a null list and an empty list.
    if (!hasNonEmptyFaceBoxes()) {
      return false;
    }

    for (FaceBox faceBox : getFaceBoxes()) {
      if (!faceBox.hasProfiles()) {
        return false;
      }
    }
    return true;
  }

}
