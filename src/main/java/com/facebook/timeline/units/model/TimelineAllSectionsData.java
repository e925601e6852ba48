package com.facebook.timeline.units.model;

import com.facebook.api.feed.data.ListItemCollection;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLTimelineSection;
import com.facebook.graphql.model.GraphQLTimelineSectionUnitsConnection;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParams;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.navigation.NavSection;
import com.facebook.timeline.protocol.FetchTimelineSectionGraphQLInterfaces$TimelineSectionBasicFields;
import com.facebook.timeline.protocol.FetchTimelineSectionListGraphQLInterfaces$TimelineSectionsConnectionFields;
import com.facebook.timeline.protocol.FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewSectionFields;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Every section of one timeline in server order, and the rows they give the list: each
 * section's label, stories and placeholder, then the loading indicator of the first units and,
 * once every section loaded empty, the no-stories marker.
 */
public class TimelineAllSectionsData implements ListItemCollection<Object> {
  private final Map<String, TimelineSectionData> sections = new LinkedHashMap<String, TimelineSectionData>();
  private final TimelineSectionData$LoadingIndicator firstUnitsIndicator = new TimelineSectionData$LoadingIndicator();
  private final TimelineSectionData$NoStoriesMarker noStoriesMarker = new TimelineSectionData$NoStoriesMarker();
  @Nullable private String selectedSectionId;
  private int prefetchCount;
  private int maxUnits;
  private boolean infiniteScrollEnabled;

  /**
   * Replaces the section list with the server's. Sections already known keep their stories and
   * state; new ones start unloaded.
   */
  public final void setSections(
      FetchTimelineSectionListGraphQLInterfaces$TimelineSectionsConnectionFields sectionsConnection,
      boolean infiniteScrollEnabled,
      boolean navigationEnabled,
      int prefetchCount,
      int maxUnits) {
    this.infiniteScrollEnabled = infiniteScrollEnabled;
    this.prefetchCount = prefetchCount;
    this.maxUnits = maxUnits;
    Map<String, TimelineSectionData> previous = new LinkedHashMap<String, TimelineSectionData>(sections);
    sections.clear();
    for (FetchTimelineSectionGraphQLInterfaces$TimelineSectionBasicFields node : sectionsConnection.getNodes()) {
      String sectionId = node.getSectionId();
      if (sectionId == null || sections.containsKey(sectionId)) {
        continue;
      }
      TimelineSectionData section = previous.get(sectionId);
      if (section == null) {
        Integer year = node instanceof FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewSectionFields
            ? Integer.valueOf(((FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewSectionFields) node).getYear())
            : null;
        // With navigation the labels become full-screen headers; with infinite scroll the
        // loading indicator stands in for a label whose section is still loading.
        section = new TimelineSectionData(sectionId, node.getSectionLabel(), year, null, navigationEnabled, infiniteScrollEnabled);
      }
      sections.put(sectionId, section);
    }
  }

  /** Puts a story's changed copy (a like shown before the server has it) in the story's place. */
  public final void replaceStory(GraphQLStory story, GraphQLStory changed) {
    for (TimelineSectionData section : sections.values()) {
      Collections.replaceAll(section.getUnits(), story, changed);
    }
  }

  /**
   * Takes a story off its section (a delete shown before the server has it); the returned undo
   * puts it back where it stood.
   */
  public final Runnable removeStory(GraphQLStory story) {
    for (TimelineSectionData section : sections.values()) {
      List<GraphQLStory> units = section.getUnits();
      int index = units.indexOf(story);
      if (index >= 0) {
        units.remove(index);
        return () -> units.add(Math.min(index, units.size()), story);
      }
    }
    return () -> { };
  }

  /** Forgets every section and its stories, before the timeline is shown anew. */
  public final void clear() {
    sections.clear();
    selectedSectionId = null;
  }

  /**
   * Stores a fetched page of a section. A year section that reached the story cap gets a row
   * that opens all stories of its year.
   */
  public final void addSection(
      GraphQLTimelineSection timelineSection,
      Optional<? extends TimelineSectionData$Placeholder> placeholder,
      TimelineContext context) {
    TimelineSectionData section = sections.get(timelineSection.getId());
    if (section == null) {
      section = new TimelineSectionData(timelineSection.getId(), timelineSection.getLabel(), null,
          timelineSection.urlString, false, infiniteScrollEnabled);
      sections.put(timelineSection.getId(), section);
    }
    GraphQLTimelineSectionUnitsConnection units = timelineSection.getTimelineUnits();
    section.addUnits(units == null ? null : units.getEdges(), placeholder);
    if (infiniteScrollEnabled && maxUnits > 0 && section.year != null
        && section.getUnitCount() >= maxUnits && !placeholder.isPresent()) {
      String uri = section.url != null ? section.url : timelineSection.urlString;
      section.setSeeAllForYear(new TimelineSectionData$SeeAllForYear(
          section.sectionId, section.year.intValue(), uri, uri));
    }
  }

  /** The first units carry no section id; their state is the first-units indicator's. */
  public final void setLoadState(TimelineSectionFetchParams fetchParams, TimelineSectionLoadState loadState) {
    TimelineSectionData section = fetchParams.sectionId == null ? null : sections.get(fetchParams.sectionId);
    if (section == null) {
      firstUnitsIndicator.setLoadState(loadState, fetchParams);
    } else {
      section.setLoadState(loadState, fetchParams);
    }
  }

  /** Sets the first-units indicator, and moves every section still loading to the same state. */
  public final void setLoadState(TimelineSectionLoadState loadState) {
    firstUnitsIndicator.setLoadState(loadState);
    for (TimelineSectionData section : sections.values()) {
      if (section.isLoading()) {
        section.setLoadState(loadState);
      }
    }
  }

  /** Puts the trigger that loads a section on that section; an absent trigger changes nothing. */
  public final void setScrollLoadTrigger(
      @Nullable String sectionId, Optional<? extends TimelineSectionData$ScrollLoadTrigger> trigger) {
    if (sectionId == null || !trigger.isPresent()) {
      return;
    }
    TimelineSectionData section = sections.get(sectionId);
    if (section != null) {
      section.setPlaceholder(trigger);
      }
  }

  /**
   * A section that came back without stories shows no rows, so loading moves on to the next
   * section that is neither loading nor loaded.
   */
  public final void autoLoadSection(String sectionId) {
    String nextSectionId = getNextSectionId(sectionId);
    if (nextSectionId == null) {
      return;
    }
    TimelineSectionData next = sections.get(nextSectionId);
    if (!next.isLoading() && !next.isLoaded()) {
      next.prepareForLoad();
      next.setPlaceholder(Optional.of(new TimelineSectionData$ScrollLoadTrigger(nextSectionId, null, prefetchCount)));
      }
  }

  @Nullable
  public final String getNextSectionId(String sectionId) {
    boolean found = false;
    for (String id : sections.keySet()) {
      if (found) {
        return id;
      }
      found = id.equals(sectionId);
    }
    return null;
  }

  @Nullable
  public final TimelineSectionData getSection(String sectionId) {
    return sections.get(sectionId);
  }

  public final boolean hasSection(String sectionId) {
    return sections.containsKey(sectionId);
  }

  public final void selectSection(String sectionId) {
    this.selectedSectionId = sectionId;
  }

  @Nullable
  public final String getSelectedSectionId() {
    return selectedSectionId;
  }

  /** The row position where the section starts, or -1 for an unknown section. */
  public final int getSectionIndex(String sectionId) {
    TimelineSectionData section = sections.get(sectionId);
    if (section == null) {
      return -1;
    }
    int position = 0;
    for (TimelineSectionData candidate : sections.values()) {
      if (candidate == section) {
        return position;
      }
      List<Object> sectionRows = new ArrayList<Object>();
      candidate.addRows(sectionRows);
      position += sectionRows.size();
    }
    return -1;
  }

  /** The navigation entries, one a section, in list order; the first is the recent stories. */
  public final List<NavSection> getSections() {
    List<NavSection> navSections = new ArrayList<NavSection>();
    boolean first = true;
    for (TimelineSectionData section : sections.values()) {
      navSections.add(new NavSection(section.sectionId, section.getSectionLabel().labelText, first && section.year == null));
      first = false;
    }
    return navSections;
  }

  /**
   * Impressions are counted for the first section only, the one the timeline opens with.
   */
  public final boolean isTrackedSection(TimelineSectionData section) {
    return !sections.isEmpty() && sections.values().iterator().next() == section;
  }

  public final boolean isTrackedStory(String storyId) {
    return !sections.isEmpty() && sections.values().iterator().next().containsStory(storyId);
  }

  public final int getLoadedStoryCount() {
    int count = 0;
    for (TimelineSectionData section : sections.values()) {
      count += section.getUnitCount();
    }
    return count;
  }

  @Override
  public final int size() {
    return getRows().size();
  }

  @Override
  public final Object get(int position) {
    return getRows().get(position);
  }

  /** Built on each call: sections change through their own setters as well as through here. */
  private List<Object> getRows() {
    List<Object> rows = new ArrayList<Object>();
    boolean allLoaded = !sections.isEmpty();
    for (TimelineSectionData section : sections.values()) {
      section.addRows(rows);
      allLoaded &= section.isLoaded() && section.isFullyLoaded();
    }
    if (!firstUnitsIndicator.isInvisible()) {
      rows.add(firstUnitsIndicator);
    } else if (allLoaded && getLoadedStoryCount() == 0) {
      rows.add(noStoriesMarker);
    }
    return rows;
  }
}
