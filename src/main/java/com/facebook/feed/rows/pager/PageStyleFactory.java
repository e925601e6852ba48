/*
 * Builds PageStyle values whose side padding comes from the padding style resolver. The resolver's
 * side padding for the given padding style is taken at depth zero and converted from dp to pixels
 * with the injected context.
 */
package com.facebook.feed.rows.pager;

import android.content.Context;

import com.facebook.common.util.SizeUtil;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.rows.styling.PaddingStyleResolver;
import com.facebook.feed.rows.styling.PaddingStyleResolverMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Makes page styles whose side padding is the feed's side padding for a padding style.
 */
public class PageStyleFactory {

  private final Context context;
  private final PaddingStyleResolver paddingStyleResolver;

  /**
   * Builds a new factory on each call, from the injector's Context and its padding style resolver.
   */
  public static PageStyleFactory getInstance(InjectorLike injector) {
    return new PageStyleFactory(
        injector.getInstance(Context.class),
        PaddingStyleResolverMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public PageStyleFactory(Context context, PaddingStyleResolver paddingStyleResolver) {
    this.context = context;
    this.paddingStyleResolver = paddingStyleResolver;
  }

  /**
   * @param pageWidthDp the width of a page, in dp
   */
  public final PageStyle createPageStyle(float pageWidthDp, PaddingStyle paddingStyle) {
    float sidePaddingDp =
        paddingStyleResolver.getPaddingValues(paddingStyle).getSidePadding().forDepth(0);
    // Only the padding is converted here; the page width stays in dp, and PageStyle multiplies it
    // by the display density when it measures the pager.
    return PageStyle.create(pageWidthDp, SizeUtil.dpToPx(context, sidePaddingDp));
  }
}
