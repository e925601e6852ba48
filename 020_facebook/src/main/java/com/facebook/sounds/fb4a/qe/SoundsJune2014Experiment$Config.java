/*
 * Holds one experiment result: whether it is enabled and, only when it is, the set of names parsed
 * from a comma-separated whitelist.
 */
package com.facebook.sounds.fb4a.qe;

import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Set;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SoundsJune2014Experiment$Config
{
  private boolean enabled = false;
  private Set<String> whitelist;

  public SoundsJune2014Experiment$Config(boolean enabled, String commaSeparatedWhitelist)
  {
    this.enabled = enabled;
    this.whitelist = Sets.newHashSet();
    if (this.enabled)
      this.whitelist.addAll(Arrays.asList(commaSeparatedWhitelist.split("\\s*,\\s*")));
  }

  public boolean isEnabled()
  {
    return this.enabled;
  }

  public boolean isWhitelisted(String name)
  {
    if (this.enabled)
      return this.whitelist.contains(name);
    return false;
  }
}
