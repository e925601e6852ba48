package com.facebook.ratingsection;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The rating section's link, with the collection of places to rate, maps through the app's link
 * mapper to the rating section screen, which shows a card for each place the server gives, its
 * text, stars and audience icon one below the other. It runs in a sandbox of its own, since the
 * link mapper is a process singleton.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.ratingsection")
public class RatingSectionLinkTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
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
  public void ratingSectionLinkShowsACardForEachPlace() throws Exception {
    standIn.send("PUT", "/graphql/RatingSectionItemsQuery", "{\"c1\":{"
        + "\"rating_title\":{\"text\":\"Rate places you went to\"},\"items\":{\"edges\":["
        + item("p1", "Cafe Luna") + "," + item("p2", "Corner Books") + "]}}}");
    Application application = RuntimeEnvironment.getApplication();
    Intent intent = DefaultUriIntentMapper.getInstance(FbInjector.get(application))
        .getIntentForUri(application, "fb://rating_section?collection_id=c1");
    Activity screen = Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup().get();
    ListView list = (ListView) screen.findViewById(R.id.rating_section_list);
    for (int i = 0; i < 500 && list.getCount() < 2; i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }

    View root = screen.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    String shown = texts(root);
    assertTrue(shown, shown.contains("|Rate places you went to|")
        && shown.contains("|How was Cafe Luna?|") && shown.contains("|How was Corner Books?|"));
    // A card's text, stars and audience icon lie one below the other.
    View text = list.findViewById(R.id.rating_section_items_card_text);
    View stars = list.findViewById(R.id.rating_section_items_card_rating_bar);
    View audience = list.findViewById(R.id.rating_section_items_card_privacy_icon_container);
    assertTrue(text.getBottom() <= stars.getTop() && stars.getBottom() <= audience.getTop());
  }

  private static String item(String id, String name) {
    return "{\"cursor\":\"" + id + "\",\"node\":{\"rating_prompt\":{\"text\":\"How was " + name
        + "?\"},\"node\":{\"__type__\":{\"name\":\"Page\"},\"id\":\"" + id + "\",\"name\":\""
        + name + "\",\"rating_privacy_options\":{\"edges\":[{\"node\":{\"name\":\"Public\"}}]}}}}";
  }

  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view instanceof TextView) {
      out.append('|').append(((TextView) view).getText()).append('|');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.append(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out.toString();
  }
}
