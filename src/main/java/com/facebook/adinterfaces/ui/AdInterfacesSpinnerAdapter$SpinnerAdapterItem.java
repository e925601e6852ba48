package com.facebook.adinterfaces.ui;

import javax.annotation.Nullable;

/**
 * One choice of an ad screen's spinner: its title and status line in the open list, and the text
 * the closed spinner shows once it is picked.
 */
public class AdInterfacesSpinnerAdapter$SpinnerAdapterItem {
  private final CharSequence title;
  @Nullable private final CharSequence status;
  private final CharSequence selectedText;

  public AdInterfacesSpinnerAdapter$SpinnerAdapterItem(
      CharSequence title, @Nullable CharSequence status, CharSequence selectedText) {
    this.title = title;
    this.status = status;
    this.selectedText = selectedText;
  }

  public CharSequence getTitle() {
    return title;
  }

  @Nullable
  public CharSequence getStatus() {
    return status;
  }

  public CharSequence getSelectedText() {
    return selectedText;
  }
}
