package com.facebook.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.events.model.EventUser;
import com.facebook.events.model.EventUser$Builder;
import com.facebook.events.permalink.EventPermalinkController;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.widget.titlebar.DefaultFbTitleBar;
import com.google.common.collect.ImmutableList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

/**
 * The events screens opened as the app opens them: the hosts list from the permalink's opener, the
 * birthdays from their link (answered by the stand-in server) and the event feed from its link,
 * with its title. The app is the one of the manifest; it runs in a sandbox of its own, since the
 * link handler is a process singleton.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.events")
public class EventsScreensTest {
  /**
   * Static because the class-level start and stop methods that manage it are static.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // The property is cleared first. stop() is called only when the constructor got far enough to
    // assign standIn.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void hostsListShowsEachHostsNameBesideThePicture() throws Exception {
    // Event id "7" with two hosts. The activity this starts is picked up by openStarted.
    controller().openUserList(app(), "7", ImmutableList.of(host("1", "Ann Lee"), host("2", "Bo Chen")));

    FbChromeActivity activity = openStarted();

    String shown = texts(activity.findViewById(R.id.fragment_container));
    // On failure, the whole flattened text becomes the assertion message.
    assertTrue(shown, shown.contains("|Ann Lee|") && shown.contains("|Bo Chen|"));
    View name = activity.findViewById(R.id.event_host_name);
    // The name's left edge is at or right of the picture's right edge within the same parent, so
    // the name sits beside the picture. This needs the layout done in open.
    assertTrue(name.getLeft() >= ((View) name.getParent()).findViewById(R.id.event_host_image).getRight());
  }

  @Test
  public void birthdaysLinkListsTheBirthdaysTheServerGives() throws Exception {
    Calendar today = Calendar.getInstance();
    // Calendar months start at 0, so March gives 2 + 1 = 3. Every person's birthday is today's
    // date.
    String birthdate = "\"birthdate\":{\"day\":" + today.get(Calendar.DAY_OF_MONTH)
        + ",\"month\":" + (today.get(Calendar.MONTH) + 1) + "}";
    // The PUT programs the answer for this query's path. has_next_page is false, so the answer is
    // a single page of three people.
    standIn.send("PUT", "/graphql/FetchUpcomingBirthdaysQuery", "{\"viewer\":{\"upcoming_birthdays\":"
        + "{\"nodes\":[{\"id\":\"11\",\"name\":\"Ann Lee\"," + birthdate + "},"
        + "{\"id\":\"12\",\"name\":\"Bo Chen\"," + birthdate + "},"
        + "{\"id\":\"13\",\"name\":\"Cy Diaz\"," + birthdate + "}],"
        + "\"page_info\":{\"has_next_page\":false}}}}");

    // showBirthdays must report true; the activity it started is then opened below.
    assertTrue(controller().showBirthdays(app()));
    FbChromeActivity activity = openStarted();

    String shown = texts(activity.findViewById(R.id.events_upcoming_birthdays_list));
    assertTrue(shown, shown.contains("|Ann Lee|") && shown.contains("|Bo Chen|")
        && shown.contains("|Cy Diaz|"));
  }

  @Test
  public void eventFeedShowsItsTitle() throws Exception {
    // The feed link is mapped by the same mapper the app uses, with event id 7.
    Intent link = DefaultUriIntentMapper.getInstance(FbInjector.get(app()))
        .getIntentForUri(app(), "fb://event/7/feed");

    FbChromeActivity activity = open(link);

    DefaultFbTitleBar titleBar = (DefaultFbTitleBar) activity.findViewById(R.id.titlebar);
    assertEquals("Event feed", titleBar.getTitle().toString());
  }

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  private static EventPermalinkController controller() {
    return EventPermalinkController.getInstance(FbInjector.get(app()));
  }

  private static EventUser host(String id, String name) {
    return new EventUser$Builder().setId(id).setName(name).build();
  }

  /** The screen that the last link opened. */
  private static FbChromeActivity openStarted() throws Exception {
    // Takes the next activity intent the application started, and fails unless that intent targets
    // FbChromeActivity.
    Intent started = shadowOf(app()).getNextStartedActivity();
    assertEquals(FbChromeActivity.class.getName(), started.getComponent().getClassName());
    return open(started);
  }

  private static FbChromeActivity open(Intent intent) throws Exception {
    // Forces the intent's class to FbChromeActivity, whatever component the intent named.
    intent.setClass(app(), FbChromeActivity.class);
    FbChromeActivity activity =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    // Waits a fixed 50 rounds of 20 ms sleep plus an idle, about 1 second, for background results
    // to reach the main thread.
    for (int i = 0; i < 50; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    View decor = activity.getWindow().getDecorView();
    // Measuring and laying out the decor view with exact sizes gives real positions for the
    // getLeft and getRight checks. The 4000 height leaves room for every row of the lists.
    decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, 1080, 4000);
    return activity;
  }

  /**
   * Depth first, in child order. For a list showing "Ann Lee" and then "Bo Chen" it returns "|Ann
   * Lee||Bo Chen|", so a search for "|Ann Lee|" matches a whole text only.
   */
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
