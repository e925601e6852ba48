package com.facebook.timeline.units.model;

/**
 * The heading row of a section. It shares the section's loading indicator, so the label shows
 * the section's load state.
 */
public class TimelineSectionData$TimelineSectionLabel extends TimelineSectionData$Scrubber {
  /** The section this label heads. */
  public final TimelineSectionData section;
  public final String labelText;
  public final TimelineSectionData$LoadingIndicator loadingIndicatorData;
  /** Shown as a full-screen section header rather than an inline one. */
  public final boolean fullScreen;
  /** Hide the label itself while its section loads. */
  public final boolean hideWhenLoading;
  public boolean isLoaded;

  public TimelineSectionData$TimelineSectionLabel(
      TimelineSectionData section,
      String labelText,
      TimelineSectionData$LoadingIndicator loadingIndicatorData,
      boolean fullScreen,
      boolean hideWhenLoading) {
    super(section.sectionId, section.sectionId, labelText);
    this.section = section;
    this.labelText = labelText;
    this.loadingIndicatorData = loadingIndicatorData;
    this.fullScreen = fullScreen;
    this.hideWhenLoading = hideWhenLoading;
  }

  @Override
  public final boolean isLoading() {
    return loadingIndicatorData.isLoading();
  }

  /** A label whose section has not been fetched yet asks for it when shown. */
  public final boolean needsLoading() {
    return !isLoaded && section.isAutoLoadEnabled();
  }

  /** A label without text, or one that hides while its section loads, is not shown. */
  public final boolean shouldDisplay() {
    return labelText != null && !(hideWhenLoading && isLoading());
  }
}
