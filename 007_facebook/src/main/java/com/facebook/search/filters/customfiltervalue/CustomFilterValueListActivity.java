/*
 * Hosts the filter value picker. It reads a required MainFilter and a typeahead flag from the
 * launching intent, and titles the screen with the filter's title. It then hands the filter, the
 * flag and itself as listener to the fragment declared in its layout. When the fragment reports a
 * pick, the chosen FilterValue goes back to the caller under extra_selected_value with RESULT_OK,
 * and the activity finishes.
 */
package com.facebook.search.filters.customfiltervalue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.inject.FbInjector;
import com.facebook.search.model.FilterValue;
import com.facebook.search.model.MainFilter;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.FbTitleBarUtil;
import com.google.common.base.Preconditions;

/**
 * An activity that lets the user pick one of a provided filter's values.
 */
public class CustomFilterValueListActivity extends FbFragmentActivity
    implements CustomFilterValueListFragment.OnFilterSelectedListener {

  private boolean showTypeahead;
  private MainFilter mainFilter;

  @Override
  protected final void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    // Extras are read first because the title bar and the fragment setup both read mainFilter.
    readExtras();
    injectMembers(this);
    // The layout must be set before setUpFilterFragment, since the fragment is looked up by id
    // inside it.
    setContentView(R.layout.activity_graph_search_custom_filter_value_list);
    setUpTitleBar();
    setUpFilterFragment();
  }

  private void readExtras() {
    Intent intent = getIntent();
    // Without this extra the search box is shown.
    showTypeahead = intent.getBooleanExtra("extra_show_typeahead", true);
    mainFilter = intent.getParcelableExtra("extra_main_filter");
    // A missing filter throws a NullPointerException with this message, so the picker never runs
    // without one.
    Preconditions.checkNotNull(mainFilter, "Must supply a filter!");
  }

  private void setUpTitleBar() {
    FbTitleBarUtil.setUpTitleBar(this);
    FbTitleBar fbTitleBar = (FbTitleBar) getView(R.id.titlebar);
    fbTitleBar.setTitle(mainFilter.getTitle());
  }

  private void setUpFilterFragment() {
    CustomFilterValueListFragment filterFragment =
        (CustomFilterValueListFragment) getSupportFragmentManager().findFragmentById(R.id.filter_fragment);
    Preconditions.checkNotNull(filterFragment, "The filter fragment is required.");
    filterFragment.setMainFilter(mainFilter);
    filterFragment.setShowSearchBox(showTypeahead);
    filterFragment.setOnFilterSelectedListener(this);
  }

  @Override
  public final void onFilterValueSelected(FilterValue filterValue) {
    Intent intent = new Intent();
    intent.putExtra("extra_selected_value", filterValue);
    // The caller gets RESULT_OK only on a pick; leaving any other way keeps Android's default
    // canceled result.
    setResult(RESULT_OK, intent);
    finish();
  }

  private static <T extends Context> void injectMembers(T context) {
    injectWithFbInjector(context);
  }

  private static void injectWithFbInjector(Context context) {
    FbInjector.get(context);
  }
}
