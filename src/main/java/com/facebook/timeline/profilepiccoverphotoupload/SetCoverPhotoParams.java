package com.facebook.timeline.profilepiccoverphotoupload;

import android.graphics.PointF;

/**
 * A new cover photo: the file, the profile or page whose cover it becomes, and the point of the
 * photo (fractions of its width and height) that stays in view.
 */
public class SetCoverPhotoParams {
  private final String filePath;
  private final long targetId;
  private final PointF focusPoint;

  public SetCoverPhotoParams(String filePath, long targetId, PointF focusPoint) {
    this.filePath = filePath;
    this.targetId = targetId;
    this.focusPoint = focusPoint;
  }

  public String getFilePath() {
    return filePath;
  }

  public long getTargetId() {
    return targetId;
  }

  public PointF getFocusPoint() {
    return focusPoint;
  }
}
