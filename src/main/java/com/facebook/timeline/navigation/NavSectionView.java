package com.facebook.timeline.navigation;

import android.content.Context;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;

/**
 * One section label of the timeline's navigation bar, styled by the theme attribute of the bar's
 * orientation.
 */
public class NavSectionView extends FbTextView {
  public static final int HORIZONTAL_STYLE_ATTR = R.attr.horizontalNavSectionStyle;
  public static final int VERTICAL_STYLE_ATTR = R.attr.verticalNavSectionStyle;

  public NavSectionView(Context context, int defStyleAttr) {
    super(context, null, defStyleAttr);
  }
}
