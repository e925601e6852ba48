/*
 * Empty class with no state, built only through its injectable no-argument constructor.
 */
package com.facebook.photos.mediafetcher.constructionrule;

import javax.inject.Inject;

public class MediaFetcherConstructionRuleFactory {
  @Inject
  public MediaFetcherConstructionRuleFactory() {}
}
