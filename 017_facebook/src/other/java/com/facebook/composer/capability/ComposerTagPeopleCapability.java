/*
 * Decides whether people can be tagged in a post. The checks run in order and the first that
 * matches returns false: work build, self-only privacy, then a page target while
 * isEditingFarRightPost is set. Otherwise the answer comes from the optional per-target getter, or
 * is true when there is none.
 */
package com.facebook.composer.capability;

import com.facebook.common.build.IsWorkBuild;
import com.facebook.config.application.Boolean_IsWorkBuildMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.ipc.composer.plugin.ComposerPlugin$BooleanGetterWithTargetType;

import javax.inject.Inject;

public class ComposerTagPeopleCapability {
  private final boolean isWorkBuild;

  private static ComposerTagPeopleCapability createInstance(InjectorLike injector) {
    return new ComposerTagPeopleCapability(
        (Boolean) Boolean_IsWorkBuildMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public ComposerTagPeopleCapability(
      @IsWorkBuild Boolean isWorkBuild) {
    // Stored as a primitive, so a null Boolean from the injector would throw NullPointerException
    // here on unboxing.
    this.isWorkBuild = isWorkBuild;
  }

  public static ComposerTagPeopleCapability create(InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * Example: PAGE with isEditingFarRightPost true gives false; PAGE with it false reaches the
   * getter, and a null getter yields true.
   */
  public final boolean isTaggingAllowed(
      TargetType targetType,
      boolean isEditingFarRightPost,
      boolean isPrivacySelfOnly,
      ComposerPlugin$BooleanGetterWithTargetType booleanGetterWithTargetType) {

    // No work builds.
    if (isWorkBuild) {
      return false;
    }

    // If the privacy is self then don't allow tagging.
    if (isPrivacySelfOnly) {
      return false;
    }

    // Not allowed for page targets when isEditingFarRightPost is set.
    if (targetType == TargetType.PAGE && isEditingFarRightPost) {
      return false;
    }

    if (booleanGetterWithTargetType != null) {
      return booleanGetterWithTargetType.get(targetType);
    }
    return true;
  }
}
