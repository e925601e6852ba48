/*
 * Reorders composer attachments, but only when the Underwood experiment is enabled with the
 * MOST_RECENT_CHRONOLOGICAL auto-order policy; otherwise it returns the input list unchanged. The
 * comparator is built once in the constructor and reused by every sortAttachments call.
 */
package com.facebook.composer.ui.underwood;

import com.facebook.composer.abtest.UnderwoodQuickExperiment;
import com.facebook.composer.abtest.UnderwoodQuickExperimentManager;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.media.MediaItem;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;
import com.facebook.composer.abtest.UnderwoodQuickExperiment$AutoOrderPolicy;

/**
 * Sorts attachments based on the selected policy and the potential ab test.
 */
public class MediaAttachmentSorter {
  private final UnderwoodQuickExperimentManager quickExperimentManager;
  private final Comparator<ComposerAttachment> comparator;

  private static MediaAttachmentSorter createInstance(InjectorLike injector) {
    return new MediaAttachmentSorter(UnderwoodQuickExperimentManager.getInstance(injector));
  }

  public static MediaAttachmentSorter getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public MediaAttachmentSorter(UnderwoodQuickExperimentManager quickExperimentManager) {
    this.quickExperimentManager = quickExperimentManager;

    // Sort order: attachments with a media item come before those without one, then lower
    // MediaItem type ordinal first, then earlier timestamp first. For two items of the same type
    // with timestamps 100 and 200, the one at 100 sorts first.
    this.comparator = new Comparator<ComposerAttachment>() {
      @Override
      public int compare(ComposerAttachment first, ComposerAttachment second) {

        MediaItem firstMediaItem = first.getMediaItem();
        MediaItem secondMediaItem = second.getMediaItem();

        if (firstMediaItem == null || secondMediaItem == null) {
          // If only the first attachment has a media item, this returns -1 so it comes first. If
          // only the second has one, it returns +1. If neither has one, it returns 0 and the two
          // keep their order.
          return (firstMediaItem != null ? -1 : (secondMediaItem != null ? +1 : 0));
        }

        long firstType = firstMediaItem.getType().ordinal();
        long secondType = secondMediaItem.getType().ordinal();
        if (firstType != secondType) {
          // Ordinals are small enums, so the subtraction cannot overflow, and signum reduces the
          // result to -1 or +1.
          return Long.signum(firstType - secondType);
        }

        long firstTimestamp = firstMediaItem.getTimestamp();
        long secondTimestamp = secondMediaItem.getTimestamp();
        return Long.signum(firstTimestamp - secondTimestamp);
      }
    };
  }

  public ImmutableList<ComposerAttachment> sortAttachments(ImmutableList<ComposerAttachment> inAttachments) {
    ImmutableList<ComposerAttachment> outAttachments;

    if (quickExperimentManager.isEnabled() && (quickExperimentManager.getAutoOrderPolicy() == UnderwoodQuickExperiment$AutoOrderPolicy.MOST_RECENT_CHRONOLOGICAL)) {
      // Copies into a mutable list because an ImmutableList cannot be sorted in place.
      // Collections.sort is stable, so attachments that compare equal keep their input order.
      ArrayList<ComposerAttachment> listAttachments = Lists.newArrayList(inAttachments);

      Collections.sort(listAttachments, this.comparator);

      outAttachments = ImmutableList.copyOf(listAttachments);
    } else {
      // Returns the same list instance, not a copy.
      outAttachments = inAttachments;
    }

    return outAttachments;
  }
}
