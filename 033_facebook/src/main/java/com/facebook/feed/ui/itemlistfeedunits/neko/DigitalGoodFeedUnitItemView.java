/*
 * A single item in a paging feed unit: a view built from the app ad item layout that can take one
 * of two looks. The single look has no background, an unbounded description and a link of up to
 * two lines. The scrolling look uses the item background, padded text, a description fixed at
 * three lines and cut off at the end, and a one-line link. The current look is kept in mode, so
 * asking again for the look already shown does nothing. The constructor injects its dependencies
 * through bindInjector, and onMeasure can measure a second time to drop a view when a text wraps.
 */
package com.facebook.feed.ui.itemlistfeedunits.neko;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.util.SizeUtil;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.ui.PagerItemWrapperLayout;
import com.facebook.inject.FbInjector;
import com.facebook.widget.RecyclableView;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Layout for a single item in a digital good feed unit.
 */
public class DigitalGoodFeedUnitItemView extends PagerItemWrapperLayout implements RecyclableView {
  private FbErrorReporter errorReporter;
  private ExecutorService executorService;
  private NewsFeedAnalyticsEventBuilder analyticsEventBuilder;

  /**
   * Starts as SINGLE, so calling setSingleLayout before any setScrollingLayout returns at once and
   * leaves the inflated layout as it is.
   */
  private DigitalGoodFeedUnitItemView$Mode mode = DigitalGoodFeedUnitItemView$Mode.SINGLE;
  /**
   * Holds the child views that both layout switches and onMeasure change; it is created once in
   * the constructor.
   */
  private final DigitalGoodFeedUnitItemView$ViewContainer viewContainer;
  /**
   * True from attach to detach, and callers can also set it directly.
   */
  private boolean hasBeenAttached;

  public DigitalGoodFeedUnitItemView(Context context) {
    this(context, null);
  }

  public DigitalGoodFeedUnitItemView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // The content view must be set before the container is built from this view, because its link
    // text view is used on the next lines.
    setContentView(R.layout.feed_app_ad_unit_item);
    // Gets the analytics builder, error reporter and executor from the injector for this view's
    // context and stores them through inject, so those fields stay null until this line runs.
    bindInjector(DigitalGoodFeedUnitItemView.class, this);
    viewContainer = new DigitalGoodFeedUnitItemView$ViewContainer(this);
    viewContainer.linkTextView.setTextColor(getResources().getColor(R.color.feed_story_link_text_color));
    TrackingNodes.setTrackingNode(this, TrackingNodes.TrackingNode.DIGITAL_GOOD);
  }

  /**
   * Stores the three dependencies and is called from bindInjector during construction.
   */
  @Inject
  public final void inject(
      NewsFeedAnalyticsEventBuilder analyticsEventBuilder,
      FbErrorReporter errorReporter,
      @DefaultExecutorService ExecutorService executorService) {
    this.analyticsEventBuilder = analyticsEventBuilder;
    this.errorReporter = errorReporter;
    this.executorService = executorService;
  }

  /**
   * Switch the layout for single digital good layout.
   */
  public void setSingleLayout() {
    // If it's already single layout, return
    if (mode == DigitalGoodFeedUnitItemView$Mode.SINGLE) {
      return;
    }
    // Removes the item background that setScrollingLayout applied.
    viewContainer.rootView.setBackgroundDrawable(null);
    int descriptionMargin =
        getResources().getDimensionPixelSize(R.dimen.feed_digital_goods_description_margin);

    // Only top padding here, while the scrolling look also pads left and right.
    viewContainer.textContainer.setPadding(0, descriptionMargin, 0, 0);
    viewContainer.descriptionTextView.setPadding(0, 0, 0, 0);
    // setLines(3) in the scrolling look fixes both the minimum and the maximum line count, so both
    // are reset here along with the ellipsis to let the description grow freely.
    viewContainer.descriptionTextView.setMinLines(1);
    viewContainer.descriptionTextView.setMaxLines(Integer.MAX_VALUE);
    viewContainer.descriptionTextView.setEllipsize(null);
    viewContainer.linkTextView.setMaxLines(2);

    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewContainer.marginView.getLayoutParams();
    // Gives the margin view a 1 dp top margin, which setScrollingLayout sets back to zero.
    lp.topMargin = SizeUtil.dpToPx(getContext(), 1.0f);
    // Sets the changed params back on the view so the new margin is used in the next layout pass.
    viewContainer.marginView.setLayoutParams(lp);

    mode = DigitalGoodFeedUnitItemView$Mode.SINGLE;
  }

  /**
   * Switch to carousel layout with the item background.
   */
  public void setScrollingLayout() {
    // If it's already in scrolling mode, return
    if (mode == DigitalGoodFeedUnitItemView$Mode.SCROLLING) {
      return;
    }

    // Clears the 1 dp top margin that the single look sets.
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewContainer.marginView.getLayoutParams();
    lp.topMargin = 0;
    viewContainer.marginView.setLayoutParams(lp);

    viewContainer.rootView.setBackgroundResource(R.drawable.feed_app_item_background);
    int descriptionMargin =
        getResources().getDimensionPixelSize(R.dimen.feed_digital_goods_description_margin);
    viewContainer.textContainer.setPadding(
        descriptionMargin, descriptionMargin, descriptionMargin, 0);
    viewContainer.descriptionTextView.setPadding(descriptionMargin, 0, descriptionMargin, 0);
    // Setting exactly three lines gives each carousel item the same description height, whatever
    // its text length.
    viewContainer.descriptionTextView.setLines(3);
    viewContainer.descriptionTextView.setEllipsize(TextUtils.TruncateAt.END);

    // Link text is cut to one line here, while the single look allows two.
    viewContainer.linkTextView.setMaxLines(1);
    mode = DigitalGoodFeedUnitItemView$Mode.SCROLLING;
  }

  /**
   * Hides {@code collapsibleView} once {@code wrappedTextView} spans two or more lines,
   * then measures again so the layout accounts for it.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The first pass is needed to learn how many lines wrappedTextView wraps to at this width.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (viewContainer.wrappedTextView.getLineCount() >= 2) {
      // GONE takes no space, so the size from the first pass is now too large.
      viewContainer.collapsibleView.setVisibility(GONE);
      // Measures again so the final size leaves out the hidden view.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  public DigitalGoodFeedUnitItemView$ViewContainer getViewContainer() {
    return viewContainer;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    setHasBeenAttached(true);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    setHasBeenAttached(false);
  }

  public void setHasBeenAttached(boolean hasBeenAttached) {
    this.hasBeenAttached = hasBeenAttached;
  }

  public boolean isHasBeenAttached() {
    return hasBeenAttached;
  }

  /**
   * Passes the view's own context to the three-argument overload.
   */
  private static <T extends View> void bindInjector(Class<T> clazz, T view) {
    bindInjector(clazz, view, view.getContext());
  }

  private static void bindInjector(Class clazz, Object instance, Context context) {
    // Finds the injector for the given context, gets each dependency from it and calls inject on
    // the instance.
    FbInjector injector = FbInjector.get(context);
    ((DigitalGoodFeedUnitItemView) instance)
        .inject(NewsFeedAnalyticsEventBuilder.getInstance(injector),
            (FbErrorReporter) FbErrorReporterImpl.getInstance(injector),
            (ExecutorService) ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector));
  }
}
