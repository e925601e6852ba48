/*
 * Lays out a section header in one row, vertically centered: icon, then title, then subtitle. The
 * icon and the subtitle collapse when they have nothing to show.
 */
package com.facebook.timeline.protiles.views;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;

import javax.annotation.Nullable;

/**
 * The header of a protiles section: its icon, its title and a subtitle (e.g. the friend count).
 */
public class ProtilesHeaderView extends LinearLayout {
  private static final CallerContext CALLER_CONTEXT =
      new CallerContext(ProtilesHeaderView.class, "timeline");

  private final SimpleDrawableHierarchyView iconView;
  private final TextView titleView;
  private final TextView subtitleView;

  public ProtilesHeaderView(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    // This is 24 dp converted to pixels and rounded: density 1.5 gives 36 and 2.0 gives 48, so the
    // icon keeps one physical size on any screen.
    int iconSize = Math.round(24 * getResources().getDisplayMetrics().density);
    iconView = new SimpleDrawableHierarchyView(context);
    addView(iconView, new LayoutParams(iconSize, iconSize));
    titleView = new TextView(context);
    addView(titleView);
    subtitleView = new TextView(context);
    addView(subtitleView);
  }

  /**
   * Null hides the icon.
   */
  public final void setIconUri(@Nullable Uri iconUri) {
    iconView.setImageURI(iconUri, CALLER_CONTEXT);
    // Unlike INVISIBLE, GONE frees the icon's space, so the title moves to the start of the row.
    iconView.setVisibility(iconUri != null ? View.VISIBLE : View.GONE);
  }

  public final void setTitleAndSubtitle(@Nullable String title, @Nullable String subtitle) {
    titleView.setText(title);
    subtitleView.setText(subtitle);
    // isEmpty treats null and the empty string alike and hides the subtitle for both. The title
    // stays shown even when it is null.
    subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
  }
}
