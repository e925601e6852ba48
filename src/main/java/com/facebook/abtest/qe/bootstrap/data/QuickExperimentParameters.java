/*
 * Wraps an immutable name-to-string map of experiment parameters and turns single entries into
 * typed values on request. Each typed getter looks the name up, trims the value and parses it,
 * falling back to the caller's default. Instances compare, hash and print by their map, so two
 * objects built from equal maps are interchangeable.
 */
package com.facebook.abtest.qe.bootstrap.data;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * The parameters that an experiment's group gives, as strings by name. A getter returns its
 * default when the parameter is missing or its value does not parse.
 */
public class QuickExperimentParameters {

  public static final QuickExperimentParameters EMPTY =
      new QuickExperimentParameters(ImmutableMap.<String, String>of());

  private final ImmutableMap<String, String> values;

  public QuickExperimentParameters(Map<String, String> values) {
    // A null map becomes the empty one, and any other map is copied, so later changes to the
    // caller's map do not show here. Guava's copyOf throws on a null key or value.
    this.values = values == null ? ImmutableMap.<String, String>of() : ImmutableMap.copyOf(values);
  }

  public boolean contains(String name) {
    return values.containsKey(name);
  }

  public ImmutableMap<String, String> getValues() {
    return values;
  }

  public String getValue(String name) {
    // Returns null when the name is missing, unlike the getters below that take a default.
    return values.get(name);
  }

  /**
   * The boolean value as an Object, defaultValue when missing.
   */
  public Object getValue(String name, boolean defaultValue) {
    return getBoolean(name, defaultValue);
  }

  public String getString(String name, String defaultValue) {
    String value = values.get(name);
    return value == null ? defaultValue : value;
  }

  /**
   * "true"/"false" (any case) or a number, non-zero being true.
   */
  public boolean getBoolean(String name, boolean defaultValue) {
    String value = values.get(name);
    if (value == null) {
      return defaultValue;
    }
    String trimmed = value.trim();
    if ("true".equalsIgnoreCase(trimmed)) {
      return true;
    }
    if ("false".equalsIgnoreCase(trimmed)) {
      return false;
    }
    try {
      // Any number is accepted: "2" and "-0.5" give true, "0" and "0.0" give false, and "yes"
      // falls through to defaultValue.
      return Double.parseDouble(trimmed) != 0;
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public int getInt(String name, int defaultValue) {
    String value = values.get(name);
    if (value == null) {
      return defaultValue;
    }
    try {
      // Only whole numbers in int range parse: "1.5" or "3000000000" return defaultValue.
      return Integer.parseInt(value.trim());
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public long getLong(String name, long defaultValue) {
    String value = values.get(name);
    if (value == null) {
      return defaultValue;
    }
    try {
      return Long.parseLong(value.trim());
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public float getFloat(String name, float defaultValue) {
    String value = values.get(name);
    if (value == null) {
      return defaultValue;
    }
    try {
      return Float.parseFloat(value.trim());
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public double getDouble(String name, double defaultValue) {
    String value = values.get(name);
    if (value == null) {
      return defaultValue;
    }
    try {
      return Double.parseDouble(value.trim());
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  /**
   * The notice the experiment shows users about how their data is used, empty when none.
   */
  public String getUsageNotice() {
    return getString("usage_notice", "");
  }

  @Override
  public boolean equals(Object o) {
    // Only the map decides equality, and ImmutableMap equality ignores entry order.
    return o instanceof QuickExperimentParameters
        && values.equals(((QuickExperimentParameters) o).values);
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return values.toString();
  }
}
