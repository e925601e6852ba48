/*
 * Holds one photo tag: who or what is tagged, the target it is attached to, its type, and
 * confirmed and pending flags. It can also hold points keyed by face-box target. applyPoint copies
 * a stored point into the target's own point object, so the target moves in place. writeToParcel
 * and the package-private Parcel constructor must handle fields in the same order for CREATOR to
 * rebuild a Tag.
 */
package com.facebook.photos.base.tagging;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;
import com.facebook.photos.base.tagging.FaceBox.FaceBoxTarget;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.tagging.model.TaggingProfile.Type;
import com.facebook.user.model.Name;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * Data for a single tag on a photo.
 */
public class Tag implements Parcelable {
  private TagTarget target;
  private Name name;
  private long userId;
  private TaggingProfile.Type type;
  private boolean confirmed;
  private boolean pending;

  /**
   * Enum-keyed map, so writeToParcel walks the keys in the enum's declaration order.
   */
  private Map<FaceBoxTarget, PointF> points;
  private TaggingSource taggingSource;

  /**
   * The shorter constructors chain to the six-argument one, and pending and confirmed default to
   * false when they are not given.
   */
  public Tag(TagTarget target, Name name, long userId, Type type) {
    this(target, name, userId, false, type);
  }

  public Tag(TagTarget target, Name name, long userId, Type type, boolean confirmed) {
    this(target, name, userId, false, type, confirmed);
  }

  public Tag(TagTarget target, Name name, long userId, boolean pending, Type type) {
    this(target, name, userId, pending, type, false);
  }

  public Tag(
      TagTarget target,
      Name name,
      long userId,
      boolean pending,
      Type type,
      boolean confirmed) {

    this.target = target;
    // A null name throws here, so every constructed Tag has a name.
    this.name = Preconditions.checkNotNull(name);
    this.userId = userId;
    this.pending = pending;
    this.confirmed = confirmed;
    this.type = type;

    points = Maps.newEnumMap(FaceBoxTarget.class);
  }

  public void setTaggingSource(TaggingSource taggingSource) {
    this.taggingSource = taggingSource;
  }

  public TagTarget getTarget() {
    return target;
  }

  public void setTarget(TagTarget target) {
    this.target = target;
  }

  public void applyPoint(FaceBoxTarget scaleName) {
    // Moves the target's point to the one stored for this key, if any
    if (points.containsKey(scaleName)) {
      // set copies the coordinates, so later changes to the stored PointF do not move the target.
      target.getPoint().set(points.get(scaleName));
    }
  }

  /**
   * Entries with an existing key overwrite the old point, and keys absent from updatePoints are
   * kept.
   */
  public void putPoints(Map<FaceBoxTarget, PointF> updatePoints) {
    points.putAll(updatePoints);
  }

  /**
   * Method returns immutable copy of points
   */
  public Map<FaceBoxTarget, PointF> getPoints() {
    return ImmutableMap.copyOf(points);
  }

  @Nullable
  public Name getName() {
    return this.name;
  }

  public long getUserId() {
    return this.userId;
  }

  public TaggingProfile.Type getType() {
    return type;
  }

  public boolean isText() {
    return type == TaggingProfile.Type.TEXT;
  }

  public Boolean isPending() {
    return pending;
  }

  public boolean isConfirmed() {
    return confirmed;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(target, flags);
    dest.writeParcelable(name, flags);
    dest.writeLong(userId);
    // The type is stored by ordinal and restored by indexing Type.values(), so reordering the enum
    // changes which type an earlier parcel decodes to.
    dest.writeInt(type.ordinal());
    ParcelUtil.writeBoolean(dest, confirmed);
    ParcelUtil.writeBoolean(dest, pending);
    // Points are written as a count followed by a key, x and y for each entry, and the reader uses
    // this count to know how many triples follow.
    dest.writeInt(points.size());
    for (FaceBoxTarget key : points.keySet()) {
      dest.writeSerializable(key);
      dest.writeFloat(points.get(key).x);
      dest.writeFloat(points.get(key).y);
    }
  }

  Tag(Parcel in) {
    this.target = in.readParcelable(TagTarget.class.getClassLoader());
    this.name = in.readParcelable(Name.class.getClassLoader());
    this.userId = in.readLong();
    this.type = Type.values()[in.readInt()];
    this.confirmed = ParcelUtil.readBoolean(in);
    this.pending = ParcelUtil.readBoolean(in);
    this.points = Maps.newEnumMap(FaceBoxTarget.class);
    int size = in.readInt();
    for (int i = 0; i < size; i++) {
      FaceBoxTarget key = (FaceBoxTarget) in.readSerializable();
      float x = in.readFloat();
      float y = in.readFloat();
      this.points.put(key, new PointF(x, y));
    }
  }


  public static final Parcelable.Creator<Tag> CREATOR =
    new Parcelable.Creator<Tag>() {

    @Override
    public Tag createFromParcel(Parcel in) {
      return new Tag(in);
    }

    @Override
    public Tag[] newArray(int size) {
      return new Tag[size];
    }
  };
}
