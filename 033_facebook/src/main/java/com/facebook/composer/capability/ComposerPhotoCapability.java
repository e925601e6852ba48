/*
 * Chooses how much photo attaching a composer allows, returning one of three levels rather than a
 * yes or no. Blocks on type, attachments, restriction and the photo flag come first, then the
 * target picks between the two allowing levels.
 */
package com.facebook.composer.capability;

import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class ComposerPhotoCapability {
  public enum Capability {
    ALLOW(true),
    ALLOW_SINGLE_PHOTO_ONLY(true),
    UNSUPPORTED(false),
    ;

    /**
     * True for both allowing levels and false only for UNSUPPORTED, so isSupported alone cannot
     * tell single-photo from full support.
     */
    private final boolean mIsSupported;

    private Capability(boolean isSupported) {
      this.mIsSupported = isSupported;
    }

    public boolean isSupported() {
      return mIsSupported;
    }
  }

  /**
   * Targets that get ALLOW; any other target that passes the blocks gets ALLOW_SINGLE_PHOTO_ONLY.
   */
  private static final ImmutableSet<TargetType> ALLOWED_TARGETS = ImmutableSet.of(
      TargetType.UNDIRECTED,
      TargetType.EVENT,
      TargetType.GROUP,
      TargetType.PAGE
  );

  @Inject
  public ComposerPhotoCapability() {
  }

  public static ComposerPhotoCapability getInstance(InjectorLike injector) {
    return create(injector);
  }

  private static ComposerPhotoCapability create(InjectorLike injector) {
    return new ComposerPhotoCapability();
  }

  public Capability getCapability(ComposerType type,
                                  TargetType targetType,
                                  boolean hasAttachments,
                                  boolean isEditPhotoEnabled,
                                  boolean isPhotoEnabled,
                                  boolean isRestricted) {
    if (type == ComposerType.EDIT && !isEditPhotoEnabled) {
      return Capability.UNSUPPORTED;
    }

    // No photos on share, album creation, edit or greeting cards.
    // No photos when the composer already has attachments.
    if (type == ComposerType.SHARE
      || type == ComposerType.ALBUM_CREATION
      || type == ComposerType.EDIT
      || type == ComposerType.GREETING_CARD
      || hasAttachments
      || isRestricted
      || !isPhotoEnabled) {
      return Capability.UNSUPPORTED;
    }

    // For example, a STATUS composer aimed at a USER target, with photos enabled and no
    // attachments, gets ALLOW_SINGLE_PHOTO_ONLY, while the same composer aimed at a GROUP gets
    // ALLOW.
    return (ALLOWED_TARGETS.contains(targetType)) ? Capability.ALLOW :
        Capability.ALLOW_SINGLE_PHOTO_ONLY;
  }
}
