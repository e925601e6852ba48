package com.facebook.composer.ui.underwood;

/** The shape an attachment is shown in; UNKNOWN before it has been measured. */
public enum VerticalAttachmentView$Orientation {
  PORTRAIT,
  LANDSCAPE,
  UNKNOWN
}
