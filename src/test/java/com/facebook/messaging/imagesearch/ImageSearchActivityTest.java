/*
 * Starts a local HTTP server process for each test and points the app's HTTP config at it through
 * a system property. It then builds an injector with the modules image search needs and launches
 * ImageSearchActivity through Robolectric. search() types a query and clicks the button as a user
 * would, then waits for an outcome. The tests check the grid, the page-range label and its arrows,
 * or the failure message. The server's answer for "/json.aspx" is set with PUT; when none is set,
 * the search fails.
 */
package com.facebook.messaging.imagesearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.actionbar.ActionBarModule;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.http.common.FbHttpModule;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.messaging.payment.method.input.PaymentMethodScreensTest;
import com.google.common.collect.ImmutableList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The image search screen sends the query through the queue ImageSearchModule registers and shows
 * the page of images the search service answers, with where the page is (eight a page, at most
 * eight pages); a search the service can't answer says the images could not be loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageSearchActivityTest {
  private StandInServerProcess standIn;
  private ImageSearchActivity screen;

  @Before
  public void setUp() throws Exception {
    standIn = new StandInServerProcess();
    // Set before the injector and the screen are built so the HTTP config points at this server.
    // tearDown clears it so it does not reach other tests.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    Application application = RuntimeEnvironment.getApplication();
    // Shared app bindings come from PaymentMethodScreensTest.AppModule, and the app type is a
    // development build with debug signature.
    FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        PaymentMethodScreensTest.AppModule.class, ActionBarModule.class, ExecutorsModule.class,
        ErrorReportingModule.class, FbHttpModule.class, ImageSearchModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.MESSENGER,
            IntendedAudience.DEVELOPMENT, SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    // setup() takes the activity through create, start and resume before the test touches its
    // views.
    screen = Robolectric.buildActivity(ImageSearchActivity.class).setup().get();
  }

  @After
  public void tearDown() {
    standIn.stop();
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
  }

  /** Searches as the user does and waits until the screen has the answer. */
  private void search(String query) throws Exception {
    ((EditText) screen.findViewById(R.id.image_search_query)).setText(query);
    // The click starts the search; the views read below are used to tell when an outcome has
    // arrived.
    screen.findViewById(R.id.image_search_button).performClick();
    View grid = screen.findViewById(R.id.image_search_grid);
    TextView message = (TextView) screen.findViewById(R.id.image_search_empty_item)
        .findViewById(R.id.empty_list_view_message);
    String searching = screen.getString(R.string.image_search_loading);
    // Stops when the grid turns visible (results), when the message shows anything other than the
    // loading text (failure), or after 500 rounds of 10 ms. While the message view is absent, only
    // the grid or the round limit can end the wait.
    for (int i = 0; i < 500 && grid.getVisibility() != View.VISIBLE
        && (message == null || message.getText().toString().equals(searching)); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void pageOfImagesIsShownWithWhereItIs() throws Exception {
    // The answer holds Total 100, Offset 0 and two results. The grid shows those 2 items, while
    // the range label is formatted with 1 and 8 for this first page.
    standIn.send("PUT", "/json.aspx", "{\"SearchResponse\":{\"Query\":{\"SearchTerms\":\"cats\"},"
        + "\"Image\":{\"Total\":100,\"Offset\":0,\"Results\":["
        + "{\"MediaUrl\":\"http://localhost/a.jpg\",\"Width\":640,\"Height\":480,"
        + "\"Thumbnail\":{\"Url\":\"http://localhost/a_t.jpg\"}},"
        + "{\"MediaUrl\":\"http://localhost/b.jpg\",\"Width\":300,\"Height\":200,"
        + "\"Thumbnail\":{\"Url\":\"http://localhost/b_t.jpg\"}}]}}}");

    search("cats");

    GridView grid = (GridView) screen.findViewById(R.id.image_search_grid);
    assertEquals(View.VISIBLE, grid.getVisibility());
    assertEquals(2, grid.getAdapter().getCount());
    assertEquals(screen.getString(R.string.image_search_range, 1, 8),
        ((TextView) screen.findViewById(R.id.image_search_page_range)).getText().toString());
    // The previous arrow is INVISIBLE on the first page, keeping its space rather than being GONE.
    // The next arrow shows because the total goes beyond this page.
    assertEquals(View.INVISIBLE,
        screen.findViewById(R.id.image_search_page_range_prev).getVisibility());
    assertEquals(View.VISIBLE,
        screen.findViewById(R.id.image_search_page_range_next).getVisibility());
  }

  @Test
  public void searchTheServiceCannotAnswerSaysSo() throws Exception {
    // No answer was set for "/json.aspx", so the search fails: the grid is GONE and the empty view
    // shows the failure text.
    search("dogs");

    assertEquals(View.GONE, screen.findViewById(R.id.image_search_grid).getVisibility());
    assertEquals(screen.getString(R.string.image_search_failed_to_load_images),
        ((TextView) screen.findViewById(R.id.image_search_empty_item)
            .findViewById(R.id.empty_list_view_message)).getText().toString());
  }
}
