/*
 * Supplies a SpringListener whose four callbacks do nothing, so a subclass overrides only the
 * events it needs.
 */
package com.facebook.springs;

public class SimpleSpringListener implements SpringListener {

  @Override
  public void onSpringUpdate(Spring s) {}

  @Override
  public void onSpringAtRest(Spring s) {}

  @Override
  public void onSpringActivate(Spring s) {}

  @Override
  public void onSpringEndStateChange(Spring s) {}

}
