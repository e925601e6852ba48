/*
 * Assisted factory for TimelineAboutProtilePresenter. The caller passes the uuid, the list item
 * and the view type. The provider resolves the header event bus and the default time formatter
 * from its injector, and each create call builds a new presenter.
 */
package com.facebook.timeline.contextual;

import android.os.ParcelUuid;

import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields;
import com.facebook.timeline.ui.TimelineComponentViewType;

public class TimelineAboutProtilePresenterProvider extends AbstractAssistedProvider<TimelineAboutProtilePresenter> {
    public final TimelineAboutProtilePresenter create(ParcelUuid uuid, FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields listItem, TimelineComponentViewType viewType) {
        return new TimelineAboutProtilePresenter(uuid, listItem, viewType, TimelineHeaderEventBus.getInstance(this), DefaultTimeFormatUtil.getInstance(this));
    }
}
