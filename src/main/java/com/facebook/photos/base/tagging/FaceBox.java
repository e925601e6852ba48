package com.facebook.photos.base.tagging;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.tagging.model.TaggingProfile;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A face found on a photo, as a rect in fractions of the photo's size. Its profiles are the
 * people suggested for the face. A tag put on the face marks it tagged; a tag the face
 * recogniser made marks it auto-tagged.
 */
public class FaceBox implements TagTarget {

  /** Keys of the points a tag keeps for its face box. */
  public enum FaceBoxTarget {
  }

  private RectF rect;
  private PointF bottomCenter;
  private PointF center;
  @Nullable private List<TaggingProfile> profiles;
  private boolean tagged;
  private boolean autoTagged;

  public FaceBox(
      RectF rect,
      @Nullable List<TaggingProfile> profiles,
      boolean tagged,
      boolean autoTagged) {
    setRect(rect);
    this.profiles = profiles;
    this.tagged = tagged;
    this.autoTagged = autoTagged;
  }

  private void setRect(RectF faceRect) {
    this.rect = Preconditions.checkNotNull(faceRect);
    this.bottomCenter = new PointF(faceRect.centerX(), faceRect.bottom);
    this.center = new PointF(faceRect.centerX(), faceRect.centerY());
  }

  @Override
  public RectF getRect() {
    return rect;
  }

  /** The middle of the box's bottom edge, where a tag's label points. */
  @Override
  public PointF getPoint() {
    return bottomCenter;
  }

  /** The centre of the box. */
  @Override
  public PointF getPosition() {
    return center;
  }

  @Override
  @Nullable
  public List<TaggingProfile> getProfiles() {
    return profiles;
  }

  public void setProfiles(@Nullable List<TaggingProfile> profiles) {
    this.profiles = profiles;
  }

  public void addProfiles(List<TaggingProfile> moreProfiles) {
    if (profiles == null) {
      profiles = Lists.newArrayList();
    }
    profiles.addAll(moreProfiles);
  }

  /** True when at least one person is suggested for the face. */
  @Override
  public boolean hasProfiles() {
    return profiles != null && !profiles.isEmpty();
  }

  /** True when the person with this id is among the face's profiles. */
  public boolean hasSuggestionFor(long userId) {
    if (profiles == null) {
      return false;
    }
    for (TaggingProfile profile : profiles) {
      if (profile.getId() == userId) {
        return true;
      }
    }
    return false;
  }

  public boolean isTagged() {
    return tagged;
  }

  public void setTagged(boolean tagged) {
    this.tagged = tagged;
  }

  /** The source a tag put on this box carries. */
  public TaggingSource getTaggingSource() {
    return autoTagged ? TaggingSource.AUTO_TAG : TaggingSource.FACE_BOX;
  }

  public boolean isAutoTagged() {
    return autoTagged;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /** Written in the order the parcel constructor reads: rect, profiles, tagged, auto-tagged. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(rect, flags);
    if (profiles != null) {
      dest.writeInt(1);
      dest.writeList(profiles);
    } else {
      dest.writeInt(0);
    }
    dest.writeInt(tagged ? 1 : 0);
    dest.writeInt(autoTagged ? 1 : 0);
  }

  private FaceBox(Parcel in) {
    setRect((RectF) in.readParcelable(RectF.class.getClassLoader()));
    if (in.readInt() == 1) {
      this.profiles = Lists.newArrayList();
      in.readList(profiles, TaggingProfile.class.getClassLoader());
    }
    this.tagged = in.readInt() == 1;
    this.autoTagged = in.readInt() == 1;
  }

  public static final Parcelable.Creator<FaceBox> CREATOR = new Parcelable.Creator<FaceBox>() {
    @Override
    public FaceBox createFromParcel(Parcel in) {
      return new FaceBox(in);
    }

    @Override
    public FaceBox[] newArray(int size) {
      return new FaceBox[size];
    }
  };
}
