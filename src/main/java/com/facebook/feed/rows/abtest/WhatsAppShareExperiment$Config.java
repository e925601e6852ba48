/*
 * Carries the share experiment's twelve values as public final fields that callers read directly.
 * There are five flags, then six strings (the sharing mode, menu label, content filter and three
 * tracking parameters), then an image flag.
 */
package com.facebook.feed.rows.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The experiment values read once when the config is made.
 */
@Immutable
public class WhatsAppShareExperiment$Config {
  public final boolean inExperiment;
  public final boolean shareNowEnabled;
  public final boolean writePostEnabled;
  public final boolean shareExternalEnabled;
  public final boolean copyUrlEnabled;
  /**
   * Holds the mode's name as a plain string. WhatsAppShareExperiment$MessageSharing keeps such
   * names in its value field; for example, NONE has "none".
   */
  public final String messageSharing;
  public final String whatsAppShareMenuLabel;
  public final String shareContentFilter;
  public final String whatsAppShareTrackingParam;
  public final String externalShareTrackingParam;
  public final String copyShareTrackingParam;
  public final boolean whatsAppShareIncludeImage;

  /**
   * The arguments are positional, and the six strings sit next to each other, three of them
   * tracking parameters in a row. Two of them can swap places and the code still compiles, so keep
   * every call in step with this parameter order.
   */
  WhatsAppShareExperiment$Config(
      boolean inExperiment,
      boolean shareNowEnabled,
      boolean writePostEnabled,
      boolean shareExternalEnabled,
      boolean copyUrlEnabled,
      String messageSharing,
      String whatsAppShareMenuLabel,
      String shareContentFilter,
      String whatsAppShareTrackingParam,
      String externalShareTrackingParam,
      String copyShareTrackingParam,
      boolean whatsAppShareIncludeImage) {
    this.inExperiment = inExperiment;
    this.shareNowEnabled = shareNowEnabled;
    this.writePostEnabled = writePostEnabled;
    this.shareExternalEnabled = shareExternalEnabled;
    this.copyUrlEnabled = copyUrlEnabled;
    this.messageSharing = messageSharing;
    this.whatsAppShareMenuLabel = whatsAppShareMenuLabel;
    this.shareContentFilter = shareContentFilter;
    this.whatsAppShareTrackingParam = whatsAppShareTrackingParam;
    this.externalShareTrackingParam = externalShareTrackingParam;
    this.copyShareTrackingParam = copyShareTrackingParam;
    this.whatsAppShareIncludeImage = whatsAppShareIncludeImage;
  }
}
