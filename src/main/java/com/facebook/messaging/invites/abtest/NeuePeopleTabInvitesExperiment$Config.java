/*
 * Immutable holder for three experiment values: whether permanent rows are seen, whether the
 * megaphone upsell is seen, and the SMS text to prefill. All three are set only through the
 * package-private constructor.
 */
package com.facebook.messaging.invites.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Holds what the group's parameters "sees_permanent_rows", "sees_megaphone_upsell", "pre_filled_sms_text" say.
 */
@Immutable
public class NeuePeopleTabInvitesExperiment$Config {
  public final boolean seesPermanentRows;
  public final boolean seesMegaphoneUpsell;
  public final String preFilledSmsText;

  NeuePeopleTabInvitesExperiment$Config(boolean seesPermanentRows, boolean seesMegaphoneUpsell, String preFilledSmsText) {
    this.seesPermanentRows = seesPermanentRows;
    this.seesMegaphoneUpsell = seesMegaphoneUpsell;
    this.preFilledSmsText = preFilledSmsText;
  }
}
