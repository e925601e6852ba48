package com.facebook.localcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.localcontent.menus.PagePhotoMenuFragment;
import com.facebook.localcontent.menus.PagePhotoMenuUriIntentBuilder;
import com.facebook.localcontent.popular.PageProductFragment;
import com.facebook.localcontent.popular.PageProductsUriIntentBuilder;

import java.io.FileNotFoundException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A page's photo menu and products links open their screens in the fragment host, whose factories
 * for them the app's modules register (the app of the manifest, with all its modules). The photo
 * menu screen lists the photos of the page's first menu that the server gives, and each screen says
 * so when its content fails to load.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalContentLinkTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  /**
   * The screens build the app's link handler and mapper, process singletons bound to this test's
   * app: leave neither behind for the next test's app.
   */
  @After
  public void forgetLinkHandler() throws Exception {
    for (Class<?> singleton : new Class<?>[] {FbUriIntentHandler.class,
        DefaultUriIntentMapper.class}) {
      java.lang.reflect.Field instance = singleton.getDeclaredField("sInstance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  private static <T extends Fragment> T open(Intent intent, Class<T> screen) throws Exception {
    assertNotNull(intent);
    Activity activity = Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup().get();
    for (Fragment fragment
        : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
      if (screen.isInstance(fragment)) {
        return screen.cast(fragment);
      }
    }
    throw new AssertionError("no " + screen.getSimpleName() + " shown");
  }

  private static Intent linkIntent(UriIntentBuilder builder, String link) {
    return builder.getIntentForUri(RuntimeEnvironment.getApplication(), link);
  }

  private static void waitFor(ListView list, int rows) throws Exception {
    for (int i = 0; i < 500 && list.getCount() < rows; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private static String emptyMessage(PagePhotoMenuFragment menu, String expected)
      throws Exception {
    TextView message = (TextView) menu.getView().findViewById(R.id.empty_list_view_message);
    for (int i = 0; i < 500 && !expected.equals(message.getText().toString()); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return message.getText().toString();
  }

  @Test
  public void photoMenuLinkListsTheMenuPhotosOfThePage() throws Exception {
    standIn.send("PUT", "/graphql/PhotoMenusData", "{\"42\":{\"page_photo_menus\":{\"nodes\":[{"
        + "\"page_photo_menu_photos\":{\"edges\":[{\"node\":{\"id\":\"7\","
        + "\"created_time\":1400000000,\"message\":{\"text\":\"Lunch\"},"
        + "\"image\":{\"uri\":\"file:///menu.png\",\"width\":640,\"height\":480}}}]}}]}}}");

    PagePhotoMenuFragment menu =
        open(linkIntent(new PagePhotoMenuUriIntentBuilder(), "fb://photo_menu/?page_id=42"), PagePhotoMenuFragment.class);
    ListView list = (ListView) menu.getView().findViewById(R.id.photo_menu_listview);
    // The food photos strip heads the list and an empty view ends it; the menu photo is between.
    waitFor(list, 3);

    assertEquals(3, list.getCount());
    TextView title = (TextView) list.getAdapter().getView(1, null, list)
        .findViewById(R.id.photo_menu_title);
    assertEquals("Lunch", title.getText().toString());
  }

  @Test
  public void photoMenuThatFailsToLoadSaysSo() throws Exception {
    try {
      standIn.send("DELETE", "/graphql/PhotoMenusData", null);
    } catch (FileNotFoundException nothingKept) {
      // The stand-in keeps no answer for the query yet.
    }
    String loadError =
        RuntimeEnvironment.getApplication().getString(R.string.local_content_load_error_message);

    PagePhotoMenuFragment menu =
        open(linkIntent(new PagePhotoMenuUriIntentBuilder(), "fb://photo_menu/?page_id=43"), PagePhotoMenuFragment.class);

    assertEquals(loadError, emptyMessage(menu, loadError));
    ListView list = (ListView) menu.getView().findViewById(R.id.photo_menu_listview);
    assertEquals(2, list.getCount());
  }

  @Test
  public void productsLinkOpensTheProductsScreenOfThePage() throws Exception {
    Intent intent = linkIntent(new PageProductsUriIntentBuilder(), "fb://page/42/products");
    assertNotNull(intent);
    intent.putExtra("profile_name", "Corner Cafe");

    PageProductFragment products = open(intent, PageProductFragment.class);

    assertEquals("42", products.getArguments().getString("com.facebook.katana.profile.id"));
    assertNotNull(products.getView().findViewById(R.id.page_product_list));
    // The stand-in keeps no products for the page: the screen says they failed to load.
    TextView message = (TextView) products.getView().findViewById(R.id.empty_list_view_message);
    String loadError =
        RuntimeEnvironment.getApplication().getString(R.string.local_content_load_error_message);
    for (int i = 0; i < 500 && !loadError.equals(message.getText().toString()); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(loadError, message.getText().toString());
  }
}
