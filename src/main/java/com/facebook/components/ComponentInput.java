package com.facebook.components;

import javax.annotation.Nullable;

/**
 * The values one use of a component is drawn from, and the handler its clicks go to.
 */
public class ComponentInput<T extends Component> {

  private final T component;
  @Nullable private EventHandler clickHandler;

  protected ComponentInput(T component) {
    this.component = component;
  }

  public final T getComponent() {
    return component;
  }

  @Nullable
  public final EventHandler getClickHandler() {
    return clickHandler;
  }

  public final void setClickHandler(@Nullable EventHandler clickHandler) {
    this.clickHandler = clickHandler;
  }

  /**
   * The handler of the component's own events; none unless an input type keeps one.
   */
  @Nullable
  protected EventHandler getEventHandler() {
    return null;
  }
}
