/*
 * Supplies MediaFetcherConstructionRuleFactory objects to the injection framework: provide()
 * delegates to the typed create method, which builds a new instance on every call.
 */
package com.facebook.photos.mediafetcher.constructionrule;

import com.facebook.inject.AbstractProvider;

public final class MediaFetcherConstructionRuleFactoryAutoProvider extends AbstractProvider<MediaFetcherConstructionRuleFactory> {
  @Override
  public Object provide() {
    return createMediaFetcherConstructionRuleFactory();
  }

  public MediaFetcherConstructionRuleFactory createMediaFetcherConstructionRuleFactory() {
    return new MediaFetcherConstructionRuleFactory();
  }
}
