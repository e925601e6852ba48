package com.facebook.composer.minutiae.iconpicker;

/**
 * A row of text in the icon picker, such as the heading above an activity's icons.
 */
public class TextDisplayRow extends DisplayRow {

  private String text;

  public TextDisplayRow() {
    super(RowType.TEXT);
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }
}
