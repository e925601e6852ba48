/*
 * Builds an injector whose test module records analytics events, fixes the employee flag and sorts
 * names with a US collator. It then hosts CategoryListFragment, configured with three categories,
 * in a plain activity. After the fragment transaction and the main looper have run, the test reads
 * the list adapter's order and clicks one row. It then checks the intent passed to the navigation
 * listener and the single event that was logged. The event list is static and so outlives a test,
 * which is why it is cleared first.
 */
package com.facebook.bugreporter.activity.categorylist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.facebook.actionbar.ActionBarModule;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.auth.annotations.IsMeUserAnEmployee;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.base.fragment.NavigableFragment;
import com.facebook.bugreporter.ConstBugReporterConfig;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The bug reporter's product list shows the configured categories sorted by name, and choosing
 * one logs the choice and hands the flow the category's id.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryListFragmentTest {
  /**
   * Static so that the anonymous logger built inside the module can reach it; it is cleared at the
   * start of the test.
   */
  static final List<HoneyAnalyticsEvent> events = new ArrayList<HoneyAnalyticsEvent>();

  /**
   * Bindings added next to the error-reporting and action-bar modules: a recording logger, a fixed
   * employee flag and a fixed collator.
   */
  public static class TestModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      bind(AnalyticsLogger.class).toInstance(new AnalyticsLogger() {
        @Override
        public void reportEvent(HoneyAnalyticsEvent event) {
          events.add(event);
        }
      });
      bind(TriState.class).annotatedWith(IsMeUserAnEmployee.class).toInstance(TriState.NO);
      // A fixed US collator keeps the name order independent of the machine's default locale:
      // Feed, Messages, Photos.
      bind(Collator.class).toInstance(Collator.getInstance(Locale.US));
    }
  }

  @Test
  public void listsCategoriesByNameAndChoosingOneNavigatesWithItsId() {
    events.clear();
    // The injector is created for the Robolectric application before the activity and fragment, so
    // it is already in place when they start.
    FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(
            ErrorReportingModule.class, ActionBarModule.class, TestModule.class),
        new FbApplicationModule(RuntimeEnvironment.getApplication()));
    AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);

    Bundle args = new Bundle();
    // The categories are given out of name order with ids 2, 1 and 3, so the sorted order differs
    // visibly from the input.
    args.putParcelable("reporter_config", new ConstBugReporterConfig(ImmutableList.of(
        CategoryInfo.createCategory("Photos", 2),
        CategoryInfo.createCategory("Feed", 1),
        CategoryInfo.createCategory("Messages", 3))));
    CategoryListFragment fragment = new CategoryListFragment();
    fragment.setArguments(args);
    final List<Intent> results = new ArrayList<Intent>();
    fragment.setListener(new NavigableFragment.Listener() {
      @Override
      public void onNavigate(NavigableFragment from, Intent result) {
        results.add(result);
      }
    });
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, fragment)
        .commit();
    // Runs the add now; the looper idle that follows drains main-thread work posted during setup
    // before the list is read.
    activity.getSupportFragmentManager().executePendingTransactions();
    shadowOf(Looper.getMainLooper()).idle();

    ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
    ListAdapter adapter = list.getAdapter();
    assertEquals(3, adapter.getCount());
    // The item ids follow name order: Feed is 1, Messages is 3, Photos is 2.
    assertEquals(1, adapter.getItemId(0));
    assertEquals(3, adapter.getItemId(1));
    assertEquals(2, adapter.getItemId(2));

    // Clicks position 1, Messages, whose id is 3, passing a freshly built row view as the clicked
    // view.
    list.performItemClick(adapter.getView(1, null, list), 1, adapter.getItemId(1));

    assertEquals(1, results.size());
    // The id reaches the listener as the string "3" under category_id, not as a number.
    assertEquals("3", results.get(0).getStringExtra("category_id"));
    assertEquals(1, events.size());
    assertEquals("bug_report_did_select_product", events.get(0).getEventName());
  }
}
