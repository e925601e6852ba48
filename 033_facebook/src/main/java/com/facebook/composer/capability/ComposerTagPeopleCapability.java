package com.facebook.composer.capability;

import com.facebook.common.build.IsWorkBuild;
import com.facebook.config.application.Boolean_IsWorkBuildMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;

import javax.inject.Inject;

public class ComposerTagPeopleCapability {
  private final boolean isWorkBuild;

  @Inject
  public ComposerTagPeopleCapability(@IsWorkBuild Boolean isWorkBuild) {
    // Unboxing here throws NullPointerException if the injected Boolean is null.
    this.isWorkBuild = isWorkBuild;
  }

  public static ComposerTagPeopleCapability getInstance(InjectorLike injector) {
    return create(injector);
  }

  private static ComposerTagPeopleCapability create(InjectorLike injector) {
    return new ComposerTagPeopleCapability(Boolean_IsWorkBuildMethodAutoProvider.getInstance(injector));
  }

  /**
   * The work build and tagging checks come first and override every other argument. A PAGE target
   * is blocked only when pageRestrictionEnabled is true. An EDIT with tagging allowed then returns
   * true for any remaining target, while SHARE is limited to undirected or user targets.
   */
  public boolean isAvailable(
      ComposerType type,
      TargetType targetType,
      boolean pageRestrictionEnabled,
      boolean taggingAvailable,
      boolean isEditTaggedPeopleAllowed) {
    // Block tag people in work builds
    if (isWorkBuild) {
      return false;
    }
    // Always block if tagging isn't available
    if (!taggingAvailable) {
      return false;
    }
    // No tag people on album creation or Sell product templates.
    if (type == ComposerType.ALBUM_CREATION
        || type == ComposerType.SELL) {
      return false;
    } else if (targetType == TargetType.PAGE && pageRestrictionEnabled) {
      return false;
    }

    // for edit, block if editing tagged people isn't allowed
    if (type == ComposerType.EDIT && !isEditTaggedPeopleAllowed) {
      return false;
    } else if (type == ComposerType.SHARE) {
      return targetType == TargetType.UNDIRECTED || targetType == TargetType.USER;
    }

    // all other cases
    return true;
  }
}
