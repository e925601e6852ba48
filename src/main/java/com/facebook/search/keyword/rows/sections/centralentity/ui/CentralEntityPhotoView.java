package com.facebook.search.keyword.rows.sections.centralentity.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;

import javax.annotation.Nullable;

/**
 * The upper row of a central entity card: the cover photo across the card with the profile
 * picture over its lower left corner. When the entity has only one image it fills the cover slot
 * and the profile slot is hidden.
 */
public class CentralEntityPhotoView extends FrameLayout {
  private static final float COVER_ASPECT_RATIO = 16.0f / 9.0f;

  private final SimpleDrawableHierarchyView coverPhotoView;
  private final SimpleDrawableHierarchyView profilePictureView;

  public CentralEntityPhotoView(Context context) {
    super(context);
    coverPhotoView = new SimpleDrawableHierarchyView(context);
    coverPhotoView.setAspectRatio(COVER_ASPECT_RATIO);
    addView(coverPhotoView, new FrameLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    int size = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());
    int margin = size / 6;
    FrameLayout.LayoutParams profileParams =
        new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.LEFT);
    profileParams.setMargins(margin, margin, margin, margin);
    profilePictureView = new SimpleDrawableHierarchyView(context);
    addView(profilePictureView, profileParams);
  }

  public final void setProfilePictureController(@Nullable DrawableHierarchyController controller) {
    profilePictureView.setController(controller);
    profilePictureView.setVisibility(controller == null ? View.GONE : View.VISIBLE);
  }

  @Nullable
  public final DrawableHierarchyController getProfilePictureController() {
    return profilePictureView.getController();
  }

  /**
   * @param hasSingleImage whether the cover slot holds the entity's only image, so no profile
   *     picture is drawn over it
   */
  public final void setCoverPhotoController(
      @Nullable DrawableHierarchyController controller, boolean hasSingleImage) {
    coverPhotoView.setController(controller);
    if (hasSingleImage) {
      profilePictureView.setVisibility(View.GONE);
    }
  }

  @Nullable
  public final DrawableHierarchyController getCoverPhotoController() {
    return coverPhotoView.getController();
  }
}
