/*
 * Binds an invisible loading indicator row by reporting to the owning definition's performance
 * logger: bind reports true and unbind reports false, each with INVISIBLE visibility. Only the
 * initial-units indicator, whose sectionId is null, is reported; an indicator with a sectionId
 * does nothing here. The view itself is not touched.
 */
package com.facebook.timeline.feed.parts;

import android.view.View;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.timeline.logging.TimelinePerformanceLogger$InitialUnitsLoadingIndicatorVisibility;
import com.facebook.timeline.units.model.TimelineSectionData$LoadingIndicator;

class TimelineInvisibleLoadingIndicatorPartDefinition$TimelineInvisibleLoadingIndicatorBinder extends
        BaseBinder<View> {
    /**
     * Held so the binder can read the definition's package-private performanceLogger, which every
     * binder from that definition shares.
     */
    final TimelineInvisibleLoadingIndicatorPartDefinition partDefinition;
    private final TimelineSectionData$LoadingIndicator loadingIndicator;

    public TimelineInvisibleLoadingIndicatorPartDefinition$TimelineInvisibleLoadingIndicatorBinder(
            TimelineInvisibleLoadingIndicatorPartDefinition partDefinition,
            TimelineSectionData$LoadingIndicator loadingIndicator) {
        this.partDefinition = partDefinition;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public final void bind(View view) {
        if (loadingIndicator.sectionId == null) {
            partDefinition.performanceLogger.logInitialUnitsLoadingIndicator(
                    true,
                    TimelinePerformanceLogger$InitialUnitsLoadingIndicatorVisibility.INVISIBLE);
        }
    }

    @Override
    public final void unbind(View view) {
        if (loadingIndicator.sectionId == null) {
            partDefinition.performanceLogger.logInitialUnitsLoadingIndicator(
                    false,
                    TimelinePerformanceLogger$InitialUnitsLoadingIndicatorVisibility.INVISIBLE);
        }
    }
}
