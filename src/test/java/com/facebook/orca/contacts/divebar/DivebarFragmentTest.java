/*
 * Builds a real injector from a fixed list of modules, backs the contacts authority with a SQL
 * content provider holding three friends, and clears two process singletons before each test so
 * presence and loaded lists start empty. openDivebar hosts the fragment made by
 * FavoritesDivebarInitializer in a bare activity, pumps the main looper until the list fills or
 * the note stops reading the loading text, and returns either the listed names or the note's text.
 * One test marks two friends online and sets two favorites; the other sets neither and expects the
 * empty note.
 */
package com.facebook.orca.contacts.divebar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.component.AuthComponent;
import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.chatheads.ipc.ChatHeadsIpcModule;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.build.SignatureType;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.json.FbJsonModule;
import com.facebook.common.util.TriState;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.contacts.cache.FavoriteContactsCache;
import com.facebook.contacts.data.FbContactsContract;
import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.UserIterator;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.orca.contacts.data.ContactListsCache;
import com.facebook.pages.app.mqtt.PagesManagerPresenceManager;
import com.facebook.presence.Availability;
import com.facebook.presence.PresenceState;
import com.facebook.profilelist.FriendsSupplierTest;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The divebar drawer's fragment (as DivebarControllerDelegate gets it from the favorites
 * initializer) lists the viewer's favorites first, then the friends who are online, each person
 * once; with neither it says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DivebarFragmentTest {
  /** What other app modules bind: the signed-in user and sign-in. */
  public static class SignedInModule extends AbstractLibraryModule {
    /**
     * Installs LoggedInUserModule, then binds the signed-in User and AuthComponent to providers
     * that return null, so anything injected with either receives null.
     */
    @Override
    protected void configure() {
      installModule(LoggedInUserModule.class);
      bind(User.class).annotatedWith(LoggedInUser.class).toProvider(() -> null);
      bind(AuthComponent.class).toProvider(() -> null);
    }
  }

  /**
   * Built fresh in setUp for every test; the contracts, iterators and the divebar initializer are
   * all fetched from it.
   */
  private FbInjector injector;
  /**
   * Registered under the contacts contract's authority; friend() writes its rows straight into it.
   */
  private FriendsSupplierTest.SqlContactsProvider store;

  @Before
  public void setUp() throws Exception {
    // Who is online and the lists last loaded are process singletons: start with neither.
    for (Class<?> singleton : new Class<?>[] {PagesManagerPresenceManager.class,
        ContactListsCache.class}) {
      // getDeclaredField finds only a field declared on that exact class, and setAccessible lets
      // the write go through even if the field is not public.
      java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
    Application application = RuntimeEnvironment.getApplication();
    // The app type is Messenger, development audience, debug signature; the application module
    // wraps the Robolectric application.
    injector = FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        SignedInModule.class, AndroidModule.class, ExecutorsModule.class, FbJsonModule.class,
        ChatHeadsIpcModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.MESSENGER,
            IntendedAudience.DEVELOPMENT, SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    // Must run before the friend() calls below, which insert through this provider; it takes the
    // authority from the contract so queries for contacts land here.
    store = Robolectric.buildContentProvider(FriendsSupplierTest.SqlContactsProvider.class)
        .create(FbContactsContract.getInstance(injector).getAuthority()).get();
    // Friends 1 and 2 are the ones marked online in the first test; friend 4 never is, so Joan can
    // only be listed as a favorite.
    friend("1", "Dana Scott", "scott dana");
    friend("2", "Ann Oneil", "oneil ann");
    friend("4", "Joan Baker", "baker joan");
  }

  /**
   * Writes one friend row with FRIEND link type and USER profile; DATA carries the contact as
   * JSON, so friend("4", "Joan Baker", ...) stores contactId "c4" and profileFbid "4".
   */
  private void friend(String fbid, String name, String sortKey) {
    ContentValues values = new ContentValues();
    values.put(FbContactsContract.FBID, fbid);
    values.put(FbContactsContract.LINK_TYPE, ContactLinkType.FRIEND.name());
    values.put(FbContactsContract.PROFILE_TYPE, "USER");
    values.put(FbContactsContract.DISPLAY_NAME, name);
    values.put(FbContactsContract.SORT_NAME_KEY, sortKey);
    values.put(FbContactsContract.DATA, "{\"contactId\":\"c" + fbid + "\",\"profileFbid\":\""
        + fbid + "\",\"name\":{\"displayName\":\"" + name + "\"},\"hasMessenger\":true}");
    // The provider is called directly, so no URI is passed.
    store.insert(null, values);
  }

  /**
   * Reports the user key of that fbid as AVAILABLE to the presence manager singleton that setUp
   * cleared.
   */
  private static void online(String fbid) {
    PagesManagerPresenceManager.getInstance(null).onPresenceUpdate(UserKey.fromFbId(fbid),
        new PresenceState(Availability.AVAILABLE, false, true, TriState.YES), null);
  }

  /** Opens the drawer's fragment and gives back the names it lists once loaded, or its note. */
  private List<String> openDivebar() throws Exception {
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    Fragment divebar = FavoritesDivebarInitializer.getInstance(injector).createFragment();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, divebar).commit();
    // Runs the commit now, so the fragment has a view on the next line.
    activity.getSupportFragmentManager().executePendingTransactions();
    // Relies on the fragment's root being a FrameLayout with the list as child 0 and the note as
    // child 1; the casts fail otherwise.
    FrameLayout root = (FrameLayout) divebar.getView();
    ListView list = (ListView) root.getChildAt(0);
    TextView note = (TextView) root.getChildAt(1);
    // At most 500 rounds of a 10 ms sleep plus a looper drain, about five seconds; the sleep gives
    // background loading time before its posted results run.
    for (int i = 0; i < 500 && list.getCount() == 0
        && note.getText().toString().equals(activity.getString(R.string.generic_loading)); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Items are read as Strings, the form the list adapter hands back.
    List<String> shown = new ArrayList<String>();
    for (int i = 0; i < list.getCount(); i++) {
      shown.add((String) list.getItemAtPosition(i));
    }
    // With no rows and a visible note, the note's text becomes the single entry, so both tests
    // compare one list.
    if (shown.isEmpty() && note.getVisibility() == View.VISIBLE) {
      shown.add(note.getText().toString());
    }
    return shown;
  }

  @Test
  public void favoritesComeFirstThenOnlineFriendsEachOnce() throws Exception {
    // Dana (1) and Ann (2) are online; Joan (4) is not.
    online("1");
    online("2");
    // Joan and Dana are the viewer's favorites, as the contacts store has them.
    List<User> favorites = new ArrayList<User>();
    UserIterator friends = UserIterators.getInstance(injector).createIterator(
        ContactCursorsQuery.create().setLinkTypes(ContactLinkType.FRIENDS));
    // Friend 2 is skipped, and each kept friend goes to the front, so favorites end up in the
    // reverse of the iterator's order.
    while (friends.hasNext()) {
      User friend = friends.next();
      if (!friend.getId().equals("2")) {
        favorites.add(0, friend);
      }
    }
    // Releases the cursor behind the iterator.
    friends.close();
    FavoriteContactsCache.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()))
        .setFavorites(ImmutableList.copyOf(favorites));

    // Joan and Dana are the favorites; Ann follows as the only online friend not already listed,
    // while Dana, though online, appears once.
    assertEquals(ImmutableList.of("Joan Baker", "Dana Scott", "Ann Oneil"), openDivebar());
  }

  /**
   * No favorites are set and no presence is reported; setUp cleared both singletons.
   */
  @Test
  public void withNoFavoritesAndNobodyOnlineItSaysSo() throws Exception {
    // The favorites were never fetched: the cache has none.

    assertEquals(ImmutableList.of(RuntimeEnvironment.getApplication()
        .getString(R.string.divebar_no_contacts)), openDivebar());
  }
}
