/*
 * Draws a theme-supplied selector drawable under the selected tab of a scrolling tab strip. The
 * selector slides toward the next tab as a fractional scroll offset is reported through
 * setSelection, and setTabSelected snaps it onto a tab with offset zero.
 */
package android.support.v7.internal.widget;

import android.content.Context;
import android.support.v7.widget.ScrollingTabContainerView;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;

public class FbScrollingTabContainerView extends ScrollingTabContainerView {
  private Drawable selectorDrawable;
  private int selectedPosition;
  private float positionOffset;

  public FbScrollingTabContainerView(Context context) {
    super(context);
    TypedValue outValue = new TypedValue();
    // If the theme lacks this attribute, selectorDrawable stays null and onDraw adds nothing.
    if (context.getTheme().resolveAttribute(R.attr.actionBarTabBarSelectionDrawable,
        outValue, true)) {
      selectorDrawable = getResources().getDrawable(outValue.resourceId);
    }
  }

  @Override
  public void setTabSelected(int position) {
    // A zero offset snaps the selector exactly onto the chosen tab.
    setSelection(position, 0);
    super.setTabSelected(position);
  }

  public void setSelection(int position, float positionOffset) {
    // Redraws only on a real change.
    if (position != selectedPosition || positionOffset != this.positionOffset) {
      this.selectedPosition = position;
      this.positionOffset = positionOffset;
      invalidate();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (selectorDrawable != null) {
      ViewGroup tabContainer = (ViewGroup) getChildAt(0);
      View selectedTabView = tabContainer.getChildAt(selectedPosition);
      if (selectedTabView != null) {
        int left = selectedTabView.getLeft();
        // Holds a width; the bounds' right edge is left plus this value.
        int right = selectedTabView.getWidth();
        if (positionOffset > 0) {
          // Interpolate the selector towards the next tab while scrolling.
          View nextTabView = tabContainer.getChildAt(selectedPosition + 1);
          if (nextTabView != null) {
            // For example, with offset 0.5, current tab at left 0 and width 100, and next tab at
            // left 100 and width 200, left becomes 50 and width 150, giving bounds 50 to 200.
            left += positionOffset * (nextTabView.getLeft() - left);
            right += positionOffset * (nextTabView.getWidth() - selectedTabView.getWidth());
          }
        }
        selectorDrawable.setBounds(left, selectedTabView.getTop(),
            left + right, selectedTabView.getBottom());
      }
      selectorDrawable.draw(canvas);
    }
  }
}
