package com.facebook.adinterfaces.model;

/**
 * The tip under the budget options: none, the lowest recommended budget (the selected one is
 * under it) or the highest (the selected one is over it).
 */
public enum AdInterfacesDataHelper$BudgetTipType {
  NONE,
  MIN,
  MAX
}
