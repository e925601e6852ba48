package com.facebook.ratingsection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.composer.activity.ComposerActivity;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.privacy.edit.EditPrivacyActivity;
import com.facebook.testing.FingerTap;
import com.facebook.widget.ratingbar.BetterRatingBar;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The rating section's link, with the collection of places to rate, maps through the app's link
 * mapper to the rating section screen, which shows a card for each place the server gives, its
 * text, stars and audience icon one below the other, and a review button with its word that opens
 * the review composer. The stars a finger taps stay on a card once the hint above the cards hides,
 * those it presses and then scrolls the list with do not, and a card's audience opens the audience
 * editor with that audience ticked; a Public card's audience icon is drawn in another colour than
 * a Friends card's. It runs in a sandbox of its own, since the link mapper is a process singleton.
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
    Activity screen = open("c1", 0);
    ListView list = (ListView) screen.findViewById(R.id.rating_section_list);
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

  @Test
  public void aCardsReviewButtonShowsItsWordAndOpensTheReviewComposer() throws Exception {
    Activity screen = open("c2", 0);
    TextView review = (TextView) card(screen, 0)
        .findViewById(R.id.rating_section_items_card_compose_review_button);
    assertEquals(screen.getString(R.string.review_composer_heading), review.getText().toString());
    FingerTap.tap(review);
    Intent composer = shadowOf(screen).getNextStartedActivityForResult().intent;
    assertEquals(ComposerActivity.class.getName(), composer.getComponent().getClassName());
  }

  @Test
  public void starsTappedOnACardStayAfterTheHintHides() throws Exception {
    Activity screen = open("c3", 3);
    View hint = screen.findViewById(R.id.rating_section_nux);
    assertEquals(View.VISIBLE, hint.getVisibility());
    // The first tap, on the 4th star of the first card and the 5th of the second.
    FingerTap.tap(card(screen, 0).findViewById(R.id.rating_section_items_card_rating_bar), 0.7f, 0.5f);
    FingerTap.tap(card(screen, 1).findViewById(R.id.rating_section_items_card_rating_bar), 0.9f, 0.5f);
    for (int i = 0; i < 500 && hint.getVisibility() != View.GONE; i++) {
      ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }
    assertEquals(View.GONE, hint.getVisibility());
    assertEquals(4, ((BetterRatingBar) card(screen, 0)
        .findViewById(R.id.rating_section_items_card_rating_bar)).getRating());
    assertEquals(5, ((BetterRatingBar) card(screen, 1)
        .findViewById(R.id.rating_section_items_card_rating_bar)).getRating());
  }

  @Test
  public void starsPressedByAFingerThatThenScrollsTheListAreNotKept() throws Exception {
    Activity screen = open("c6", 0);
    BetterRatingBar stars = (BetterRatingBar) card(screen, 0)
        .findViewById(R.id.rating_section_items_card_rating_bar);
    View window = FingerTap.layOut(stars);
    int[] at = new int[2];
    stars.getLocationInWindow(at);
    float x = at[0] + stars.getWidth() * 0.7f;
    float y = at[1] + stars.getHeight() / 2f;
    long down = SystemClock.uptimeMillis();
    window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    assertEquals(4, stars.getRating());
    // The finger goes up the screen: the list takes the touch over.
    window.dispatchTouchEvent(
        MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, x, y - 200, 0));
    window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x, y - 200, 0));
    ShadowLooper.idleMainLooper();
    assertEquals(0, ((BetterRatingBar) card(screen, 0)
        .findViewById(R.id.rating_section_items_card_rating_bar)).getRating());
  }

  @Test
  public void aCardsAudienceEditorListsTheAudiencesByNameWithTheCardsTicked() throws Exception {
    Activity screen = open("c4", 0);
    // The viewer's audiences not answered: the card's own is listed, ticked.
    ListView audiences = openAudienceEditor(screen);
    assertEquals("Friends", audiences.getAdapter().getItem(0));
    assertEquals(0, audiences.getCheckedItemPosition());

    standIn.send("PUT", "/graphql/ViewerPrivacyOptions", "{\"viewer\":{\"composer_privacy_options\":"
        + "{\"edges\":[{\"is_currently_selected\":true,\"node\":" + option("Public", "EVERYONE", "everyone")
        + "},{\"is_currently_selected\":false,\"node\":" + option("Friends", "ALL_FRIENDS", "friends")
        + "}]}}}");
    audiences = openAudienceEditor(screen);
    for (int i = 0; i < 200 && audiences.getAdapter().getCount() < 2; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    FingerTap.layOut(audiences);
    assertEquals("Public", audiences.getAdapter().getItem(0));
    assertEquals("Friends", audiences.getAdapter().getItem(1));
    assertEquals(1, audiences.getCheckedItemPosition());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aPublicCardsAudienceIconIsDrawnUnlikeAFriendsCards() throws Exception {
    Activity screen = open("c5", 0, option("Public", "EVERYONE", "everyone"));
    View publicIcon = card(screen, 0).findViewById(R.id.rating_section_items_card_privacy_icon);
    View friendsIcon = card(screen, 1).findViewById(R.id.rating_section_items_card_privacy_icon);
    assertNotEquals(drawnColour(friendsIcon), drawnColour(publicIcon));
  }

  /** The colour at the middle of the view, drawn as the screen draws it. */
  private static int drawnColour(View view) {
    Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(drawn));
    return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
  }

  /** Opens the rating section of the collection, its second place rated this many stars. */
  private static Activity open(String collection, int secondRating) throws Exception {
    return open(collection, secondRating, option("Friends", "ALL_FRIENDS", "friends"));
  }

  /** The same, the first place shown to the audience given. */
  private static Activity open(String collection, int secondRating, String firstAudience)
      throws Exception {
    standIn.send("PUT", "/graphql/RatingSectionItemsQuery", "{\"" + collection + "\":{"
        + "\"rating_title\":{\"text\":\"Rate places you went to\"},\"items\":{\"edges\":["
        + item("501", "Cafe Luna", 0, firstAudience) + ","
        + item("502", "Corner Books", secondRating, option("Friends", "ALL_FRIENDS", "friends"))
        + "]}}}");
    Application application = RuntimeEnvironment.getApplication();
    Intent intent = DefaultUriIntentMapper.getInstance(FbInjector.get(application))
        .getIntentForUri(application, "fb://rating_section?collection_id=" + collection);
    Activity screen = Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup().get();
    ListView list = (ListView) screen.findViewById(R.id.rating_section_list);
    for (int i = 0; i < 500 && list.getCount() < 2; i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    return screen;
  }

  /** The card shown at this place of the list, on the window laid out. */
  private static View card(Activity screen, int position) {
    ListView list = (ListView) screen.findViewById(R.id.rating_section_list);
    FingerTap.layOut(list);
    return list.getChildAt(position - list.getFirstVisiblePosition());
  }

  /** Taps the first card's audience; the editor it opens, drawn. */
  private static ListView openAudienceEditor(Activity screen) {
    FingerTap.tap(card(screen, 0)
        .findViewById(R.id.rating_section_items_card_privacy_icon_container));
    Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
    Activity editor = Robolectric.buildActivity(EditPrivacyActivity.class, edit).setup().get();
    ListView audiences = (ListView) editor.findViewById(R.id.list_view);
    FingerTap.layOut(audiences);
    return audiences;
  }

  private static String item(String id, String name, int rating, String audience) {
    return "{\"cursor\":\"" + id + "\",\"node\":{\"rating_prompt\":{\"text\":\"How was " + name
        + "?\"},\"node\":{\"__type__\":{\"name\":\"Page\"},\"id\":\"" + id + "\",\"name\":\""
        + name + "\",\"viewer_recommendation\":{\"page_rating\":" + rating + "},"
        + "\"rating_privacy_options\":{\"edges\":[{\"node\":" + audience + "}]}}}}";
  }

  /** An audience as the privacy option fragment asks for it: its label, value and icon. */
  private static String option(String label, String value, String icon) {
    return "{\"label\":\"" + label + "\",\"legacy_graph_api_privacy_json\":\"{\\\"value\\\":\\\""
        + value + "\\\"}\",\"icon_image\":{\"name\":\"" + icon + "\"}}";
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
