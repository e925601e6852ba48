/*
 * Builds PageStyles whose second argument is the screen width in pixels minus the feed's left and
 * right side padding. The padding comes from the PaddingStyleResolver for the given PaddingStyle.
 * It is read at depth 0 and converted from dp to px. The width comes from the default display
 * captured at construction.
 */
package com.facebook.feed.rows.sections.pager;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.facebook.common.android.WindowManagerMethodAutoProvider;
import com.facebook.common.util.SizeUtil;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.rows.styling.PaddingStyle$PaddingValues;
import com.facebook.feed.rows.styling.PaddingStyleResolver;
import com.facebook.feed.rows.styling.PaddingStyleResolverMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * A factory for generating PageStyles for use with a PagerBinder.
 */
public class PageStyleFactory {

  private final Context context;
  private final PaddingStyleResolver paddingStyleResolver;
  private final Display display;

  public static PageStyleFactory getInstance(InjectorLike injector) {
    return createFromInjector(injector);
  }

  private static PageStyleFactory createFromInjector(InjectorLike injector) {
    return new PageStyleFactory(
      (Context) injector.getInstance(Context.class),
      WindowManagerMethodAutoProvider.getWindowManager(injector),
      PaddingStyleResolverMethodAutoProvider.getInstance(injector)
    );
  }

  @Inject
  public PageStyleFactory(
      Context context,
      WindowManager windowManager,
      PaddingStyleResolver paddingStyleResolver) {
    this.context = context;
    this.paddingStyleResolver = paddingStyleResolver;
    this.display = windowManager.getDefaultDisplay();
  }

  public final PageStyle createPageStyle(float pageWidth, PaddingStyle paddingStyle) {
    PaddingStyle$PaddingValues paddingValues = paddingStyleResolver.getPaddingValues(paddingStyle);
    // Side padding at depth 0 counts once for each edge, so it is doubled; 12dp per side gives
    // 24dp.
    float sidePaddingsWidth = paddingValues.getSidePadding().forDepth(0) * 2;
    int sidePaddingsWidthPx = SizeUtil.dpToPx(context, sidePaddingsWidth);
    // If dpToPx turns those 24dp into 72px on a 1080px-wide screen, the second argument is 1080 -
    // 72 = 1008.
    return PageStyle.create(pageWidth, getScreenWidth() - sidePaddingsWidthPx);
  }

  private int getScreenWidth() {
    // Display.getSize exists from API 13 (HONEYCOMB_MR2), and older releases offer only the
    // deprecated getWidth. The width is read on each call, not cached.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
      Point size = new Point();
      display.getSize(size);
      return size.x;
    } else {
      @SuppressWarnings("deprecation")
      int deprecatedSdkAapproriateImplementation = display.getWidth();
      return deprecatedSdkAapproriateImplementation;
    }
  }
}
