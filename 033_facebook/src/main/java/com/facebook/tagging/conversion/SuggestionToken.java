/*
 * Presents one face box from a photo as a suggestion token. Its value is the FaceBoxTagInfo
 * itself, its display name is the tag id, and its bitmap is the face cropped to a size read from a
 * dimension resource. Tag id and time are copied at construction and can be replaced with
 * updateTag, which writes through to the face box at once; commitTag reapplies the stored pair.
 */
package com.facebook.tagging.conversion;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.R;
import com.facebook.bitmaps.NativeImageProcessor;
import com.facebook.photos.base.tagging.FaceBoxTagInfo;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

public class SuggestionToken extends BaseToken<FaceBoxTagInfo>{
  @Override
  public FaceBoxTagInfo getValue() {
    return getFaceBoxTagInfo();
  }

  private final NativeImageProcessor imageProcessor;
  private FaceBoxTagInfo faceBoxTagInfo;

  private String tagId;
  private long tagTime;
  private int cropSize;

  public SuggestionToken(
      FaceBoxTagInfo faceBoxTagInfo,
      Context context,
      NativeImageProcessor imageProcessor) {
    super(Type.SUGGESTION);
    this.faceBoxTagInfo = faceBoxTagInfo;
    this.tagId = faceBoxTagInfo.getTagId();
    this.tagTime = faceBoxTagInfo.getTagTime();
    // Read once in pixels; getBitmap crops at this size on every call, using the injected image
    // processor.
    this.cropSize = context.getResources()
        .getDimensionPixelSize(R.dimen.crop_size_suggestion_bitmap);
    this.imageProcessor = imageProcessor;
  }

  /**
   * True once a tag id exists, whether it came from the face box at construction or from
   * updateTag.
   */
  public boolean hasTagId() {
    return tagId != null;
  }

  @Override
  public String getDisplayName() {
    // May be null for an untagged face, which hasTagId reports.
    return tagId;
  }

  @Override
  public int getIconResId() {
    return -1;
  }

  public int getOffset() {
    return -1;
  }

  @Override
  public String getImageUrl() {
    return null;
  }

  @Override
  public Bitmap getBitmap() {
    return faceBoxTagInfo.getCroppedBitmap(cropSize, imageProcessor);
  }

  public FaceBoxTagInfo getFaceBoxTagInfo() {
    return faceBoxTagInfo;
  }

  public void updateTag(final String tagId, final long tagTime) {
    this.tagId = tagId;
    this.tagTime = tagTime;
    faceBoxTagInfo.setTag(this.tagId, this.tagTime);
  }

  public void commitTag() {
    faceBoxTagInfo.setTag(tagId, tagTime);
  }

  public long getTagTime() {
    return tagTime;
  }

  /**
   * Hands release to the wrapped face box; the token keeps its own fields.
   */
  public void release() {
    faceBoxTagInfo.release();
  }
}
