/*
 * Holds one use of BackgroundStylerComponent: the wrapped input, padding style, position and style
 * indices that onCreateLayout passes to the spec, plus the handler returned by getEventHandler.
 */
package com.facebook.components.feed;

import com.facebook.components.ComponentInput;
import com.facebook.components.EventHandler;
import com.facebook.feed.rows.styling.BackgroundStyler.Position;
import com.facebook.feed.rows.styling.PaddingStyle;

class BackgroundStylerComponent$State extends ComponentInput implements Cloneable {

  final BackgroundStylerComponent component;
  ComponentInput<?> wrappedInput;
  PaddingStyle paddingStyle;
  Position position;
  int styleIndex;
  /**
   * Starts at -1 and reaches createLayout as -1 unless assigned.
   */
  int secondaryIndex = -1;
  int tertiaryIndex = -1;

  EventHandler eventHandler;

  BackgroundStylerComponent$State(BackgroundStylerComponent component) {
    super(component);
    this.component = component;
  }

  @Override
  protected final EventHandler getEventHandler() {
    return eventHandler;
  }
}
