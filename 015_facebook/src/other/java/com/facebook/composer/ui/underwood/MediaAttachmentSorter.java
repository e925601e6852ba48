/*
 * Orders composer attachments by rank, but only when the experiment is enabled and its auto-order
 * policy is most recent chronological. In every other case the input list is returned as is.
 */
package com.facebook.composer.ui.underwood;

import com.facebook.composer.abtest.UnderwoodQuickExperiment;
import com.facebook.composer.abtest.UnderwoodQuickExperimentManager;
import com.facebook.composer.attachments.ComposerAttachment;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

public class MediaAttachmentSorter {
  private final UnderwoodQuickExperimentManager experimentManager;
  private final Comparator<ComposerAttachment> attachmentComparator;

  @Inject
  public MediaAttachmentSorter(
      UnderwoodQuickExperimentManager experimentManager) {
    this.experimentManager = experimentManager;
    this.attachmentComparator = new Comparator<ComposerAttachment>() {
      @Override
      public int compare(ComposerAttachment lhs, ComposerAttachment rhs) {
        // Each attachment is cast to PhotoAttachment, so sorting a list that holds any other
        // attachment type throws ClassCastException.
        int leftRank = ((PhotoAttachment) lhs).getRank();
        int rightRank = ((PhotoAttachment) rhs).getRank();
        // Ascending rank: ranks 3 and 7 give -4, so rank 3 sorts first.
        return leftRank - rightRank;
      }
    };
  }

  public ImmutableList<ComposerAttachment> sortAttachments(
      ImmutableList<ComposerAttachment> attachments) {
    if (experimentManager.isEnabled() &&
        experimentManager.getAutoOrderPolicy()
            == UnderwoodQuickExperiment.AutoOrderPolicy.MOST_RECENT_CHRONOLOGICAL) {
      // The immutable input is copied into a mutable list to sort. Collections.sort is stable, so
      // attachments with equal rank keep their input order.
      ArrayList<ComposerAttachment> sorted = Lists.newArrayList(attachments);
      Collections.sort(sorted, attachmentComparator);
      return ImmutableList.copyOf(sorted);
    }

    // The same list instance is returned when sorting does not apply.
    return attachments;
  }
}
