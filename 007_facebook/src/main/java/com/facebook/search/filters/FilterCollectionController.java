/*
 * Splits a list of filters into inline rows and a single delegated list, then gathers the user's
 * changes from both. Views are built only after both a container and filters are set, in either
 * order. Each later call to setContainer or setFilters tears the views down and rebuilds them.
 * getFilterDiffs returns only the diffs that report a change: changed inline diffs first, in
 * filter order, then changed delegated diffs.
 */
package com.facebook.search.filters;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.inject.InjectorLike;
import com.facebook.search.model.MainFilter;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Given a list of filters, creates the proper views for them. Some of these are fully
 * self-contained UIs within a row on the screen, and some are delegated to an external activity.
 */
public class FilterCollectionController {
  private ImmutableList<MainFilter> filters;
  /**
   * Empty until the first rebuild, so getFilterDiffs returns an empty list before then.
   */
  private ImmutableList<InlineFilterController> inlineControllers = ImmutableList.of();
  /**
   * Stays null when no current filter has a custom value.
   */
  private DelegatedFilterListController delegatedListController;

  private final InlineFilterControllerFactory inlineControllerFactory;
  private final Provider<DelegatedFilterListController> delegatedListControllerProvider;

  private ViewGroup container;
  /**
   * Kept so that a delegated list created by a later rebuild also receives it.
   */
  private DelegatedFilterControllerListDelegate delegate;

  private static FilterCollectionController createInstance(InjectorLike injector) {
    return new FilterCollectionController(
        InlineFilterControllerFactory.getInstance(injector),
        DelegatedFilterListController.getProvider(injector));
  }

  @Inject
  public FilterCollectionController(
      InlineFilterControllerFactory inlineControllerFactory,
      Provider<DelegatedFilterListController> delegatedListControllerProvider) {
    this.inlineControllerFactory = inlineControllerFactory;
    this.delegatedListControllerProvider = delegatedListControllerProvider;
  }

  public final void setContainer(LinearLayout container) {
    this.container = container;
    rebuildViews();
  }

  public final void setFilters(ImmutableList<MainFilter> filters) {
    this.filters = filters;
    rebuildViews();
  }

  public final void setDelegate(DelegatedFilterControllerListDelegate delegate) {
    this.delegate = delegate;
    if (delegatedListController != null) {
      delegatedListController.setDelegate(this.delegate);
    }
  }

  public final ImmutableList<FilterDiff> getFilterDiffs() {
    ImmutableList.Builder<FilterDiff> builder = ImmutableList.builder();
    for (InlineFilterController controller : inlineControllers) {
      FilterDiff diff = controller.getFilterDiff();
      if (diff.isChanged()) {
        builder.add(diff);
      }
    }
    addDelegatedFilterDiffs(builder);
    return builder.build();
  }

  private void addDelegatedFilterDiffs(ImmutableList.Builder<FilterDiff> builder) {
    if (delegatedListController != null) {
      for (FilterDiff diff : delegatedListController.getFilterDiffs()) {
        if (diff.isChanged()) {
          builder.add(diff);
        }
      }
    }
  }

  private void rebuildViews() {
    // Both inputs are needed, so whichever setter runs second triggers the first real build.
    if (container == null || filters == null) {
      return;
    }
    // Removes the old views and drops the old delegated controller so that a rebuild does not
    // duplicate rows.
    container.removeAllViews();
    delegatedListController = null;
    ImmutableList.Builder<MainFilter> delegatedFiltersBuilder = ImmutableList.builder();
    ImmutableList.Builder<InlineFilterController> inlineControllersBuilder = ImmutableList.builder();

    for (MainFilter filter : filters) {
      // A filter with a custom value joins the delegated list. The first such filter creates that
      // list and inserts it at index 0, above every inline row. For example, filters [A inline, B
      // custom, C inline] produce the views [delegated list, A, C].
      if (filter.getCustomValue() != null) {
        if (delegatedListController == null) {
          delegatedListController = delegatedListControllerProvider.get();
          delegatedListController.setDelegate(delegate);
          container.addView(delegatedListController.createView(container), 0);
        }
        delegatedFiltersBuilder.add(filter);
      } else {
        InlineFilterController inlineController = inlineControllerFactory.createController();
        inlineController.setFilter(filter);
        container.addView(inlineController.createView(container));
        inlineControllersBuilder.add(inlineController);
      }
    }

    if (delegatedListController != null) {
      // Filters are handed over after the loop, once every delegated filter is known.
      delegatedListController.setFilters(delegatedFiltersBuilder.build());
    }
    inlineControllers = inlineControllersBuilder.build();
  }

  public static FilterCollectionController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
