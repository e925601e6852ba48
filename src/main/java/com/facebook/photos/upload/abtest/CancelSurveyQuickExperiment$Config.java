package com.facebook.photos.upload.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The survey shown when a user cancels an upload: its title and up to ten options, each a label
 * shown in the list and the value logged when it is picked.
 */
@Immutable
public class CancelSurveyQuickExperiment$Config {
  public final boolean enabled;
  public final String title;
  public final String label1;
  public final String value1;
  public final String label2;
  public final String value2;
  public final String label3;
  public final String value3;
  public final String label4;
  public final String value4;
  public final String label5;
  public final String value5;
  public final String label6;
  public final String value6;
  public final String label7;
  public final String value7;
  public final String label8;
  public final String value8;
  public final String label9;
  public final String value9;
  public final String label10;
  public final String value10;

  /**
   * @param labels the ten labels in order
   * @param values the ten logged values in order
   */
  public CancelSurveyQuickExperiment$Config(
      boolean enabled, String title, String[] labels, String[] values) {
    this.enabled = enabled;
    this.title = title;
    this.label1 = labels[0];
    this.value1 = values[0];
    this.label2 = labels[1];
    this.value2 = values[1];
    this.label3 = labels[2];
    this.value3 = values[2];
    this.label4 = labels[3];
    this.value4 = values[3];
    this.label5 = labels[4];
    this.value5 = values[4];
    this.label6 = labels[5];
    this.value6 = values[5];
    this.label7 = labels[6];
    this.value7 = values[6];
    this.label8 = labels[7];
    this.value8 = values[7];
    this.label9 = labels[8];
    this.value9 = values[8];
    this.label10 = labels[9];
    this.value10 = values[9];
  }
}
