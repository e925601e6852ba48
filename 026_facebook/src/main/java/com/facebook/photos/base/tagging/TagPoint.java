/*
 * A tag target anchored at a single point, with an optional list of tagging profiles. Its
 * rectangle is the degenerate one whose four edges all sit on that point, and getPoint and
 * getPosition return the same object. Parceling writes the rectangle, then the point, then a
 * marker telling whether a profile list follows.
 */
package com.facebook.photos.base.tagging;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.tagging.model.TaggingProfile;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

public class TagPoint implements TagTarget {

  private RectF rect;
  private PointF point;
  private List<TaggingProfile> profiles;

  public TagPoint(PointF point, List<TaggingProfile> profiles) {
    setPoint(point);
    setProfiles(profiles);
  }

  @Override
  public RectF getRect() {
    return rect;
  }

  @Override
  public PointF getPoint() {
    return point;
  }

  @Override
  public PointF getPosition() {
    return point;
  }

  @Override
  public List<TaggingProfile> getProfiles() {
    return profiles;
  }

  public void setProfiles(List<TaggingProfile> profiles) {
    this.profiles = profiles;
  }

  @Override
  public boolean hasProfiles() {
    // An empty list still counts as having profiles; only null gives false.
    return profiles != null;
  }

  /**
   * Keeps the caller's PointF as the stored point and rebuilds rect from it. For example, point
   * (5, 7) gives a rect with left 5, top 7, right 5 and bottom 7, which has zero width and height.
   * A null point throws before anything changes.
   */
  public void setPoint(PointF point) {
    this.point = Preconditions.checkNotNull(point);
    this.rect = new RectF(
        point.x,
        point.y,
        point.x,
        point.y);
  }

  private void writeRect(Parcel dest, RectF rect) {
    dest.writeFloat(rect.left);
    dest.writeFloat(rect.top);
    dest.writeFloat(rect.right);
    dest.writeFloat(rect.bottom);
  }

  private void readRect(Parcel in, RectF rect) {
    rect.left = in.readFloat();
    rect.top = in.readFloat();
    rect.right = in.readFloat();
    rect.bottom = in.readFloat();
  }

  private void writePoint(Parcel dest, PointF point) {
    dest.writeFloat(point.x);
    dest.writeFloat(point.y);
  }

  private void readPoint(Parcel in, PointF point) {
    point.x = in.readFloat();
    point.y = in.readFloat();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    writeRect(dest, rect);
    writePoint(dest, point);
    // Marker 0 means a list follows and 1 means profiles was null; the Parcel constructor tests
    // for 1.
    if (profiles != null) {
      dest.writeInt(0);
      dest.writeList(profiles);
    } else {
      dest.writeInt(1);
    }
  }

  TagPoint(Parcel in) { 
    this.rect = new RectF();
    readRect(in, rect);
    this.point = new PointF();
    readPoint(in, point);
    // The list is created first because readList appends into an existing list.
    this.profiles = Lists.newArrayList();
    int profilesNull = in.readInt();
    if (profilesNull == 1) {
     profiles = null;
    } else {
      in.readList(profiles, TaggingProfile.class.getClassLoader());
    }
  }

  public static final Parcelable.Creator<TagPoint> CREATOR =
    new Parcelable.Creator<TagPoint>() {

    public TagPoint createFromParcel(Parcel in) {
      return new TagPoint(in);
    }

    public TagPoint[] newArray(int size) {
      return new TagPoint[size];
    }
  };
}
