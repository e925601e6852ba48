package com.facebook.composer.activity;

import com.facebook.common.util.TriState;

/** A yes/no switch of the composer (a gatekeeper or a setting), read when it is needed. */
class ComposerGate {
  private final javax.inject.Provider<TriState> value;

  ComposerGate(javax.inject.Provider<TriState> value) {
    this.value = value;
  }

  boolean isEnabled() {
    return value.get().asBoolean(false);
  }
}
