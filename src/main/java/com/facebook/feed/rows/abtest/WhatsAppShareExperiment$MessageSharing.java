package com.facebook.feed.rows.abtest;

/**
 * How a story is shared as a message in the experiment; value is the name the server sends.
 */
public enum WhatsAppShareExperiment$MessageSharing {
  NONE("none");

  public final String value;

  WhatsAppShareExperiment$MessageSharing(String value) {
    this.value = value;
  }
}
