package com.facebook.ufiservices.ui;

/**
 * A view that shows one comment and can show it pressed while its action sheet is open.
 */
public interface FbCommentView {
  void setIsPressed(boolean isPressed);
}
