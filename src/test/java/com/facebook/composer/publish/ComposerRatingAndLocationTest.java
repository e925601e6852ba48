/*
 * Runs two composer flows end to end in Robolectric against a StandInServerProcess, with the app's
 * HTTP layer pointed at it through a system property. Each test first puts the body a GraphQL
 * query should get, drives the activities with taps and hand-passed intents, and then polls the
 * server's request log for the request the flow must send. The rating test follows a card's link
 * through the composer to a post carrying the rating. The location test feeds a simulated device
 * location and checks the nearby-places request and the picker's rows.
 */
package com.facebook.composer.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.composer.activity.ComposerActivity;
import com.facebook.composer.activity.ComposerLauncherImpl;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.composer.intent.ComposerConfigurationFactory;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.places.checkin.activity.SelectAtTagActivity;
import com.facebook.testing.FingerTap;
import com.facebook.widget.ratingbar.BetterRatingBar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * A review from a rating section card: the composer shows the stars picked on the card, a finger
 * changes them, and Post sends the review to the page with its rating and text. A status composer
 * learns where the device is, and its Check In opens the place picker on the places near it.
 * In a sandbox of its own: the link mapper and the check-in singletons are process state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.facebook.ratingsection", "com.facebook.places.checkin"})
public class ComposerRatingAndLocationTest {
  /** A place search's parameters, near the device, up to its search context. */
  private static final String NEAR_HERE =
      "\\\"2\\\":\\\"37.444300\\\",\\\"3\\\":\\\"-122.161400\\\",\\\"5\\\":\\\"";
  // One server serves both tests; it is started before the class and stopped after it.
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // The property is cleared even if the server never started; stop runs only when it did.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void aCardsReviewOpensWithItsStarsAndIsPostedWithTheStarsPicked() throws Exception {
    standIn.send("PUT", "/graphql/RatingSectionItemsQuery", "{\"c1\":{\"items\":{\"edges\":[{"
        + "\"cursor\":\"501\",\"node\":{\"rating_prompt\":{\"text\":\"How was Cafe Luna?\"},"
        + "\"node\":{\"__type__\":{\"name\":\"Page\"},\"id\":\"501\",\"name\":\"Cafe Luna\","
        + "\"rating_privacy_options\":{\"edges\":[{\"node\":{\"label\":\"Friends\","
        + "\"legacy_graph_api_privacy_json\":\"{\\\"value\\\":\\\"ALL_FRIENDS\\\"}\"}}]}}}}]}}}");
    Application application = RuntimeEnvironment.getApplication();
    // The card list is reached through the app's link mapper, and the activity class is taken from
    // the resolved intent's component.
    Intent link = DefaultUriIntentMapper.getInstance(FbInjector.get(application))
        .getIntentForUri(application, "fb://rating_section?collection_id=c1");
    Activity section = Robolectric.buildActivity(
        Class.forName(link.getComponent().getClassName()).asSubclass(Activity.class), link)
        .setup().get();
    ListView cards = (ListView) section.findViewById(R.id.rating_section_list);
    // Polls at most 500 times, 10 ms apart (about five seconds), idling the main looper each round
    // so the query's answer can be delivered, until a card is listed.
    for (int i = 0; i < 500 && cards.getCount() < 1; i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    // The list is laid out so its first child exists and taps hit measured views.
    FingerTap.layOut(cards);
    View card = cards.getChildAt(0);
    // A tap at 70% of the bar's width picks the stars that the composer then shows as 4.
    FingerTap.tap(card.findViewById(R.id.rating_section_items_card_rating_bar), 0.7f, 0.5f);
    FingerTap.tap(card.findViewById(R.id.rating_section_items_card_compose_review_button));
    ShadowActivity.IntentForResult started = shadowOf(section).getNextStartedActivityForResult();
    ComposerActivity composer =
        Robolectric.buildActivity(ComposerActivity.class, started.intent).setup().get();
    ShadowLooper.idleMainLooper();

    BetterRatingBar stars = (BetterRatingBar) composer.findViewById(R.id.rating_bar);
    assertEquals(4, stars.getRating());
    // At 30% of the width the rating drops to 2, the value expected in the posted request.
    FingerTap.tap(stars, 0.3f, 0.5f);
    assertEquals(2, stars.getRating());
    ComposerStatusPostTest.findEditText(composer.findViewById(R.id.composer_status_view))
        .setText("Good coffee, slow service");
    FingerTap.tap(ComposerStatusPostTest.findText(
        composer.findViewById(R.id.composer_titlebar), "Post"));
    assertTrue(composer.isFinishing());
    // The composer's result is handed back to the section by hand, and only after that is the post
    // request awaited.
    shadowOf(section).receiveResult(started.intent, shadowOf(composer).getResultCode(),
        shadowOf(composer).getResultIntent());
    // The post goes to the page id's feed with the typed text, the privacy JSON from the card's
    // only option, and the rating picked by the second tap.
    assertTrue(waitForRequest("\"path\":\"501/feed\",\"params\":{\"format\":\"json\","
        + "\"message\":\"Good coffee, slow service\",\"privacy\":\"{\\\"value\\\":\\\"ALL_FRIENDS"
        + "\\\"}\",\"rating\":\"2\""));
  }

  @Test
  public void aStatusComposersCheckInListsThePlacesNearTheDevice() throws Exception {
    standIn.send("PUT", "/graphql/CheckinSearchQuery", "{\"checkin_search_query\":{"
        + "\"place_results\":{\"edges\":[" + place("1501", "Blue Lake Park") + ","
        + place("1502", "Cafe Luna") + "]}}}");
    Application application = RuntimeEnvironment.getApplication();
    // Both location permissions are granted before the composer starts, so it can read the
    // simulated fix.
    shadowOf(application).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager locationManager =
        (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
    Location here = new Location(LocationManager.NETWORK_PROVIDER);
    here.setLatitude(37.4443);
    here.setLongitude(-122.1614);
    here.setAccuracy(10f);
    here.setTime(System.currentTimeMillis());
    shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    // The fix at 37.4443, -122.1614 shows up in NEAR_HERE formatted to six decimals.
    shadowOf(locationManager).simulateLocation(here);

    FbInjector injector = FbInjector.get(application);
    // A feed status configuration is turned into the composer's start intent by the app's
    // launcher.
    ComposerActivity composer = Robolectric.buildActivity(ComposerActivity.class,
        ComposerLauncherImpl.getInstance(injector).createIntent(ComposerConfigurationFactory
            .getInstance(injector).createStatusConfiguration(ComposerSourceType.FEED), application))
        .setup().get();
    // The composer learns where the device is and asks for the places around it.
    assertTrue(waitForRequest(NEAR_HERE + "status"));

    FingerTap.tap(composer.findViewById(R.id.tag_place));
    Intent pickerStart = shadowOf(composer).getNextStartedActivityForResult().intent;
    Activity picker = Robolectric.buildActivity(SelectAtTagActivity.class, pickerStart).setup().get();
    ListView places = (ListView) picker.findViewById(R.id.place_picker_list);
    // Up to 200 rounds of 20 ms (about four seconds), until both answered places are listed.
    for (int i = 0; i < 200 && places.getCount() < 2; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals("Blue Lake Park", places.getItemAtPosition(0));
    assertEquals("Cafe Luna", places.getItemAtPosition(1));
  }

  private static String place(String id, String name) {
    return "{\"node\":{\"__type__\":{\"name\":\"Page\"},\"id\":\"" + id + "\",\"name\":\""
        + name + "\"}}";
  }

  // Returns true once the server's request log contains the given text as a substring. It sleeps
  // and idles the main looper before each fetch, and gives up after 200 rounds (about four
  // seconds), returning false.
  private static boolean waitForRequest(String request) throws Exception {
    String requests = "";
    for (int i = 0; i < 200 && !requests.contains(request); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      requests = standIn.send("GET", "/_requests", null);
    }
    return requests.contains(request);
  }
}
