/*
 * Renders an activity option as a text label with an icon at its left, and fetches the icon
 * through a drawable-hierarchy holder. The constructor injects the controller builder, creates the
 * holder and reads the icon size. setImage then builds a new controller for each URI and installs
 * it on the holder. The attach, detach and temporary-detach overrides forward to the holder, so
 * the holder's attach state follows the view's window.
 */
package com.facebook.composer.minutiae.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.controller.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchyBuilder;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.drawablehierarchy.view.DrawableHierarchyHolder;
import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbTextView;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.inject.Inject;

/**
 * Provides the view for one of the "verb" / activity options.
 */
public class MinutiaeVerbRowView extends FbTextView {
  protected static final AnalyticsTagContext analyticsTagContext =
      new AnalyticsTagContext(AnalyticsTag.COMPOSER,
          new CallerContext(MinutiaeVerbRowView.class));

  /**
   * One holder per view, and its top-level drawable is what setImage places beside the text.
   */
  private final DrawableHierarchyHolder hierarchyHolder;
  private final int iconSize;

  /**
   * Assigned by injectMembers in the constructor, and the same builder is reused on every setImage
   * call.
   */
  @Inject
  DrawableHierarchyControllerBuilder controllerBuilder;

  public MinutiaeVerbRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectMe(MinutiaeVerbRowView.class, this);

    GenericDrawableHierarchyBuilder hierarchyBuilder =
        new GenericDrawableHierarchyBuilder(getResources());

    hierarchyHolder = new DrawableHierarchyHolder(hierarchyBuilder.build());
    iconSize = getResources().getDimensionPixelSize(R.dimen.composer_minutiae_icon_size);
  }

  public MinutiaeVerbRowView setImage(Uri imageUri) {
    // Passes the holder's current controller to the builder together with the URI and a square
    // fetch size of iconSize.
    DrawableHierarchyController controller = controllerBuilder
        .setAnalyticsTagContext(analyticsTagContext)
        .setController(hierarchyHolder.getController())
        .setImageParams(FetchImageParams.fromUriAndSize(imageUri, iconSize, iconSize))
        .build();

    hierarchyHolder.setController(controller);

    Drawable drawable = hierarchyHolder.getTopLevelDrawable();
    // With no top-level drawable, the compound drawables are left unchanged.
    if (drawable != null) {
      drawable.setBounds(0, 0, iconSize, iconSize);
      // Replaces the left drawable, keeps the existing right one at index 2 and clears top and
      // bottom. Explicit bounds are needed because setCompoundDrawables does not size drawables.
      setCompoundDrawables(drawable, null, getCompoundDrawables()[2], null);
    }

    return this;
  }

  public MinutiaeVerbRowView setLabel(String label) {
    setText(label);
    return this;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    hierarchyHolder.onAttach();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    hierarchyHolder.onDetach();
  }

  @Override
  public void onStartTemporaryDetach() {
    super.onStartTemporaryDetach();
    // A temporary detach is handled like a full detach, and onFinishTemporaryDetach reattaches.
    hierarchyHolder.onDetach();
  }

  @Override
  public void onFinishTemporaryDetach() {
    super.onFinishTemporaryDetach();
    hierarchyHolder.onAttach();
  }

  private static <T extends View> void injectMe(Class<T> targetClass, T target) {
    injectMembers(targetClass, target, target.getContext());
  }

  /**
   * Sets the builder from the injector found through the view's context. target must be a
   * MinutiaeVerbRowView, or the cast throws ClassCastException.
   */
  private static void injectMembers(Class mClass, Object target, Context context) {
    FbInjector injector = FbInjector.get(context);
    MinutiaeVerbRowView targetView = (MinutiaeVerbRowView) target;
    targetView.controllerBuilder =
        DrawableHierarchyControllerBuilder.getInstance(injector);
  }

}
