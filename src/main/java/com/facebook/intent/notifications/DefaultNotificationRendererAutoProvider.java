/*
 * Supplies the shared DefaultNotificationRenderer through getInstance with this provider as
 * injector; the first call anywhere builds it.
 */
package com.facebook.intent.notifications;

import com.facebook.inject.AbstractProvider;

public final class DefaultNotificationRendererAutoProvider extends AbstractProvider<DefaultNotificationRenderer> {
  @Override
  public DefaultNotificationRenderer get() {
    return DefaultNotificationRenderer.getInstance(this);
  }
}
