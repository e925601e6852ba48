/*
 * Drives the edit-targeting screen for an active boost under Robolectric and checks that a
 * targeting change enables save and reaches the server. The test sends a PUT with the mutation's
 * JSON body to a StandInServerProcess, builds a boost-post data model whose starting targeting is
 * known, and opens AdInterfacesObjectiveActivity with the intent from
 * BoostPostEditTargetingObjective.createIntent. It then changes the gender, clicks save, polls the
 * main looper until the activity finishes, and reads the requests standIn recorded to find the
 * mutation's input. The standIn process and the server-URL system property are shared for the
 * whole class.
 */
package com.facebook.adinterfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.model.AdInterfacesTargetingData;
import com.facebook.adinterfaces.model.ObjectiveType;
import com.facebook.adinterfaces.model.boostpost.AdInterfacesBoostPostDataModel$Builder;
import com.facebook.adinterfaces.model.boostpost.BoostPostDataModelExtension;
import com.facebook.adinterfaces.objective.BoostPostEditTargetingObjective;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel;
import com.facebook.adinterfaces.ui.AdInterfacesTargetingView;
import com.facebook.graphql.enums.GraphQLAdsTargetingGender;
import com.facebook.graphql.enums.GraphQLBoostedPostAudienceOption;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Editing a boost's targeting, as BoostPostEditTargetingObjective opens the ad screen: the save
 * button waits for a change of the targeting; saving sends the boost's new targeting to the
 * server (boost_info_edit_targeting) and closes the screen with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class EditTargetingObjectiveTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    // Started once for the class; tests rely on it staying up while the activity's requests are
    // sent.
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared before stopping so later test classes do not inherit a dead URL.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void aChangedTargetingIsSavedForTheBoostAndTheScreenCloses() throws Exception {
    // Body for the edit-targeting mutation; it has to be in place before save is clicked.
    standIn.send("PUT", "/graphql/FBPagePostBoostEditTargeting", "{\"boost_info_edit_targeting\":{\"client_mutation_id\":\"1\"}}");
    // The promotion info's first argument, "boost1", is what the test later expects as boost_id in
    // the mutation input.
    AdInterfacesBoostPostDataModel$Builder builder = new AdInterfacesBoostPostDataModel$Builder()
        .setExtension(new BoostPostDataModelExtension(new GraphQLStory$Builder().setId("s1").build(),
            new AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel("boost1", null, 0, null, false)));
    // Objective EDIT_TARGETING and status ACTIVE are set, and the builder is marked ready, before
    // buildBoostPost is called.
    builder.setObjective(ObjectiveType.EDIT_TARGETING).setStatus(AdInterfacesStatus.ACTIVE).markReady();
    AdInterfacesDataModel dataModel = builder.buildBoostPost();
    // Starting targeting: NCPP audience, FEMALE, ages 18 to 35; the save button is compared
    // against this state.
    dataModel.setTargetingData(new AdInterfacesTargetingData(
        GraphQLBoostedPostAudienceOption.NCPP, GraphQLAdsTargetingGender.FEMALE, 18, 35));
    Intent intent =
        BoostPostEditTargetingObjective.createIntent(RuntimeEnvironment.getApplication(), dataModel);

    Activity activity =
        Robolectric.buildActivity(AdInterfacesObjectiveActivity.class, intent).setup().get();
    Button save = (Button) activity.findViewById(R.id.ad_interfaces_create_ad_button);
    // Nothing has changed from the starting targeting yet, so save must start disabled.
    assertFalse(save.isEnabled());
    AdInterfacesTargetingView targeting =
        find(activity.findViewById(android.R.id.content), AdInterfacesTargetingView.class);
    RadioGroup genders = find(targeting, RadioGroup.class);
    // Child 1 of the first RadioGroup inside the targeting view; the input checked below shows
    // this choice is sent as MALE.
    genders.getChildAt(1).performClick();
    assertTrue(save.isEnabled());

    save.performClick();
    // Polls up to 200 times, 20 ms apart, idling the main looper so the mutation's callback can
    // finish the activity.
    for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    JsonNode input = null;
    // Walks every request standIn recorded; if several are edit-targeting mutations, the last one
    // wins.
    for (JsonNode request : new ObjectMapper().readTree(standIn.send("GET", "/_requests", null))) {
      JsonNode params = request.get("params");
      if (params != null && "FBPagePostBoostEditTargeting".equals(params.path("query_name").asText())) {
        // query_params is itself a JSON string, so it is parsed a second time to reach the input
        // object.
        input = new ObjectMapper().readTree(params.get("query_params").asText()).get("input");
      }
    }
    assertNotNull(input);
    assertEquals("boost1", input.get("boost_id").asText());
    // Audience option and minimum age are unchanged from the starting targeting, while the gender
    // carries the edit.
    assertEquals("NCPP", input.get("audience_option").asText());
    assertEquals("MALE", input.get("custom_targeting").get("genders").get(0).asText());
    assertEquals(18, input.get("custom_targeting").get("age_min").asInt());
  }

  /**
   * Pre-order depth-first search returning the first view of the type, or null; it also matches
   * the root view itself.
   */
  private static <V extends View> V find(View view, Class<V> type) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        V found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
