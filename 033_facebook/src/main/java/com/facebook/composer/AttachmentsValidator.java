package com.facebook.composer;

import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.annotation.MaxNumberPhotosPerUpload;
import com.facebook.photos.base.media.MediaItemValidator;
import com.facebook.photos.experiments.Integer_MaxNumberPhotosPerUploadMethodAutoProvider;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Validates a list of proposed attachments to a composition for any conditions that would
 * prevent an attachment from being added.
 */
@Immutable
@Singleton
public class AttachmentsValidator {
  /**
   * Created lazily under the class lock in getInstance and never replaced once set.
   */
  private static AttachmentsValidator INSTANCE;

  private final MediaItemValidator mediaItemValidator;
  private final Provider<Integer> maxPhotosProvider;

  @Inject
  public AttachmentsValidator(
      MediaItemValidator mediaItemValidator,
      @MaxNumberPhotosPerUpload Provider<Integer> maxPhotosProvider) {
    this.mediaItemValidator = mediaItemValidator;
    this.maxPhotosProvider = maxPhotosProvider;
  }

  private static AttachmentsValidator createInstance(InjectorLike injector) {
    return new AttachmentsValidator(
        MediaItemValidator.getInstance(injector),
        Integer_MaxNumberPhotosPerUploadMethodAutoProvider.getProvider(injector));
  }

  /**
   * Returns null if no instance exists yet and the injector is null. Once an instance exists, the
   * injector argument is ignored.
   */
  public static AttachmentsValidator getInstance(@Nullable InjectorLike injector) {
    synchronized (AttachmentsValidator.class) {
      if (INSTANCE == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The thread's previous scope is restored in a finally block, so a failure while creating
        // the instance leaves the scope state as it was.
        byte previousScope = scopeSet.getScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            INSTANCE = createInstance(injector.getInjector());
          } finally {
            // Exits with the stack returned by enterScope, even if createInstance throws.
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.enterScope(previousScope);
        }
      }
    }

    return INSTANCE;
  }

  /**
   * Given a list of attachments, rejects any that aren't allowed and returns the result.
   *
   * Note that this method checks each attachment and is primarily concerned with media that could
   * be invalid in certain ways. Validation stops at the first attachment over the photo limit.
   *
   * @param attachments list of proposed attachments
   * @param allowUnavailable a bool indicated whether photos that dont actually exist should be
   *                         allowed
   */
  public AttachmentsValidator$Result validateAttachments(
      ImmutableList<ComposerAttachment> attachments,
      boolean allowUnavailable) {
    ImmutableList.Builder<AttachmentsValidator$Error> errors = ImmutableList.builder();
    ImmutableList.Builder<ComposerAttachment> goodAttachments = ImmutableList.builder();

    // The limit counts every attachment accepted so far, including non-local ones let through by
    // allowUnavailable. With a limit of 2 and three valid local photos, two are accepted, the
    // third adds TOO_MANY_PHOTOS and the rest are neither accepted nor reported.
    for (ComposerAttachment attachment : attachments) {
      // Attachments that aren't local are let through only when allowUnavailable is set.
      if (!attachment.isLocal()) {
        if (allowUnavailable) {
          goodAttachments.add(attachment);
        } else {
          errors.add(AttachmentsValidator$Error.NONEXISTANT_PHOTO);
        }
        continue;
      }

      MediaItem item = attachment.getMediaItem();
      // Invalid media is reported but does not count toward the limit or stop the loop.
      if (!mediaItemValidator.isValid(item)) {
        errors.add(AttachmentsValidator$Error.NONEXISTANT_PHOTO);
      } else if (goodAttachments.build().size() >= maxPhotosProvider.get()) {
        errors.add(AttachmentsValidator$Error.TOO_MANY_PHOTOS);
        break;
      } else {
        goodAttachments.add(attachment);
      }
    }

    // The errors hold at most one TOO_MANY_PHOTOS, always last.
    return new AttachmentsValidator$Result(
        goodAttachments.build(),
        errors.build());
  }
}
