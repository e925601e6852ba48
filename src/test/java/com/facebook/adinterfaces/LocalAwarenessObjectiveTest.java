/*
 * Opens the local-awareness ad screen under Robolectric and checks the budget card's selection and
 * the duration card's daily figure. No bodies are sent to the StandInServerProcess before the
 * activity is built; the test only reads the finished view tree right after setup(). A depth-first
 * search finds views by type and, optionally, by exact text.
 */
package com.facebook.adinterfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.adinterfaces.model.ObjectiveType;
import com.facebook.adinterfaces.ui.BudgetOptionsView;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local awareness ad screen, opened for its objective: its ad comes from the sample data, the
 * budget card picks the default recommended budget and the duration card tells the daily budget
 * of the ad's week.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalAwarenessObjectiveTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Points the server URL property at standIn for the whole class; cleared again in stopStandIn.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void theDefaultBudgetIsPickedAndItsDailyShareShown() {
    // Built with the objective type only: null and 0 for the other two arguments.
    Intent intent = AdInterfacesObjectiveActivity.createIntent(
        RuntimeEnvironment.getApplication(), ObjectiveType.LOCAL_AWARENESS, null, 0);

    Activity activity =
        Robolectric.buildActivity(AdInterfacesObjectiveActivity.class, intent).setup().get();

    View content = activity.findViewById(android.R.id.content);
    // Index 1 is the default recommended budget; the next check expects 20.00 / 7 = 2.857 to show
    // as $2.85, so the daily figure is cut down rather than rounded to $2.86.
    assertEquals(1, ((BudgetOptionsView) find(content, BudgetOptionsView.class, null)).getSelectedIndex());
    // $20.00 over 7 days.
    assertTrue(find(content, TextView.class, "Daily budget: $2.85") != null);
  }

  /**
   * Returns the first view, in pre-order, that is of the type and, when text is non-null, has
   * exactly that text; a non-null text casts the view to TextView, so text may only be given with
   * a TextView type.
   */
  private static View find(View view, Class<?> type, String text) {
    if (type.isInstance(view)
        && (text == null || text.equals(((TextView) view).getText().toString()))) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), type, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
