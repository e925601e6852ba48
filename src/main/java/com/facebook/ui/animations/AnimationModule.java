/*
 * Binds the animator factory and animation util to providers that call each class's own
 * getInstance.
 */
package com.facebook.ui.animations;

import com.facebook.inject.AbstractLibraryModule;

import javax.inject.Provider;

/**
 * Binds the view animator factory and the animation helpers.
 */
public class AnimationModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(ViewAnimatorFactory.class).toProvider(new Provider<ViewAnimatorFactory>() {
      @Override
      public ViewAnimatorFactory get() {
        // Each get calls getInstance with a null injector instead of using this module's injector.
        return ViewHelperViewAnimatorFactory.getInstance(null);
      }
    });
    bind(AnimationUtil.class).toProvider(new Provider<AnimationUtil>() {
      @Override
      public AnimationUtil get() {
        return AnimationUtil.getInstance(null);
      }
    });
  }
}
