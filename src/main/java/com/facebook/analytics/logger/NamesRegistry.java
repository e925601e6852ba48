package com.facebook.analytics.logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The names of the performance markers and of the actions they end with, by id, for the logged
 * events; an id without a registered name is named by its number.
 */
public final class NamesRegistry {

  private static final Map<Integer, String> sNames = new ConcurrentHashMap<Integer, String>();
  private static final Map<Short, String> sActionNames = new ConcurrentHashMap<Short, String>();
  private static final Map<Short, String> sModuleNames = new ConcurrentHashMap<Short, String>();

  private NamesRegistry() {
  }

  public static void registerName(int id, String name) {
    sNames.put(id, name);
  }

  public static String getName(int id) {
    String name = sNames.get(id);
    return name != null ? name : String.valueOf(id);
  }

  public static void registerActionName(short actionId, String name) {
    sActionNames.put(actionId, name);
  }

  public static String getActionName(short actionId) {
    String name = sActionNames.get(actionId);
    return name != null ? name : String.valueOf(actionId);
  }

  public static void registerModule(short moduleId, String name) {
    sModuleNames.put(moduleId, name);
  }
}
