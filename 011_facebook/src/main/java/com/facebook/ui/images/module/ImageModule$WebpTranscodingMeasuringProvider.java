/*
 * Creates ItemProcessingCounters over AnalyticCounters with the name "webp_transcoding".
 * ImageModule binds it under WebpTranscodingMeasuring without asSingleton.
 */
package com.facebook.ui.images.module;

import com.facebook.analytics.AnalyticCounters;
import com.facebook.inject.AbstractProvider;
import com.facebook.ui.images.fetch.ItemProcessingCounters;

class ImageModule$WebpTranscodingMeasuringProvider extends AbstractProvider<ItemProcessingCounters> {
    ImageModule$WebpTranscodingMeasuringProvider() {
    }

    @Override
    public ItemProcessingCounters get() {
        return getCounters();
    }

    public ItemProcessingCounters getCounters() {
        return new ItemProcessingCounters(getInstance(AnalyticCounters.class), "webp_transcoding");
    }
}
