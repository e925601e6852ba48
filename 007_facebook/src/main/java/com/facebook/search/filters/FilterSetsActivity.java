/*
 * Loads the top filters for a query function, shows them through FilterCollectionController, and
 * returns the changed diffs when the done button is tapped. As the delegate for delegated filters,
 * it stores the row's callback, starts the picker through FiltersNavigator, and passes the picked
 * value to that callback in onActivityResult. Only one picker may be pending at a time.
 * Dependencies are injected in onActivityCreate before any view is set up.
 */
package com.facebook.search.filters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.inject.FbInjector;
import com.facebook.search.model.FilterValue;
import com.facebook.search.model.MainFilter;
import com.facebook.widget.listview.EmptyListViewItem;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.FbTitleBarUtil;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Activity class that shows list of available filters, and lets the user select values of
 * the filters. Once the user has selected values, they can click the
 * <code>graph_search_filters_done</code> button, which passes back the state of the filters in the
 * result (see {@link FilterDiff} for details on the object passed back).
 * Some types of filters need a completely delegated view. These are shown on their own list
 * as items, selecting an item brings up a new activity to handle choosing the value for that
 * individual filter.
 */
public class FilterSetsActivity extends FbFragmentActivity
    implements DelegatedFilterControllerListDelegate {

  /**
   * Matches the request code 2 that FiltersNavigator uses to start the picker.
   */
  private static final int REQUEST_CODE = 2;

  private FiltersNavigator filtersNavigator;
  private FilterCollectionController filterCollectionController;
  private TopFiltersFetcher topFiltersFetcher;

  private String queryFunction;

  private EmptyListViewItem loadingView;
  private LinearLayout filtersContainer;

  /**
   * Non-null only while a picker is open; cleared after every result, including a cancelled one.
   */
  private DelegatedFilterControllerListDelegate$DelegatedFilterValueReceivedCallback pendingCallback;

  @Override
  protected final void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    // The query function extra is required; if it is missing, creation stops with
    // NullPointerException before injection.
    queryFunction = Preconditions.checkNotNull(
        getIntent().getStringExtra("extra_graph_search_query_function"),
        "Must supply FilterSetsActivity with a query function!");
    // Injection must happen before the controller and fetcher are used below.
    injectSelf(this);

    setContentView(R.layout.activity_graph_search_filter_sets);
    initViews();
    // The delegate is set before any view exists, so the delegated list built later already has
    // it.
    filterCollectionController.setDelegate(this);
    // Filters are still null at this point, so this call only stores the container; the rows are
    // built when showFilters supplies the filters.
    filterCollectionController.setContainer(filtersContainer);
    fetchTopFilters();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    switch (requestCode) {
      case REQUEST_CODE:
        // A result for this request code with no pending callback throws NullPointerException.
        Preconditions.checkNotNull(
            pendingCallback,
            "Got results for delegated filter, but no callback set!");
        // Only RESULT_OK delivers a value. A cancel leaves the diff unchanged but still clears the
        // callback so another picker can open.
        if (resultCode == RESULT_OK) {
          FilterValue selectedValue =
              intent.getParcelableExtra("extra_selected_value");
          pendingCallback.onValueReceived(selectedValue);
        }
        pendingCallback = null;
        break;
      default:
        // Any other request code is treated as an error.
        throw new RuntimeException("Unknown request code: " + requestCode);
    }
  }

  private void initViews() {
    FbTitleBarUtil.setUpTitleBar(this);
    setUpTitleBar((FbTitleBar) findView(R.id.titlebar));

    loadingView = (EmptyListViewItem) findView(R.id.graph_search_filters_loading);
    // The progress indicator stays visible until the fetched filters arrive.
    loadingView.showProgress(true);
    filtersContainer = (LinearLayout) findView(R.id.filters_collection_container);
  }

  private void setUpTitleBar(FbTitleBar titleBar) {
    TitleBarButtonSpec doneButton = TitleBarButtonSpec.newBuilder()
        .setText(getString(R.string.graph_search_filters_done))
        .enabled()
        .build();
    titleBar.setTitle(R.string.graph_search_filter_results);
    titleBar.setButtonSpecs(ImmutableList.of(doneButton));
    titleBar.setOnToolbarButtonListener(
        new FbTitleBar.OnToolbarButtonListener() {
          @Override
          public void onToolbarButtonClicked(View view, TitleBarButtonSpec buttonSpec) {
            finishWithResult();
          }
        });
  }

  final void finishWithResult() {
    Intent intent = new Intent();
    // Only diffs that report a change go into the result, under extra_filter_diffs.
    intent.putExtra(
        "extra_filter_diffs",
        filterCollectionController.getFilterDiffs());
    setResult(RESULT_OK, intent);
    finish();
  }

  private void fetchTopFilters() {
    topFiltersFetcher.fetch(
        new TopFiltersFetcher$FetchTopFiltersCallback() {
          @Override
          public final void onFiltersFetched(ImmutableList<MainFilter> filters) {
            showFilters(filters);
          }
        },
        queryFunction);
  }

  private void showFilters(ImmutableList<MainFilter> filters) {
    // The controller now has both a container and filters, so this call builds the rows.
    loadingView.setVisibility(View.GONE);
    filterCollectionController.setFilters(filters);
  }

  @Override
  public final void showFilterValueListWithTypeahead(
      MainFilter filter,
      DelegatedFilterControllerListDelegate$DelegatedFilterValueReceivedCallback callback) {
    setPendingCallback(callback);
    filtersNavigator.openFilterValueListWithTypeahead(this, filter);
  }

  @Override
  public final void showFilterValueList(
      MainFilter filter,
      DelegatedFilterControllerListDelegate$DelegatedFilterValueReceivedCallback callback) {
    setPendingCallback(callback);
    filtersNavigator.openFilterValueList(this, filter);
  }

  private void setPendingCallback(
      DelegatedFilterControllerListDelegate$DelegatedFilterValueReceivedCallback callback) {
    // A second picker request while one is still open throws IllegalStateException.
    Preconditions.checkState(
        pendingCallback == null,
        "Cannot show multiple delegated filters at the same time!");
    pendingCallback = callback;
  }

  @Inject
  private void injectDependencies(
      FiltersNavigator filtersNavigator,
      TopFiltersFetcher topFiltersFetcher,
      FilterCollectionController filterCollectionController) {
    this.filtersNavigator = filtersNavigator;
    this.topFiltersFetcher = topFiltersFetcher;
    this.filterCollectionController = filterCollectionController;
  }

  private static <T extends Context>void injectSelf(T context) {
    injectInto((Object) context, context);
  }

  /**
   * Casts the target to this activity and fills its fields from the context's injector.
   */
  private static void injectInto(Object object, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((FilterSetsActivity) object).injectDependencies(
        FiltersNavigator.getInstance(injector),
        TopFiltersFetcher.getInstance(injector),
        FilterCollectionController.getInstance(injector));
  }
}
