package com.facebook.feed.ui.footer;

/**
 * How the buttons of a story footer are laid out.
 */
public class UFIFooterButtonStyleDefinition {

  /**
   * INLINE: each button's icon beside its label, in one row (like, comment, share). STACKED: the
   * icon above the label, which leaves room for a fourth button, send.
   */
  public enum FooterLayoutType {
    INLINE,
    STACKED
  }
}
