/*
 * Base LinearLayout for the call views, with helpers for typed view lookup, string lookup and
 * dimming disabled views.
 */
package com.facebook.rtc.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.common.util.FindViewUtil;
import com.nineoldandroids.view.ViewHelper;

public abstract class WebrtcLinearLayout extends LinearLayout {

  protected WebrtcLinearLayout(Context context) {
    super(context);
  }

  public WebrtcLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  protected <T extends View> T findView(int viewId) {
    return FindViewUtil.findView(this, viewId);
  }

  protected String getStringById(int stringId) {
    return getContext().getString(stringId);
  }

  protected String getStringWithArgs(int stringId, Object... formatArgs) {
    return getContext().getString(stringId, formatArgs);
  }

  /**
   * Disabled views drop to 0.8 alpha and enabled ones return to 1.0. Below Honeycomb the alpha is
   * left unchanged.
   */
  protected void setViewAlpha(View view, boolean enabled) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      ViewHelper.setAlpha(view, enabled ? 1.0f : .8f);
    }
  }
}
