/*
 * Runs the filter sets screen and the value picker inside Robolectric against one server process
 * shared by the class. The server's URL is set as a system property before any activity is built,
 * and the request log is emptied before each test. Each test seeds a reply with a PUT on a GraphQL
 * query name, builds the activity from an intent, and polls with idleUntil until the loaded rows
 * appear. It then checks the views, the intents started for a result, the result intent and the
 * request log. The third test feeds the picker the exact intent the filter sets screen started, so
 * the two screens are checked as they hand over to each other.
 */
package com.facebook.search.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.search.filters.customfiltervalue.CustomFilterValueListActivity;
import com.facebook.search.model.CustomFilterValue;
import com.facebook.search.model.FilterValue;
import com.facebook.search.model.MainFilter;
import com.google.common.collect.ImmutableList;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The search filter screens as the app runs them: the filter sets screen lists the top filters
 * that the server gives for its query (inline ones with their values, delegated ones in a list
 * that opens the value picker) and gives back only the filters the user changed; the value picker
 * shows the filter's values, asks the server (the graph search queue) for the values matching the
 * typed text, and gives back the picked one.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphSearchFilterScreensTest {
  /**
   * JSON of one filter value node, always unselected: the first argument is its value, the second
   * its shown text, so String.format(VALUE, "7", "Acme") gives value "7" shown as "Acme".
   */
  private static final String VALUE = "{\"value\":\"%s\",\"text\":\"%s\",\"is_selected\":false}";
  /**
   * Static so that one process serves every test of the class, started in startStandIn and stopped
   * in stopStandIn.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Must be set before any activity is built, so that the app's requests go to this process.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared before stopping, so the property is gone even if stop() throws.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // Null when the constructor in startStandIn threw, and then there is nothing to stop.
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Before
  public void forgetRequests() throws Exception {
    // Empties the request log, so each test's GET /_requests lists only the requests that test
    // caused.
    standIn.send("DELETE", "/_requests", null);
  }

  @Test
  public void filterSetsScreenShowsTheTopFiltersAndGivesBackTheChangedOnes() throws Exception {
    // Seeds the top filters reply with an inline gender filter holding two values, and an employer
    // filter that has a custom_value and one value, "7".
    standIn.send("PUT", "/graphql/GraphSearchQueryTopFilters", "{\"graph_search_query\":{"
        + "\"top_filters\":[{\"main_filter\":{\"id\":\"f1\",\"name\":\"gender\",\"text\":\"Gender\","
        + "\"filter_values\":{\"nodes\":[" + String.format(VALUE, "female", "Women") + ","
        + String.format(VALUE, "male", "Men") + "]}}},"
        + "{\"main_filter\":{\"id\":\"f2\",\"name\":\"employer\",\"text\":\"Works at\","
        + "\"custom_value\":{\"__type__\":{\"name\":\"Page\"}},"
        + "\"filter_values\":{\"nodes\":[" + String.format(VALUE, "7", "Acme") + "]}}}]}}");
    // The query function must reach the server; the request log is checked for it below.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterSetsActivity.class)
        .putExtra("extra_graph_search_query_function", "intersect(people,friends(me))");
    FilterSetsActivity activity =
        Robolectric.buildActivity(FilterSetsActivity.class, intent).setup().get();
    ViewGroup filters = (ViewGroup) activity.findViewById(R.id.filters_collection_container);
    // The filters load asynchronously, so the test waits for both filter views: the delegated list
    // and the gender group.
    idleUntil(() -> filters.getChildCount() == 2);

    assertTrue(standIn.send("GET", "/_requests", null)
        .contains("intersect(people,friends(me))"));
    // The delegated list stands first; its row opens the value picker with typeahead.
    LinearLayoutListView delegated = (LinearLayoutListView) filters.getChildAt(0);
    assertTrue(texts(delegated).contains("|Works at|"));
    // Clicking the delegated row must start the picker for a result, with request code 2,
    // typeahead on and the employer filter as an extra.
    delegated.getChildAt(0).performClick();
    ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(CustomFilterValueListActivity.class.getName(),
        picker.intent.getComponent().getClassName());
    assertEquals(2, picker.requestCode);
    assertTrue(picker.intent.getBooleanExtra("extra_show_typeahead", false));
    MainFilter employer = picker.intent.getParcelableExtra("extra_main_filter");
    assertEquals("employer", employer.getType());
    FilterValue acme = employer.getValues().get(0);
    // Delivers the picker's result as if the user chose the first employer value; the row then
    // shows that value's text.
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
        new Intent().putExtra("extra_selected_value", acme));
    assertTrue(texts(delegated).contains("|Acme|"));
    // An inline filter left as it was is not given back.
    RadioGroup gender = (RadioGroup) ((ViewGroup) filters.getChildAt(1)).getChildAt(1);
    // The gender filter's radio group is the second child of its view; it is left untouched, so it
    // must yield no diff.
    assertEquals("Men", ((RadioButton) gender.getChildAt(1)).getText().toString());

    // Sets the result that the assertions below read from the shadow activity.
    activity.finishWithResult();

    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    List<FilterDiff> diffs = (List<FilterDiff>) shadowOf(activity).getResultIntent()
        .getSerializableExtra("extra_filter_diffs");
    // Only the changed employer filter comes back, carrying value "7".
    assertEquals(1, diffs.size());
    assertEquals("employer", diffs.get(0).getFilter().getType());
    assertEquals("7", diffs.get(0).getValue().getValue());
  }

  @Test
  public void valuePickerAsksTheServerForTheTypedTextAndGivesBackThePickedValue()
      throws Exception {
    // Seeds the typeahead reply: one value, "9".
    standIn.send("PUT", "/graphql/FetchTypeaheadFilterValues", "{\"node\":{\"filter_values\":"
        + "{\"nodes\":[" + String.format(VALUE, "9", "Acme Labs") + "]}}}");
    // Built directly instead of parsed from a reply: id f2, two own values "7" and "8", and an
    // empty custom value.
    MainFilter employer = MainFilter.newBuilder().setId("f2").setTitle("Works at")
        .setType("employer").setCustomValue(CustomFilterValue.newBuilder().build())
        .setValues(ImmutableList.of(FilterValue.newBuilder().setKey("Acme").setValue("7").build(),
            FilterValue.newBuilder().setKey("Globex").setValue("8").build()))
        .build();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(),
        CustomFilterValueListActivity.class).putExtra("extra_main_filter", employer);
    Activity activity =
        Robolectric.buildActivity(CustomFilterValueListActivity.class, intent).setup().get();
    ListView list = (ListView) activity.findViewById(R.id.list_view);
    assertTrue(texts((ViewGroup) activity.findViewById(R.id.titlebar)).contains("|Works at|"));

    ((EditText) activity.findViewById(R.id.search_box)).setText("Acme");
    // Typing sends the typeahead query asynchronously; the test waits until the server's row shows
    // up.
    idleUntil(() -> position(list, "Acme Labs") >= 0);

    String requests = standIn.send("GET", "/_requests", null);
    assertTrue(requests, requests.contains("FetchTypeaheadFilterValues"));
    // The filter's id must be part of the typeahead request.
    assertTrue(requests, requests.contains("f2"));
    // The typed text itself comes first, as a fuzzy workplace value.
    assertEquals("Acme", ((FilterValue) list.getItemAtPosition(0)).getValue());
    // Clicks the server's row, whose key is "Acme Labs" and whose value is "9".
    int labs = position(list, "Acme Labs");
    list.performItemClick(null, labs, labs);

    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    FilterValue picked =
        shadowOf(activity).getResultIntent().getParcelableExtra("extra_selected_value");
    // The picked value comes from the typeahead reply, not from the filter's own values.
    assertEquals("9", picked.getValue());
    // Picking a value also finishes the picker.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void valuePickerShowsTheFiltersValuesOnOpenAndAgainWhenTheBoxIsCleared()
      throws Exception {
    // Seeds a single delegated employer filter with two values, then the typeahead reply that
    // typing will fetch.
    standIn.send("PUT", "/graphql/GraphSearchQueryTopFilters", "{\"graph_search_query\":{"
        + "\"top_filters\":[{\"main_filter\":{\"id\":\"f2\",\"name\":\"employer\","
        + "\"text\":\"Works at\",\"custom_value\":{\"__type__\":{\"name\":\"Page\"}},"
        + "\"filter_values\":{\"nodes\":[" + String.format(VALUE, "7", "Acme") + ","
        + String.format(VALUE, "8", "Globex") + "]}}}]}}");
    standIn.send("PUT", "/graphql/FetchTypeaheadFilterValues", "{\"node\":{\"filter_values\":"
        + "{\"nodes\":[" + String.format(VALUE, "9", "Acme Labs") + "]}}}");
    FilterSetsActivity sets = Robolectric.buildActivity(FilterSetsActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), FilterSetsActivity.class)
            .putExtra("extra_graph_search_query_function", "intersect(people,friends(me))"))
        .setup().get();
    ViewGroup filters = (ViewGroup) sets.findViewById(R.id.filters_collection_container);
    // Only the delegated list is expected, because the reply has no inline filter.
    idleUntil(() -> filters.getChildCount() == 1);
    ((ViewGroup) filters.getChildAt(0)).getChildAt(0).performClick();
    // The picker is then built from the same intent the filter sets screen started, so it gets
    // exactly the extras that screen gave.
    Intent picker = shadowOf(sets).getNextStartedActivityForResult().intent;

    Activity activity =
        Robolectric.buildActivity(CustomFilterValueListActivity.class, picker).setup().get();
    ListView list = (ListView) activity.findViewById(R.id.list_view);
    // The second value appears only among the filter's own values, so its row shows that those
    // values loaded when the picker opened.
    idleUntil(() -> position(list, "Globex") >= 0);
    // With the box empty, the list holds just the filter's two values and no row for typed text.
    assertEquals(2, list.getCount());
    EditText box = (EditText) activity.findViewById(R.id.search_box);
    box.setText("Acme");
    idleUntil(() -> position(list, "Acme Labs") >= 0);
    // Clearing the box must bring the filter's own values back in their original order, with key
    // "Acme" first.
    box.setText("");
    idleUntil(() -> position(list, "Globex") >= 0);

    assertEquals(0, position(list, "Acme"));
    assertEquals(1, position(list, "Globex"));
  }

  /**
   * Linear scan by key; returns -1 when no row has the key, which is what the idleUntil conditions
   * wait on.
   */
  private static int position(ListView list, String key) {
    for (int i = 0; i < list.getCount(); i++) {
      if (key.equals(((FilterValue) list.getItemAtPosition(i)).getKey())) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Lets idleUntil take a lambda that checks the screen.
   */
  private interface Condition {
    boolean holds();
  }

  /**
   * Polls up to 300 times, each time sleeping 10 ms and then running the main looper's queued
   * tasks, for about three seconds. On a timeout it returns quietly, and the assertion after it
   * reports the failure.
   */
  private static void idleUntil(Condition condition) throws InterruptedException {
    for (int i = 0; i < 300 && !condition.holds(); i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
  }

  /**
   * Walks the tree depth first and wraps each TextView's text in bars, giving for example "|Works
   * at||Acme|", so that contains() matches whole texts only. The group's own text is not included,
   * because only its children are read.
   */
  private static String texts(ViewGroup group) {
    StringBuilder out = new StringBuilder();
    for (int i = 0; i < group.getChildCount(); i++) {
      if (group.getChildAt(i) instanceof TextView) {
        out.append('|').append(((TextView) group.getChildAt(i)).getText()).append('|');
      } else if (group.getChildAt(i) instanceof ViewGroup) {
        out.append(texts((ViewGroup) group.getChildAt(i)));
      }
    }
    return out.toString();
  }
}
