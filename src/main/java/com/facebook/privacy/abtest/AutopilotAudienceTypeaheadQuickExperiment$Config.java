/*
 * Holds the values that AutopilotAudienceTypeaheadQuickExperiment.getConfig reads: an on switch
 * and the three texts of the typeahead row.
 */
package com.facebook.privacy.abtest;

public class AutopilotAudienceTypeaheadQuickExperiment$Config {
  public final boolean enabled;
  public final String titleText;
  public final String actionText;
  public final String descriptionText;

  public AutopilotAudienceTypeaheadQuickExperiment$Config(
      boolean enabled, String titleText, String actionText, String descriptionText) {
    this.enabled = enabled;
    this.titleText = titleText;
    this.actionText = actionText;
    this.descriptionText = descriptionText;
  }
}
