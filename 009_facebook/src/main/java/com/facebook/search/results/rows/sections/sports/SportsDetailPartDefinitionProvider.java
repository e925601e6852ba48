/*
 * Assisted provider that builds a new SportsDetailPartDefinition on every create call. The caller
 * supplies only the background position. The other six dependencies are looked up from the
 * injector through this provider. The group part calls create each time it builds its child list,
 * so every call yields a distinct definition.
 */
package com.facebook.search.results.rows.sections.sports;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.protocol.BatchedSearchLoader;
import com.facebook.search.protocol.sports.FetchSportsModuleMethod;
import com.facebook.search.keyword.rows.sections.common.NewsSearchAnalyticsBinderProvider;

public class SportsDetailPartDefinitionProvider
    extends AbstractAssistedProvider<SportsDetailPartDefinition> {

  public final SportsDetailPartDefinition create(BackgroundStyler.Position position) {
    return new SportsDetailPartDefinition(
        position,
        (FbErrorReporter) FbErrorReporterImpl.getInstance(this),
        (FetchSportsModuleMethod) FetchSportsModuleMethod.getInstance(this),
        (EventsStream) EventsStream.getInstance(this),
        (BatchedSearchLoader) BatchedSearchLoader.getInstance(this),
        (BackgroundStyler) DefaultBackgroundStyler.getInstance(this),
        (NewsSearchAnalyticsBinderProvider) getOnDemandAssistedProviderForStaticDi(NewsSearchAnalyticsBinderProvider.class));
  }
}
