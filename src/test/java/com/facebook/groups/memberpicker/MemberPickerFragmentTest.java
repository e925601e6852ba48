package com.facebook.groups.memberpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.UserIterator;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.producers.ProducerSequenceBuilder;
import com.facebook.inject.FbInjector;
import com.facebook.testing.FingerTap;
import com.facebook.ui.images.fetch.ImageFetcher;
import com.facebook.ui.images.fetch.UrlImageFetcher;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The group member picker, opened from the app's start once the signed-in user's contacts sync
 * has filled the contacts store from the server's contact list: it lists the user's friends, each
 * name beside its picture (fetched from the picture's url that the contact list gives); a finger's
 * tap on a row picks the friend (its mark shows, drawn in a colour of its own, and the bar shows
 * the friend's picture, or a placeholder for a friend without one), a second unpicks, and Send
 * hands back the ids of the friends picked.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberPickerFragmentTest {
  private static StandInServerProcess standIn;

  /** Before the app starts, so its contacts sync reads the stand-in's list. */
  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    standIn.send("PUT", "/graphql/FetchContactsFullQuery", friendsListWithSmallPicture());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  /**
   * The image fetchers' process singletons keep the server of the app that made them: leave none
   * of another test's app behind.
   */
  public static void forgetImageFetchers() throws Exception {
    for (Class<?> singleton : new Class<?>[] {UrlImageFetcher.class, ImageFetcher.class,
        Orchestrator.class, ProducerSequenceBuilder.class}) {
      Field instance = singleton.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
  }

  @Before
  public void forgetOtherAppsImageFetchers() throws Exception {
    forgetImageFetchers();
  }

  /** The colour of Ann Lee's picture. */
  public static final int PICTURE_COLOUR = 0xFF3366CC;

  /**
   * Two friends of the user, as the server's contact list holds them: Ann Lee with a picture on
   * the server of the setting and two phone numbers, Bo Diaz with neither.
   */
  public static String friendsList() {
    return "{\"me\":{\"messenger_contacts\":{\"nodes\":["
        + "{\"id\":\"c1\",\"name\":{\"text\":\"Bo Diaz\"},"
        + "\"represented_profile\":{\"id\":\"101\",\"friendship_status\":\"ARE_FRIENDS\"}},"
        + "{\"id\":\"c2\",\"name\":{\"text\":\"Ann Lee\"},\"profile_picture\":{\"uri\":\""
        + System.getProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY) + "/102/picture\"},"
        + "\"phones\":[{\"display_number\":\"(650) 555-0101\","
        + "\"universal_number\":\"+16505550101\"},{\"display_number\":\"(650) 555-0202\","
        + "\"universal_number\":\"+16505550202\"}],"
        + "\"represented_profile\":{\"id\":\"102\",\"friendship_status\":\"ARE_FRIENDS\"}}],"
        + "\"page_info\":{\"delta_cursor\":\"d1\",\"end_cursor\":\"e1\",\"has_next_page\":false}}}}";
  }

  /** The contact list with a third friend, Cy Moss, whose picture on the server is 16x16. */
  public static String friendsListWithSmallPicture() {
    return friendsList().replace("}}],\"page_info\"", "}},{\"id\":\"c3\",\"name\":{\"text\":"
        + "\"Cy Moss\"},\"profile_picture\":{\"uri\":\""
        + System.getProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY) + "/103/picture\"},"
        + "\"represented_profile\":{\"id\":\"103\",\"friendship_status\":\"ARE_FRIENDS\"}}],"
        + "\"page_info\"");
  }

  /** Lets the app's start run until its contacts sync has stored the friends. */
  public static void awaitFriends(int count) throws Exception {
    final UserIterators userIterators =
        UserIterators.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()));
    // The store is read off the main thread, as the app reads it.
    Callable<Integer> countFriends = () -> {
      UserIterator friends = userIterators.createIterator(
          ContactCursorsQuery.create().setLinkTypes(ContactLinkType.FRIENDS));
      int stored = 0;
      for (; friends.hasNext(); friends.next()) {
        stored++;
      }
      return stored;
    };
    ExecutorService reader = Executors.newSingleThreadExecutor();
    try {
      for (int i = 0; i < 250 && reader.submit(countFriends).get() < count; i++) {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper();
      }
    } finally {
      reader.shutdown();
    }
  }

  /** Opens the launcher on the screen of the fragment type; the names its list shows. */
  public static FbChromeActivity open(int fragmentType, List<String> names) throws Exception {
    return open(new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT, fragmentType), names);
  }

  /** Opens the launcher with the intent; the names its list shows. */
  public static FbChromeActivity open(Intent intent, List<String> names) throws Exception {
    FbChromeActivity activity =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    ListView list = (ListView) activity.findViewById(R.id.friends_selector_list);
    for (int i = 0; i < 100 && list.getAdapter().getCount() < 3; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      Object item = list.getAdapter().getItem(i);
      if (item instanceof BaseToken) {
        names.add(((BaseToken) item).getDisplayName());
      }
    }
    return activity;
  }

  public static Button findButton(View view, String text) {
    if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
      return (Button) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        Button found = findButton(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The row the list shows for the friend of that name, on the window laid out. */
  public static View rowOf(ListView list, String name) {
    FingerTap.layOut(list);
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView label = (TextView) list.getChildAt(i).findViewById(R.id.label);
      if (label != null && name.contentEquals(label.getText())
          && list.getChildAt(i).getVisibility() == View.VISIBLE) {
        return list.getChildAt(i);
      }
    }
    throw new AssertionError("no row shows " + name);
  }

  /** The colour at the middle of the view, drawn as the screen draws it. */
  public static int drawnColour(View view) {
    Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(drawn));
    return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
  }

  /** Keeps Ann Lee's picture (64x64) and Cy Moss's (16x16), of one colour, on the stand-in. */
  public static void keepPicture(StandInServerProcess standIn) throws Exception {
    for (int size : new int[] {64, 16}) {
      Bitmap picture = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
      picture.eraseColor(PICTURE_COLOUR);
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      picture.compress(Bitmap.CompressFormat.PNG, 100, png);
      standIn.putPicture(size == 64 ? "/102/picture" : "/103/picture", png.toByteArray());
    }
  }

  /**
   * How wide the picture is drawn across the middle of the view: its pixels that are not clear
   * (the token's round edge is drawn part clear).
   */
  private static int drawnPictureWidth(View view) {
    Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(drawn));
    int width = 0;
    for (int x = 0; x < view.getWidth(); x++) {
      width += Color.alpha(drawn.getPixel(x, view.getHeight() / 2)) > 0 ? 1 : 0;
    }
    return width;
  }

  /**
   * The rows of Ann Lee (a 64x64 picture), Bo Diaz (none) and Cy Moss (16x16) are of one height
   * with the names at one x, and each picture is drawn as wide as in the picked token.
   */
  public static void assertRowsLineUpWithPicturesAsInTheToken(ListView list, View token)
      throws Exception {
    assertTrue(drawsPicture(() -> token));
    assertEquals(View.VISIBLE, rowOf(list, "Bo Diaz").findViewById(R.id.icon).getVisibility());
    for (String name : new String[] {"Ann Lee", "Cy Moss"}) {
      assertTrue(drawsPicture(() -> rowOf(list, name).findViewById(R.id.url_icon)));
      assertEquals(name, drawnPictureWidth(token),
          drawnPictureWidth(rowOf(list, name).findViewById(R.id.url_icon)));
      assertEquals(name, rowOf(list, "Bo Diaz").getHeight(), rowOf(list, name).getHeight());
      assertEquals(name, rowOf(list, "Bo Diaz").findViewById(R.id.label).getLeft(),
          rowOf(list, name).findViewById(R.id.label).getLeft());
    }
  }

  /** Whether the view, as the screen shows it, comes to draw Ann Lee's picture once fetched. */
  public static boolean drawsPicture(Callable<View> view) throws Exception {
    for (int i = 0; i < 250; i++) {
      View shown = view.call();
      FingerTap.layOut(shown);
      if (shown.getWidth() > 0 && drawnColour(shown) == PICTURE_COLOUR) {
        return true;
      }
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    return false;
  }

  /** The colour of the picked mark of the friend's row. */
  public static int markColour(ListView list, String name) {
    return drawnColour(rowOf(list, name).findViewById(R.id.is_picked_checkbox));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aPickedFriendsMarkHasItsOwnColourAndTheBarShowsAPlaceholderForThem()
      throws Exception {
    awaitFriends(3);
    FbChromeActivity activity = open(FragmentConstants.groupMemberPickerFragmentType,
        Lists.<String>newArrayList());
    ListView list = (ListView) activity.findViewById(R.id.friends_selector_list);
    int unpicked = markColour(list, "Ann Lee");
    assertEquals(unpicked, markColour(list, "Bo Diaz"));

    FingerTap.tap(rowOf(list, "Bo Diaz"));
    assertNotEquals(unpicked, markColour(list, "Bo Diaz"));
    // The mark shows the pick by its colour alone, with no word on it.
    assertEquals("", ((TextView) rowOf(list, "Bo Diaz").findViewById(R.id.is_picked_checkbox))
        .getText().toString());
    // Bo has no picture: his token in the bar shows the placeholder.
    LinearLayout bar = (LinearLayout) activity.findViewById(R.id.friends_selector_selected_tokens);
    assertEquals(1, bar.getChildCount());
    for (int i = 0; i < 200 && bar.getChildAt(0).getAlpha() < 1f; i++) {
      ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }
    FingerTap.layOut(bar);
    assertNotEquals(Color.TRANSPARENT, drawnColour(bar));

    FingerTap.tap(rowOf(list, "Bo Diaz"));
    assertEquals(unpicked, markColour(list, "Bo Diaz"));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aFriendsPictureShowsInTheirRowAsLargeAsOncePickedInTheBar() throws Exception {
    keepPicture(standIn);
    awaitFriends(3);
    FbChromeActivity activity = open(FragmentConstants.groupMemberPickerFragmentType,
        Lists.<String>newArrayList());
    ListView list = (ListView) activity.findViewById(R.id.friends_selector_list);
    assertTrue(drawsPicture(() -> rowOf(list, "Ann Lee").findViewById(R.id.url_icon)));

    FingerTap.tap(rowOf(list, "Ann Lee"));
    LinearLayout bar = (LinearLayout) activity.findViewById(R.id.friends_selector_selected_tokens);
    assertRowsLineUpWithPicturesAsInTheToken(list, bar.getChildAt(0));
    assertTrue(standIn.send("GET", "/_requests", null)
        .contains("{\"method\":\"GET\",\"path\":\"102/picture\""));
  }

  @Test
  public void theFriendsFromTheServerAreListedAndSendReturnsThePickedOne() throws Exception {
    awaitFriends(3);
    List<String> names = Lists.newArrayList();
    FbChromeActivity activity = open(FragmentConstants.groupMemberPickerFragmentType, names);
    assertEquals(ImmutableList.of("Ann Lee", "Bo Diaz", "Cy Moss"), names);

    // A row's name lies right of its picture (Ann's, from its url), and its picked mark shows no
    // word.
    ListView list = (ListView) activity.findViewById(R.id.friends_selector_list);
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    assertTrue(list.findViewById(R.id.url_icon).getRight() <= list.findViewById(R.id.label).getLeft());
    assertEquals("", ((TextView) list.findViewById(R.id.is_picked_checkbox)).getText().toString());

    // A finger's tap on a name picks that friend and shows the mark; a second tap unpicks.
    FingerTap.tap(rowOf(list, "Bo Diaz").findViewById(R.id.label));
    FingerTap.tap(rowOf(list, "Ann Lee").findViewById(R.id.is_picked_checkbox));
    assertTrue(((Checkable) rowOf(list, "Ann Lee").findViewById(R.id.is_picked_checkbox)).isChecked());
    FingerTap.tap(rowOf(list, "Ann Lee").findViewById(R.id.label));
    assertTrue(((Checkable) rowOf(list, "Bo Diaz").findViewById(R.id.is_picked_checkbox)).isChecked());
    assertFalse(((Checkable) rowOf(list, "Ann Lee").findViewById(R.id.is_picked_checkbox)).isChecked());
    FingerTap.tap(findButton(activity.getWindow().getDecorView(),
        activity.getString(R.string.member_picker_send_invites_button_text)));

    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(ImmutableList.of("101"), shadowOf(activity).getResultIntent()
        .getStringArrayListExtra(MemberPickerFragment.EXTRA_SELECTED_MEMBER_IDS));
  }
}
