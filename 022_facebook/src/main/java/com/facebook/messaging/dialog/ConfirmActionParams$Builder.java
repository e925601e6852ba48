/*
 * Mutable builder for ConfirmActionParams. The constructor takes the two required values, the
 * title and the positive button text. Chained setters fill in the optional values, and build
 * copies every field into a new params object whose fields are final.
 */
package com.facebook.messaging.dialog;

import javax.annotation.Nullable;

public final class ConfirmActionParams$Builder {
  final String title;

  @Nullable
  String message;
  final String positiveButtonText;

  @Nullable
  String neutralButtonText;

  @Nullable
  String negativeButtonText;
  /**
   * Both styles start as NORMAL, so a params object built without calling the style setters
   * carries NORMAL rather than null.
   */
  ConfirmActionParams$ButtonStyle positiveButtonStyle = ConfirmActionParams$ButtonStyle.NORMAL;
  ConfirmActionParams$ButtonStyle negativeButtonStyle = ConfirmActionParams$ButtonStyle.NORMAL;

  public ConfirmActionParams$Builder(String title, String positiveButtonText)
  {
    this.title = title;
    this.positiveButtonText = positiveButtonText;
  }

  public ConfirmActionParams$Builder setNeutralButtonText(String neutralButtonText) {
    this.neutralButtonText = neutralButtonText;
    return this;
  }

  public ConfirmActionParams$Builder setNegativeButtonStyle(ConfirmActionParams$ButtonStyle buttonStyle) {
    this.negativeButtonStyle = buttonStyle;
    return this;
  }

  public ConfirmActionParams$Builder setPositiveButtonStyle(ConfirmActionParams$ButtonStyle buttonStyle) {
    this.positiveButtonStyle = buttonStyle;
    return this;
  }

  public ConfirmActionParams$Builder setNegativeButtonText(String negativeButtonText) {
    this.negativeButtonText = negativeButtonText;
    return this;
  }

  public ConfirmActionParams$Builder setMessage(String message) {
    this.message = message;
    return this;
  }

  /**
   * Each call creates a separate params object from the current values; setter calls made
   * afterwards do not alter params that were already built.
   */
  public ConfirmActionParams build() {
    return new ConfirmActionParams(this);
  }
}
