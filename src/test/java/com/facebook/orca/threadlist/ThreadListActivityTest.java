/*
 * Drives the thread list and thread view screens against a local server process started once for
 * the class, whose URL reaches the app through a system property set before any activity is built.
 * The test primes the server's answer to the thread list query, clears the process-wide threads
 * cache, then polls by sleeping and running the main looper until the list fills. A click on the
 * first row yields a recorded intent, which is replayed into a new thread view activity, polled
 * the same way until both messages arrive.
 */
package com.facebook.orca.threadlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.orca.cache.ThreadsCache;
import com.facebook.orca.threadview.RowMessageItem;
import com.facebook.orca.threadview.ThreadViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The thread list screen, started in the app as it runs: the inbox comes from the server's thread
 * list (fetch_thread_list through the threads queue), and a tapped thread opens its thread view,
 * which shows the thread's messages, oldest first (fetch_thread).
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadListActivityTest {
  /**
   * Shared by both class hooks: created in startStandIn and stopped in stopStandIn.
   */
  private static StandInServerProcess standIn;

  /** Before the app starts, so its requests go to the stand-in. */
  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared first so later test classes in the same JVM do not send requests to a server that is
    // being stopped.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // Null when the constructor threw in startStandIn.
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void theInboxFromTheServerIsListedAndATappedThreadOpensItsThreadView() throws Exception {
    // Primes the answer to the thread list query: one group thread "777" named "Trip", with
    // participants 1 and 2 and two messages, m1 at 900 and m2 at 1000.
    standIn.send("PUT", "/graphql/ThreadListQuery", "{\"viewer\":{\"message_threads\":{"
        + "\"nodes\":[{\"id\":\"777\",\"name\":\"Trip\",\"is_group_thread\":true,"
        + "\"updated_time_precise\":\"1000\",\"unread_count\":0,\"participants\":{\"nodes\":["
        + "{\"actor\":{\"id\":\"1\",\"name\":\"Ann\"}},{\"actor\":{\"id\":\"2\",\"name\":\"Bo\"}}]},"
        + "\"messages\":{\"page_info\":{\"has_previous_page\":false},\"nodes\":["
        + "{\"id\":\"m1\",\"timestamp_precise\":\"900\",\"message\":{\"text\":\"Hi\"},"
        + "\"message_sender\":{\"actor\":{\"id\":\"2\",\"name\":\"Bo\"}}},"
        + "{\"id\":\"m2\",\"timestamp_precise\":\"1000\",\"message\":{\"text\":\"Hello\"},"
        + "\"message_sender\":{\"actor\":{\"id\":\"1\",\"name\":\"Ann\"}}}]}}],"
        + "\"count\":1,\"sync_sequence_id\":\"5\"}}}");

    // The threads cache lives as long as the process: no list another test loaded answers here.
    ThreadsCache.getInstance(FbInjector.get(RuntimeEnvironment.getApplication())).clear();
    ThreadListActivity activity = Robolectric.buildActivity(ThreadListActivity.class).setup().get();
    // The list is the first child of the content frame.
    ListView listView =
        (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    // Up to 100 rounds of 20 ms, about two seconds: the sleep lets the background fetch finish,
    // and idling the main looper delivers its result to the adapter.
    for (int i = 0; i < 100 && listView.getCount() == 0; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }

    assertEquals(1, listView.getCount());
    TextView name = (TextView) listView.getChildAt(0).findViewById(R.id.thread_item_name);
    assertEquals("Trip", name.getText().toString());
    // Robolectric does not start the thread view itself; the click only records the intent, which
    // the next line reads back.
    listView.performItemClick(listView.getChildAt(0), 0, 0);
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(ThreadViewActivity.class.getName(), started.getComponent().getClassName());
    // Built from the recorded intent, so it carries the tapped thread.
    ThreadViewActivity threadView =
        Robolectric.buildActivity(ThreadViewActivity.class, started).setup().get();
    ListView messages = (ListView) ((ViewGroup) ((ViewGroup) threadView.findViewById(
        android.R.id.content)).getChildAt(0)).getChildAt(0);
    // Polls on the adapter count until both m1 and m2 have arrived.
    for (int i = 0; i < 100 && messages.getAdapter().getCount() < 2; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(2, messages.getAdapter().getCount());
    // Index 0 holds m1, the message with the earlier timestamp (900 against 1000), so the rows run
    // oldest first.
    assertEquals("m1", ((RowMessageItem) messages.getAdapter().getItem(0)).message.id);
    assertEquals("Hello", ((RowMessageItem) messages.getAdapter().getItem(1)).message.text);
  }
}
