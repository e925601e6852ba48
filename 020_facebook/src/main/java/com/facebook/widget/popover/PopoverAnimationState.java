/*
 * Keeps one flag per process saying whether a popover animation is running, reached through a
 * lazily built singleton. Callers set it with startAnimating and stopAnimating and read it with
 * isAnimating; it starts as NORMAL.
 */
package com.facebook.widget.popover;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks the current state of the popover animations.
 */
@Singleton
public class PopoverAnimationState {

  /**
   * Volatile so the unlocked first check in getInstance sees a fully constructed instance.
   */
  private static volatile PopoverAnimationState _UL_INSTANCE;

  public static PopoverAnimationState getInstance(@Nullable InjectorLike injector) {
    if (_UL_INSTANCE == null) {
      synchronized (PopoverAnimationState.class) {
        // With a null injector nothing is created and null is returned until a caller passes one.
        if (_UL_INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack stack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getApplicationInjector();
              _UL_INSTANCE = createInstance();
            } finally {
              // Scopes are exited in reverse order of entry, in finally blocks, so a failed
              // construction still restores the previous scope.
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return _UL_INSTANCE;
  }

  private static PopoverAnimationState createInstance() {
    return new PopoverAnimationState();
  }

  public static enum State {
    NORMAL,
    ANIMATING
  }

  private State state;

  @Inject
  public PopoverAnimationState() {
    this.state = State.NORMAL;
  }

  public final boolean isAnimating() {
    return state == State.ANIMATING;
  }

  public final void startAnimating() {
    this.state = State.ANIMATING;
  }

  public final void stopAnimating() {
    this.state = State.NORMAL;
  }
}
