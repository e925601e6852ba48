/*
 * Frame layout that lets the user place a multi-line caption over its content. The caption
 * EditText is created once and then added or removed as a child. showEditTextAt adds it at a given
 * height and opens the keyboard. toggleCaptionEditor adds it centered, focuses it, or removes it
 * when it is blank. While disabled, which is the initial state, touches are refused and the
 * keyboard is hidden.
 */
package com.facebook.messaging.doodle;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.CustomViewUtils;

public class CaptionEditorView extends CustomFrameLayout
{
  private final GestureDetector gestureDetector;
  final InputMethodManager inputMethodManager;
  CaptionEditText editText;
  boolean touchedCaption;

  public CaptionEditorView(Context context)
  {
    this(context, null);
  }

  public CaptionEditorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CaptionEditorView(Context context, AttributeSet attrs, int defaultStyle) {
    super(context, attrs, defaultStyle);
    this.gestureDetector = new GestureDetector(context, new CaptionEditorView$OnEditTextGestureListener(this));
    this.inputMethodManager = ((InputMethodManager)context.getSystemService("input_method"));

    this.editText = new CaptionEditText(context);
    this.editText.setTextColor(getResources().getColor(R.color.fbui_white));
    this.editText.setGravity(Gravity.CENTER_HORIZONTAL);
    this.editText.setMaxEms(120);
    this.editText.setSingleLine(false);
    this.editText.setShadowLayer(3.0F, 0.0F, 2.0F, getResources().getColor(R.color.black_alpha_30));

    // Clearing the background leaves only the shadowed white text visible.
    CustomViewUtils.setBackground(this.editText, null);

    // Making the editor focusable lets hideKeyboard pull focus away from the caption.
    setFocusableInTouchMode(true);
    // Starts disabled; setEnabled(true) must be called before any touch is handled.
    setEnabled(false);
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    this.editText.setEnabled(enabled);

    if (!enabled)
      hideKeyboard();
  }

  public boolean isEditTextFocused()
  {
    return this.editText.isFocused();
  }

  public void toggleCaptionEditor() {
    if ((this.editText != null) && (this.editText.getParent() != null)) {
      Editable captionText = this.editText.getText();
      // Whitespace-only text is cleared before removal, so the caption starts empty when it is
      // added again.
      if (StringUtil.isBlank(captionText)) {
        if (!StringUtil.isEmpty(captionText)) {
          this.editText.setText("");
        }
        removeView(this.editText);
        updateEditTextPosition();
      }
      else {
        this.editText.requestFocus();
        this.inputMethodManager.showSoftInput(this.editText, 0, null);
      }
    }
    else {
      updateEditTextPosition();
    }
  }

  private void updateEditTextPosition() {
    // Example: height 1000 and line 60 give y = 500. showEditTextAt then subtracts half a line,
    // giving top margin 470.
    float y = getMeasuredHeight() / 2.0F;
    showEditTextAt(y);
  }

  public boolean onTouchEvent(MotionEvent event)
  {
    if (!isEnabled()) {
      return false;
    }
    // The detector's result is ignored; returning true keeps the rest of the gesture coming to
    // this view.
    this.gestureDetector.onTouchEvent(event);
    return true;
  }

  public boolean dispatchTouchEvent(MotionEvent ev)
  {
    if (!isEnabled()) {
      return false;
    }
    return super.dispatchTouchEvent(ev);
  }

  public boolean onInterceptTouchEvent(MotionEvent ev)
  {
    if (!isEnabled()) {
      return false;
    }
    // Events the detector reports as handled, such as any scroll, are taken from the caption child
    // and sent to onTouchEvent.
    return this.gestureDetector.onTouchEvent(ev);
  }

  public void release() {
    removeView(this.editText);
    this.editText = null;
  }

  public boolean hasCaptionText() {
    // Counts only a visible caption (visibility 0) with at least one character; whitespace-only
    // text still counts.
    return (this.editText.getVisibility() == 0) && (!StringUtil.isEmpty(this.editText.getText()));
  }

  public void hideKeyboard()
  {
    this.inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
    // Moving focus onto the editor takes it from the caption, so isEditTextFocused becomes false.
    requestFocus();
  }

  final void showEditTextAt(float topY)
  {
    // An attached caption is left where it is; callers remove it first in order to move it.
    if (this.editText.getParent() == null) {
      FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);

      lp.topMargin = ((int)topY - this.editText.getLineHeight() / 2);
      addView(this.editText, lp);
      this.editText.requestFocus();
      this.inputMethodManager.showSoftInput(this.editText, 0, null);
    }
  }
}
