/*
 * Binds a FullScreenSectionView to the scrubber given at construction, which each later bind reads
 * again.
 */
package com.facebook.timeline.feed.parts;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.timeline.feed.ui.FullScreenSectionView;
import com.facebook.timeline.units.model.TimelineSectionData$Scrubber;
import com.facebook.timeline.units.model.TimelineSectionData$TimelineSectionLabel;

/**
 * Shows the section label's text in the full-screen heading.
 */
class TimelineFullScreenSectionPartDefinition$TimelineFullScreenSectionBinder extends BaseBinder<FullScreenSectionView> {
  private final TimelineSectionData$Scrubber scrubber;

  TimelineFullScreenSectionPartDefinition$TimelineFullScreenSectionBinder(TimelineSectionData$Scrubber scrubber) {
    this.scrubber = scrubber;
  }

  @Override
  public void bind(FullScreenSectionView view) {
    // Precondition: the scrubber must be a TimelineSectionData$TimelineSectionLabel; the cast is
    // checked only here, at bind time, and throws ClassCastException for any other kind of
    // scrubber.
    view.setLabel(((TimelineSectionData$TimelineSectionLabel) scrubber).labelText);
  }
}
