package com.facebook.nux;

import com.google.common.base.Optional;

/**
 * One screen of a NUX flow: its title and subtitle, the layout shown between them and the
 * buttons, the button labels (the negative button is optional), whether it carries a beta tag,
 * and the controller that handles it, if any.
 */
public class NuxScreen {
  public final String title;
  public final String subtitle;
  public final int innerContentLayoutId;
  public final String positiveButtonLabel;
  public final Optional<String> negativeButtonLabel;
  public final boolean isBeta;
  public final Optional<NuxScreenController> controller;

  public NuxScreen(
      String title,
      String subtitle,
      int innerContentLayoutId,
      String positiveButtonLabel,
      Optional<String> negativeButtonLabel,
      boolean isBeta,
      Optional<NuxScreenController> controller) {
    this.title = title;
    this.subtitle = subtitle;
    this.innerContentLayoutId = innerContentLayoutId;
    this.positiveButtonLabel = positiveButtonLabel;
    this.negativeButtonLabel = negativeButtonLabel;
    this.isBeta = isBeta;
    this.controller = controller;
  }
}
