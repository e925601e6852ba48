/*
 * Assisted factory that builds a SectionStoriesRequestProvider for one section id, resolving the
 * query builder and filter handler from the injector and passing a null caller context.
 */
package com.facebook.timeline.singlesection;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.datafetcher.TimelineSectionQueryBuilder;
import com.facebook.timeline.units.model.TimelineFilterHandler;

public class SectionStoriesRequestProviderProvider extends AbstractAssistedProvider<SectionStoriesRequestProvider> {
    public final SectionStoriesRequestProvider create(String sectionId) {
        return new SectionStoriesRequestProvider(sectionId, null, TimelineSectionQueryBuilder.getInstance(this), TimelineFilterHandler.getInstance(this));
    }
}
