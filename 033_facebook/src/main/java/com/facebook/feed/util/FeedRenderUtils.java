package com.facebook.feed.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.R;
import com.facebook.api.feed.util.FeedUtils;
import com.facebook.common.android.WindowManagerMethodAutoProvider;
import com.facebook.graphql.model.GraphQLSponsoredData;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Methods for rendering and measuring contents of rows in the Feed.
 */
@Singleton
public class FeedRenderUtils {
  private final Display mDisplay;

  /** Cached values. */
  private static int mStoryMarginPx = -1;
  /**
   * Both caches are static, so the first values computed are shared by every instance and kept for
   * the life of the process. -1 means "not yet computed".
   */
  private static int mColumnCount = -1;

  private static FeedRenderUtils sharedInstance;

  private static FeedRenderUtils createInstance(InjectorLike injector) {
    return new FeedRenderUtils(
        WindowManagerMethodAutoProvider.getWindowManager(injector));
  }

  public static FeedRenderUtils getInstance(@Nullable InjectorLike injector) {
    synchronized (FeedRenderUtils.class) {
      // With a null injector no instance is created, so this returns null until a caller has
      // supplied one.
      if (sharedInstance == null && injector != null) {
        // Create the shared instance inside the singleton scope.
        ScopeSet scopeSet = ScopeSet.get();
        // The scope set is entered before the singleton scope and left after it. The nested
        // finally blocks undo both in reverse order, even if creation throws.
        byte scopeKey = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack unscopedContext = singletonScope.enterScope();
          try {
            sharedInstance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(unscopedContext);
          }
        } finally {
          scopeSet.exitScope(scopeKey);
        }
      }
    }
    return sharedInstance;
  }

  @Inject
  public FeedRenderUtils(WindowManager windowManager) {
    mDisplay = windowManager.getDefaultDisplay();
  }

  /**
   * For example, 3 columns with a 16px story margin give (3 + 1) * 16 = 64px.
   */
  public int getColumnSpacing(final Context context, final int textColumnCount) {
    initStoryMargin(context.getResources());

    // One story margin per column, plus one more.
    return (textColumnCount + 1) * mStoryMarginPx;
  }

  public int getAdjustedSpacing(
      final Context context,
      final int textColumnCount,
      final int spanCount) {
    final int spacing = getColumnSpacing(context, textColumnCount);

    // For example, 64px of spacing with spanCount 2 gives 62.
    return spacing - spanCount;
  }

  public String getSponsoredLabel(
      Context context, GraphQLSponsoredData sponsoredData) {
    return FeedUtils.formatSponsoredLabel(context, sponsoredData);
  }

  /**
   * The inset, in pixels, of a story nested the given number of levels: one story margin a level.
   */
  public int getIndentPixels(final Context context, final int indentLevel) {
    return indentLevel * context.getResources().getDimensionPixelSize(R.dimen.feed_story_margin);
  }

  /**
   * Set the horizontal margins for a view to the adjusted spacing.
   */
  public void setHorizontalMargins(
      final Context context,
      final View view,
      final int textColumnCount,
      final int spanCount) {

    // The view must already carry MarginLayoutParams, since this method does no null or type
    // check.
    final int spacing = getAdjustedSpacing(context, textColumnCount, spanCount);
    // Only update the layout params when the margins differ from the desired amount.
    final ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    // setLayoutParams requests a new layout, so it is skipped when both margins already match.
    if (mlp.leftMargin != spacing || mlp.rightMargin != spacing) {
      mlp.leftMargin = spacing;
      mlp.rightMargin = spacing;
      view.setLayoutParams(mlp);
    }
  }

  public void resetHorizontalMargins(final View view) {
    // Clear the horizontal margins if any are set.
    final ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    if (mlp != null && (mlp.leftMargin != 0 || mlp.rightMargin != 0)) {
      mlp.leftMargin = 0;
      mlp.rightMargin = 0;
      view.setLayoutParams(mlp);
    }
  }

  private void initStoryMargin(Resources resources) {
    if (mStoryMarginPx == -1) {
      mStoryMarginPx = resources.getDimensionPixelSize(R.dimen.feed_story_margin);
    }
  }

  /**
   * The width of the feed in pixels: stories span the screen's width in its current orientation.
   */
  public int getFeedWidth(Resources resources) {
    return resources.getDisplayMetrics().widthPixels;
  }

  public int getColumnCount(final Context context) {
    return computeColumnCount(context.getResources());
  }

  /**
   * Compute the items per line in the X direction.
   */
  public int computeColumnCount(Resources resources) {
    int textColumnCount = mColumnCount;
    // This is computed only once. Using the shorter screen side gives the same count in either
    // orientation.
    if (textColumnCount < 0) {
      initStoryMargin(resources);

      // Use the shorter side of the screen.
      int screenWidthAccessingForMostSimilarityToOldAlgorithm = Math.min(
        resources.getDisplayMetrics().widthPixels,
        resources.getDisplayMetrics().heightPixels);

      // Available width after story margins, bubble margins and bubble padding on both sides.
      int width =
          screenWidthAccessingForMostSimilarityToOldAlgorithm -
          2 * mStoryMarginPx -
          2 * resources.getDimensionPixelSize(R.dimen.feed_location_bubble_margins) -
          2 * resources.getDimensionPixelSize(R.dimen.feed_location_bubble_leftright_padding);

      // Width of one location image including its horizontal margins.
      int fixedImageWidth = resources.getDimensionPixelSize(
        R.dimen.feed_location_image_size) +
      2 * resources.getDimensionPixelSize(R.dimen.feed_location_horizontal_margins);
      // Integer division drops the remainder, so 648 / 140 gives 4. The result is then clamped to
      // the range 2 to 4.
      textColumnCount = width / fixedImageWidth;

      if (textColumnCount < 2) {
        // At least two columns.
        textColumnCount = 2;
      }

      if (textColumnCount > 4) {
        // At most four columns.
        textColumnCount = 4;
      }

      // Save the value for subsequent function calls.
      mColumnCount = textColumnCount;
    }

    return textColumnCount;
  }
}
