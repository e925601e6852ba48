package com.facebook.common.util;

import com.fasterxml.jackson.databind.JsonNode;

import javax.annotation.Nullable;

/**
 * Reads values from Jackson nodes, treating a missing or null node as absent: a string reads as
 * null (or the default), a number as 0 (or the default), a boolean as false.
 */
public final class JSONUtil {
  private JSONUtil() {
  }

  private static boolean isAbsent(@Nullable JsonNode node) {
    return node == null || node.isNull() || node.isMissingNode();
  }

  @Nullable
  public static String getString(@Nullable JsonNode node) {
    return getString(node, null);
  }

  @Nullable
  public static String getString(@Nullable JsonNode node, @Nullable String defaultValue) {
    return isAbsent(node) ? defaultValue : node.asText();
  }

  public static int getInt(@Nullable JsonNode node) {
    return getInt(node, 0);
  }

  public static int getInt(@Nullable JsonNode node, int defaultValue) {
    return isAbsent(node) ? defaultValue : node.asInt(defaultValue);
  }

  public static long getLong(@Nullable JsonNode node) {
    return getLong(node, 0L);
  }

  public static long getLong(@Nullable JsonNode node, long defaultValue) {
    return isAbsent(node) ? defaultValue : node.asLong(defaultValue);
  }

  public static boolean getBoolean(@Nullable JsonNode node) {
    return getBoolean(node, false);
  }

  public static boolean getBoolean(@Nullable JsonNode node, boolean defaultValue) {
    return isAbsent(node) ? defaultValue : node.asBoolean(defaultValue);
  }
}
