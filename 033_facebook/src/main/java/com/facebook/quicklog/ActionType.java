package com.facebook.quicklog;

import com.facebook.analytics.logger.NamesRegistry;

/**
 * The action with which a marker ends. Each action registers its name with
 * {@link NamesRegistry} under its id.
 */
public enum ActionType {
  /**
   * Ids are narrowed to short, so every id must stay within the short range.
   */
  END(1),
  FAIL(2),
  SUCCESS(3),
  CANCEL(4),
  COUNT(5),

  ON_RESUME(100),
  FOUND_IN_CACHE(101),
  APP_LOADED(102),

  UI_LOADED(103),
  INIT_COMPLETE(104),
  DRAW_COMPLETE(105),
  NEW_ITEMS_COMPLETE(106),
  OLD_ITEMS_COMPLETE(107);

  private final short mActionId;

  ActionType(int actionId) {
    mActionId = (short) actionId;
    // Runs once per constant when the enum class initializes, registering each name under its id.
    NamesRegistry.registerActionName(mActionId, name());
  }

  public short id() {
    return mActionId;
  }
};
