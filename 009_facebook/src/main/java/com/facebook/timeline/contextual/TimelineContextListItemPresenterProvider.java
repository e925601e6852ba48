/*
 * Assisted factory for TimelineContextListItemPresenter. The caller supplies the uuid, the list
 * item and the view type, and the provider resolves the header event bus and the default time
 * formatter from its injector. Every call returns a new presenter.
 */
package com.facebook.timeline.contextual;

import android.os.ParcelUuid;

import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields;
import com.facebook.timeline.ui.TimelineComponentViewType;

public class TimelineContextListItemPresenterProvider extends AbstractAssistedProvider<TimelineContextListItemPresenter> {
    public final TimelineContextListItemPresenter create(ParcelUuid uuid, FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields listItem, TimelineComponentViewType viewType) {
        return new TimelineContextListItemPresenter(uuid, listItem, viewType, TimelineHeaderEventBus.getInstance(this), DefaultTimeFormatUtil.getInstance(this));
    }
}
