/*
 * Binds the controller interface to the default class and binds that class to a provider returning
 * its single shared instance. As a result, every injection point of either type gets the same
 * object.
 */
package com.facebook.common.userinteraction;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;

/**
 * Binds the app's one {@link UserInteractionController}.
 */
public class UserInteractionModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(UserInteractionController.class).to(DefaultUserInteractionController.class);
    bind(DefaultUserInteractionController.class).toProvider(
        new AbstractProvider<DefaultUserInteractionController>() {
          @Override
          public DefaultUserInteractionController get() {
            return DefaultUserInteractionController.getInstance(this);
          }
        });
  }
}
