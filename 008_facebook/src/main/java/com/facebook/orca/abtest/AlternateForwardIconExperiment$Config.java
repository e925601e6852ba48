/*
 * Immutable value holding the drawable resource id chosen by the alternate forward icon
 * experiment.
 */
package com.facebook.orca.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class AlternateForwardIconExperiment$Config
{
  public final int icon;

  public AlternateForwardIconExperiment$Config(int icon)
  {
    this.icon = icon;
  }
}
