/*
 * Drives the list of filters whose values are picked on a separate screen. setFilters wraps each
 * filter in a FilterDiff and hands the list to the adapter. A row click asks the delegate to open
 * a picker and passes a callback that writes the chosen value into that diff and refreshes the
 * list. A remove tap clears the diff's value. getFilterDiffs returns these same diff objects, so
 * the caller reads what the user changed.
 */
package com.facebook.search.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.search.model.FilterValue;
import com.facebook.search.model.MainFilter;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Controller for managing the view for {@link com.facebook.search.model.MainFilter}s which should
 * be displayed differently than a label and widget. The filters are displayed as a list of items,
 * where selecting an item brings up an activity to handle choosing a value for the filter.
 */
public class DelegatedFilterListController
    implements DelegatedFilterListAdapter$OnRemoveFilterValueClickedListener,
      LinearLayoutListView$OnItemClickedListener {
  /**
   * Filter types in this set open the plain value list; all other types open the list with
   * typeahead.
   */
  private static final ImmutableSet<String> DELEGATED_PICKER_NAMES =
      ImmutableSet.of("photos_uploaded_in");
  private ImmutableList<FilterDiff> filterDiffs;
  private final LayoutInflater layoutInflater;
  private DelegatedFilterControllerListDelegate delegate;
  /**
   * The constructor registers this controller as the adapter's remove listener.
   */
  final DelegatedFilterListAdapter adapter;
  private LinearLayoutListView listView;

  private static DelegatedFilterListController createInstance(InjectorLike injector) {
    return new DelegatedFilterListController(
        LayoutInflaterMethodAutoProvider.getLayoutInflater(injector),
        DelegatedFilterListAdapter.getInstance(injector));
  }

  @Inject
  public DelegatedFilterListController(
      LayoutInflater layoutInflater,
      DelegatedFilterListAdapter adapter) {
    this.layoutInflater = layoutInflater;
    this.adapter = adapter;
    this.adapter.setOnRemoveFilterValueClickedListener(this);
  }

  /**
   * Each new FilterDiff starts with the filter's current selected value, so an untouched diff
   * reports no change.
   */
  public final void setFilters(ImmutableList<MainFilter> filters) {
    ImmutableList.Builder<FilterDiff> builder = ImmutableList.builder();
    for (MainFilter filter : filters) {
      builder.add(new FilterDiff(filter));
    }
    this.filterDiffs = builder.build();
    adapter.setFilterDiffs(filterDiffs);
  }

  public final void setDelegate(DelegatedFilterControllerListDelegate delegate) {
    this.delegate = delegate;
  }

  public final Collection<FilterDiff> getFilterDiffs() {
    // Throws IllegalStateException if setFilters has not been called yet.
    Preconditions.checkState(filterDiffs != null, "Must set filters before getting filter diffs!");
    return filterDiffs;
  }

  /**
   * Inflates the list view for the delegated filters and binds it to the adapter.
   */
  public final View createView(ViewGroup parent) {
    // The inflated root must be a LinearLayoutListView or the cast fails; each call replaces the
    // stored list view.
    listView = (LinearLayoutListView) layoutInflater.inflate(
        R.layout.graph_search_delegated_filter_list,
        parent,
        false);
    listView.setAdapter(adapter);
    listView.setOnItemClickedListener(this);
    return listView;
  }

  @Override
  public final void onItemClicked(Object item) {
    // Clicks are ignored while no delegate is set, since nothing could open a picker.
    if (delegate == null) {
      return;
    }
    final FilterDiff filterDiff = (FilterDiff) item;
    final DelegatedFilterControllerListDelegate$DelegatedFilterValueReceivedCallback callback =
        new DelegatedFilterControllerListDelegate$DelegatedFilterValueReceivedCallback() {
      @Override
      public final void onValueReceived(FilterValue selectedValue) {
        // Changes the diff in place; the same object is in filterDiffs and in the adapter, so the
        // refresh shows the new value.
        filterDiff.setValue(selectedValue);
        adapter.notifyDataSetChanged();
      }
    };
    // For example, a filter of type photos_uploaded_in goes to showFilterValueList, and any other
    // type goes to showFilterValueListWithTypeahead.
    if (DELEGATED_PICKER_NAMES.contains(filterDiff.getFilter().getType())) {
      delegate.showFilterValueList(filterDiff.getFilter(), callback);
    } else {
      delegate.showFilterValueListWithTypeahead(filterDiff.getFilter(), callback);
    }
  }

  @Override
  public final void onRemoveFilterValueClicked(FilterDiff filterDiff) {
    // A null value marks a removal, which FilterDiff.isChanged reports as a change only if the
    // filter had a selected value.
    filterDiff.setValue(null);
    adapter.notifyDataSetChanged();
  }

  public static DelegatedFilterListController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * Returns a provider so callers can obtain controllers later; FilterCollectionController calls
   * it on each rebuild that needs a delegated list.
   */
  public static Provider<DelegatedFilterListController> getProvider(InjectorLike injector) {
    return new Provider_DelegatedFilterListController__com_facebook_search_filters_DelegatedFilterListController__INJECTED_BY_TemplateInjector(injector);
  }
}
