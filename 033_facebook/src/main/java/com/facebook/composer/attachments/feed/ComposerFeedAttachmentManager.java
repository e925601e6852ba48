/*
 * Finds the feed attachment controller for a composition by asking each injected controller in
 * turn, and keeps one lazily built manager that getInstance fills from the multibind provider.
 */
package com.facebook.composer.attachments.feed;

import com.facebook.composer.Composition;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Optional;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ComposerFeedAttachmentManager {
  private Set<ComposerFeedAttachmentController> controllers;

  @Inject
  public ComposerFeedAttachmentManager(Set<ComposerFeedAttachmentController> controllers) {
    this.controllers = controllers;
  }

  /**
   * Returns the first controller whose isApplicable is true, in the set's iteration order, so that
   * order decides when two apply; no match or an empty set gives absent.
   */
  public Optional<ComposerFeedAttachmentController> findController(Composition composition) {
    for (ComposerFeedAttachmentController controller : controllers) {
      if (controller.isApplicable(composition)) {
        return Optional.of(controller);
      }
    }
    return Optional.absent();
  }

  private static ComposerFeedAttachmentManager instance;

  /**
   * The class lock means only one caller builds the instance; both scopes are left in reverse
   * order in finally blocks, even if create throws. A null injector with no instance returns null,
   * and a failed create leaves instance null so a later call retries.
   */
  public static ComposerFeedAttachmentManager getInstance(@Nullable InjectorLike injector) {
    synchronized (ComposerFeedAttachmentManager.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = create(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  private static ComposerFeedAttachmentManager create(InjectorLike injector) {
    return new ComposerFeedAttachmentManager(
        STATICDI_MULTIBIND_PROVIDER$ComposerFeedAttachmentController.provideControllers(injector)
    );
  }
}
