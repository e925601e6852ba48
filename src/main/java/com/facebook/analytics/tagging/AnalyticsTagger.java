package com.facebook.analytics.tagging;

import android.view.View;
import android.view.ViewParent;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Marks views with the module they belong to, so that what a view loads (images, requests) can be
 * attributed to that module. A view without a mark of its own takes its nearest tagged parent's.
 */
@Singleton
public class AnalyticsTagger {

  private static final AnalyticsTagger INSTANCE = new AnalyticsTagger();

  @Inject
  public AnalyticsTagger() {
  }

  /**
   * The tagger keeps no state, so one serves the whole app.
   */
  public static AnalyticsTagger getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public static void tagView(View view, AnalyticsTag analyticsTag, Class<?> callingClass) {
    view.setTag(R.id.analytics_tag_context, AnalyticsTagContext.create(analyticsTag, callingClass));
  }

  public void tag(View view, AnalyticsTag analyticsTag, Class<?> callingClass) {
    tagView(view, analyticsTag, callingClass);
  }

  public void tagView(View view, CallerContext callerContext) {
    view.setTag(
        R.id.analytics_tag_context,
        new AnalyticsTagContext(
            AnalyticsTag.getTagFromString(callerContext.getAnalyticsTag()), callerContext));
  }

  /**
   * Gives the child the parent's mark, for a child that is not (yet) attached below it.
   */
  public void tagChild(View parent, View child) {
    AnalyticsTagContext context = getTagContext(parent);
    if (context != null) {
      child.setTag(R.id.analytics_tag_context, context);
    }
  }

  /**
   * The mark of the view or of its nearest marked parent; null when none is marked.
   */
  @Nullable
  public AnalyticsTagContext getTagContext(View view) {
    View current = view;
    while (current != null) {
      Object tag = current.getTag(R.id.analytics_tag_context);
      if (tag instanceof AnalyticsTagContext) {
        return (AnalyticsTagContext) tag;
      }
      ViewParent parent = current.getParent();
      current = parent instanceof View ? (View) parent : null;
    }
    return null;
  }

  public AnalyticsTag getAnalyticsTag(View view) {
    AnalyticsTagContext context = getTagContext(view);
    return context == null ? AnalyticsTag.UNKNOWN : context.getAnalyticsTag();
  }
}
