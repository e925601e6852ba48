/*
 * Drives AlbumsOptionsController's delete listener against a StandInServerProcess holding album
 * "a.5", with the photos operation factory built from StandInRunnerModule and PhotosDataModule. An
 * AlbumsEventBus subscriber counts list-updated events, and each Activity's isFinishing shows
 * whether the screen was closed. The first delete must reach the server, post one update and
 * finish the activity. The second delete, of an album the server no longer holds, must keep the
 * count at one and leave the second activity open. waitFor pumps the main looper until the
 * controller's progress dialog is gone.
 */
package com.facebook.photos.albums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.graphql.model.GraphQLAlbum$Builder;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.photos.albums.events.AlbumsEventBus;
import com.facebook.photos.albums.events.AlbumsEventSubscriber;
import com.facebook.photos.albums.events.AlbumsEvents$AlbumsListUpdatedEvent;
import com.facebook.photos.data.PhotosDataModule;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.facebook.ui.futures.TasksManager;
import com.fasterxml.jackson.core.JsonFactory;
import com.google.common.collect.ImmutableList;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Deleting an album from its options dialog: the delete goes through the photos queue that
 * PhotosDataModule registers to the server; only a delete the server made refreshes the albums
 * list and closes the album screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlbumsOptionsDeleteTest {
  /**
   * Static so the module's configure can reach it; the test creates it before building the
   * injector.
   */
  static StandInServerProcess standIn;

  /** The photos queue's runner, sending to the stand-in server. */
  public static class StandInRunnerModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(BlueServiceOperationModule.class);
      // One ApiMethodRunnerImpl instance is bound, and the ApiMethodRunner interface below
      // resolves to that same instance.
      bind(ApiMethodRunnerImpl.class).toInstance(new ApiMethodRunnerImpl(
          standIn.newMethodRunner(new FbObjectMapper(new JsonFactory()))));
      bind(ApiMethodRunner.class).to(ApiMethodRunnerImpl.class);
    }
  }

  @After
  public void stopStandIn() {
    // The test itself creates the server, so it is stopped after the test.
    standIn.stop();
  }

  @Test
  public void aDeletedAlbumLeavesTheServerAndTheScreenOnlyWhenTheServerDeletedIt() throws Exception {
    standIn = new StandInServerProcess();
    // Seeds the album that the first delete removes.
    standIn.send("PUT", "/a.5", "{\"id\":\"a.5\",\"name\":\"Trip\"}");
    FbInjector injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(StandInRunnerModule.class, PhotosDataModule.class));
    AlbumsEventBus eventBus = new AlbumsEventBus();
    // A final holder, so the anonymous subscriber can increment it and the test can read it
    // afterwards.
    final AtomicInteger listUpdates = new AtomicInteger();
    eventBus.register(new AlbumsEventSubscriber<AlbumsEvents$AlbumsListUpdatedEvent>() {
      @Override
      public Class<AlbumsEvents$AlbumsListUpdatedEvent> getEventClass() {
        return AlbumsEvents$AlbumsListUpdatedEvent.class;
      }

      @Override
      public void onEvent(AlbumsEvents$AlbumsListUpdatedEvent event) {
        listUpdates.incrementAndGet();
      }
    });
    // The controller's activity supplier returns this activity; a later click passes a different
    // one.
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Built by hand: PhotosFuturesGenerator.getInstance(injector) recurses without end.
    AlbumsOptionsController controller = new AlbumsOptionsController(
        new PhotosFuturesGenerator(BlueServiceOperationFactory.getInstance(injector)), new TasksManager(), eventBus,
        () -> activity, new GraphQLAlbum$Builder().setId("a.5")
            .setTitle(GraphQLHelper.createTextWithEntities("Trip")).build());

    // -1 is DialogInterface.BUTTON_POSITIVE, the confirm button; the dialog argument is not
    // needed, so null is passed.
    controller.createDeleteClickListener(activity).onClick(null, -1);
    waitFor(controller);
    assertEquals(1, listUpdates.get());
    assertTrue(activity.isFinishing());
    // The server's request log must hold a DELETE entry for path "a.5".
    assertTrue(standIn.send("GET", "/_requests", null).contains("\"method\":\"DELETE\",\"path\":\"a.5\""));

    // Deleted already: the server answers with an error, the list and screen stay.
    Activity second = Robolectric.buildActivity(Activity.class).setup().get();
    // Same controller, new activity, so finishing can be checked apart from the first one.
    controller.createDeleteClickListener(second).onClick(null, -1);
    waitFor(controller);
    assertEquals(1, listUpdates.get());
    assertFalse(second.isFinishing());
  }

  /**
   * Up to 500 rounds of idling the main looper plus a 10 ms sleep each, about 5 seconds in all.
   * The loop stops as soon as deleteProgressDialog is null, and the assertion fails if the dialog
   * is still set after that.
   */
  private static void waitFor(AlbumsOptionsBaseController controller) throws Exception {
    for (int i = 0; i < 500 && controller.deleteProgressDialog != null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertNull(controller.deleteProgressDialog);
  }
}
