/*
 * Measures itself from the intrinsic aspect ratio of its first ImageView child, fitted into the
 * width spec and a height of at least the root view's height. It then gives every visible child
 * that exact width and a height capped by the child's margins. Without an ImageView it measures as
 * a plain FrameLayout. Layout also reacts to a focused EditText: when the top is negative it
 * shifts the children by a clamped offset, and otherwise it can move the whole view down by half
 * the action-bar height.
 */
package com.facebook.messaging.doodle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.common.util.MathUtil;

public class AutoResizeImageFrameLayout extends FrameLayout {
  public AutoResizeImageFrameLayout(Context context) {
    super(context);
  }

  public AutoResizeImageFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AutoResizeImageFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  // Sizes the layout to the aspect ratio of the first ImageView's drawable, fitted into the available space.
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int childCount = getChildCount();

    ImageView imageview = null;
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      if (child instanceof ImageView) {
        imageview = (ImageView)child;
        break;
      }
    }

    if (imageview == null) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    else {
      Drawable drawable = imageview.getDrawable();

      float rootHeight = getRootView().getHeight();
      int drawableWidth = drawable.getIntrinsicWidth();
      int drawableHeight = drawable.getIntrinsicHeight();
      float parentHeight = Math.max(View.MeasureSpec.getSize(heightMeasureSpec), rootHeight);
      float parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
      // Example: a 400x200 drawable in a 1080x1920 space gives a ratio of 2.0, a viewWidth of 3840
      // and a viewHeight of 540.
      float viewAspectRatio = (float) drawableWidth / drawableHeight;
      float viewWidth = viewAspectRatio * parentHeight;
      float viewHeight = parentWidth / viewAspectRatio;

      // In that example 540 fits but 3840 exceeds 1080, so the result is 1080x540. A 200x400
      // drawable instead gives a viewHeight of 2160, which is above 1920, so it becomes 960x1920.
      if (viewHeight > parentHeight) {
        viewWidth = viewAspectRatio * parentHeight;
        viewHeight = parentHeight;
      } else if (viewWidth > parentWidth) {
        viewWidth = parentWidth;
        viewHeight = parentWidth / viewAspectRatio;
      }

      setMeasuredDimension((int)viewWidth, (int)viewHeight);

      // Every child gets exactly the computed width.
      int childWidthSpec = View.MeasureSpec.makeMeasureSpec((int)viewWidth, View.MeasureSpec.EXACTLY);
      for (int i = 0; i < childCount; i++) {
        View child = getChildAt(i);
        // Children with visibility 8, which is View.GONE, are skipped.
        if ((child == null) || (child.getVisibility() == 8)) {
          continue;
        }

        // Every child must use margin layout params, or this cast throws. The child's height is
        // capped so that its vertical margins still fit within parentHeight.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)child.getLayoutParams();
        child.measure(childWidthSpec,
          View.MeasureSpec.makeMeasureSpec((int)Math.min(viewHeight, parentHeight - marginParams.topMargin - marginParams.bottomMargin), View.MeasureSpec.EXACTLY));
      }
    }
  }

  // When an EditText has focus and the layout is pushed up, shifts the children so the caret line stays visible.
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    View currentFocus = findFocus();
    if ((currentFocus instanceof EditText)) {
      EditText focusedEdit = (EditText)currentFocus;
      Resources res = getResources();
      int midAdjustment = res.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
      // Children are placed by hand only when the layout starts above its parent's top.
      if (t < 0) {
        float adjustY = Math.abs(t);
        View editParent = (View)focusedEdit.getParent();

        // Caret estimate: half the space left around the edit's parent in the root view, plus the
        // negative top, plus the edit's top, plus one line height for each line before the
        // selection.
        int scroll = (getRootView().getHeight() - editParent.getMeasuredHeight()) / 2;
        int headerHeight = t;
        int editTop = focusedEdit.getTop();

        int caretY = scroll + headerHeight + editTop + focusedEdit.getLineHeight() * getSelectionLine(focusedEdit);

        // Half a line is added so that the estimate points at the middle of the caret line.
        caretY += focusedEdit.getLineHeight() / 2;

        int translateY = (b + t + midAdjustment) / 2;

        float diff = translateY - caretY;

        float limit = -adjustY;

        // The offset may not exceed, in either direction, the distance the layout sits above its
        // parent. Example: t = -300, a target of 400 and a caret at 900 give a diff of -500, which
        // is clamped to -300.
        t = (int)MathUtil.clamp(diff, limit, adjustY);
        // Children use the clamped top, and FrameLayout's own layout is skipped.
        layoutChildren(l, t, r, b);
        return;
      }
      int measuredHeight = getMeasuredHeight();

      if (measuredHeight <= b) {
        offsetTopAndBottom(midAdjustment / 2);
      }
    }
    super.onLayout(changed, l, t, r, b);
  }

  private void layoutChildren(int left, int top, int right, int bottom) {
    int count = getChildCount();

    int parentLeft = getPaddingLeft();

    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);

      if (child.getVisibility() != 8) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)child.getLayoutParams();

        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();

        int childLeft = parentLeft + lp.leftMargin;
        int childTop = top + lp.topMargin;

        // Before Honeycomb the child's top margin is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
          childTop = top;
        }

        child.layout(childLeft, childTop, childLeft + width, childTop + height);
      }
    }
  }

  private int getSelectionLine(EditText editText) {
    int selectionStart = editText.getSelectionStart();
    // With no selection this returns -1, which places the caret estimate one line above the edit's
    // top.
    return selectionStart != -1 ? editText.getLayout().getLineForOffset(selectionStart) : -1;
  }
}
