/*
 * Shows a story nested inside another story, and hides it once its ancestor depth reaches the view
 * style's limit. bindStory decides visibility, turns on a framed background at depth two or more,
 * and applies the indent. setIndentLevel turns that indent into horizontal insets on the
 * background's first layer. Dependencies come from the context's injector during construction,
 * before the view is tagged for analytics.
 */
package com.facebook.feed.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.util.FeedRenderUtils;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;

import javax.inject.Inject;

public class AttachedStoryView extends StoryContentView {

  /**
   * Ancestor count from which the framed background is shown; a story with 2 ancestors gets the
   * frame, one with 1 does not.
   */
  private final int storyLevel = 2;
  private FeedRenderUtils feedRenderUtils;
  private FeedStoryUtil feedStoryUtil;
  private Context context;
  private AnalyticsTagger analyticsTagger;

  public AttachedStoryView(Context context) {
    super(context);
    init(context);
  }

  private void init(Context context) {
    this.context = context;
    // Injection must run before tagging, because analyticsTagger is only assigned by
    // injectDependencies.
    injectView(AttachedStoryView.class, this);
    analyticsTagger.tagView(this, AnalyticsTag.NEWSFEED_ATTACHED_STORY_VIEW, getClass());
  }

  @Inject
  public final void injectDependencies(
      FeedRenderUtils feedRenderUtils,
      FeedStoryUtil feedStoryUtil,
      AnalyticsTagger analyticsTagger) {
    this.feedRenderUtils = feedRenderUtils;
    this.feedStoryUtil = feedStoryUtil;
    this.analyticsTagger = analyticsTagger;
  }

  @Override
  public void bindStory(GraphQLStory story, FeedUnitViewStyle viewStyle, StoryRenderContext context) {
    int indentByLevel = feedStoryUtil.getIndentLevel(story);
    // Example: with maxStoryLevel 2, a story with 2 ancestors is hidden and super.bindStory is
    // never called for it.
    if (feedStoryUtil.getAncestorCount(story) >= viewStyle.maxStoryLevel) {
      setVisibility(View.GONE);
    } else {
      super.bindStory(story, viewStyle, context);
      setVisibility(View.VISIBLE);
      if (feedStoryUtil.getAncestorCount(story) >= storyLevel) {
        setAttachedBackground(true);
      } else {
        setAttachedBackground(false);
      }
      // The background is set before the indent so setIndentLevel finds it and insets it; at level
      // 0 setIndentLevel is not called at all.
      if (indentByLevel > 0) {
        setIndentLevel(indentByLevel);
      }
    }
  }

  /**
   * Either inflate a framed background or remove it completely
   */
  public void setAttachedBackground(boolean inflate) {
    if (inflate) {
      setBackgroundDrawable(getResources().getDrawable(R.drawable.feed_attached_story_view_background));
    } else {
      setBackgroundDrawable(null);
    }
  }

  @Override
  public Drawable getBackground() {
    // mutate gives this view its own drawable state, so the layer insets set in setIndentLevel do
    // not change other views using the same background resource.
    Drawable d = super.getBackground();
    return (d != null) ? d.mutate() : null;
  }

  @Override
  /**
   * Set minimal inset for the background frame
   */
  public void setIndentLevel(int indentByLevel) {
    super.setIndentLevel(indentByLevel);

    Drawable background = getBackground();
    // Without a framed background only the superclass indent applies.
    if (background != null) {
      int inset = feedRenderUtils.getIndentPixels(context, indentByLevel);
      Resources resources = context.getResources();
      // Horizontal inset is the indent width minus the shadow size, e.g. a 24px indent and 4px
      // shadow give 20px on each side; top and bottom use a fixed dimension.
      inset -= resources.getDimensionPixelSize(R.dimen.feed_story_bg_shadow_size);
      int inset1 = resources.getDimensionPixelSize(R.dimen.feed_story_bg_inset_top_bottom);
      ((LayerDrawable) background).setLayerInset(0, inset, inset1, inset, inset1);
    }
  }

  private static <T extends View> void injectView(Class<T> clazz, T view) {
    injectFromContext(clazz, view, view.getContext());
  }

  /**
   * Pulls the three dependencies from the injector attached to the view's context and hands them
   * to injectDependencies.
   */
  private static void injectFromContext(Class clazz, Object view, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((AttachedStoryView) view).injectDependencies(
        FeedRenderUtils.getInstance(injector),
        FeedStoryUtil.getInstance(injector),
        AnalyticsTagger.getInstance(injector));
  }
}
