/*
 * A ContentView for one top-article row with its own subtitle style and an optional bottom
 * divider. The binder sets hasBottomDivider. dispatchDraw reads the flag after the children are
 * drawn, so the divider paints over them; it defaults to false.
 */
package com.facebook.search.keyword.rows.sections.news;

import android.content.Context;
import android.graphics.Canvas;

import com.facebook.R;
import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.search.keyword.rows.sections.common.DividerDrawerUtil;

public class TopArticleCompactContentView extends ContentView {
  private DividerDrawerUtil dividerDrawer;
  private boolean hasBottomDivider;

  public TopArticleCompactContentView(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    setSubtitleTextAppearance(R.style.TopArticleSubtitle);
    dividerDrawer = new DividerDrawerUtil(getResources());
  }

  /**
   * Only stores the flag; it is read on the next draw and does not trigger one.
   */
  public void setHasBottomDivider(boolean hasBottomDivider) {
    this.hasBottomDivider = hasBottomDivider;
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (hasBottomDivider) {
      // DividerDrawerUtil is passed the keyword-search title padding dimension in pixels.
      dividerDrawer.drawDivider(canvas, this,
          getResources().getDimensionPixelSize(R.dimen.keyword_search_title_padding));
    }
  }
}
