package com.facebook.xconfig.core;

import com.google.common.collect.ImmutableSet;

/**
 * A server-side config: its name and the settings it declares.
 */
public abstract class XConfig {
  private final XConfigName name;
  private final ImmutableSet<XConfigSetting> settings;

  protected XConfig(XConfigName name, ImmutableSet<XConfigSetting> settings) {
    this.name = name;
    this.settings = settings;
  }
}
