/*
 * Immutable pair of experiment values, an enabled flag and the SMS text to prefill, set once by
 * the package-private constructor and read through public final fields.
 */
package com.facebook.messaging.invites.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Holds what the group's parameters "enabled", "prefilled_sms_text" say.
 */
@Immutable
public class CombinedInvitesQuickExperiment$Config {
  public final boolean enabled;
  public final String prefilledSmsText;

  CombinedInvitesQuickExperiment$Config(boolean enabled, String prefilledSmsText) {
    this.enabled = enabled;
    this.prefilledSmsText = prefilledSmsText;
  }
}
