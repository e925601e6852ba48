/*
 * Assisted factory for TimelineContextualInfoAdapter. The caller passes the timeline context and
 * the contextual-info data. The provider adds the error reporter, both presenter providers and the
 * timeline QE spec. Both presenter providers come from getOnDemandAssistedProviderForStaticDi and
 * are cast through Object to the types that the adapter constructor declares.
 */
package com.facebook.timeline.contextual;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.timeline.abtest.AutoQESpecForTimelineAbTestModule;
import com.facebook.timeline.ipc.TimelineContext;

public class TimelineContextualInfoAdapterProvider extends AbstractAssistedProvider<TimelineContextualInfoAdapter> {
    public final TimelineContextualInfoAdapter create(TimelineContext timelineContext, TimelineContextualInfoData contextualInfoData) {
        return new TimelineContextualInfoAdapter(timelineContext, contextualInfoData, (FbErrorReporter) FbErrorReporterImpl.getInstance(this),
                (TimelineContextListItemPresenterProvider) (Object) ((InjectorLike) this)
                .getOnDemandAssistedProviderForStaticDi(TimelineContextListItemPresenterProvider.class),
                (TimelineAboutProtilePresenterProvider) (Object) ((InjectorLike) this)
                .getOnDemandAssistedProviderForStaticDi(TimelineAboutProtilePresenterProvider.class),
                AutoQESpecForTimelineAbTestModule.getInstance(this));
    }
}
