/*
 * Three lead gen experiment values, fixed at construction and read as public final fields. The
 * package-private constructor keeps creation inside this package.
 */
package com.facebook.feed.rows.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The experiment values read once when the config is made.
 */
@Immutable
public class LeadGenExperiment$Config {
  public final boolean closerSecureText;
  public final boolean hasAttachmentImageAsBackground;
  /**
   * Stored as given: nothing here checks it or replaces null.
   */
  public final String formStyle;

  LeadGenExperiment$Config(boolean closerSecureText, boolean hasAttachmentImageAsBackground, String formStyle) {
    this.closerSecureText = closerSecureText;
    this.hasAttachmentImageAsBackground = hasAttachmentImageAsBackground;
    this.formStyle = formStyle;
  }
}
