/*
 * Drives a Robolectric news feed activity through opening an album photo in the consumption
 * gallery and closing that gallery with back. The server process is started once for the class,
 * and its url goes into the app's server url property before any activity exists, so the app's
 * requests reach it. The test stores the tag data for photo 43 on the server, binds an album view
 * to a story parsed from JSON, moves the album's pager to the second photo and opens the gallery.
 * It then polls the launcher until the current photo has its tags. The checks cover the fragment
 * type, the photo's id, tag and caption, and that back closes the gallery while the activity keeps
 * running.
 */
package com.facebook.feed.ui.attachments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.consumptiongallery.ConsumptionPhoto;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoGalleryFragment;
import com.facebook.photos.photogallery.GalleryLauncher;
import com.fasterxml.jackson.core.JsonFactory;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A photo of an album story tapped in the news feed opens in the consumption photo gallery, over
 * the feed's activity: its gallery launcher adds the gallery fragment on the tapped photo, whose
 * tags come from the server; back closes the gallery and leaves the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumptionPhotosGalleryLauncherTest {
  /**
   * Shared by the class setup, the teardown and the test; it stays null if the constructor threw,
   * which the teardown checks.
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
    // Cleared so the property does not outlive this class's server process.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void aTappedAlbumPhotoOpensInTheConsumptionGalleryOverTheFeed() throws Exception {
    // Stores the response for photo 43, the second subattachment, with exactly one tag; the
    // assertions further down expect that single tag.
    standIn.send("PUT", "/", "{\"43\": {\"id\": \"43\", \"tags\": {\"data\": ["
        + "{\"id\": \"7\", \"name\": \"Ada\", \"x\": 50, \"y\": 25}]}}}");
    GraphQLStory story = new FbObjectMapper(new JsonFactory()).readValue(
        "{\"id\":\"s1\",\"cache_id\":\"s1\",\"attachments\":[{\"subattachments\":["
            + photo("42", "On the road") + "," + photo("43", "At the lake") + "]}]}",
        GraphQLStory.class);

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class);
    intent.putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
        FragmentConstants.nativeNewsFeedFragmentType);
    FbChromeActivity activity =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    // The app's start signed the viewer in.
    StoryAttachmentViewAlbum album = new StoryAttachmentViewAlbum(activity);
    album.bindAttachment(story.getFirstAttachment(), StoryRenderContext.NEWSFEED);
    // Index 1 selects the second subattachment, photo 43 with the caption At the lake, which the
    // gallery should open on.
    album.getViewPager().setCurrentItem(1);
    album.openGallery();

    GalleryLauncher launcher = activity.getGalleryLauncher();
    ConsumptionPhoto photo = null;
    // Tags arrive from the server off the main thread, so this polls up to 200 times, 20 ms apart,
    // which is about 4 s. It stops early once the current photo exists and has a tag. If it never
    // does, photo can still be null and the id check then throws.
    for (int i = 0; i < 200 && (photo == null || photo.getTags().isEmpty()); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      photo = (ConsumptionPhoto) launcher.getCurrentPhoto();
    }
    Fragment gallery =
        activity.getSupportFragmentManager().findFragmentByTag("launchable_gallery_fragment");
    assertTrue(gallery instanceof ConsumptionPhotoGalleryFragment);
    assertEquals(43L, photo.getId());
    List<Tag> tags = photo.getTags();
    assertEquals(1, tags.size());
    assertEquals("Ada", tags.get(0).getName().getDisplayName());
    StringBuilder texts = new StringBuilder();
    collectTexts(gallery.getView(), texts);
    // Each text is wrapped in pipes, so this matches a whole TextView text rather than part of a
    // longer one; the failure message lists every text found.
    assertTrue(texts.toString(), texts.toString().contains("|At the lake|"));

    activity.onBackPressed();
    ShadowLooper.idleMainLooper();
    assertFalse(launcher.isGalleryLaunched());
    // Back must close only the gallery, not finish the feed's activity.
    assertFalse(activity.isFinishing());
  }

  /**
   * The id and caption are spliced in without escaping, so neither may contain a quote or a
   * backslash.
   */
  private static String photo(String id, String caption) {
    return "{\"description\":{\"text\":\"" + caption + "\"},\"media\":{\"id\":\"" + id + "\","
        + "\"image\":{\"uri\":\"https://example.test/" + id + ".jpg\",\"width\":720,"
        + "\"height\":480}}}";
  }

  /**
   * Walks depth first and appends each TextView's text in pipes; it checks only the view's own
   * visibility, so a visible child of a hidden parent still counts.
   */
  private static void collectTexts(View view, StringBuilder out) {
    if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
      out.append('|').append(((TextView) view).getText()).append('|');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }
}
