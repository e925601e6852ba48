/*
 * Shows a horizontal strip of related videos: showLoading fills it with four placeholder tiles
 * under a sliding shimmer, and after bind supplies a list, showItems replaces them with one item
 * view per video. When a visibility listener is set, a one-shot layout listener builds a queue of
 * per-item reveal thresholds once the strip is on screen. The scroll listener then drains that
 * queue as the right edge passes each threshold, starting an async task per item. The listener
 * classes share state through package-private fields such as scrollViewWidth, pendingHolders and
 * lastScrollPosition.
 */
package com.facebook.videochaining.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.android.WindowManagerMethodAutoProvider;
import com.facebook.common.async.AsyncTaskVersionHelper;
import com.facebook.inject.FbInjector;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.videochaining.ui.model.RelatedVideo;
import com.facebook.widget.CustomHorizontalScrollView;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.CustomViewUtils;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.List;
import java.util.Locale;
import java.util.Queue;

import javax.inject.Inject;

/**
 * RelatedVideosCarousel is a view that displays a horizontal scrolling list of RelatedVideo
 * objects. The carousel progressively reveals them as they come into view.
 */
public class RelatedVideosCarousel extends CustomRelativeLayout {
  private View dimLayer;
  private LinearLayout itemList;
  private View scrollContainer;
  private int scrollContainerHeight;
  /**
   * Package-private so the listener classes can read its width and scroll offset.
   */
  CustomHorizontalScrollView scrollView;
  /**
   * Visible width of the scroll view, captured by the layout listener and added to the scroll
   * offset to get the right edge used for reveals.
   */
  int scrollViewWidth;
  private View shimmerView;
  private TextView title;
  private ImageView toggleButton;

  private List<RelatedVideo> relatedVideos;
  private Optional<RelatedVideosView$OnRelatedVideoClickListener> clickListener = Optional.absent();
  /**
   * FIFO of items not yet reported visible, in child order; it is null until buildHolders runs,
   * and the scroll listener checks for that.
   */
  Queue<RelatedVideosCarousel$RelatedVideoHolder> pendingHolders;
  Optional<RelatedVideosCarousel$OnRelatedVideoVisibleListener> visibleListener = Optional.absent();
  /**
   * Fraction of an item's width that must scroll into view before it counts; the default 0 means
   * its left edge.
   */
  private float itemWidthFraction;
  /**
   * Next threshold the scroll listener must pass before walking the queue again, or the last right
   * edge once the queue is empty.
   */
  int lastScrollPosition = 0;
  private WindowManager windowManager;
  private boolean toggleEnabled = true;

  /**
   * Outside listener that the internal scroll listener calls after its reveal check.
   */
  Optional<CustomHorizontalScrollView.OnScrollListener> scrollListener = Optional.absent();

  /**
   * Registered by showItems and removed by itself on its first visible layout pass.
   */
  private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
      new RelatedVideosCarousel$1(this);

  private final CustomHorizontalScrollView.OnScrollListener internalScrollListener =
      new RelatedVideosCarousel$3(this);

  // lets the layout and scroll listeners reveal items
  static void revealItemsOf(RelatedVideosCarousel carousel, int rightEdge) {
    carousel.revealItems(rightEdge);
  }

  public RelatedVideosCarousel(Context context) {
    super(context);
    init();
  }

  @Inject
  public final void setWindowManager(WindowManager windowManager) {
    this.windowManager = windowManager;
  }

  private void init() {
    // Must run before anything that reads windowManager, such as the shimmer and the visibility
    // check.
    injectSelf(RelatedVideosCarousel.class, this);
    CustomViewUtils.setBackground(this, getResources().getDrawable(R.drawable.related_videos_bg));
    setContentView(R.layout.related_videos_carousel);
    itemList = (LinearLayout) getView(R.id.related_videos_carousel_list);
    toggleButton = (ImageView) getView(R.id.related_videos_carousel_toggle_button);
    title = (TextView) getView(R.id.related_videos_carousel_title);
    scrollView = (CustomHorizontalScrollView) getView(R.id.related_videos_carousel_scroll);
    scrollView.setOnScrollListener(internalScrollListener);
    scrollContainer = getView(R.id.related_videos_carousel_scroll_container);
    // Read from the inflated layout params; isCarouselVisible compares the on-screen distance
    // against it.
    scrollContainerHeight = scrollContainer.getLayoutParams().height;
    shimmerView = getView(R.id.related_videos_carousel_loading_shimmer);

    dimLayer = getView(R.id.related_videos_carousel_dim_layer);
  }

  public void setToggleEnabled(boolean enabled) {
    toggleEnabled = enabled;
    toggleButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    // Disabling drops any click listener, and setOnToggleClickListener then fails its state check
    // until toggling is enabled again.
    if (!enabled) {
      title.setOnClickListener(null);
      toggleButton.setOnClickListener(null);
    }
  }

  public View getScroll() {
    return scrollContainer;
  }

  public void setOnRelatedVideoClickListener(RelatedVideosView$OnRelatedVideoClickListener clickListener) {
    this.clickListener = Optional.of(clickListener);
  }

  /**
   * Returns this so calls can be chained with bind; the text is uppercased with the default
   * locale, and null text throws before the title changes.
   */
  public RelatedVideosCarousel setTitle(String text) {
    // uppercase everything
    text = text.toUpperCase(Locale.getDefault());
    title.setText(text);
    return this;
  }

  /**
   * Only stores the list reference; nothing is drawn until showItems, which fails its state check
   * if this was never called.
   */
  public RelatedVideosCarousel bind(List<RelatedVideo> relatedVideoList) {
    this.relatedVideos = relatedVideoList;
    return this;
  }

  /**
   * Loading state: default title, placeholder tiles and an endless shimmer; only showItems ends
   * it, through stopShimmer.
   */
  public void showLoading() {
    setTitle(getResources().getString(R.string.related_videos_title));
    showPlaceholders();
    startShimmer();
  }

  /**
   * Builds a left-to-right fade of color whose alpha runs from from/to to (from+1)/to of full
   * opacity, with totalSlots cancelling out. Example: from 0 and to 1 give alpha 0 to 255, so the
   * tile fades from clear into the space color.
   */
  private GradientDrawable createGradient(final int from, int to, int totalSlots, int color) {
    int startAlpha = (int) ((float)from * totalSlots/(to * totalSlots) * 255);
    int endAlpha = (int) ((float)(from + 1) * totalSlots/(to * totalSlots) * 255);

    // color integer has the color in RGB while the alpha is AA_RRGGBB format. mask bit 24-31 with
    // 0, then shift alpha value 24 bits and OR them together.
    int[] colors = new int[] {color & 0x00ffffff | startAlpha << 24, color & 0x00ffffff | endAlpha << 24};
    return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
  }

  private void showPlaceholders() {
    itemList.removeAllViews();
    int videoWidth = getResources()
        .getDimensionPixelSize(R.dimen.related_videos_carousel_item_cover_image_width);
    int spaceColor = getResources().getColor(R.color.related_videos_carousel_item_placeholder_space);
    // Adds four tiles with a spacer before the first and one after each, nine children in all;
    // only the last tile (i == 3) gets the gradient.
    for (int i = 0; i < 4; i ++) {
      View itemPlaceHolder = inflate(getContext(), R.layout.related_videos_carousel_item_placeholder, null);
      if (i >= 3) {
          CustomViewUtils.setBackground(itemPlaceHolder, createGradient(i - 3, 1, videoWidth, spaceColor));
      }
      View spaceView = getVerticalSpaceForPlaceholder();
      if (i == 0) {
        // add a space before the first placeholder
        View firstSpaceView = getVerticalSpaceForPlaceholder();
        itemList.addView(firstSpaceView);
      }
      itemList.addView(itemPlaceHolder, ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.MATCH_PARENT);
      itemList.addView(spaceView);
    }
    // Resets to the start so the new children are shown from the left.
    scrollView.smoothScrollTo(0, 0);
  }

  /**
   * Each call creates a new spacer, since one View can have only one parent.
   */
  private View getVerticalSpaceForPlaceholder() {

    View space = new View(getContext());
    int spaceColor = getResources().getColor(R.color.related_videos_carousel_item_placeholder_space);
    CustomViewUtils.setBackground(space, new ColorDrawable(spaceColor));
    int spacing =
      getResources().getDimensionPixelSize(R.dimen.related_videos_carousel_item_spacing);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(spacing, ViewGroup.LayoutParams.MATCH_PARENT);
    space.setLayoutParams(lp);
    return space;
  }

  private void startShimmer() {
    shimmerView.setVisibility(View.VISIBLE);
    int color = getResources().getColor(R.color.related_videos_carousel_item_placeholder_color);
    CustomViewUtils.setBackground(scrollContainer, new ColorDrawable(color));
    int shimmerWidth = shimmerView.getLayoutParams().width;
    int screenWidth = getScreenMetrics().widthPixels;
    // Example: a 1080 px screen and a 200 px shimmer slide it from offset -200 to 1180 every 1.5
    // s, repeating until stopShimmer clears it.
    int slideDistance = screenWidth + shimmerWidth / 2;
    // Slide the width of the shimmer layer, starting with the layer just off the left of the
    // visible area and ending with it just off the right edge of the screen.
    TranslateAnimation slide = new TranslateAnimation(-shimmerWidth, slideDistance, 0, 0);
    slide.setInterpolator(new RelatedVideosCarousel$ShimmerInterpolator());
    slide.setRepeatMode(Animation.RESTART);
    slide.setRepeatCount(Animation.INFINITE);
    slide.setDuration(1500);
    shimmerView.startAnimation(slide);
  }

  private void stopShimmer() {
    shimmerView.clearAnimation();
    shimmerView.setVisibility(View.GONE);
    // Undoes the placeholder color that startShimmer set on the container.
    int transparentColor = getResources().getColor(R.color.transparent);
    CustomViewUtils.setBackground(scrollContainer, new ColorDrawable(transparentColor));
  }

  public void showItems() {
    // Throws IllegalStateException unless bind supplied a list.
    Preconditions.checkState(relatedVideos != null, "Call bind() first");
    stopShimmer();
    itemList.removeAllViews();
    int margin = getResources().getDimensionPixelSize(R.dimen.related_videos_carousel_item_spacing);
    int totalViews = relatedVideos.size();
    // An empty list leaves the strip empty; each item's index and the total count go to the click
    // forwarder.
    for (int i = 0; i < totalViews; i++) {
      RelatedVideo relatedVideo = relatedVideos.get(i);
      RelatedVideosCarouselItem view = new RelatedVideosCarouselItem(getContext());
      LinearLayout.LayoutParams params =
              new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
      if (i == 0) {
        // only the first item gets a left margin
        params.leftMargin = margin;
      }
      // Every item gets a right margin, so together with the first item's left margin each gap is
      // one spacing wide.
      params.rightMargin = margin;
      itemList.addView(view, params);
      // Clicks are wired only if a listener was set before this call; setting one later does not
      // reach existing items.
      if (clickListener.isPresent()) {
        view.setOnClickListener(
            new RelatedVideosView$OnRelatedVideoClickForwarder(
                clickListener.get(), relatedVideo,
                VideoAnalytics.VideoChainingSource.CAROUSEL, view.getVideoPreviewImage(), i,
                totalViews));
      }
      view.setRelatedVideo(relatedVideo);
    }
    scrollView.smoothScrollTo(0, 0);
    // Without a visibility listener no holders are built here, so scrolling reports nothing.
    if (visibleListener.isPresent()) {
      // reveal items once the carousel has been laid out and is visible
      scrollView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }
  }

  /**
   * Removes the one-shot layout listener. The observer may already be dead, and below API 16 the
   * older method name is used.
   */
  @SuppressLint({"ImprovedNewApi", "DeprecatedMethod"})
  final void removeLayoutListener() {
    ViewTreeObserver observer = scrollView.getViewTreeObserver();
    if (observer.isAlive()) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
        observer.removeGlobalOnLayoutListener(globalLayoutListener);
      } else {
        observer.removeOnGlobalLayoutListener(globalLayoutListener);
      }
    }
  }

  /**
   * Visible when the distance from the screen height down to the top of getViewRect's rect is at
   * least the container height minus 35 dp, the view is shown, and its alpha exceeds 0.9. Example:
   * a 1920 screen and top 1700 give 220; a height of 300 minus 70 (35 dp at density 2) needs 230,
   * so it is not yet visible.
   */
  public boolean isCarouselVisible() {
    View scroll = getScroll();
    Rect boundingRect = CustomViewUtils.getViewRect(scroll);
    DisplayMetrics metrics = getScreenMetrics();
    float maxHeightToBeConsideredVisible =
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35,
            getResources().getDisplayMetrics());
    int distanceToBeConsideredVisible = (metrics.heightPixels - boundingRect.top);
    return (distanceToBeConsideredVisible >= (scrollContainerHeight - maxHeightToBeConsideredVisible))
        && (scroll.isShown())
        && ViewHelper.getAlpha(scroll) > .9f;
  }

  /**
   * Fills new metrics on each call from the injected WindowManager's default display.
   */
  private DisplayMetrics getScreenMetrics() {
    DisplayMetrics metrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(metrics);
    return metrics;
  }

  public void showCollapseArrow() {
    toggleButton.setImageResource(R.drawable.arrow_collapse);
    String contentDescription = getResources().getString(R.string.related_videos_carousel_collapse);
    toggleButton.setContentDescription(contentDescription);
  }

  public void showExpandArrow() {
    toggleButton.setImageResource(R.drawable.arrow_expand);
    String contentDescription = getResources().getString(R.string.related_videos_carousel_expand);
    toggleButton.setContentDescription(contentDescription);
  }

  /**
   * Title and arrow share one listener; throws IllegalStateException when toggling is disabled.
   */
  public void setOnToggleClickListener(View.OnClickListener clickListener) {
    Preconditions.checkState(toggleEnabled);
    title.setOnClickListener(clickListener);
    toggleButton.setOnClickListener(clickListener);
  }

  /**
   * Create data structures to hold {@link RelatedVideo} related data for later
   * reveal events.
   */
  final void buildHolders() {
    // Replaces any earlier queue, so items revealed before are queued again.
    pendingHolders = Lists.newLinkedList();
    final int totalChildren = itemList.getChildCount();
    for (int i = 0; i < totalChildren; i++) {
      final View child = itemList.getChildAt(i);
      if (child instanceof RelatedVideosCarouselItem) {
        RelatedVideosCarouselItem carouselItem = (RelatedVideosCarouselItem) child;
        // Threshold is the item's left plus the given fraction of its width; e.g. left 400, width
        // 200 and fraction 0.5 give 500. This reads laid-out positions, so it runs only after
        // layout.
        int itemRevealThreshold = (int) (carouselItem.getLeft() +
            (itemWidthFraction * carouselItem.getWidth()));
        final RelatedVideosCarousel$RelatedVideoHolder holder = new RelatedVideosCarousel$RelatedVideoHolder(i,
            carouselItem.getRelatedVideo(), itemRevealThreshold);
        // The queue follows child order, which revealItems relies on when it stops at the first
        // threshold beyond the edge.
        pendingHolders.add(holder);
      }
    }
  }

  /**
   * Check if we have items that should come into view. If so, dispatch a task
   * for each of them.
   */
  private void revealItems(int rightEdge) {
    // buildHolders must have run already, because pendingHolders is dereferenced here.
    RelatedVideosCarousel$RelatedVideoHolder currentHolder = pendingHolders.peek();
    // Example: thresholds 500 and 900 with a right edge of 720 dispatch the first holder and leave
    // lastScrollPosition at 900.
    while (currentHolder != null && currentHolder.revealPosition <= rightEdge) {
      pendingHolders.remove();
      // Each holder goes to its own async task built by RelatedVideosCarousel$2.
      AsyncTaskVersionHelper.execute(new RelatedVideosCarousel$2(this),
          new RelatedVideosCarousel$RelatedVideoHolder[] {currentHolder});
      currentHolder = pendingHolders.peek();
    }
    if (currentHolder != null) {
      lastScrollPosition = currentHolder.revealPosition;
    } else {
      lastScrollPosition = rightEdge;
    }
  }

  public void setOnScrollListener(CustomHorizontalScrollView.OnScrollListener onScrollListener) {
    scrollListener = Optional.of(onScrollListener);
  }

  /**
   * The fraction feeds buildHolders; set this before showItems, since showItems registers the
   * layout listener only when a listener is present.
   */
  public void setOnRelatedVideoVisibleListener(RelatedVideosCarousel$OnRelatedVideoVisibleListener listener,
      float itemWidthFraction) {
    visibleListener = Optional.of(listener);
    this.itemWidthFraction = itemWidthFraction;
  }

  private boolean supportsAnimation() {
    // True only above API 15; older versions imitate the dim by swapping the layer's background
    // color.
    return Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH;
  }

  /**
   * Three paths: a background color on old APIs, an instant alpha, or a 400 ms alpha animation to
   * 0.6.
   */
  public void showDim(boolean isAnimate) {
    if (!supportsAnimation()) {
      CustomViewUtils.setBackground(dimLayer, createDimDrawable(0.6f));
    } else if (!isAnimate) {
      ViewHelper.setAlpha(dimLayer, 0.6f);
    } else {
      ViewPropertyAnimator.animate(dimLayer)
          .alpha(0.6f)
          .setDuration(400L);
    }
  }

  /**
   * Mirrors showDim with a target of 0, fully clear.
   */
  public void hideDim(boolean isAnimate) {
    if (!supportsAnimation()) {
      CustomViewUtils.setBackground(dimLayer, createDimDrawable(0));
    } else if (!isAnimate) {
      ViewHelper.setAlpha(dimLayer, 0);
    } else {
      ViewPropertyAnimator.animate(dimLayer)
          .alpha(0.0f)
          .setDuration(400L);
    }
  }

  /**
   * Keeps the dim color's RGB and replaces its alpha with alpha times 255; e.g. 0.6 gives 153
   * (0x99), and 0 gives fully transparent.
   */
  private ColorDrawable createDimDrawable(final float alpha) {
    int dimColor = getResources().getColor(R.color.related_videos_carousel_dim_color);
    // Mask out the alpha value from the dim color and OR with the alpha we want  dim layer to show.
    int color = dimColor &0x00ffffff | (int)(0xff * alpha) << 24;
    return new ColorDrawable(color);
  }

  /**
   * Takes the view's own context and hands off to the overload that sets the WindowManager.
   */
  private static <T extends View> void injectSelf(Class<T> statClass, T context) {
    injectSelf(statClass, context, context.getContext());
  }

  private static void injectSelf(Class statClass, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    // The cast assumes the instance is a RelatedVideosCarousel.
    RelatedVideosCarousel self = (RelatedVideosCarousel) instance;
    self.setWindowManager(WindowManagerMethodAutoProvider.getWindowManager(injector));
  }
}
