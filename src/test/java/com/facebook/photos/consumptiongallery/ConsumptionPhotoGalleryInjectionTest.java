package com.facebook.photos.consumptiongallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.facebook.graphql.model.GraphQLLikersOfContentConnection$Builder;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.photos.annotation.ConsumptionGalleryMenuDelegate;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.event.FlyoutEvents$LikeActionResultEvent;
import com.google.common.collect.ImmutableList;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The consumption photo gallery in the app as it starts: its module (installed with the media
 * gallery's) gives the gallery its menu delegate and, through the photo source factory, its data
 * adapter, which loads a photo's tags from the server and hears likes answered in the flyout; its
 * photo cache is user data; the fragment links keep their activity.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumptionPhotoGalleryInjectionTest {
  private static StandInServerProcess standIn;

  /** Before the app starts, so its requests go to the stand-in. */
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
  public void theGalleryGetsItsMenuDelegateAndDataAdapterFromTheInjector() throws Exception {
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());

    GalleryMenuDelegate menuDelegate = injector.getInstanceWithAnnotation(
        GalleryMenuDelegate.class, ConsumptionGalleryMenuDelegate.class);
    assertTrue(menuDelegate instanceof PhotoGalleryMenuDelegate);
    // Each gallery holds its own menu state.
    assertNotSame(menuDelegate, injector.getInstanceWithAnnotation(
        GalleryMenuDelegate.class, ConsumptionGalleryMenuDelegate.class));
    assertTrue(injector.getInstance(ConsumptionDataAdapter.class)
        instanceof ConsumptionDataAdapterImpl);

    // The photo's tags come from the server through the data adapter the factory gave the source.
    standIn.send("PUT", "/", "{\"42\": {\"id\": \"42\", \"tags\": {\"data\": ["
        + "{\"id\": \"7\", \"name\": \"Ada\", \"x\": 50, \"y\": 25},"
        + "{\"id\": \"8\", \"name\": \"Off the photo\", \"x\": 0, \"y\": 0}]}}}");
    ConsumptionPhotoSource source = injector.getInstance(ConsumptionPhotoSourceFactory.class)
        .create(null, 42L, ImmutableList.of(42L), () -> 0,
            ConsumptionPhotoSource.ConsumptionPhotoInformationToShow.SHOW_ALL);
    source.startLoading();
    List<Tag> tags = source.getPhotoById(42L).getTags();
    for (int i = 0; i < 200 && tags.isEmpty(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      tags = source.getPhotoById(42L).getTags();
    }

    assertEquals(1, tags.size());
    assertEquals("Ada", tags.get(0).getName().getDisplayName());
    assertEquals(7L, tags.get(0).getUserId());
    // The gallery's photos are among the user data cleared at logout.
    assertTrue(injector.getSet(IHaveUserData.class)
        .contains(injector.getInstance(ConsumptionPhotoCache.class)));
  }

  @Test
  public void aLikeAnsweredInTheFlyoutShowsOnTheGallerysPhoto() {
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
    ConsumptionPhotoSource source = injector.getInstance(ConsumptionPhotoSourceFactory.class)
        .create(null, 43L, ImmutableList.of(43L), () -> 0,
            ConsumptionPhotoSource.ConsumptionPhotoInformationToShow.SHOW_ALL);
    ConsumptionPhoto photo = source.getPhotoById(43L);
    FlyoutEventBus flyoutEventBus = injector.getInstance(FlyoutEventBus.class);

    // An answer that names no object is not the photo's.
    flyoutEventBus.post(new FlyoutEvents$LikeActionResultEvent(feedback(true, 9), true, null));
    assertFalse(photo.isLiked());

    flyoutEventBus.post(new FlyoutEvents$LikeActionResultEvent(feedback(true, 3), true, "43"));
    assertTrue(photo.isLiked());
    assertEquals(3, photo.getLikeCount());
  }

  @Test
  public void aLikeAnsweredWithoutLikersLeavesTheGallerysPhoto() {
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
    ConsumptionPhoto photo = injector.getInstance(ConsumptionPhotoSourceFactory.class)
        .create(null, 44L, ImmutableList.of(44L), () -> 0,
            ConsumptionPhotoSource.ConsumptionPhotoInformationToShow.SHOW_ALL)
        .getPhotoById(44L);

    injector.getInstance(FlyoutEventBus.class).post(new FlyoutEvents$LikeActionResultEvent(
        new GraphQLFeedback$Builder().setId("feedback").setDoesViewerLike(true).build(),
        true, "44"));

    assertFalse(photo.isLiked());
  }

  @Test
  public void fragmentLinksKeepTheirActivityWithTheGalleryModuleInstalled() {
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());

    ComponentName component = injector.getInstanceWithAnnotation(
        ComponentName.class, FragmentChromeActivity.class);

    assertNotNull(component);
  }

  private static GraphQLFeedback feedback(boolean liked, int likers) {
    return new GraphQLFeedback$Builder()
        .setId("feedback")
        .setDoesViewerLike(liked)
        .setLikers(new GraphQLLikersOfContentConnection$Builder().setCount(likers).build())
        .build();
  }
}
