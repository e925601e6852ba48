/*
 * Launches the app under Robolectric against a local server process. The server's URL is put into
 * a system property before the first test and cleared after the last. Before each test, the static
 * instance fields of three timeline cache classes are reset by reflection. The test then sends two
 * GraphQL bodies to the process and opens the profile URI through the intent mapper. It polls the
 * main looper until the story header's menu button is shown, taps it, and compares the popover's
 * item titles with three string resources in order.
 */
package com.facebook.timeline;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.fragment.NewsFeedStoryHeaderTest;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.testing.FingerTap;
import com.facebook.timeline.cache.db.TimelineDbCache;
import com.facebook.timeline.cache.ram.TimelineRamCache;
import com.facebook.timeline.cache.ram.TimelineRamCacheServiceHandler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A story on the viewer's own timeline, opened from its profile link: a finger on its header's
 * menu button opens the timeline's story menu, which puts the viewer's items in its own order
 * (Save, View history, Delete).
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineStoryMenuTest {
  /**
   * Shared by every test in the class: created once in startStandIn and stopped once in
   * stopStandIn.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // The property is set before any activity in this class is built and stays set until
    // stopStandIn clears it after the last test.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // The field is null if the constructor in startStandIn threw, so stop is only called on a
    // process that was created.
    if (standIn != null) {
      standIn.stop();
    }
  }

  /** The timeline caches are process singletons: each test's app starts with empty ones. */
  @Before
  public void forgetTimelineCaches() throws Exception {
    // Each class must declare a static field named exactly instance, or getDeclaredField throws
    // NoSuchFieldException and the test fails before its body runs; setting it to null leaves no
    // earlier instance in that field.
    for (Class<?> singleton : new Class<?>[] {
        TimelineRamCacheServiceHandler.class, TimelineRamCache.class, TimelineDbCache.class}) {
      Field instance = singleton.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
  }

  @Test
  public void aStorysMenuButtonOpensTheTimelinesMenu() throws Exception {
    // Both bodies are sent before the activity is built. The story in the second body is
    // deletable, has an edit count of 1 and is NOT_SAVED, which matches the three items the final
    // assertion expects.
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"42\",\"name\":\"Jamie Doe\"}}");
    standIn.send("PUT", "/graphql/TimelineFirstUnitsQuery",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"42\",\"timeline_sections\":"
            + "{\"nodes\":[{\"id\":\"recent\",\"label\":\"Recent\"}]},\"first_section\":{\"nodes\":"
            + "[{\"__type__\":{\"name\":\"TimelineSection\"},\"id\":\"recent\",\"label\":"
            + "\"Recent\",\"timeline_units\":{\"edges\":[{\"node\":{\"__type__\":{\"name\":"
            + "\"Story\"},\"id\":\"s1\",\"cache_id\":\"s1\",\"legacy_api_story_id\":\"p1\","
            + "\"can_viewer_delete\":true,\"edit_history\":{\"count\":1},\"save_info\":"
            + "{\"viewer_save_state\":\"NOT_SAVED\"},\"actors\":[{\"__type__\":{\"name\":"
            + "\"User\"},\"id\":\"42\",\"name\":\"Jamie Doe\"}],\"message\":{\"text\":"
            + "\"Hello\"},\"inline_activities\":{\"nodes\":[{\"id\":\"ia1\",\"url\":"
            + "\"/ia1\"}]}}}]}}]}}}");
    Application application = RuntimeEnvironment.getApplication();
    // The intent comes from the URI mapper rather than being built by hand; the activity is then
    // built with it and taken through setup.
    Intent intent = DefaultUriIntentMapper.getInstance(FbInjector.get(application))
        .getIntentForUri(application, "fb://profile/42");
    FbChromeActivity activity =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    View screen = activity.getWindow().getDecorView();
    View menuButton = null;
    // Polls at most 500 rounds of a 20 ms sleep, about 10 seconds in all, and stops as soon as the
    // button exists and is shown. Idling the main looper each round lets posted work run between
    // checks.
    for (int i = 0; i < 500 && (menuButton == null || !menuButton.isShown()); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      // Each round lays out the decor view through FingerTap and searches the result again, so a
      // button added since the last round can be found.
      menuButton = FingerTap.layOut(screen).findViewById(R.id.feed_story_header_menu_button);
    }

    FingerTap.tap(menuButton);
    // The menu list is found through the feed header test's helper, and its adapter is cast to
    // PopoverMenu to read item count and titles.
    ListView list = NewsFeedStoryHeaderTest.findMenuList();
    PopoverMenu menu = (PopoverMenu) list.getAdapter();
    List<String> items = new ArrayList<String>();
    for (int i = 0; i < menu.getCount(); i++) {
      // String.valueOf turns each title into a String (a null title becomes "null"), so the list
      // can be compared by equals with the resource strings.
      items.add(String.valueOf(menu.getItem(i).getTitle()));
    }
    // Order matters here: Save, then View history, then Delete.
    assertEquals(Arrays.asList(activity.getString(R.string.feed_save_story),
        activity.getString(R.string.feed_view_history), activity.getString(R.string.timeline_delete)),
        items);
  }
}
