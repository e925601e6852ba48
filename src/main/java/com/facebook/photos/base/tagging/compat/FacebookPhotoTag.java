package com.facebook.photos.base.tagging.compat;

import android.graphics.RectF;

import com.facebook.tagging.model.TaggingProfile;

/**
 * A tag on a photo in the form it is stored and posted: the person's id, the tag's centre in
 * percent of the photo's size, the face rect in fractions, and the person's name and picture.
 */
public class FacebookPhotoTag {
  private final String photoId;
  private final long userId;
  private final float xPercent;
  private final float yPercent;
  private final long tagId;
  private final String picUrl;
  private final RectF box;
  private final TaggingProfile.Type type;
  private final boolean manuallyConfirmed;
  private String name;

  public FacebookPhotoTag(
      String photoId,
      long userId,
      float xPercent,
      float yPercent,
      long tagId,
      String picUrl,
      RectF box,
      TaggingProfile.Type type,
      boolean manuallyConfirmed) {
    this.photoId = photoId;
    this.userId = userId;
    this.xPercent = xPercent;
    this.yPercent = yPercent;
    this.tagId = tagId;
    this.picUrl = picUrl;
    this.box = box;
    this.type = type;
    this.manuallyConfirmed = manuallyConfirmed;
  }

  public long getUserId() {
    return userId;
  }

  /** The tag's centre across the photo, in percent of its width. */
  public float getXPercent() {
    return xPercent;
  }

  /** The tag's centre down the photo, in percent of its height. */
  public float getYPercent() {
    return yPercent;
  }

  public TaggingProfile.Type getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPicUrl() {
    return picUrl;
  }
}
