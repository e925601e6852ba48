package com.facebook.feed.rows.sections.attachments.ui;

import android.content.res.Resources;

import com.facebook.inject.AbstractAssistedProvider;

public class CollageLayoutCalculatorProvider extends AbstractAssistedProvider<CollageLayoutCalculator> {
  /** A new calculator for the properties on every call; the gap between tiles is 2dp. */
  public final CollageLayoutCalculator get(CollageLayoutProperties properties) {
    Resources resources = getInstance(Resources.class);
    int padding = Math.round(CollageLayoutCalculator.PADDING_DP * resources.getDisplayMetrics().density);
    return new CollageLayoutCalculator(properties.getAttachments(), padding);
  }
}
