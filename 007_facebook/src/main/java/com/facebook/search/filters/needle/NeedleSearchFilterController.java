/*
 * Shows needle search filters as tags in a flow layout placed at the top of a caller's container.
 * It does so only while the feature flag is on, the controller is enabled, and the display styles
 * include photos or users. The container and the display styles may arrive in either order; the
 * views are built once both allow it. A change of search text, or a diff change reported by the
 * filter collection, triggers a fetch whose result replaces the collection's filters. detach
 * releases the collection and drops every view reference.
 */
package com.facebook.search.filters.needle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.Assisted;
import com.facebook.search.filters.FilterDiff;
import com.facebook.search.interfaces.SearchFeatureConfig;
import com.facebook.widget.FlowLayout;
import com.facebook.widget.text.BetterEditTextView;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Controller for rendering advanced search filters in a flow layout at the top of its container.
 */
public class NeedleSearchFilterController
    implements InlineFilterWithPlaceholderController$FilterDiffChangedListener,
               InlineFilterWithPlaceholderController$PopoverFragmentDisplayer {
  /**
   * Built with this controller and the caller's listener as diff listeners, and this controller as
   * the popover displayer, so a reported diff change also causes a refetch here.
   */
  final InlineFilterCollectionWithPlaceholderController filterCollection;

  private final FragmentManager fragmentManager;
  private final NeedleFiltersFetcher fetcher;
  private final AndroidThreadUtil threadUtil;
  private final Resources resources;
  private final SearchFeatureConfig searchFeatureConfig;
  private BetterEditTextView searchEditText;
  private boolean enabled = true;
  /**
   * Last text a fetch was started for; null means the next non-null text will fetch.
   */
  private String searchText;
  private ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles;
  private ViewGroup container;
  /**
   * Null until ensureViews builds it, and null again after detach; show and hide do nothing while
   * it is null.
   */
  private FlowLayout filterLayout;

  @Inject
  public NeedleSearchFilterController(
      @Assisted InlineFilterWithPlaceholderController$FilterDiffChangedListener filterDiffListener,
      @Assisted Boolean enabled,
      @Assisted FragmentManager fragmentManager,
      NeedleFiltersFetcher fetcher,
      InlineFilterCollectionWithPlaceholderControllerProvider filterCollectionProvider,
      SearchFeatureConfig searchFeatureConfig,
      AndroidThreadUtil threadUtil,
      LayoutInflater layoutInflater,
      Resources resources) {
    this.enabled = enabled;
    this.fragmentManager = fragmentManager;
    this.fetcher = fetcher;
    this.filterCollection = filterCollectionProvider.createController(
        ImmutableList.of(this, filterDiffListener), this);
    this.searchFeatureConfig = searchFeatureConfig;
    this.threadUtil = threadUtil;
    this.resources = resources;
  }

  /**
   * If the display styles are not set yet, nothing is built here, and setDisplayStyles builds the
   * views later.
   */
  public final void setContainer(ViewGroup container) {
    this.container = container;
    ensureViews();
  }

  /**
   * Clearing filterLayout lets a later setContainer rebuild the views; the display styles and the
   * last search text are kept.
   */
  public final void detach() {
    this.filterCollection.release();
    this.container = null;
    this.filterLayout = null;
    this.searchEditText = null;
  }

  /**
   * Does nothing when the new styles fail shouldShow, so any views already built stay in place.
   */
  public final void setDisplayStyles(ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles) {
    this.displayStyles = displayStyles;
    if (shouldShow()) {
      ensureViews();
      this.filterCollection.unbind();
      // Forgetting the last text makes the next updateSearchText fetch even for the same text:
      // after "cats" was fetched, a style change followed by updateSearchText("cats") compares
      // null with "cats" and fetches.
      this.searchText = null;
    }
  }

  public final void updateSearchText(String searchText) {
    // Objects.equal treats two nulls as equal, so a null text with no earlier text fetches
    // nothing.
    if (shouldShow() && !Objects.equal(this.searchText, searchText)) {
      this.searchText = searchText;
      fetchFilters();
    }
  }

  private void ensureViews() {
    // The filterLayout null check keeps repeated calls from adding a second divider and layout.
    if (shouldShow() && this.container != null && this.filterLayout == null) {
      Context context = this.container.getContext();
      // Resources come from the container's context here, not from the injected field.
      Resources resources = context.getResources();
      View divider = new View(context);
      divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.needle_search_filter_divider_height)));
      divider.setBackgroundDrawable(new ColorDrawable(resources.getColor(R.color.graph_search_list_divider_color)));
      // Both views are inserted at index 0, so the filter layout ends up first with the divider
      // just below it, above the container's earlier children.
      this.container.addView(divider, 0);
      this.filterLayout = new FlowLayout(context);
      int padding = resources.getDimensionPixelSize(R.dimen.needle_search_filter_tag_container_padding);
      this.filterLayout.setPadding(padding, padding, padding, padding);
      int verticalHorizontalSpacing = resources.getDimensionPixelSize(R.dimen.needle_search_filter_tag_horizontal_vertical_spacing);
      this.filterLayout.setHorizontalSpacing(verticalHorizontalSpacing);
      this.filterLayout.setVerticalSpacing(verticalHorizontalSpacing);
      this.filterLayout.setBackgroundResource(R.color.fbui_white);
      this.container.addView(this.filterLayout, 0);
      this.filterCollection.bindPlaceholders(this.filterLayout, getPlaceholderFilters());
    }
  }

  private void fetchFilters() {
    // A fresh callback is made for each fetch; the search text may still be null when a diff
    // change triggers this.
    NeedleSearchFilterController$1 filtersCallback = new NeedleSearchFilterController$1(this);
    this.fetcher.fetchNeedleFilters(filtersCallback, this.searchText);
  }

  /**
   * For example, with the flag on and enabled true, styles [USERS] give true, while an empty or
   * null list gives false.
   */
  private boolean shouldShow() {
    return this.searchFeatureConfig.isNeedleFiltersEnabled()
        && this.enabled
        && this.displayStyles != null
        && (this.displayStyles.contains(GraphQLGraphSearchResultsDisplayStyle.PHOTOS) ||
            this.displayStyles.contains(GraphQLGraphSearchResultsDisplayStyle.USERS));
  }

  /**
   * Photos win when both styles are present, so [PHOTOS, USERS] gets photoFilters. This is reached
   * only after shouldShow passes, so displayStyles is not null here.
   */
  private ImmutableList<PlaceholderFilter> getPlaceholderFilters() {
    return this.displayStyles.contains(GraphQLGraphSearchResultsDisplayStyle.PHOTOS)
        ? photoFilters
        : peopleFilters;
  }

  @Override
  public final void showPopover(FilterPopoverFragment popoverFragment) {
    popoverFragment.showPopover(this.fragmentManager, null, null);
  }

  public final void show() {
    if (this.filterLayout != null) {
      this.filterLayout.setVisibility(View.VISIBLE);
    }
  }

  public final void hide() {
    if (this.filterLayout != null) {
      // The hidden layout takes no space.
      this.filterLayout.setVisibility(View.GONE);
    }
  }

  /**
   * The diff itself is ignored; filters are fetched again for the current search text.
   */
  @Override
  public final void onFilterDiffChanged(ImmutableList<FilterDiff> diff) {
    fetchFilters();
  }

  /**
   * Four people placeholders keyed "friends", "city", "school" and "employer", each given three
   * string resources and two drawables.
   */
  private static final ImmutableList<PlaceholderFilter> peopleFilters =
      new ImmutableList.Builder<PlaceholderFilter>()
          .add(PlaceholderFilter.create(
              R.string.needle_search_filter_friends,
              "friends",
              R.string.adv_needle_search_friends_with,
              R.string.needle_search_filter_search_hint_name,
              R.drawable.needle_search_filter_friends,
              R.drawable.needle_search_filter_friends_active))
          .add(PlaceholderFilter.create(
              R.string.needle_search_filter_location,
              "city",
              R.string.adv_needle_search_lives_in,
              R.string.needle_search_filter_search_hint_location,
              R.drawable.needle_search_filter_location,
              R.drawable.needle_search_filter_location_active))
          .add(PlaceholderFilter.create(
              R.string.needle_search_filter_school,
              "school",
              R.string.adv_needle_search_studied_at,
              R.string.needle_search_filter_search_hint_school,
              R.drawable.needle_search_filter_school,
              R.drawable.needle_search_filter_school_active))
          .add(PlaceholderFilter.create(
              R.string.needle_search_filter_work,
              "employer",
              R.string.adv_needle_search_works_at,
              R.string.needle_search_filter_search_hint_work,
              R.drawable.needle_search_filter_work,
              R.drawable.needle_search_filter_work_active))
          .build();

  /**
   * Three photo placeholders keyed "photos_of", "photos_by" and "photo_location"; all three share
   * the same second string resource.
   */
  private static final ImmutableList<PlaceholderFilter> photoFilters =
      new ImmutableList.Builder<PlaceholderFilter>()
          .add(PlaceholderFilter.create(
              R.string.needle_search_filter_tagged,
              "photos_of",
              R.string.needle_search_title_photos,
              R.string.needle_search_filter_search_hint_name,
              R.drawable.needle_search_filter_tagged,
              R.drawable.needle_search_filter_tagged_active))
          .add(PlaceholderFilter.create(
              R.string.needle_search_filter_posted_by,
              "photos_by",
              R.string.needle_search_title_photos,
              R.string.needle_search_filter_search_hint_name,
              R.drawable.needle_search_filter_posted_by,
              R.drawable.needle_search_filter_posted_by_active))
          .add(PlaceholderFilter.create(
              R.string.needle_search_filter_location,
              "photo_location",
              R.string.needle_search_title_photos,
              R.string.needle_search_filter_search_hint_location,
              R.drawable.needle_search_filter_location,
              R.drawable.needle_search_filter_location_active))
          .build();
}
