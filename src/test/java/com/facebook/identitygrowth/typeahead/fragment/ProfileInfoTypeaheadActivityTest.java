/*
 * Starts ProfileInfoTypeaheadActivity under Robolectric with a real injector whose HTTP traffic
 * goes to a StandInServerProcess. The test types a name into the search box and waits for the list
 * to fill from a canned ProfileInfoTypeaheadSearchQuery answer. It then checks the GraphQL request
 * that was sent, clicks the second row and reads the activity's result Intent. The server is
 * started inside the test and stopped in tearDown, and the URL property is set before the injector
 * is created.
 */
package com.facebook.identitygrowth.typeahead.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.graphql.executor.GraphQLQueryExecutorModule;
import com.facebook.graphql.protocol.GraphQLProtocolModule;
import com.facebook.http.common.FbHttpModule;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.identitygrowth.protocol.ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.messaging.payment.method.input.PaymentMethodScreensTest;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The profile info typeahead (a school, an employer, ...) searches the pages of its profile
 * section for what the viewer types, lists them, and gives the picked one back with its section.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileInfoTypeaheadActivityTest {
  private StandInServerProcess standIn;

  @After
  public void tearDown() {
    standIn.stop();
    // Cleared after each test so later tests in the same JVM use the default server URL.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
  }

  @Test
  public void typedNameFindsPagesOfTheSectionAndThePickedOneGoesBack() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    // Two canned pages, 301 and 302, answer the search no matter what text is typed.
    standIn.send("PUT", "/graphql/ProfileInfoTypeaheadSearchQuery", "{\"viewer\":{"
        + "\"eligible_hubs\":{\"nodes\":[{\"id\":\"301\",\"name\":\"Lincoln High School\"},"
        + "{\"id\":\"302\",\"name\":\"Lincoln College\"}]}}}");
    Application application = RuntimeEnvironment.getApplication();
    // Builds the app injector from these modules; the system property set above is already in
    // place, so the HTTP config built here points at the server.
    FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        PaymentMethodScreensTest.AppModule.class, ExecutorsModule.class, ErrorReportingModule.class,
        FbHttpModule.class, GraphQLProtocolModule.class, GraphQLQueryExecutorModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    // profile_section chooses the section searched and is returned with the pick;
    // typeahead_title_bar_text becomes the activity title.
    Activity typeahead = Robolectric.buildActivity(ProfileInfoTypeaheadActivity.class,
        new Intent(application, ProfileInfoTypeaheadActivity.class)
            .putExtra("profile_section", "education")
            .putExtra("typeahead_title_bar_text", "School")).setup().get();
    // Looks views up by their position in the layout: the first child of the content root holds
    // the search field at index 0 and the list at index 1.
    ViewGroup root = (ViewGroup) ((ViewGroup) typeahead.findViewById(android.R.id.content))
        .getChildAt(0);
    ListView list = (ListView) root.getChildAt(1);

    ((EditText) root.getChildAt(0)).setText("Lincoln");
    // Polls up to 500 times, sleeping 10 ms each time (about 5 seconds), and runs the tasks queued
    // on the main looper, where the list update is expected to arrive.
    for (int i = 0; i < 500 && list.getCount() == 0; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }

    assertEquals("School", typeahead.getTitle().toString());
    assertEquals(2, list.getCount());
    JsonNode sent = null;
    // Keeps the last GraphQL entry in the log, which is the search the typed text triggered.
    for (JsonNode request : new ObjectMapper().readTree(standIn.send("GET", "/_requests", null))) {
      if ("graphql".equals(request.get("path").asText())) {
        sent = request.get("params");
      }
    }
    assertEquals("ProfileInfoTypeaheadSearchQuery", sent.get("query_name").asText());
    // query_params is a JSON string, so it is parsed again to read the section and the search
    // text.
    JsonNode asked = new ObjectMapper().readTree(sent.get("query_params").asText());
    assertEquals("education", asked.get("profile_section").asText());
    assertEquals("Lincoln", asked.get("search_query").asText());
    // Position 1 is the second row, "Lincoln College", which the result Intent must carry back.
    list.performItemClick(list.getChildAt(1), 1, 1);
    assertEquals(Activity.RESULT_OK, shadowOf(typeahead).getResultCode());
    Intent picked = shadowOf(typeahead).getResultIntent();
    assertEquals("education", picked.getStringExtra("profile_section"));
    ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage page =
        picked.getParcelableExtra("typeahead_result_page");
    assertEquals("Lincoln College", page.getName());
  }
}
