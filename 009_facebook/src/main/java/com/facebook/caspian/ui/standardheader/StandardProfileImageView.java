/*
 * Draws a profile picture shrunk inside a white rounded-rectangle border, with an optional edit
 * icon in a lower corner, and loads it through a Drawee controller. bindModel stores the URIs,
 * flags and listener, builds fetch params for the primary URI and installs a controller. The photo
 * listener attached to that controller later calls createFallbackParams and updateController to
 * add the fallback once the first image is set or fails. controllerListener and
 * fallbackImageParams are package-visible because that listener reads them.
 */
package com.facebook.caspian.ui.standardheader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.debug.tracer.Tracer;
import com.facebook.drawablehierarchy.pyrosome.BaseControllerListener;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeView;
import com.facebook.inject.FbInjector;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Shows a profile picture inside a rounded border.
 */
public class StandardProfileImageView extends DraweeView {
  /**
   * Set by injectMembers during initialize; updateController calls get() on it for each new
   * controller.
   */
  @Inject
  Provider<FbDraweeControllerBuilder> controllerBuilderProvider;

  private Paint borderPaint;
  private int borderRadius;
  private int borderSize;
  private int profilePicSize;

  private Drawable editIcon;

  private String primaryUri;
  private String fallbackUri;

  private boolean showEditIcon;
  private boolean hasPrimary;
  private boolean hasFallback;
  private RectF clipRect;
  private float scale;

  private CallerContext callerContext;
  /**
   * Set by applyModel; the photo listener forwards image events to it when it is not null.
   */
  BaseControllerListener controllerListener;

  /**
   * Primary URI params, handed to the controller as its low-res image params.
   */
  private FetchImageParams imageParams;
  /**
   * Fallback URI params, handed to the controller as its main image params; null until the photo
   * listener builds them after the first image is set or fails.
   */
  FetchImageParams fallbackImageParams;

  public StandardProfileImageView(Context context) {
    this(context, null);
    initialize(context);
  }

  public StandardProfileImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  private void initialize(Context context) {
    injectMe(this);

    setClickable(true);

    Drawable defaultCoverImage =
        context.getResources().getDrawable(R.drawable.standard_header_empty_cover_photo_bg);
    Drawable overlay = context.getResources().getDrawable(R.drawable.standard_cover_overlay);
    Drawable indicator =
        new AutoRotateDrawable(context.getResources().getDrawable(R.drawable.white_spinner), 1000);

    editIcon = getResources().getDrawable(R.drawable.pic_edit_icon);

    setHierarchy(new GenericDraweeHierarchyBuilder(context.getResources())
        .setPlaceholderImage(defaultCoverImage)
        .setOverlay(overlay)
        .build());

    borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    borderPaint.setColor(Color.WHITE);

    borderRadius = getResources().getDimensionPixelSize(
        R.dimen.standard_header_profile_pic_border_radius);

    borderSize = getResources().getDimensionPixelSize(
        R.dimen.standard_header_profile_pic_border_size);

    profilePicSize = getResources().getDimensionPixelSize(
        R.dimen.standard_header_profile_pic_size);

    // Example: with a 100 px picture size and a 4 px border this is 96 / 100 = 0.96, so a 100 px
    // wide view draws the picture 96 px wide and leaves 2 px of border on each side.
    scale = (float)(profilePicSize - borderSize) / (float) profilePicSize;

    clipRect = new RectF();
  }

  public final void bindModel(
      String primaryUri,
      String fallbackUri,
      boolean showEditIcon,
      boolean hasPrimary,
      boolean hasFallback,
      CallerContext callerContext,
      OnClickListener onClickListener,
      BaseControllerListener mControllerListener) {
    // The tracer section is closed in finally, so it stops even if applying the model throws.
    Tracer.start("ProfileImageView.bindModel");
    try {
      applyModel(primaryUri, fallbackUri, showEditIcon, hasPrimary, hasFallback,
          callerContext, onClickListener, mControllerListener);
    } finally {
      Tracer.stop();
    }
  }

  private void applyModel(
      String primaryUri,
      String fallbackUri,
      boolean showEditIcon,
      boolean hasPrimary,
      boolean hasFallback,
      CallerContext callerContext,
      OnClickListener onClickListener,
      BaseControllerListener mControllerListener) {
    this.callerContext = callerContext;
    controllerListener = mControllerListener;
    this.primaryUri = primaryUri;
    this.fallbackUri = fallbackUri;
    this.hasPrimary = hasPrimary;
    this.hasFallback = hasFallback;
    // The edit icon is shown only when the model has a fallback and also asks for the icon.
    this.showEditIcon = this.hasFallback && showEditIcon;

    // When both URIs are null, the params and the current controller are left as they were.
    if (this.primaryUri != null || this.fallbackUri != null) {
      // The previous model's params are dropped, so a reused view loads none of its images; the
      // photo listener adds this model's fallback once its first image is in.
      imageParams = null;
      fallbackImageParams = null;
      createPrimaryParams();
      updateController();
    }

    // Without a primary or fallback image the view is disabled and its click listener is removed,
    // so a reused view keeps no old one.
    if (this.hasPrimary || this.hasFallback) {
      setEnabled(true);
      setOnClickListener(onClickListener);
    } else {
      setEnabled(false);
      setOnClickListener(null);
    }
  }

  /**
   * Reuses the old controller and attaches a new photo listener each time; applyModel calls it,
   * and the photo listener calls it again once fallback params exist.
   */
  final void updateController() {
    setController(
        controllerBuilderProvider.get()
            .setCallerContext(callerContext)
            .setOldController(getController())
            .setLowResImageParams(imageParams)
            .setImageParams(fallbackImageParams)
            .setControllerListener(new StandardProfileImageView$StandardProfilePhotoControllerListener(this))
            .build());
  }

  /**
   * Build the parameters for fetching the primary image to display.
   */
  private void createPrimaryParams() {
    // A null URI builds no params; applyModel has already cleared the previous model's.
    if (primaryUri != null) {
      imageParams = FetchImageParams.fromUriString(primaryUri);
    }
  }

  /**
   * Build the parameters for fetching the fallback image to display.
   */
  final void createFallbackParams() {
    // As with the primary params, a null URI builds none.
    if (fallbackUri != null) {
      fallbackImageParams = FetchImageParams.fromUriString(fallbackUri);
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    clipRect.left = 0;
    clipRect.right = w;
    clipRect.top = 0;
    clipRect.bottom = h;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.drawRoundRect(clipRect, borderRadius, borderRadius, borderPaint);
    // Shrinking about the centre before super.onDraw leaves a ring of the white rectangle visible
    // around the picture.
    canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
    super.onDraw(canvas);
    if (showEditIcon) {
      canvas.save();
      // Right-to-left layouts mirror the icon about the centre, moving it to the bottom-left;
      // restore then undoes the mirror so it affects only the icon.
      if (ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL) {
        canvas.scale(-1f, 1f, getWidth() * 0.5f, getHeight() * 0.5f);
      }
      editIcon.draw(canvas);
      canvas.restore();
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Places the icon at its intrinsic size in the bottom-right corner inside the padding; bounds
    // are set only while the icon is shown.
    if (showEditIcon) {
      editIcon.setBounds(
          getWidth() - getPaddingRight() - editIcon.getIntrinsicWidth(),
          getHeight() - getPaddingBottom() - editIcon.getIntrinsicHeight(),
          getWidth() - getPaddingRight(),
          getHeight() - getPaddingBottom());
    }
  }

  private static <T extends View> void injectMe(T view) {
    injectMembers(view, view.getContext());
  }

  private static void injectMembers(Object target, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((StandardProfileImageView) target).controllerBuilderProvider = FbDraweeControllerBuilder.getProvider(injector);
  }
}
