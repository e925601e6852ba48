/*
 * Decides whether the check-in option is offered, applying its blocks in a fixed order:
 * restriction, Sell templates, edits without check-in editing, then share targets.
 */
package com.facebook.composer.capability;

import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;

import javax.inject.Inject;

public class ComposerCheckinCapability {
  @Inject
  public ComposerCheckinCapability() {
  }

  public static ComposerCheckinCapability getInstance(InjectorLike injector) {
    return create(injector);
  }

  private static ComposerCheckinCapability create(InjectorLike injector) {
    return new ComposerCheckinCapability();
  }

  public boolean isAvailable(ComposerType type,
                      TargetType targetType,
                      boolean isEditChecinEnabled,
                      boolean restricted) {
    if (restricted) {
      return false;
    }
    // block places on Sell product template create/edit.
    if (type == ComposerType.SELL) {
      return false;
    }
    // for edit, block if editing check-ins is disabled
    if (type == ComposerType.EDIT && !isEditChecinEnabled) {
      return false;
    } else if (type == ComposerType.SHARE) {
      // A share aimed at a page or group, for example, returns false here, while shares to
      // undirected or user targets pass.
      return targetType == TargetType.UNDIRECTED || targetType == TargetType.USER;
    }

    // Reached by edits with check-in editing enabled and by any type other than SELL and SHARE.
    return true;
  }
}
