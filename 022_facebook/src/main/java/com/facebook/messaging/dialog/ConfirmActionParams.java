/*
 * Holds the final texts and button styles for a confirmation dialog, each copied once from a
 * builder by the package-private constructor.
 */
package com.facebook.messaging.dialog;

import javax.annotation.Nullable;

public class ConfirmActionParams
{
  public final String title;

  @Nullable
  public final String message;
  public final String positiveButtonText;
  public final ConfirmActionParams$ButtonStyle positiveButtonStyle;

  @Nullable
  public final String neutralButtonText;
  public final ConfirmActionParams$ButtonStyle negativeButtonStyle;
  /**
   * Null when no negative text was set; the confirmation dialog then falls back to its default
   * cancel label.
   */
  public final String negativeButtonText;

  ConfirmActionParams(ConfirmActionParams$Builder builder)
  {
    this.title = builder.title;
    this.message = builder.message;
    this.positiveButtonText = builder.positiveButtonText;
    this.positiveButtonStyle = builder.positiveButtonStyle;
    this.neutralButtonText = builder.neutralButtonText;
    this.negativeButtonStyle = builder.negativeButtonStyle;
    this.negativeButtonText = builder.negativeButtonText;
  }
}
