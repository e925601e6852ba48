package com.facebook.composer.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.composer.activity.ComposerActivity;
import com.facebook.groups.memberpicker.MemberPickerFragmentTest;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.photos.mediapicker.MediaPickerActivityTest;
import com.facebook.tagging.conversion.TagSuggestionsAndSelectorActivity;
import com.facebook.testing.FingerTap;
import com.facebook.widget.tokenizedtypeahead.TokenizedAutoCompleteTextView;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

import com.google.common.collect.ImmutableList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.TreeSet;

/**
 * Tagging people in a photo post, from the feed's Photo with two device photos: the composer's
 * tag-people button opens the tag selector, where a picked friend leaves the others listed and
 * takes the place of the text typed to find it; back in the composer the meta text names the
 * people tagged beside the place checked in at, a tap on the names opens the tag selector again,
 * the tag-people button turns to its active colour, and Post uploads the tags and the place. In a
 * sandbox of its own: the privacy options cache and the check-in singletons are process state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.facebook.privacy.service", "com.facebook.places.checkin"})
public class ComposerTagPeopleTest {
  private static StandInServerProcess standIn;
  private static Intent composerStart;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    standIn.send("PUT", "/graphql/ViewerPrivacyOptions", "{\"viewer\":{\"composer_privacy_options\":"
        + "{\"edges\":[{\"is_currently_selected\":true,\"node\":{\"label\":\"Friends\","
        + "\"legacy_graph_api_privacy_json\":\"{\\\"value\\\":\\\"ALL_FRIENDS\\\"}\","
        + "\"icon_image\":{\"name\":\"friends\"}}}]}}}");
    standIn.send("PUT", "/graphql/FetchContactsFullQuery", "{\"me\":{\"messenger_contacts\":"
        + "{\"nodes\":[" + friend("201", "Mara Quinn") + "," + friend("202", "Ines Duarte") + ","
        + friend("203", "Bo Diaz") + "],\"page_info\":{\"delta_cursor\":\"d1\","
        + "\"end_cursor\":\"e1\",\"has_next_page\":false}}}}");
    standIn.send("PUT", "/graphql/CheckinHistoryMostRecentQuery", "{\"me\":{\"place_visits\":"
        + "{\"nodes\":[{\"place\":{\"id\":\"1501\",\"name\":\"Blue Lake Park\","
        + "\"profile_picture\":{\"uri\":\"http://p/1501\"}}}]}}}");
  }

  private static String friend(String id, String name) {
    return "{\"id\":\"c" + id + "\",\"name\":{\"text\":\"" + name + "\"},"
        + "\"represented_profile\":{\"id\":\"" + id + "\",\"friendship_status\":\"ARE_FRIENDS\"}}";
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void aPickedFriendLeavesTheOthersListedAndTakesThePlaceOfTheTypedText() throws Exception {
    Activity tagger = openTagger(openComposer(), 3);
    ListView friends = (ListView) tagger.findViewById(R.id.friend_suggestions_list);
    TokenizedAutoCompleteTextView field =
        (TokenizedAutoCompleteTextView) tagger.findViewById(R.id.friend_suggestions_text);

    pick(friends, "Mara Quinn");
    assertEquals(ImmutableList.of("Bo Diaz", "Ines Duarte", "Mara Quinn"), listed(friends, 3));
    field.append("Ine");
    assertEquals(ImmutableList.of("Ines Duarte"), listed(friends, 1));
    pick(friends, "Ines Duarte");
    assertEquals("Mara Quinn Ines Duarte", field.getText().toString().trim());
    assertEquals(ImmutableList.of("Bo Diaz", "Ines Duarte", "Mara Quinn"), listed(friends, 3));
  }

  @Test
  public void theComposerNamesThePeopleTaggedBesideThePlaceAndATapOnThemOpensTheTagger()
      throws Exception {
    FbChromeActivity feed = openFeed();
    ComposerActivity composer = openComposer(feed);
    View tagPeople = composer.findViewById(R.id.tag_people);
    int inactiveColor = color(tagPeople);
    tagFriends(composer, "Mara Quinn");
    View status = composer.findViewById(R.id.composer_status_view);
    assertTrue(ComposerStatusPostTest.findText(status, " \u2014 with Mara Quinn") != null);
    assertNotEquals(inactiveColor, color(tagPeople));
    tagFriends(composer, "Ines Duarte");

    FingerTap.tap(composer.findViewById(R.id.tag_place));
    Intent open = shadowOf(composer).peekNextStartedActivityForResult().intent;
    Activity picker =
        Robolectric.buildActivity(ComposerPhotoPostTest.activityClass(open), open).setup().get();
    ListView places = (ListView) picker.findViewById(R.id.place_picker_list);
    for (int i = 0; i < 200 && places.getCount() < 1; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    places.performItemClick(null, 0, 0);
    ComposerPhotoPostTest.returnResult(composer, picker);
    String metaText = " \u2014 with Mara Quinn and 1 other at Blue Lake Park";
    TextView names = (TextView) ComposerStatusPostTest.findText(status, metaText);
    assertTrue(names != null);

    tapText(names, "Mara Quinn");
    assertEquals(TagSuggestionsAndSelectorActivity.class.getName(),
        shadowOf(composer).getNextStartedActivityForResult().intent.getComponent().getClassName());

    ComposerStatusPostTest.findText(composer.findViewById(R.id.composer_titlebar), "Post")
        .performClick();
    assertTrue(composer.isFinishing());
    shadowOf(feed).receiveResult(
        composerStart, shadowOf(composer).getResultCode(), shadowOf(composer).getResultIntent());
    String upload = "\"tags\":\"201,202\",\"place\":\"1501\",\"attached_media[0]\"";
    String requests = "";
    for (int i = 0; i < 300 && !requests.contains(upload); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      requests = standIn.send("GET", "/_requests", null);
    }
    assertTrue(requests, requests.contains(upload));
    // The check-in ends in this test, not in the next one's setup: it syncs the history.
    assertEquals(1, ComposerCheckinTest.historySyncsStarted());
  }

  private static FbChromeActivity openFeed() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
            FragmentConstants.nativeNewsFeedFragmentType);
    FbChromeActivity feed = Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    return feed;
  }

  private static ComposerActivity openComposer() throws Exception {
    return openComposer(openFeed());
  }

  /** The feed's Photo, both device photos picked: the composer holding them. */
  private static ComposerActivity openComposer(FbChromeActivity feed) throws Exception {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    MediaPickerActivityTest.putDevicePhotos("beach.jpg", "dunes.jpg");
    MemberPickerFragmentTest.awaitFriends(3);
    Activity picker = ComposerPhotoPostTest.openPicker(feed);
    GridView grid = MediaPickerActivityTest.drawnGrid(picker);
    for (int i = 0; i < 2; i++) {
      grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
    }
    picker.onBackPressed();
    ComposerPhotoPostTest.returnResult(feed, picker);
    composerStart = shadowOf(feed).getNextStartedActivityForResult().intent;
    ComposerActivity composer =
        Robolectric.buildActivity(ComposerActivity.class, composerStart).setup().get();
    ShadowLooper.idleMainLooper();
    return composer;
  }

  /** The composer's tag-people button, tapped: the tag selector, listing the friends. */
  private static Activity openTagger(ComposerActivity composer, int friends) throws Exception {
    FingerTap.tap(composer.findViewById(R.id.tag_people));
    Intent open = shadowOf(composer).peekNextStartedActivityForResult().intent;
    Activity tagger =
        Robolectric.buildActivity(ComposerPhotoPostTest.activityClass(open), open).setup().get();
    listed((ListView) tagger.findViewById(R.id.friend_suggestions_list), friends);
    return tagger;
  }

  /** Picks one more friend in the tag selector, then Done. */
  private static void tagFriends(ComposerActivity composer, String name) throws Exception {
    Activity tagger = openTagger(composer, 3);
    pick((ListView) tagger.findViewById(R.id.friend_suggestions_list), name);
    FingerTap.tap(tagger.findViewById(R.id.friend_suggestions_done));
    ComposerPhotoPostTest.returnResult(composer, tagger);
  }

  /** A finger's tap on the friend's row. */
  private static void pick(ListView friends, String name) {
    FingerTap.tap(MemberPickerFragmentTest.rowOf(friends, name));
  }

  /** The names the list shows, once it shows as many as expected (its filtering runs aside). */
  private static List<String> listed(ListView friends, int expected) throws Exception {
    TreeSet<String> names = new TreeSet<>();
    for (int i = 0; i < 200 && (i == 0 || names.size() != expected); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      names.clear();
      for (int j = 0; j < friends.getAdapter().getCount(); j++) {
        Object item = friends.getAdapter().getItem(j);
        if (item instanceof BaseToken) {
          names.add(((BaseToken) item).getDisplayName());
        }
      }
    }
    return ImmutableList.copyOf(names);
  }

  /**
   * A tap on the middle of the words: the link under it is clicked, as the text view's link
   * movement does with a finger's tap (the host's text measure can't place the words on the line).
   */
  private static void tapText(TextView view, String words) {
    Spanned text = (Spanned) view.getText();
    int offset = text.toString().indexOf(words) + words.length() / 2;
    ClickableSpan[] links = text.getSpans(offset, offset, ClickableSpan.class);
    assertEquals(1, links.length);
    links[0].onClick(view);
    ShadowLooper.idleMainLooper();
  }

  /** The colour of the footer button's picture. */
  private static int color(View footerButton) {
    ImageView picture = (ImageView) footerButton.findViewById(R.id.badgeable_image_button);
    return ((GradientDrawable) picture.getDrawable()).getColor().getDefaultColor();
  }
}
