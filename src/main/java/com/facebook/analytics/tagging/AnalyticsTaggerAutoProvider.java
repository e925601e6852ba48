/*
 * Answers each request for an AnalyticsTagger with the single app-wide tagger.
 */
package com.facebook.analytics.tagging;

import com.facebook.inject.AbstractProvider;

public final class AnalyticsTaggerAutoProvider extends AbstractProvider<AnalyticsTagger> {
  @Override
  public AnalyticsTagger get() {
    return AnalyticsTagger.getInstance(this);
  }
}
