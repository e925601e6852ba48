/*
 * An ImageBlockLayout for recent search rows that inflates a layout holding a thumbnail and a
 * title, keeps references to both, and exposes setters for them plus a choice of bottom padding.
 * Every constructor runs initView, so both child references are set before any setter can be
 * called.
 */
package com.facebook.search.suggestions.viewbinder;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.fbui.widget.layout.ImageBlockLayout;
import com.facebook.resources.ui.FbTextView;

public class RecentSearchContentView extends ImageBlockLayout {
  /**
   * Passed with every image load as the caller context, tagged with the search module.
   */
  private static final CallerContext callerContext =
      new CallerContext(RecentSearchContentView.class, AnalyticsTag.MODULE_SEARCH);

  private SimpleDrawableHierarchyView thumbnailView;
  private FbTextView titleView;

  public RecentSearchContentView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    initView();
  }

  public RecentSearchContentView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    initView();
  }

  public RecentSearchContentView(Context context) {
    super(context);
    initView();
  }

  public void setThumbnailUri(Uri contentUri) {
    // A null or Uri.EMPTY URI removes the thumbnail view from the layout; otherwise the image is
    // loaded and the view attached.
    if (contentUri != null && !contentUri.equals(Uri.EMPTY)) {
      thumbnailView.setImageUri(contentUri, callerContext);
      setThumbnailView(thumbnailView);
    } else {
      setThumbnailView(null);
    }
  }

  public void setTitleText(CharSequence titleText) {
    titleView.setText(titleText);
  }

  private void initView() {
    setContentView(R.layout.recent_search_content_view);
    setGravity(Gravity.CENTER_VERTICAL);

    thumbnailView = (SimpleDrawableHierarchyView) getView(R.id.recent_search_thumbnail);
    titleView = (FbTextView) getView(R.id.recent_search_title);
    // The title text style is applied in code right after inflation.
    titleView.setTextAppearance(getContext(), R.style.SearchCaspianTitle);
  }

  /**
   * Sets the bottom padding, using the larger extra padding when {@code isLast} is set.
   *
   * @param isLast Is the recent search unit last element in suggestions list.
   */
  public void setBottomPadding(boolean isLast) {
    int paddingBottom;
    if (isLast) {
      paddingBottom = getResources().getDimensionPixelSize(
          R.dimen.caspian_first_entity_extra_top_padding);
    } else {
      paddingBottom = getResources()
          .getDimensionPixelSize(R.dimen.fbui_content_view_vertical_padding);
    }
    // Only the bottom edge changes; the left, top and right padding are kept as they are.
    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), paddingBottom);
  }

}
