/*
 * A DrawableHierarchyView that builds its own generic hierarchy at construction, using a
 * placeholder image and scale types for the placeholder and the actual image read from XML
 * attributes. setImageURI is routed to fetchImage. fetchImage gives an injected controller builder
 * the tag context, the fetch params for the URI and the current controller, then installs the
 * built controller with setController.
 */
package com.facebook.drawablehierarchy.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.controller.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.drawable.ScalingUtils;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchyBuilder;
import com.facebook.inject.FbInjector;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.inject.Inject;

/**
 * <p>Simple view with reasonable default styling, displaying a certain
 * common set of options. Uses a {@link DrawableHierarchyController}
 * to lazily fetch and display content.
 */
public class SimpleDrawableHierarchyView extends DrawableHierarchyView {
  /**
   * Used by setImageURI when the tagger returns no tag context for this view.
   */
  private static final AnalyticsTagContext defaultTagContext = new AnalyticsTagContext(
    AnalyticsTag.UNKNOWN, new CallerContext(SimpleDrawableHierarchyView.class)
  );

  // Set by injectMembers().
  @Inject AnalyticsTagger analyticsTagger;
  @Inject DrawableHierarchyControllerBuilder controllerBuilder;

  public SimpleDrawableHierarchyView(Context context) {
    super(context);
    initFromAttributes(context, null);
  }

  public SimpleDrawableHierarchyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initFromAttributes(context, attrs);
  }

  public SimpleDrawableHierarchyView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initFromAttributes(context, attrs);
  }

  private static ScalingUtils.ScaleType getScaleType(
      TypedArray a,
      int index,
      ScalingUtils.ScaleType defaultValue) {
    // The attribute holds an enum ordinal, and the default is the ordinal of the given scale type.
    // A negative value yields null instead of a scale type. An ordinal past the end of the enum
    // throws ArrayIndexOutOfBoundsException.
    int typeId = a.getInt(index, defaultValue.ordinal());
    if (typeId < 0) {
      return null;
    }
    return ScalingUtils.ScaleType.values()[typeId];
  }

  private void initFromAttributes(Context context, AttributeSet attrs) {

    // Must run before anything reads analyticsTagger or controllerBuilder. Unlike the superclass
    // injection, it is not wrapped in a try, so a failure propagates out of the constructor.
    SimpleDrawableHierarchyView.injectMembers(SimpleDrawableHierarchyView.class, this);

    // Defaults used when no attributes are given: no placeholder, placeholder centered inside,
    // actual image center-cropped.
    int placeholderImageResourceId = -1;
    ScalingUtils.ScaleType placeholderImageScaleType = ScalingUtils.ScaleType.CENTER_INSIDE;
    ScalingUtils.ScaleType actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP;

    if (attrs != null) {
      TypedArray gdhAttrs =
          context.obtainStyledAttributes(attrs, R.styleable.SimpleDrawableHierarchyView);
      // A missing attribute yields 0, which the check below treats as no placeholder, just like
      // the -1 default.
      placeholderImageResourceId =
          gdhAttrs.getResourceId(R.styleable.SimpleDrawableHierarchyView_placeholderImage, 0);
      placeholderImageScaleType =
          getScaleType(gdhAttrs,
              R.styleable.SimpleDrawableHierarchyView_placeholderImageScaleType,
              placeholderImageScaleType);
      actualImageScaleType =
          getScaleType(gdhAttrs,
              R.styleable.SimpleDrawableHierarchyView_actualImageScaleType,
              actualImageScaleType);
      gdhAttrs.recycle();
    }

    Resources resources = context.getResources();
    GenericDrawableHierarchyBuilder gdhBuilder = new GenericDrawableHierarchyBuilder(resources);
    gdhBuilder.setActualImageScaleType(actualImageScaleType);

    if (placeholderImageResourceId > 0) {
      gdhBuilder.setPlaceholderImage(
          resources.getDrawable(placeholderImageResourceId), placeholderImageScaleType);
    }

    // No controller is set yet, so this only shows the new hierarchy's top drawable.
    setDrawableHierarchy(gdhBuilder.build());
  }

  @Override
  /**
   * Display a remote image on the view.
   */
  public void setImageURI(Uri uri) {
    // Unlike the superclass override, which drops the controller, this fetches the URI through a
    // newly built controller.
    AnalyticsTagContext tagContext = analyticsTagger.getTagContext(this);
    fetchImage(uri, tagContext == null ? defaultTagContext : tagContext);
  }

  public void fetchImage(Uri uri, AnalyticsTagContext tagContext) {
    // Passing the current controller to the builder lets build work from it; setController then
    // swaps in the result and detaches the old one through the holder.
    setController(
        controllerBuilder.setAnalyticsTagContext(tagContext)
            .setImageParams(FetchImageParams.fromUri(uri))
            .setController(getController())
            .build());
  }

  private static <T extends View> void injectMembers(Class<T> clazz, T view) {
    SimpleDrawableHierarchyView.injectMembers(clazz, view, view.getContext());
  }

  private static void injectMembers(Class cls, Object mix, Context context) {
    // Fills both injected fields from the injector found through the view's context.
    FbInjector injector = FbInjector.get(context);
    ((SimpleDrawableHierarchyView) mix).analyticsTagger = AnalyticsTagger.getInstance(injector);
    ((SimpleDrawableHierarchyView) mix).controllerBuilder = DrawableHierarchyControllerBuilder.getInstance(injector);
  }
}
