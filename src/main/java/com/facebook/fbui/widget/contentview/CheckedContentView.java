package com.facebook.fbui.widget.contentview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.Checkable;

/**
 * A {@link ContentView} with a check mark, at its start or its end.
 */
public class CheckedContentView extends ContentView implements Checkable {

  private final CheckBox checkMark;
  private Position checkMarkPosition = Position.END;

  public CheckedContentView(Context context) {
    this(context, null);
  }

  public CheckedContentView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CheckedContentView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    checkMark = new CheckBox(context);
    checkMark.setClickable(false);
    checkMark.setFocusable(false);
    setAuxView(checkMark);
  }

  /**
   * Puts the check mark at the start (in place of the thumbnail) or at the end.
   */
  public void setCheckMarkPosition(Position position) {
    if (position == checkMarkPosition) {
      return;
    }
    checkMarkPosition = position;
    if (position == Position.START) {
      setAuxView(null);
      setThumbnailView(checkMark);
    } else {
      setThumbnailView(null);
      setAuxView(checkMark);
    }
  }

  @Override
  public void setChecked(boolean checked) {
    checkMark.setChecked(checked);
  }

  @Override
  public boolean isChecked() {
    return checkMark.isChecked();
  }

  @Override
  public void toggle() {
    checkMark.toggle();
  }
}
