/*
 * Reads the survey experiment's numeric settings, and one string, from experiment parameters once
 * at construction and exposes the integers through getters.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

public class WebrtcSurveyExperiment$Config {
  public int getStarRatingPercent() {
    return starRatingPercent;
  }

  private int starRatingPercent;

  public int getFeedbackStarRatingGate() {
    return feedbackStarRatingGate;
  }

  private int feedbackStarRatingGate;

  public int getFeedbackPercent() {
    return feedbackPercent;
  }

  private int feedbackPercent;

  public int getLogLevel() {
    return logLevel;
  }

  private String feedbackSurveyId;

  private int logLevel;

  public int getBasicLogPermyriad() {
    return basicLogPermyriad;
  }

  private int basicLogPermyriad;

  public int getDebugLogInBasicLogPercent() {
    return debugLogInBasicLogPercent;
  }

  private int debugLogInBasicLogPercent;

  /**
   * With null params every field keeps its Java default, so getStarRatingPercent and
   * getBasicLogPermyriad return 0 rather than the 100 used when params exist but lack the key.
   */
  WebrtcSurveyExperiment$Config(QuickExperimentParameters params) {
    if (params != null) {
      starRatingPercent = params.getInt("star_rating_percent",100);
      feedbackStarRatingGate = params.getInt("feedback_star_rating_gate",0);
      feedbackPercent = params.getInt("feedback_percent",0);
      feedbackSurveyId = params.getString("feedback_survey_id","");
      logLevel = params.getInt("log_level",0);
      basicLogPermyriad = params.getInt("basic_log_permyriad",100);
      // The other keys default to 0, or to the empty string for feedback_survey_id.
      debugLogInBasicLogPercent = params.getInt("debug_log_in_basic_log_percent",0);
    }

  }
}
