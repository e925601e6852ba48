/*
 * Opens one thread through the real thread list and thread view screens, served by a local server
 * process that is given two PNG images and a thread-list answer once for the class. The thread's
 * six messages carry an image typed as MessageImage, a PDF, an MP4, a location, an image known
 * only by its .png name, and plain text. Before each test, image-pipeline and display-cache
 * singletons are nulled and the threads cache is cleared; after it, the geocoder is emptied. The
 * test swaps the message adapter's listener for a recording proxy, finds each message's row by id
 * through row, and searches that row's view tree with shown. Each wait is a loop of idle: a short
 * sleep, then a run of the main looper.
 */
package com.facebook.orca.threadview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.android.GeocoderMethodAutoProvider;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchy;
import com.facebook.drawablehierarchy.view.DrawableHierarchyView;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.producers.ProducerSequenceBuilder;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.attachments.OtherAttachmentData;
import com.facebook.orca.cache.ThreadDisplayCache;
import com.facebook.orca.cache.ThreadsCache;
import com.facebook.orca.threadlist.ThreadListActivity;
import com.facebook.testing.FingerTap;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowLooper;

/**
 * A thread whose messages carry, from the server, pictures, a file, a video and a place, opened
 * from the thread list with a finger (signed in as user 42): both pictures are fetched from the
 * server and drawn, one known by its type and one by its file name; the file shows by its name
 * and a tap on it reaches the thread's listener; the video shows in its view; a tap on the place's
 * message opens its details, with the place's map described by its address; a text shows as
 * before, with none of these.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageItemViewAttachmentsTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    // Two blank PNGs of different shapes, 64x48 and 48x64, so drawnWidth can tell which file each
    // message drew.
    standIn.putPicture("/files/beach", png(64, 48));
    standIn.putPicture("/files/me.png", png(48, 64));
    // Thread t8 is between user 42 and user 8: m1 to m4 come from 8, and m5 and m6 from 42. m1's
    // image is typed by __type__ and its name has no extension, while m5's image has no type and
    // its name ends in .png.
    standIn.send("PUT", "/graphql/ThreadListQuery", "{\"viewer\":{\"message_threads\":{\"nodes\":[{"
        + "\"id\":\"t8\",\"is_group_thread\":false,\"is_viewer_subscribed\":true,"
        + "\"updated_time_precise\":\"2000\",\"unread_count\":0,\"participants\":{\"nodes\":["
        + "{\"actor\":{\"id\":\"42\",\"name\":\"Jamie Doe\"}},"
        + "{\"actor\":{\"id\":\"8\",\"name\":\"Eli Ward\"}}]},"
        + "\"messages\":{\"page_info\":{\"has_previous_page\":false},\"nodes\":["
        + message("m1", "8", "\"message_attachments\":[{\"__type__\":{\"name\":\"MessageImage\"},"
            + "\"id\":\"a1\",\"filename\":\"beach\",\"url\":\"http://cdn.test/files/beach\"}]") + ","
        + message("m2", "8", "\"message_attachments\":[{\"id\":\"a2\",\"filename\":\"plan.pdf\","
            + "\"filesize\":1234,\"url\":\"http://cdn.test/files/plan.pdf\"}]") + ","
        + message("m3", "8", "\"message_attachments\":[{\"id\":\"a3\",\"filename\":\"clip.mp4\","
            + "\"url\":\"http://cdn.test/files/clip.mp4\"}]") + ","
        + message("m4", "8", "\"message\":{\"text\":\"I am here\"},"
            + "\"location\":{\"latitude\":37.44,\"longitude\":-122.16}") + ","
        + message("m5", "42", "\"message_attachments\":[{\"id\":\"a5\",\"filename\":\"me.png\","
            + "\"url\":\"http://cdn.test/files/me.png\"}]") + ","
        + message("m6", "42", "\"message\":{\"text\":\"See you there\"}")
        + "]}}],\"count\":1,\"sync_sequence_id\":\"5\"}}}");
  }

  /**
   * Builds one message node whose timestamp is the id's digits followed by "00", so "m4" gets
   * "400" and the messages run in id order; the sender carries an id only.
   */
  private static String message(String id, String senderId, String content) {
    return "{\"id\":\"" + id + "\",\"timestamp_precise\":\"" + id.substring(1) + "00\","
        + "\"message_sender\":{\"actor\":{\"id\":\"" + senderId + "\"}}," + content + "}";
  }

  /**
   * Encodes a blank ARGB bitmap of the given size as PNG bytes.
   */
  private static byte[] png(int width, int height) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        .compress(Bitmap.CompressFormat.PNG, 100, out);
    return out.toByteArray();
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared before stopping so other classes do not reach a stopped server.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  /** Process singletons that keep the app, or the server, of another test: none is left. */
  @Before
  public void forgetSingletons() throws Exception {
    // Each of these classes keeps a static field named "instance"; nulling it makes the next use
    // build a fresh one with this test's application and server.
    for (Class<?> singleton : new Class<?>[] {
        ThreadDisplayCache.class, Orchestrator.class, ProducerSequenceBuilder.class}) {
      Field instance = singleton.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
    // The threads cache is cleared rather than nulled, so it cannot answer with a thread list
    // loaded by an earlier test.
    ThreadsCache.getInstance(FbInjector.get(RuntimeEnvironment.getApplication())).clear();
  }

  /** The device's geocoder (a process singleton) finds no address again for other tests. */
  @After
  public void forgetAddress() {
    // Reset after the test because the test sets one address on the shared geocoder.
    geocoder().setFromLocation(Collections.<Address>emptyList());
  }

  private static ShadowGeocoder geocoder() {
    return shadowOf(GeocoderMethodAutoProvider.getGeocoder(
        FbInjector.get(RuntimeEnvironment.getApplication())));
  }

  @Test
  public void theThreadShowsItsPicturesFileVideoAndPlace() throws Exception {
    // Locality, admin area and country joined with ", " give "Palo Alto, CA, United States", the
    // description asserted on the map below.
    Address address = new Address(Locale.US);
    address.setLocality("Palo Alto");
    address.setAdminArea("CA");
    address.setCountryName("United States");
    geocoder().setFromLocation(Collections.singletonList(address));
    ThreadListActivity threadList =
        Robolectric.buildActivity(ThreadListActivity.class).setup().get();
    ListView threads =
        (ListView) ((ViewGroup) threadList.findViewById(android.R.id.content)).getChildAt(0);
    // getChildCount counts only laid-out rows, so each round idles and then lays the list out
    // before checking again, for up to 200 rounds.
    for (int i = 0; i < 200 && threads.getChildCount() < 1; i++) {
      idle();
      FingerTap.layOut(threads);
    }
    // Tapping the first row records an intent for the thread view instead of starting it.
    FingerTap.tap(threads.getChildAt(0));
    Intent opened = shadowOf(threadList).getNextStartedActivity();
    assertNotNull(opened);
    Activity thread = Robolectric.buildActivity(ThreadViewActivity.class, opened).setup().get();
    ListView messages = findList(thread.findViewById(android.R.id.content));
    // m6 is the newest message, so its row appearing means the thread has loaded.
    for (int i = 0; i < 200 && row(messages, "m6") == null; i++) {
      idle();
    }
    MessageListAdapter adapter = (MessageListAdapter) messages.getAdapter();
    // The original listener is kept so the proxy can pass every call on to it.
    final MessageListAdapter$Listener threadListener = adapter.listener;
    final List<OtherAttachmentData> filesOpened = new ArrayList<OtherAttachmentData>();
    // A dynamic proxy over the listener interface records the first argument of
    // onOtherAttachmentClicked, then forwards every call, that one included, to the original
    // listener, so the screen behaves as before.
    adapter.listener = (MessageListAdapter$Listener) Proxy.newProxyInstance(
        MessageListAdapter$Listener.class.getClassLoader(),
        new Class<?>[] {MessageListAdapter$Listener.class}, (proxy, method, args) -> {
          if (method.getName().equals("onOtherAttachmentClicked")) {
            filesOpened.add((OtherAttachmentData) args[0]);
          }
          return method.invoke(threadListener, args);
        });

    // m1 drew the 64-wide beach image and m5 drew the 48-wide me.png image.
    assertEquals(64, drawnWidth(messages, "m1"));
    assertEquals(48, drawnWidth(messages, "m5"));
    // Reads back the server's request log as text; each fetched file appears with its path,
    // without a leading slash.
    String requests = standIn.send("GET", "/_requests", null);
    assertTrue(requests, requests.contains("\"path\":\"files/beach\""));
    assertTrue(requests, requests.contains("\"path\":\"files/me.png\""));

    // The file attachment view's first child is the text view that holds the file name.
    TextView file = (TextView) ((ViewGroup) shown(row(messages, "m2"),
        ThreadViewOtherAttachmentsView.class)).getChildAt(0);
    assertEquals("plan.pdf", file.getText().toString());
    // A tap on the name must reach the listener with the attachment's data.
    FingerTap.tap(file);
    assertEquals(1, filesOpened.size());
    assertEquals("plan.pdf", filesOpened.get(0).fileName);

    assertNotNull(shown(row(messages, "m3"), ThreadViewVideoAttachmentView.class));

    View mapMessage = row(messages, "m4");
    // Before the tap, m4's map view is hidden.
    assertEquals(View.GONE, mapMessage.findViewById(R.id.message_map).getVisibility());
    // Taps the row at 0.9 of its width and half its height.
    FingerTap.tap(mapMessage, 0.9f, 0.5f);
    View map = null;
    // The row is looked up again each round because row lays out the list again and may return a
    // different view. The loop ends once the map's description matches the geocoded address, or
    // after 200 rounds.
    for (int i = 0; i < 200 && (map == null || !"Palo Alto, CA, United States".equals(
        String.valueOf(map.getContentDescription()))); i++) {
      idle();
      map = row(messages, "m4").findViewById(R.id.message_map);
    }
    assertEquals(View.VISIBLE, map.getVisibility());
    assertEquals("Palo Alto, CA, United States", String.valueOf(map.getContentDescription()));

    View text = row(messages, "m6");
    assertEquals("See you there",
        ((TextView) text.findViewById(R.id.message_text)).getText().toString());
    // The plain text row must show none of the three attachment views, and its map stays hidden.
    for (Class<?> attachmentView : new Class<?>[] {ThreadViewImageAttachmentView.class,
        ThreadViewVideoAttachmentView.class, ThreadViewOtherAttachmentsView.class}) {
      assertEquals(null, shown(text, attachmentView));
    }
    assertEquals(View.GONE, text.findViewById(R.id.message_map).getVisibility());
  }

  /** The width of the picture that the message's photo view draws, once drawn. */
  private static int drawnWidth(ListView messages, String messageId) throws Exception {
    // Polls for up to 500 rounds. The photo view's first child is a DrawableHierarchyView, whose
    // hierarchy is read until its actual image is shown; the method then returns that image's
    // intrinsic width.
    GenericDrawableHierarchy hierarchy = null;
    for (int i = 0; i < 500 && (hierarchy == null || !hierarchy.isActualImageShown()); i++) {
      idle();
      View photos = shown(row(messages, messageId), ThreadViewImageAttachmentView.class);
      hierarchy = photos == null ? null : (GenericDrawableHierarchy)
          ((DrawableHierarchyView) ((ViewGroup) photos).getChildAt(0)).getDrawableHierarchy();
    }
    // Fails here if the image never showed within the 500 rounds.
    assertTrue(hierarchy.isActualImageShown());
    return hierarchy.getActualImage().getIntrinsicWidth();
  }

  /** The message's row, scrolled into the list laid out at 480x800; null while it has none. */
  private static MessageItemView row(ListView messages, String messageId) {
    // Scans adapter positions rather than child views, because rows off screen have no view; items
    // that are not RowMessageItem are skipped.
    for (int position = 0; position < messages.getCount(); position++) {
      Object item = messages.getItemAtPosition(position);
      if (item instanceof RowMessageItem
          && messageId.equals(((RowMessageItem) item).message.id)) {
        // Selecting the position scrolls it into view, and the layout then creates its row. The
        // child index is the position minus the first visible position, so position 5 with 3 first
        // visible gives child 2.
        messages.setSelection(position);
        FingerTap.layOut(messages);
        return (MessageItemView) messages.getChildAt(
            position - messages.getFirstVisiblePosition());
      }
    }
    // Lays the list out even when nothing matched, so a caller's polling loop moves the list along
    // while messages are still loading.
    FingerTap.layOut(messages);
    return null;
  }

  /** The view of that kind that the row shows; null when it shows none. */
  private static View shown(View view, Class<?> kind) {
    // A matching view that is hidden gives null, and its children are not searched.
    if (kind.isInstance(view)) {
      return view.isShown() ? view : null;
    }
    // Searches the children depth first; the first shown match wins.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = shown(((ViewGroup) view).getChildAt(i), kind);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static ListView findList(View view) {
    // Returns the first ListView found in a depth-first walk, or null.
    if (view instanceof ListView) {
      return (ListView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      ListView found = findList(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static void idle() throws InterruptedException {
    // The sleep gives background fetches time to finish; idling the main looper then runs the
    // callbacks they posted.
    Thread.sleep(20);
    ShadowLooper.idleMainLooper();
  }
}
