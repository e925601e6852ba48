/*
 * Holds one RtcCancelCallExperimentController, resolved on the first get() or getInstance() and
 * reused after. scopedInjector stands for the not-yet-resolved state: non-null until resolution
 * succeeds, null from then on.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

/**
 * Defers resolving the instance until first use, then reuses it. Resolution runs inside the scope
 * id and scope-aware injector captured at construction.
 */
public class Lazy_RtcCancelCallExperimentController__com_facebook_rtc_fbwebrtc_abtest_RtcCancelCallExperimentController__INJECTED_BY_TemplateInjector implements Lazy<RtcCancelCallExperimentController> {
  private final InjectorLike injector;

  /**
   * Volatile and written after instance, so the unlocked check that sees null also sees the
   * resolved instance.
   */
  private @Nullable volatile ScopeAwareInjector scopedInjector;
  private RtcCancelCallExperimentController instance;
  private final byte scopeId;

  public Lazy_RtcCancelCallExperimentController__com_facebook_rtc_fbwebrtc_abtest_RtcCancelCallExperimentController__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopedInjector = injector.getInjector().getScopeAwareInjector();
    // Captured on the creating thread; resolution later enters this scope, not the caller's.
    scopeId = ScopeSet.get().getScope();
  }

  public RtcCancelCallExperimentController getInstance() {
    if (scopedInjector != null) {
      synchronized(this) {
        if (scopedInjector != null) {
          final ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
          // Local copy kept because the field is nulled on success while the finally block still
          // needs it.
          final ScopeAwareInjector scopedInjector = this.scopedInjector;
          final ScopeSet scopeSet = ScopeSet.get();

          final byte previousScopeSet = scopeSet.enterScope(scopeId);
          final Object scopedState = scopedInjector.enterScope();

          try {
            this.instance = RtcCancelCallExperimentController.getInstance(injector);
            this.scopedInjector = null;
          } finally {
            scopedInjector.exitScope(scopedState);
            // Runs even if resolution throws; the field then stays set, so the next call tries
            // again.
            scopeSet.exitScope(previousScopeSet);
          }
        }
      }
    }

    return this.instance;
  }

  @Override
  public RtcCancelCallExperimentController get() {
  	return this.getInstance();
  }
}
