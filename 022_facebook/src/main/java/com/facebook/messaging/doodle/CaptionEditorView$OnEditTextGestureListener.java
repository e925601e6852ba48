/*
 * Gesture handler that drives the caption editor. A down event records whether the touch began on
 * the caption. A single tap places, focuses or dismisses the caption. A scroll that starts on an
 * unfocused caption drags it vertically. The handler reads and writes the editor's package-private
 * fields directly.
 */
package com.facebook.messaging.doodle;

import android.text.Editable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.facebook.common.ui.util.ViewPositionUtil;
import com.facebook.common.util.MathUtil;
import com.facebook.common.util.StringUtil;

class CaptionEditorView$OnEditTextGestureListener extends GestureDetector.SimpleOnGestureListener
{
  final CaptionEditorView editorView;

  CaptionEditorView$OnEditTextGestureListener(CaptionEditorView editorView)
  {
    this.editorView = editorView;
  }

  public boolean onDown(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      this.editorView.touchedCaption = ViewPositionUtil.isEventWithinView(event, this.editorView.editText);
    }
    // Returning false keeps the editor from intercepting the down event, so it still reaches the
    // caption child.
    return false;
  }

  public boolean onSingleTapUp(MotionEvent e) {
    if (this.editorView.editText.getParent() != null) {
      // Taps that began on the caption are left to the EditText itself.
      if (this.editorView.touchedCaption)
        return false;
      if (!this.editorView.editText.isFocused()) {
        Editable captionText = this.editorView.editText.getText();
        // A blank unfocused caption is cleared, removed and added again at the tap height, kept at
        // least one line height above the bottom.
        if (StringUtil.isBlank(captionText)) {
          if (!StringUtil.isEmpty(captionText))
            this.editorView.editText.setText("");
          this.editorView.removeView(this.editorView.editText);

          this.editorView.showEditTextAt(Math.min(e.getY(), this.editorView.getMeasuredHeight() - this.editorView.editText.getLineHeight()));
          return true;
        }
        this.editorView.editText.requestFocus();
        this.editorView.inputMethodManager.showSoftInput(this.editorView.editText, 0, null);
        return false;
      }

      // Tapping outside a focused caption closes the keyboard and moves focus to the editor.
      this.editorView.hideKeyboard();
    } else {
      this.editorView.showEditTextAt(Math.min(e.getY(), this.editorView.getMeasuredHeight() - this.editorView.editText.getLineHeight()));
    }

    return true;
  }

  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    if ((this.editorView.touchedCaption) && (!this.editorView.editText.isFocused()))
    {
      ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)this.editorView.editText.getLayoutParams();
      // The top margin moves by the scroll distance and is kept between 0 and the editor height
      // minus the caption height and twice the bottom padding. Example: a height of 800, a caption
      // of 100 and padding of 20 give a range of 0 to 660.
      lp.topMargin = ((int)(lp.topMargin - distanceY));
      lp.topMargin = MathUtil.clamp(lp.topMargin, 0, this.editorView.getHeight() - this.editorView.editText.getHeight() - this.editorView.getPaddingBottom() * 2);
      this.editorView.editText.setLayoutParams(lp);

      this.editorView.hideKeyboard();
    }
    return true;
  }
}
