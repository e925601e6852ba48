package com.facebook.widget.text;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import javax.annotation.Nullable;

/**
 * An EditText that reports each change of its text to one listener.
 */
public class BetterEditTextView extends EditText {

  /**
   * Told the whole text after every change, whether typed or set.
   */
  public interface TextInteractionListener {
    void onTextChanged(CharSequence text);
  }

  @Nullable private TextInteractionListener textInteractionListener;

  public BetterEditTextView(Context context) {
    super(context);
    init();
  }

  public BetterEditTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public BetterEditTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (textInteractionListener != null) {
          textInteractionListener.onTextChanged(s);
        }
      }
    });
  }

  /**
   * Replaces the listener; null stops the reports.
   */
  public void setTextInteractionListener(@Nullable TextInteractionListener listener) {
    this.textInteractionListener = listener;
  }
}
