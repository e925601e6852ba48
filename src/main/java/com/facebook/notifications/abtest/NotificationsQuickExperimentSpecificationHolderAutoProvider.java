/*
 * Lets the injector supply NotificationsQuickExperimentSpecificationHolder by delegating each get
 * to the holder's own getInstance instead of constructing one.
 */
package com.facebook.notifications.abtest;

import com.facebook.inject.AbstractProvider;

public final class NotificationsQuickExperimentSpecificationHolderAutoProvider
    extends AbstractProvider<NotificationsQuickExperimentSpecificationHolder> {
  @Override
  public NotificationsQuickExperimentSpecificationHolder get() {
    return NotificationsQuickExperimentSpecificationHolder.getInstance();
  }
}
