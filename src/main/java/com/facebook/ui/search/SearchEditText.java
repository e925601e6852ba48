/*
 * A single-line search box whose keyboard action is search. The editor listener turns that action,
 * or an enter key-down, into onSubmit. The keyboard listener hears onSoftKeyboardHidden when
 * hideSoftKeyboard runs and when back is released before the keyboard handles it. Both listeners
 * may be null and are checked on each use.
 */
package com.facebook.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.facebook.widget.text.BetterEditTextView;

import javax.annotation.Nullable;

/**
 * The text box of a search: the keyboard's search (or enter) key submits, and the box can show
 * and hide the soft keyboard, telling a listener when the keyboard goes away.
 */
public class SearchEditText extends BetterEditTextView {

  public interface OnSubmitListener {
    void onSubmit();
  }

  public interface SoftKeyboardListener {
    void onSoftKeyboardHidden();
  }

  @Nullable private OnSubmitListener onSubmitListener;
  @Nullable private SoftKeyboardListener softKeyboardListener;

  public SearchEditText(Context context) {
    super(context);
    init();
  }

  public SearchEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  /**
   * Each constructor runs this after super, so every way of creating the view gets the same setup.
   */
  private void init() {
    setSingleLine(true);
    setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean isSearchAction = actionId == EditorInfo.IME_ACTION_SEARCH;
        // The event can be null, so it is checked first. Only key-down counts, so one enter press
        // submits once instead of also on key-up.
        boolean isEnterKey = event != null
            && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
            && event.getAction() == KeyEvent.ACTION_DOWN;
        if ((isSearchAction || isEnterKey) && onSubmitListener != null) {
          onSubmitListener.onSubmit();
          // True consumes the action; with no listener, false lets the default handling run.
          return true;
        }
        return false;
      }
    });
  }

  public void setOnSubmitListener(@Nullable OnSubmitListener listener) {
    this.onSubmitListener = listener;
  }

  public void setSoftKeyboardListener(@Nullable SoftKeyboardListener listener) {
    this.softKeyboardListener = listener;
  }

  public void showSoftKeyboard() {
    requestFocus();
    InputMethodManager inputMethodManager = getInputMethodManager();
    if (inputMethodManager != null) {
      inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  public void hideSoftKeyboard() {
    InputMethodManager inputMethodManager = getInputMethodManager();
    if (inputMethodManager != null) {
      inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
    }
    // Notifies even when no input method manager is found, so the listener hears of every call.
    notifySoftKeyboardHidden();
  }

  /**
   * The back key closes an open keyboard before the activity sees it; the listener hears of it.
   */
  @Override
  public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    // Fires on back key-up whether or not the keyboard was open. It returns super's result, so the
    // event is not consumed here.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
      notifySoftKeyboardHidden();
    }
    return super.onKeyPreIme(keyCode, event);
  }

  private void notifySoftKeyboardHidden() {
    if (softKeyboardListener != null) {
      softKeyboardListener.onSoftKeyboardHidden();
    }
  }

  @Nullable
  private InputMethodManager getInputMethodManager() {
    return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
  }
}
