/*
 * A text view that asks an injected computer for its text whenever its data or width changes. It
 * uses the result both as the shown text and as the content description.
 */
package com.facebook.messaging.ui.name;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbTextView;

import javax.annotation.Nullable;

/**
 * Shows a thread's name: its own name, or its participants' names fitted to the view's width
 * and lines.
 */
public class ThreadNameView extends FbTextView {
  private ThreadNameViewComputer computer;
  @Nullable private ThreadNameViewData data;

  public ThreadNameView(Context context) {
    this(context, null);
  }

  public ThreadNameView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ThreadNameView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    computer = ThreadNameViewComputer_DefaultThreadNameViewComputerMethodAutoProvider.create(
        FbInjector.get(context));
  }

  public void setData(@Nullable ThreadNameViewData data) {
    this.data = data;
    updateText();
  }

  @Nullable
  public ThreadNameViewData getData() {
    return data;
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // Only a width change reruns the computation, because the text is fitted to the width. A
    // height change alone keeps the current text.
    if (width != oldWidth) {
      updateText();
    }
  }

  private void updateText() {
    // Padding is taken off the width. Before layout the width is 0, so the computer receives a
    // width of zero or less.
    float textWidth = getWidth() - getPaddingLeft() - getPaddingRight();
    CharSequence text = computer.getText(data, textWidth, getMaxLines(), getPaint());
    setText(text);
    setContentDescription(text);
  }
}
