/*
 * Checks what TranslationDataLoader does with the server's answer for one story: what it posts on
 * the EventsStream and what it keeps afterwards. setUp points the HTTP server URL property at a
 * StandInServerProcess and builds an injector from which both the loader and the stream are taken.
 * Each test first programs the TranslatedStoryMessage answer for a story id, or leaves it
 * unprogrammed. It then calls fetchAndWait, which subscribes, starts the fetch and pumps the main
 * looper until one event arrives. Last, it checks the event's translation against hasTranslation
 * and getTranslation.
 */
package com.facebook.feed.rows.sections.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.graphql.executor.GraphQLQueryExecutorModule;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.protocol.GraphQLProtocolModule;
import com.facebook.http.common.FbHttpModule;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.messaging.payment.method.input.PaymentMethodScreensTest;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A story's "see translation": the loader asks the server for the story's message translated for
 * the viewer, keeps it for the story and shows it (an event for the story's rows); a story the
 * server has no answer for gets an event without a translation and keeps none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TranslationDataLoaderTest {
  /**
   * Shared by every test; setUp makes a new process and tearDown stops it, so no programmed answer
   * outlives its test.
   */
  private StandInServerProcess standIn;
  private TranslationDataLoader loader;
  private EventsStream eventsStream;

  @Before
  public void setUp() throws Exception {
    standIn = new StandInServerProcess();
    // The property is set before the injector exists and cleared in tearDown, so this class's URL
    // does not carry over to later test classes.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    Application application = RuntimeEnvironment.getApplication();
    // Takes module classes plus two module instances: an FbAppType describing a development,
    // debug-signed app, and the Robolectric application.
    FbInjector injector = FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        PaymentMethodScreensTest.AppModule.class, ExecutorsModule.class, ErrorReportingModule.class,
        FbHttpModule.class, GraphQLProtocolModule.class, GraphQLQueryExecutorModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    // The loader and the stream come from the same injector, so fetchAndWait listens on the stream
    // the loader posts to.
    loader = TranslationDataLoader.getInstance(injector);
    eventsStream = EventsStream.getInstance(injector);
  }

  @After
  public void tearDown() {
    // Stops the process before the property is cleared, in the reverse order of setUp.
    standIn.stop();
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
  }

  /** The event the loader posts for the story once the server answered. */
  private ShowTranslationEvent fetchAndWait(GraphQLStory story) throws Exception {
    final List<ShowTranslationEvent> shown = new ArrayList<>();
    // Subscribing before fetchTranslation means an event posted at once is not missed. Keying by
    // story id keeps other stories' events out of the list.
    eventsStream.subscribe(ShowTranslationEvent.class, story.getId(), shown::add);
    loader.fetchTranslation(story);
    // Polls at most 500 times with 10 ms sleeps, about 5 s. Each pass idles the main looper so
    // callbacks posted to it run, and the loop stops once one event is in.
    for (int i = 0; i < 500 && shown.isEmpty(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Exactly one event is required: a timeout with none, or a duplicate post, both fail here.
    assertEquals(1, shown.size());
    return shown.get(0);
  }

  @Test
  public void theTranslationComesFromTheServerAndIsKeptForTheStory() throws Exception {
    // The answer is an object keyed by story id; the key "99" must match the id the story below is
    // built with.
    standIn.send("PUT", "/graphql/TranslatedStoryMessage",
        "{\"99\":{\"id\":\"99\",\"translated_message_for_viewer\":{\"text\":\"Good morning\"}}}");
    GraphQLStory story = new GraphQLStory$Builder().setId("99").build();

    // The same text must appear in the event and in the loader's kept state, so the loader both
    // posts and stores it.
    assertEquals("Good morning", fetchAndWait(story).getTranslation());
    assertTrue(loader.hasTranslation(story));
    assertEquals("Good morning", loader.getTranslation(story));
  }

  @Test
  public void aStoryWithoutATranslatedMessageIsShownAsNotTranslated() throws Exception {
    // The entry for id 97 exists but has no translated_message_for_viewer, so the event carries
    // null and nothing is kept.
    standIn.send("PUT", "/graphql/TranslatedStoryMessage", "{\"97\":{\"id\":\"97\"}}");
    GraphQLStory story = new GraphQLStory$Builder().setId("97").build();

    assertNull(fetchAndWait(story).getTranslation());
    assertFalse(loader.hasTranslation(story));
  }

  @Test
  public void noAnswerLeavesTheStoryUntranslated() throws Exception {
    // Nothing is programmed for id 98; the loader still posts exactly one event, with a null
    // translation.
    GraphQLStory story = new GraphQLStory$Builder().setId("98").build();

    assertNull(fetchAndWait(story).getTranslation());
    assertFalse(loader.hasTranslation(story));
  }
}
