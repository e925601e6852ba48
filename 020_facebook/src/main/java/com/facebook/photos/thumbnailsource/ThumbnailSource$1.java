package com.facebook.photos.thumbnailsource;

import java.util.Comparator;

/**
 * Orders the decode queue when priority mode is on. Jobs that sort as "smaller" are taken first.
 */
class ThumbnailSource$1 implements Comparator {
  final ThumbnailSource source;

  ThumbnailSource$1(ThumbnailSource source) {
    this.source = source;
  }

  @Override
  public int compare(Object left, Object right) {
    return compareJobs((ThumbnailSource$DecodeJob) left, (ThumbnailSource$DecodeJob) right);
  }

  /**
   * We treat jobs with higher priorities as "smaller" than jobs with lower priorities
   * so that when we call "take" on the priority queue, it returns the highest priority
   * item.
   */
  public int compareJobs(ThumbnailSource$DecodeJob left, ThumbnailSource$DecodeJob right) {
    if (right.getPriority() == left.getPriority()) {
      // For equal priority, the larger requestOrder sorts first, so the earlier request is decoded
      // first.
      return right.requestOrder - left.requestOrder;
    } else {
      // Priorities range from 3 to 8, so this subtraction cannot overflow. For example, 8 against
      // 4 gives -4, and the left job goes first.
      return right.getPriority() - left.getPriority();
    }
  }
}
