package com.facebook.photos.base.analytics.bugreporter;

import com.google.common.collect.Lists;

import java.util.LinkedList;

/**
 * One upload, by its id, with its recorded events, oldest first.
 */
class PhotosBugReportExtraDataCollector$UploadAttempt {
  final String uploadId;
  final LinkedList<PhotosBugReportExtraDataCollector$EventData> events = Lists.newLinkedList();

  PhotosBugReportExtraDataCollector$UploadAttempt(
      PhotosBugReportExtraDataCollector collector, String uploadId) {
    this.uploadId = uploadId;
  }
}
