/*
 * Binds a FullScreenSectionShimmeringView, the dimmed heading, to the scrubber given at
 * construction, which each later bind reads again.
 */
package com.facebook.timeline.feed.parts;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.timeline.feed.ui.FullScreenSectionShimmeringView;
import com.facebook.timeline.units.model.TimelineSectionData$Scrubber;
import com.facebook.timeline.units.model.TimelineSectionData$TimelineSectionLabel;

/**
 * Shows the section label's text in the full-screen heading.
 */
class TimelineFullScreenShimmeringSectionPartDefinition$TimelineFullScreenSectionBinder extends BaseBinder<FullScreenSectionShimmeringView> {
  private final TimelineSectionData$Scrubber scrubber;

  TimelineFullScreenShimmeringSectionPartDefinition$TimelineFullScreenSectionBinder(TimelineSectionData$Scrubber scrubber) {
    this.scrubber = scrubber;
  }

  @Override
  public void bind(FullScreenSectionShimmeringView view) {
    // Precondition: the scrubber must be a TimelineSectionData$TimelineSectionLabel; the cast is
    // checked only here, at bind time, and throws ClassCastException for any other scrubber.
    view.setLabel(((TimelineSectionData$TimelineSectionLabel) scrubber).labelText);
  }
}
