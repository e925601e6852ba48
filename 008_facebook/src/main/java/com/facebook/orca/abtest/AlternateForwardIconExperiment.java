/*
 * Quick experiment that turns the integer "icon" parameter into a Config carrying a drawable
 * resource id. getConfig delegates to parseConfig, which reads the variant and looks it up in a
 * fixed map of five variants. getInstance builds a new instance on every call rather than caching
 * one.
 */
package com.facebook.orca.abtest;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;

public class AlternateForwardIconExperiment
  implements QuickExperiment<AlternateForwardIconExperiment$Config>
{

  /**
   * Keys 0 to 4 map to drawable ids, and key 0 is the default that parseConfig uses when the
   * parameter is missing or unknown.
   */
  @VisibleForTesting
  static final ImmutableMap<Integer, Integer> iconByVariant = new ImmutableMap.Builder().put(Integer.valueOf(0), Integer.valueOf(R.drawable.orca_forward_send)).put(Integer.valueOf(1), Integer.valueOf(R.drawable.forward_send_alternate_a)).put(Integer.valueOf(2), Integer.valueOf(R.drawable.forward_send_alternate_b)).put(Integer.valueOf(3), Integer.valueOf(R.drawable.forward_send_alternate_c)).put(Integer.valueOf(4), Integer.valueOf(R.drawable.forward_send_alternate_d)).build();

  @Inject
  public AlternateForwardIconExperiment()
  {
  }

  private static AlternateForwardIconExperiment create()
  {
    return new AlternateForwardIconExperiment();
  }

  private static AlternateForwardIconExperiment$Config parseConfig(QuickExperimentParameters parameters)
  {
    // A missing "icon" parameter reads as 0, the default variant.
    int variant = parameters.getInt("icon", 0);
    // Unknown variants fall back to the default icon
    if (!iconByVariant.containsKey(Integer.valueOf(variant)))
      variant = 0;
    // The get here never misses, because the variant has already been forced into the key set. For
    // example, icon=3 gives forward_send_alternate_c, and icon=7 becomes 0, which gives
    // orca_forward_send.
    return new AlternateForwardIconExperiment$Config(iconByVariant.get(Integer.valueOf(variant)).intValue());
  }

  public static AlternateForwardIconExperiment getInstance()
  {
    return create();
  }

  public final String getExperimentName()
  {
    return "messenger_alternate_forward_icon_android";
  }

  public final Object getConfig(QuickExperimentParameters parameters)
  {
    return parseConfig(parameters);
  }
}
