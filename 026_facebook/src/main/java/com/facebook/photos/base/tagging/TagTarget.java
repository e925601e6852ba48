/*
 * Common contract for anything a tag attaches to: a rectangle, an anchor point, a position and
 * optional profiles, all parcelable.
 */
package com.facebook.photos.base.tagging;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcelable;

import com.facebook.tagging.model.TaggingProfile;

import java.util.List;

public interface TagTarget extends Parcelable {
  public RectF getRect();

  public PointF getPoint();

  public PointF getPosition();

  public List<TaggingProfile> getProfiles();
  public boolean hasProfiles();

}
