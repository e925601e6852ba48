/*
 * Tracks whether a popover animation is running with a two-value flag that starts as NORMAL and is
 * set by the start and stop calls. getInstance lazily builds one shared copy inside the injector's
 * singleton scopes, so all its callers share one flag.
 */
package com.facebook.widget.popover;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PopoverAnimationState {
  /**
   * Set once under the class lock and read without it first; volatile lets the unlocked check see
   * the finished object.
   */
  private static volatile PopoverAnimationState instance;

  private static enum State {
    NORMAL,
    ANIMATING
  }
  
  private State state;
  
  @Inject
  public PopoverAnimationState() {
    state = State.NORMAL;
  }
  
  public final boolean isAnimating() {
    return state == State.ANIMATING;
  }
  
  public final void startAnimating() {
    state = State.ANIMATING;
  }
  
  public final void stopAnimating() {
    state = State.NORMAL;
  }
  
  public static PopoverAnimationState getInstance(@Nullable InjectorLike $ui_injector) {
    if (instance == null) {
      synchronized (PopoverAnimationState.class) {
        // Checked again under the lock, so two threads that both saw null create only one
        // instance.
        if (instance == null) {
          // With a null injector and no instance yet, nothing is built and null is returned.
          if ($ui_injector != null) {
            ScopeSet $ui_scopeSet = ScopeSet.get();
            byte $ui_oldScopeState = $ui_scopeSet.enterSingletonScope();
            try {
              InjectorThreadStack $ui_injectorThreadStack = ((SingletonScope) $ui_injector.getInstance(SingletonScope.class)).enterScope();
              try {
                $ui_injector.getApplicationInjector();
                
                instance = createInstance();
              } finally {
                SingletonScope.exitScope($ui_injectorThreadStack);
              }
            } finally {
              // Restores the saved scope state only after the inner singleton scope has exited.
              $ui_scopeSet.exitScope($ui_oldScopeState);
            }
          }
        }
      }
    }
    return instance;
  }
  
  private static PopoverAnimationState createInstance() {
    return new PopoverAnimationState();
  }
}
