/*
 * Exposes the photo upload history held by PhotosBugReportExtraDataCollector to the bug reporter
 * as extra key-value data, adding no file attachments.
 */
package com.facebook.photos.base.analytics.bugreporter;

import com.facebook.bugreporter.BugReportExtraDataMapProvider;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;

public class PhotosBugReportExtraDataMapProvider implements BugReportExtraDataMapProvider {
    PhotosBugReportExtraDataCollector collector;

    @Inject
    public PhotosBugReportExtraDataMapProvider(PhotosBugReportExtraDataCollector photosBugReportExtraDataCollector) {
        this.collector = photosBugReportExtraDataCollector;
    }

    @Override // com.facebook.bugreporter.BugReportExtraDataMapProvider
    public ImmutableMap<String, String> getExtraData() {
        // Each call builds a fresh snapshot under the collector's lock.
        return this.collector.collectExtraData();
    }

    @Override // com.facebook.bugreporter.BugReportExtraDataMapProvider
    public ImmutableMap<String, String> getExtraFileData() {
        // Always an empty map: this provider contributes no extra files.
        return ImmutableMap.<String, String>builder().build();
    }
}
