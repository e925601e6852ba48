/*
 * Base for activity action handlers: subclasses pass an activity class, an action name and a
 * handler name to the protected constructor, which stores them in final fields.
 */
package com.facebook.platform.common.activity;

public abstract class AbstractPlatformActivityActionHandler implements
    PlatformActivityActionHandler {
  private final Class activityClass;
  private final String actionName;
  private final String handlerName;

  protected AbstractPlatformActivityActionHandler(final Class activityClass, final String actionName, final String handlerName) {
    this.activityClass = activityClass;
    this.actionName = actionName;
    this.handlerName = handlerName;
  }
}
