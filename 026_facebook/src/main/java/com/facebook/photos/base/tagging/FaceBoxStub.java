/*
 * Turns a face rectangle into a tag target that carries no profiles. It derives two points from
 * the rectangle: a bottom-centre anchor and the rectangle's centre. Parceling writes the rectangle
 * and both derived points, and the private constructor reads them back in the same order through
 * CREATOR.
 */
package com.facebook.photos.base.tagging;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.tagging.model.TaggingProfile;
import com.google.common.base.Preconditions;

import java.util.List;

public class FaceBoxStub implements TagTarget {
  private RectF rect;
  private PointF bottomCenter;
  private PointF center;

  public FaceBoxStub(RectF faceRect) {
    setRect(faceRect);
  }

  @Override
  public RectF getRect() {
    return rect;
  }

  @Override
  public PointF getPoint() {
    return bottomCenter;
  }

  @Override
  public PointF getPosition() {
    return center;
  }

  @Override
  public List<TaggingProfile> getProfiles() {
    return null;
  }

  @Override
  public boolean hasProfiles() {
    return false;
  }

  /**
   * Both points are rebuilt whenever the rectangle is replaced, so they match it after this call.
   * For example, a rect with left 10, top 20, right 30 and bottom 60 gives bottomCenter (20, 60)
   * and center (20, 40). A null rect throws before any field is assigned.
   */
  public void setRect(RectF faceRect) {
    this.rect = Preconditions.checkNotNull(faceRect);
    this.bottomCenter = new PointF(faceRect.centerX(), faceRect.bottom);
    this.center = new PointF(faceRect.centerX(), faceRect.centerY());
  }

  /**
   * The stored points are restored as written rather than recomputed from the rect, so the read
   * order here must match writeToParcel.
   */
  private FaceBoxStub(Parcel in) {
    this.rect = in.readParcelable(null);

    this.bottomCenter = new PointF();
    bottomCenter.x = in.readFloat();
    bottomCenter.y = in.readFloat();

    this.center = new PointF();
    center.x = in.readFloat();
    center.y = in.readFloat();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(rect, flags);
    dest.writeFloat(bottomCenter.x);
    dest.writeFloat(bottomCenter.y);
    dest.writeFloat(center.x);
    dest.writeFloat(center.y);
  }

  public static final Parcelable.Creator<FaceBoxStub> CREATOR =
    new Parcelable.Creator<FaceBoxStub>() {

    @Override
    public FaceBoxStub createFromParcel(Parcel in) {
      return new FaceBoxStub(in);
    }

    @Override
    public FaceBoxStub[] newArray(int size) {
      return new FaceBoxStub[size];
    }
  };
}
