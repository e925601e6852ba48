/*
 * Shows the categories from the bug reporter configuration as a sorted list and reports the chosen
 * one to a NavigableFragment listener. Dependencies arrive through injectDependencies, which
 * onCreate triggers. onActivityCreated then filters and sorts the categories, fills the adapter
 * and sets up either an action-bar title or an inflated title bar. A tap logs an analytics event
 * and navigates with the category id, while a "retry" argument makes the fragment navigate at
 * once.
 */
package com.facebook.bugreporter.activity.categorylist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.actionbar.ActionBarFragmentOverrider;
import com.facebook.actionbar.FragmentActionBarHost;
import com.facebook.auth.annotations.IsMeUserAnEmployee;
import com.facebook.base.fragment.FbFragment;
import com.facebook.base.fragment.NavigableFragment;
import com.facebook.bugreporter.ConstBugReporterConfig;
import com.facebook.bugreporter.analytics.BugReporterAnalyticsLogger;
import com.facebook.common.util.TriState;
import com.facebook.inject.FbInjector;
import com.facebook.widget.titlebar.ActionBarBasedFbTitleBar;
import com.facebook.widget.titlebar.FbActionBarUtil;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.FbTitleBarUtil;
import com.google.common.collect.ImmutableSortedSet;

import javax.inject.Inject;
import javax.inject.Provider;

public class CategoryListFragment extends FbFragment implements NavigableFragment {
  private ListView listView;
  private ActionBarBasedFbTitleBar actionBarTitleBar;
  private FbTitleBar titleBar;
  private boolean actionBarEnabled;
  private com.facebook.actionbar.ActionBarFragmentOverrider actionBarOverrider;
  private NavigableFragment.Listener listener;
  private BugReporterAnalyticsLogger analyticsLogger;
  private CategoryListAdapter adapter;
  private CategoryInfoComparator comparator;
  private TriState isEmployee;
  private Provider<ActionBarFragmentOverrider> actionBarOverriderProvider;
  private static final Class<?> TAG = CategoryListFragment.class;

  @Inject
  public final void injectDependencies(
      FbActionBarUtil actionBarUtil,
      Provider<ActionBarFragmentOverrider> actionBarOverriderProvider,
      @IsMeUserAnEmployee TriState isEmployee,
      CategoryListAdapter adapter,
      CategoryInfoComparator comparator,
      BugReporterAnalyticsLogger analyticsLogger) {
    this.adapter = adapter;
    this.analyticsLogger = analyticsLogger;
    // Read once at injection; later lifecycle steps branch on this flag.
    this.actionBarEnabled = actionBarUtil.isActionBarEnabled();
    this.actionBarOverriderProvider = actionBarOverriderProvider;
    this.isEmployee = isEmployee;
    this.comparator = comparator;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to come before the actionBarEnabled check below, because that flag is set only
    // by injectDependencies.
    FbInjector.inject(CategoryListFragment.class, this);
    if (actionBarEnabled) {
      actionBarOverrider = actionBarOverriderProvider.get();
      actionBarOverrider.setHost(new FragmentActionBarHost(this));
      addOverrider(actionBarOverrider);
      actionBarOverrider.hasMenuPanel(8);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.category_list_view, container, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The configuration is expected as a Parcelable under "reporter_config" in the fragment
    // arguments.
    ConstBugReporterConfig config = getArguments().getParcelable("reporter_config");
    // The sorted set uses the collator comparator, so categories whose displayed names compare
    // equal collapse into one entry, the first one added.
    ImmutableSortedSet.Builder<CategoryInfo> builder = new ImmutableSortedSet.Builder(comparator);
    for (CategoryInfo category : config.getCategories()) {
      // Employees see every category; everyone else sees only categories marked visible to all.
      if (TriState.YES.equals(isEmployee) || category.isVisibleToAll()) {
        builder.add(category);
      }
    }

    adapter.setCategories(builder.build().asList());
    listView = (ListView) findViewById(android.R.id.list);
    listView.setAdapter(adapter);
    // The action-bar title bar exists only on this path, which is why the menu callbacks below
    // touch it only when actionBarEnabled is true.
    if (actionBarEnabled) {
      ActionBar actionBar = actionBarOverrider.getActionBar();
      actionBarTitleBar = new ActionBarBasedFbTitleBar(this, actionBar);
      titleBar = actionBarTitleBar;
      setHasOptionsMenu(true);
    } else {
      FbTitleBarUtil.setUpTitleBar(getView());
      titleBar = (FbTitleBar) findViewById(R.id.titlebar);
    }

    titleBar.setTitle(R.string.bug_report_category_list_title);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectCategory(position);
      }
    });
    // With "retry" set, the fragment navigates straight on with a retry extra instead of waiting
    // for a tap.
    if (getArguments().getBoolean("retry", false)) {
      Intent result = new Intent();
      result.putExtra("retry", true);
      listener.onNavigate(this, result);
    }
  }

  public void setListener(NavigableFragment.Listener listener) {
    this.listener = listener;
  }

  /**
   * The event is logged even when no listener is set. The id is sent as a string and left out when
   * the position holds no category.
   */
  final void selectCategory(int i) {
    analyticsLogger.logEvent(BugReporterAnalyticsLogger.CoreEvent.BUG_REPORT_DID_SELECT_PRODUCT);
    if (listener != null) {
      Intent result = new Intent();

      CategoryInfo category = adapter.getCategory(i);
      if (category != null) {
        result.putExtra("category_id", String.valueOf(category.getId()));
      }

      listener.onNavigate(this, result);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    if (actionBarEnabled) {
      actionBarTitleBar.onCreateOptionsMenu(menu);
    }
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    if(actionBarEnabled) {
      actionBarTitleBar.onPrepareOptionsMenu(menu);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    boolean handled = super.onOptionsItemSelected(menuItem);
    // The title bar gets the item only when the base fragment did not handle it.
    if (!handled && actionBarEnabled) {
      return actionBarTitleBar.onOptionsItemSelected(menuItem);
    }
    return handled;
  }
}
