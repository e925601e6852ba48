/*
 * Assisted provider that builds a new SportsDetailPartDefinition for a given background position,
 * taking every other dependency from the injector it extends.
 */
package com.facebook.search.keyword.rows.sections.sports;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.search.keyword.protocol.sports.FetchSportsModuleMethod;
import com.facebook.search.keyword.rows.sections.common.NewsSearchAnalyticsBinderProvider;
import com.facebook.search.loader.BatchedSearchLoader;

public class SportsDetailPartDefinitionProvider extends AbstractAssistedProvider<SportsDetailPartDefinition> {
    public final SportsDetailPartDefinition get(BackgroundStyler.Position position) {
        // Each call constructs a new definition, and only the position argument varies between
        // calls. The other dependencies come from getInstance lookups, and the analytics binder
        // provider comes from an on-demand assisted provider.
        return new SportsDetailPartDefinition(position, (FbErrorReporter) FbErrorReporterImpl.getInstance(this), FetchSportsModuleMethod.getInstance(this), EventsStream.getInstance(this), BatchedSearchLoader.getInstance(this), (BackgroundStyler) DefaultBackgroundStyler.getInstance(this), ((InjectorLike) this).getOnDemandAssistedProviderForStaticDi(NewsSearchAnalyticsBinderProvider.class));
    }
}
