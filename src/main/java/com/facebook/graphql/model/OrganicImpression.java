package com.facebook.graphql.model;

/**
 * The impression of a story that is no ad. Whether its viewability is logged is decided by the
 * feed's gating when the story is prepared for rendering; until then it is not.
 */
public class OrganicImpression extends Impression {
  private boolean viewabilityLoggingEnabled;

  public void setViewabilityLoggingEnabled(boolean viewabilityLoggingEnabled) {
    this.viewabilityLoggingEnabled = viewabilityLoggingEnabled;
  }

  public boolean isViewabilityLoggingEnabled() {
    return viewabilityLoggingEnabled;
  }

  /**
   * The viewable time is kept either way; the viewability impression is due only while its
   * logging is enabled.
   */
  @Override
  public boolean updateViewability(int percentVisible, long now, boolean exiting) {
    return super.updateViewability(percentVisible, now, exiting) && viewabilityLoggingEnabled;
  }
}
