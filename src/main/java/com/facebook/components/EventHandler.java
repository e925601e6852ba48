package com.facebook.components;

import android.view.View;

import javax.annotation.Nullable;

/**
 * An event a component handles: the component, and the id under which its dispatchEvent tells
 * its events apart. For a click, the clicked view is set while the event is dispatched.
 */
public class EventHandler {

  public final int id;
  public final Component component;
  @Nullable public View view;

  public EventHandler(Component component, int id) {
    this.component = component;
    this.id = id;
  }
}
