/*
 * Reads the default privacy transition texts from quick experiment parameters into final fields,
 * once, in the constructor. Every key falls back to empty text when the experiment gives no value,
 * except the audience token. The experiment's getConfig builds one of these from the parameters it
 * is handed.
 */
package com.facebook.privacy.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

public class DefaultPrivacyTransitionStringsQuickExperiment$Config {
  public final String tooltipTitle;
  public final String tooltipBody;
  public final String audienceToken;
  public final String title;
  public final String firstHeading;
  public final String secondHeading;
  public final String thirdHeading;
  public final String fourthHeading;
  public final String firstBody;
  public final String secondBody;
  public final String thirdBody;
  public final String fourthBody;
  public final String helpCenterText;
  public final String helpCenterLinkText;

  /**
   * Package-private, so only code in this package can build a config, as getConfig does.
   */
  DefaultPrivacyTransitionStringsQuickExperiment$Config(QuickExperimentParameters parameters) {
    tooltipTitle = parameters.getString("tooltip_title", "");
    tooltipBody = parameters.getString("tooltip_body", "");
    // Unlike the other keys, this one falls back to the placeholder "{audience}", not to empty
    // text, so a token to look for is always set.
    audienceToken = parameters.getString("audience_token", "{audience}");
    title = parameters.getString("title", "");
    firstHeading = parameters.getString("first_heading", "");
    secondHeading = parameters.getString("second_heading", "");
    thirdHeading = parameters.getString("third_heading", "");
    fourthHeading = parameters.getString("fourth_heading", "");
    firstBody = parameters.getString("first_body", "");
    secondBody = parameters.getString("second_body", "");
    thirdBody = parameters.getString("third_body", "");
    fourthBody = parameters.getString("fourth_body", "");
    helpCenterText = parameters.getString("help_center_text", "");
    helpCenterLinkText = parameters.getString("help_center_link_text", "");
  }
}
