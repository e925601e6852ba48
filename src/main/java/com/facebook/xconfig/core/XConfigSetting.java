/*
 * Pairs a config name with a key as a value: equality, hash and text all come from both parts, so
 * settings can key sets and maps.
 */
package com.facebook.xconfig.core;

/**
 * One setting of a config: the config's name and the setting's key in it.
 */
public final class XConfigSetting {
  private final XConfigName configName;
  private final String key;

  public XConfigSetting(XConfigName configName, String key) {
    this.configName = configName;
    this.key = key;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof XConfigSetting)) {
      return false;
    }
    XConfigSetting setting = (XConfigSetting) other;
    return configName.equals(setting.configName) && key.equals(setting.key);
  }

  @Override
  public int hashCode() {
    // Folds both hashes by 31, so settings equal under equals always hash alike.
    return 31 * configName.hashCode() + key.hashCode();
  }

  @Override
  public String toString() {
    return configName + ":" + key;
  }
}
