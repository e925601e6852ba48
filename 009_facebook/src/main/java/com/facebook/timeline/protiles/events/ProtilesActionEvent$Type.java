/*
 * The kinds of user action that a protile section reports through ProtilesActionEvent.
 */
package com.facebook.timeline.protiles.events;

public enum ProtilesActionEvent$Type {
  CLICK_HEADER,
  CLICK_FOOTER,
  CLICK_ITEM,
  PROTILE_VIEW
}
