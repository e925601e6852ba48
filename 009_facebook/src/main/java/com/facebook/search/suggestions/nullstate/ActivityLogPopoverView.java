/*
 * Provides a vertical popover content view that inflates its layout, finds its button and forwards
 * each button click to a registered listener along with the popover window it was handed. The
 * listener and the window are set separately, and a click passes them on only once both are
 * present. Measuring always fixes the width exactly, independent of what the parent offers.
 */
package com.facebook.search.suggestions.nullstate;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import android.widget.LinearLayout;
import com.facebook.R;
import com.facebook.fbui.popover.PopoverWindow;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomLinearLayout;

public class ActivityLogPopoverView extends CustomLinearLayout {
  public interface OnPositiveButtonClickListener {
    void onPositiveButtonClick(PopoverWindow popoverWindow);
  }

  private FbTextView popoverButton;
  OnPositiveButtonClickListener positiveButtonClickListener;
  PopoverWindow popoverWindow;

  public ActivityLogPopoverView(Context context) {
    super(context);
    init();
  }

  private void init() {
    setContentView(R.layout.graph_search_activity_log_popover);
    setOrientation(LinearLayout.VERTICAL);
    this.popoverButton = (FbTextView) getView(R.id.popover_button);
    this.popoverButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Both must be set; a click before setPositiveButtonClickListener or setPopoverWindow has
        // run is ignored instead of failing.
        if (positiveButtonClickListener != null && popoverWindow != null) {
          positiveButtonClickListener.onPositiveButtonClick(popoverWindow);
        }
      }
    });
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    Resources resources = getResources();
    // Fill the screen width minus the dialog padding on both sides.
    int width = (int) (((float) resources.getDisplayMetrics().widthPixels) - (2.0f * resources.getDimension(R.dimen.graph_search_activity_log_dialog_padding)));
    // Example: a 1080-pixel-wide display and a 24-pixel padding give 1080 - 48 = 1032, forced as
    // an EXACTLY spec. The float result is truncated by the int cast. The height spec passes
    // through unchanged.
    super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightMeasureSpec);
  }

  public void setPositiveButtonClickListener(OnPositiveButtonClickListener onPositiveButtonClickListener) {
    this.positiveButtonClickListener = onPositiveButtonClickListener;
  }

  public final void setPopoverWindow(PopoverWindow popoverWindow) {
    this.popoverWindow = popoverWindow;
  }
}
