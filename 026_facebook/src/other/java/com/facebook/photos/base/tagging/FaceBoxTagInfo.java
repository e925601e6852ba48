/*
 * Keeps per-face-box tagging state: an optional Tag, a lazily rendered label bitmap with its draw
 * offset, and suggested and loaded profile lists. Setting, creating or clearing the tag also flips
 * the face box's tagged flag, so the two stay in step. getTagName and getTagUserId use the tag
 * first and otherwise fall back to the first profile of an auto-tagged face box.
 */
package com.facebook.photos.base.tagging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Pair;

import com.facebook.R;
import com.facebook.bitmaps.NativeImageProcessor;
import com.facebook.common.util.SizeUtil;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.tagging.model.TaggingProfile.Type;
import com.facebook.user.model.Name;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Contains data specific to tagging for a single face box.
 */
public class FaceBoxTagInfo {
  private FaceBox faceBox;

  // tag information, tag is null if not tagged.
  @Nullable
  private Tag tag;

  @Nullable private Bitmap bitmap;
  @Nullable private PointF offset;

  private long userId;
  private String name;
  private int size;
  private List<TaggingProfile> profiles;
  private List<TaggingProfile> suggestedProfiles;

  public FaceBoxTagInfo(
      FaceBox faceBox,
      @Nullable Tag tag,
      long userId,
      String name,
      int size) {

    this.faceBox = faceBox;
    this.tag = tag;
    this.bitmap = null;
    this.offset = null;
    this.userId = userId;
    this.name = name;
    this.size = size;
    this.profiles = null;
    this.suggestedProfiles = null;
  }

  public PointF getOffset() {
    return offset;
  }

  public FaceBox getFaceBox() {
    return faceBox;
  }

  @Nullable
  public Tag getTag() {
    return tag;
  }

  public void setTag(Tag tag) {
    this.tag = tag;
    faceBox.setTagged(true);
  }

  /**
   * A positive userId makes a USER tag whose name is split at the first space; for example, "A B
   * C" gives first name "A" and last name "B C", and a one-word name gets an empty last name. A
   * zero or negative id makes a TEXT tag that uses the whole name as both first and display name.
   * The new tag replaces any existing one.
   */
  public void createTag(String name, long userId) {
    final boolean isUserTag = userId > 0;
    if (isUserTag) {
      final int edgeOfFirstWord = name.indexOf(" ");
      final boolean isOneWord = edgeOfFirstWord == -1;
      final String firstName = (isOneWord) ? name : name.substring(0, edgeOfFirstWord);
      final String lastName = (isOneWord) ? "" : name.substring(edgeOfFirstWord + 1);
      this.tag = new Tag(
          faceBox,
          new Name(firstName, lastName, name),
          userId,
          Type.USER);
    } else {
      this.tag = new Tag(
          faceBox,
          new Name(name, "", name),
          userId,
          Type.TEXT);
    }
    faceBox.setTagged(true);
  }

  /**
   * The bitmap is built once from this object's name and size, the face box crop region and the
   * given width. Later calls return the cached bitmap whatever width they pass, until clearBitmap
   * runs, and the offset returned with it is dropped here.
   */
  public Bitmap getBitmap(int width, NativeImageProcessor nativeImageProcessor) {
    // only load once
    if (bitmap == null) {
      Pair<Bitmap, PointF> bitmapInfo = nativeImageProcessor
          .createTagBitmap(
              name,
              size,
              faceBox.getCropRegion(),
              width);
      bitmap = bitmapInfo.first;
    }

    return bitmap;
  }

  /**
   * The offset is set only when this method performs the load; if getBitmap already filled the
   * cache, offset keeps whatever value it had.
   */
  public Bitmap loadBitmapWithOffset(
      Context context,
      int height,
      NativeImageProcessor nativeImageProcessor) {
    // only load once
    if (bitmap == null) {
      Pair<Bitmap, PointF> bitmapInfo = nativeImageProcessor
          .createTagBitmap(
              name,
              size,
              faceBox.getCropRegion(),
              height);
      bitmap = bitmapInfo.first;
      offset = bitmapInfo.second;
      // Shifts the offset by a quarter of height in pixels on both axes; for example, 80 pixels
      // moves it by 20 each way. Then x gains twice the padding dimension.
      offset.offset(SizeUtil.toPixels(context, height)/4.0f, SizeUtil.toPixels(context, height)/4.0f);
      offset.x += 2.0f*context.getResources().getDimension(R.dimen.post_post_photo_padding);
    }

    return bitmap;
  }

  public void clearBitmap() {
    bitmap = null;
  }

  public long getUserId() {
    return userId;
  }

  public String getName() {
    return name;
  }

  public boolean hasTag() {
    return tag != null;
  }

  public void clearTag() {
    tag = null;
    faceBox.setTagged(false);
  }

  public List<TaggingProfile> getSuggestedProfiles() {
    return suggestedProfiles;
  }

  public void setSuggestedProfiles(List<TaggingProfile> suggestedProfiles) {
    this.suggestedProfiles = suggestedProfiles;
  }

  public List<TaggingProfile> getProfiles() {
    return profiles;
  }

  public void setProfiles(List<TaggingProfile> profiles) {
    this.profiles = profiles;
  }

  /**
   * Here an empty list counts as no profiles, unlike TagPoint.hasProfiles.
   */
  public boolean hasProfiles() {
    return profiles != null && profiles.size() > 0;
  }

  public boolean hasSingleProfile() {
    return profiles != null && profiles.size() == 1;
  }

  public void loadProfiles() {
    this.profiles = faceBox.getProfiles();
  }

  public boolean isFaceTagged() {
    return faceBox.isAutoTagged();
  }

  /**
   * Reads index 0 without a size check; its only caller, getTagName, reaches it after isFaceTagged
   * returns true.
   */
  private String getFirstProfileName() {
    return faceBox.getProfiles().get(0).getName().getDisplayName();
  }

  private long getFirstProfileUserId() {
    return faceBox.getProfiles().get(0).getId();
  }

  public String getTagName() {
    // An explicit tag takes precedence over the face box's profiles
    if (tag != null) {
      return tag.getName().getDisplayName();
    }

    if (isFaceTagged()) {
      return getFirstProfileName();
    }

    return null;
  }

  public long getTagUserId() {
    // An explicit tag takes precedence over the face box's profiles
    if (tag != null) {
      return tag.getUserId();
    }

    // If the profile was auto-tagged to this face, then use the first profile userId
    if (isFaceTagged()) {
      return getFirstProfileUserId();
    }

    // -1 means that neither a tag nor an auto-tagged profile supplies a user.
    return -1L;
  }
}
