package com.facebook.pages.data.model;

import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The pages manager's link settings as the server last sent them: each setting name with its
 * value. {@link #update} replaces them with the rows of a fetched settings list.
 */
@Singleton
public class PagesManagerUriConfig {
  private static volatile PagesManagerUriConfig instance;

  private volatile ImmutableMap<String, String> settings = ImmutableMap.of();

  @Inject
  public PagesManagerUriConfig() {
  }

  public static PagesManagerUriConfig getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (PagesManagerUriConfig.class) {
        if (instance == null) {
          instance = new PagesManagerUriConfig();
        }
      }
    }
    return instance;
  }

  /**
   * Takes the rows ({"setting": ..., "value": ...}) of the fetched list; a null or non-list node
   * clears the settings.
   */
  public void update(@Nullable JsonNode data) {
    Map<String, String> newSettings = Maps.newHashMap();
    if (data != null && data.isArray()) {
      for (JsonNode row : data) {
        JsonNode setting = row.get("setting");
        JsonNode value = row.get("value");
        if (setting != null && value != null) {
          newSettings.put(setting.asText(), value.asText());
        }
      }
    }
    settings = ImmutableMap.copyOf(newSettings);
  }
}
