/*
 * Shows the filter's values in a list, with an optional search box that narrows them. Setup spans
 * the lifecycle: onFragmentCreate injects the adapter and typeahead controller, and onViewCreated
 * wires the list, the search box and any stored settings. onActivityCreated then subscribes to the
 * controller and resets it. Typed text goes to the controller as a query, each batch of
 * suggestions it returns is handed to the adapter with the last typed text, and a tapped row is
 * passed to the OnFilterSelectedListener.
 */
package com.facebook.search.filters.customfiltervalue;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.fbui.draggable.Direction;
import com.facebook.fbui.draggable.Scrollable;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.search.api.GraphSearchQuery;
import com.facebook.search.model.FilterValue;
import com.facebook.search.model.MainFilter;
import com.facebook.ui.search.SearchEditText;
import com.facebook.ui.typeahead.BaseTypeaheadController$OnNewSuggestionsListener;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.text.BetterEditTextView;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
  * Shows filter results and provides an optional search box that filters
  * the filter values.
  */

public class CustomFilterValueListFragment extends FbFragment
  implements BaseTypeaheadController$OnNewSuggestionsListener<FilterValue> {

  /**
   * The adapter and controller stay null until injection in onFragmentCreate, so setters that can
   * run earlier check for null.
   */
  CustomFilterValueListAdapter adapter;
  CustomFilterValueTypeaheadController typeaheadController;

  private BetterListView listView;
  SearchEditText searchBox;
  private int hintResId;
  private boolean showSearchBox;
  private MainFilter mainFilter;

  /**
   * Last text typed into the search box; null until the first change, which the adapter treats
   * like an empty query.
   */
  String currentQuery;

  /**
   * May be null, in which case row taps are ignored.
   */
  OnFilterSelectedListener filterSelectedListener;

  @Inject
  private void setAdapterAndController(
      CustomFilterValueListAdapter adapter,
      CustomFilterValueTypeaheadController typeaheadController) {
    this.adapter = adapter;
    this.typeaheadController = typeaheadController;
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    injectFragment(this);
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after injection and view setup, so the controller exists here; from now on each
    // suggestion batch arrives in onNewSuggestions.
    typeaheadController.setOnNewSuggestionsListener(this);
    typeaheadController.resetAndRefresh();
  }

  @Override
  public final View onCreateView(
      LayoutInflater layoutInflater,
      ViewGroup container,
      final Bundle savedInstanceState) {
    return layoutInflater.inflate(
        R.layout.fragment_graph_search_custom_filter_value_list, container, false);
  }

  @Override
  public final void onViewCreated(View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setUpViews();
  }

  public final void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
    filterSelectedListener = listener;
  }

  public final void setMainFilter(MainFilter mainFilter) {
    this.mainFilter = mainFilter;
    // Before injection the controller and adapter are null and only the field is kept; setUpViews
    // later passes the field to the controller.
    if (typeaheadController != null) {
      typeaheadController.setMainFilter(this.mainFilter);
    }
    if (adapter != null) {
      adapter.setMainFilter(this.mainFilter);
    }
  }

  public final void setHintResId(int hintResId) {
    this.hintResId = hintResId;
    // Applied now if the search box exists, otherwise by setUpViews.
    updateHint();
  }

  public final void setShowSearchBox(boolean show) {
    this.showSearchBox = show;
    // Before the view exists only the flag is stored; setUpViews applies it.
    updateSearchBoxVisibility();
  }

  private void setUpViews() {
    listView = findView(R.id.list_view);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(
          AdapterView<?> parent,
          View view,
          int position,
          long id) {

        // Position indexes the adapter's current list, so when a fuzzy row was prepended, position
        // 0 yields that synthetic value.
        FilterValue selectedFilterValue = (FilterValue) adapter.getItem(position);
        if (filterSelectedListener != null) {
          filterSelectedListener.onFilterValueSelected(selectedFilterValue);
        }
      }
    });
    // Lets the draggable container ask this fragment whether the list can scroll, through
    // canScrollInDirection.
    listView.setScrollable(new Scrollable() {
      @Override
      public boolean canScrollInDirection(Direction direction) {
        return CustomFilterValueListFragment.this.canScrollInDirection(direction);
      }
    });

    searchBox = findView(R.id.search_box);
    // Re-applies the stored filter, which covers a setMainFilter call made before the controller
    // was injected; this also resets the controller's query.
    typeaheadController.setMainFilter(mainFilter);

      // Applies the visibility and hint that setters stored before the views existed.
      updateSearchBoxVisibility();
      updateHint();
  }

  private void updateHint() {
    // A zero id means no hint was set, so the layout's own hint stays.
    if (searchBox != null && hintResId != 0) {
      searchBox.setHint(hintResId);
    }
  }

  private void updateSearchBoxVisibility() {
    if (searchBox != null) {
      if (showSearchBox) {
        // Each text change becomes a new controller query and is remembered for the fuzzy row in
        // onNewSuggestions.
        searchBox.setTextInteractionListener(new BetterEditTextView.TextInteractionListener() {
          @Override
          public void onTextChanged(CharSequence text) {
            String query = text.toString();
            typeaheadController.setQuery(GraphSearchQuery.create(query));
            currentQuery = query;
          }
        });
        findView(R.id.search_box_container).setVisibility(View.VISIBLE);
      } else {
        // Removing the listener stops typed text from reaching the controller while the box is
        // hidden.
        searchBox.setTextInteractionListener(null);
        findView(R.id.search_box_container).setVisibility(View.GONE);
      }
    }
  }

  @Override
  public final void onNewSuggestions(ImmutableList<FilterValue> suggestions) {
    // The adapter replaces its list with these suggestions, prefixed by a fuzzy row when
    // currentQuery and the filter type allow one.
    adapter.updateSuggestions(currentQuery, suggestions);
  }

  public final boolean canScrollInDirection(Direction direction) {
    // DOWN is reported as possible only at the list's top and UP only at its bottom; any other
    // direction returns false.
    switch (direction) {
      case DOWN:
        return listView.isAtTop();
      case UP:
        return listView.isAtBottom();
      default:
        return false;
    }
  }

  private static <T extends InjectableComponentWithContext> void injectFragment(T target) {
    injectInto(target, target.getContext());
  }

  /**
   * The cast means this helper works only for CustomFilterValueListFragment targets; each call
   * builds a fresh adapter and controller.
   */
  private static void injectInto(Object target, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((CustomFilterValueListFragment) target).setAdapterAndController(
        CustomFilterValueListAdapter.getInstance(injector),
        CustomFilterValueTypeaheadController.getInstance(injector));
  }

  public interface OnFilterSelectedListener {
    void onFilterValueSelected(FilterValue filterValue);
  }
}
