/*
 * A typeahead adapter that merges tag suggestions from several data sources into one list. Each
 * data source is added to a multi-source filter. Results come back through publishProfiles, which
 * skips excluded or already-added profile ids and then moves the viewer's own source to the front.
 * A search started with filterTags sets a flag so that the next published batch replaces the list
 * instead of appending to it.
 */
package com.facebook.tagging.adapter;

import android.content.Context;
import android.widget.Filter;

import com.facebook.tagging.abtest.TaggingFeatureConfig;
import com.facebook.tagging.adapter.filters.MultiSourceTagTypeaheadFilter;
import com.facebook.tagging.data.TagTypeaheadDataSource;
import com.facebook.tagging.model.TaggingProfile;
import com.google.common.collect.Sets;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class MultiSourceTagTypeaheadAdapter extends TagTypeaheadAdapter {
  @Inject
  public MultiSourceTagTypeaheadAdapter(
      Context context,
      MultiSourceTagTypeaheadFilter filter,
      TaggingFeatureConfig config) {
    super(context, filter);
    this.filter = filter;
    this.config = config;
  }

  /**
   * Holds the source name of the most recent setDataSource call. The comparator compares profile
   * source names against it.
   */
  String viewerId;

  /**
   * Id 0 is never excluded. Any other id is excluded if the inherited superExclusionFilter rejects
   * it or if it is already in addedProfileIds, which drops duplicates that arrive from different
   * sources.
   */
  private final BaseTagTypeaheadAdapter$TaggingProfileExclusionFilter exclusionFilter =
      new BaseTagTypeaheadAdapter$TaggingProfileExclusionFilter() {
      @Override
      public boolean isExcluded(long profileId) {
        return (profileId != 0
            && ((superExclusionFilter != null && superExclusionFilter.isExcluded(profileId))
            || addedProfileIds.contains(profileId)));
      }
    };
  private final MultiSourceTagTypeaheadFilter filter;
  private final TaggingFeatureConfig config;

  // Profiles whose source name matches viewerId are placed first.
  private final Comparator<TaggingProfile> selfFirstComparator =
      new Comparator<TaggingProfile>() {
      @Override
      public int compare(TaggingProfile lhs, TaggingProfile rhs) {
        boolean lhsSelf =
            lhs.getDataSourceName() != null && lhs.getDataSourceName().equals(viewerId);
        boolean rhsSelf =
            rhs.getDataSourceName() != null && rhs.getDataSourceName().equals(viewerId);
        // Only a mismatch in self-ness gives an order. Two self profiles, or two others, compare
        // as equal.
        if (lhsSelf && !rhsSelf) {
          return -1;
        }
        if (rhsSelf && !lhsSelf) {
          return 1;
        }

        return 0;
      }
    };
  private boolean searching;
  final Set<Long> addedProfileIds = Sets.newHashSet();

  public void applyDataSource(TagTypeaheadDataSource dataSource) {
    filter.addDataSource(dataSource);
  }

  @Override
  public void setDataSource(TagTypeaheadDataSource dataSource) {
    // viewerId is recorded before the source is added, so the comparator sees it by the time
    // results from this source are published.
    viewerId = dataSource.getSourceName();
    applyDataSource(dataSource);
  }

  @Override
  public void filterTags(
      CharSequence constraint,
      String queryIdentifier,
      Filter.FilterListener filterListener) {
    // The flag is set before the query starts, so the publish that answers this search clears the
    // earlier rows. The base call receives null as its listener.
    searching = true;
    super.filterTags(constraint, queryIdentifier, null);
  }

  @Override
  public void publishProfiles(CharSequence constraint, List<TaggingProfile> profiles) {
    // A null batch is ignored entirely, including the searching flag, which stays set.
    if (profiles != null) {
      // Notify-on-change is turned off during the bulk adds and sort, so the view is notified once
      // at the end through refresh(true).
      refresh(false);
      if (isSearching()) {
        clear();
      }
      for (TaggingProfile profile : profiles) {
        addProfile(profile);
      }
      sort(selfFirstComparator);
      resetSearching();
      refresh(true);
    }
  }

  @Override
  public void clear() {
    super.clear();
    // Clearing the id set as well keeps exclusion in step with the rows; otherwise cleared
    // profiles would be rejected as duplicates.
    addedProfileIds.clear();
  }

  /**
   * Returns false when the profile is excluded or its id was already added; otherwise it adds the
   * row and records the id.
   */
  public boolean addProfile(TaggingProfile profile) {
    if (!isExcluded(profile)) {
      super.add(profile);
      addedProfileIds.add(profile.getId());
      return true;
    }

    return false;
  }

  private void resetSearching() {
    searching = false;
  }

  protected void refresh(boolean shouldNotifyDataChanged) {
    if (shouldNotifyDataChanged) {
      notifyDataSetChanged();
    } else {
      setNotifyOnChange(false);
    }
  }


  protected boolean isSearching() {
    return searching;
  }

  protected boolean isExcluded(TaggingProfile taggingProfile) {
    return exclusionFilter.isExcluded(taggingProfile.getId());
  }
}
