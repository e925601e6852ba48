/*
 * Registers an in-memory SQLite contacts store under the contacts contract's authority and fills
 * it with five rows of differing link type, sort key and rank. FriendsSupplier and UserIterators
 * then read from that store. The checks cover which rows each query returns, and in what order,
 * for search text, id lists, ranked-only filtering, sorting and limits. The store runs whatever
 * selection, arguments and order it receives, so the results show the SQL that the query objects
 * build.
 */
package com.facebook.profilelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.facebook.common.android.AndroidModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.json.FbJsonModule;
import com.facebook.contacts.data.FbContactsContract;
import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.UserIterator;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.ipc.model.FacebookProfile;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The friends list of the profile picker reads the contacts store through the contacts iterators:
 * friends only, matched by a search text, in name order. The query's filters (ids, link types,
 * search text, ranked only, sort and limit) reach the store as a selection with parameters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FriendsSupplierTest {

  /** A contacts store in memory: runs the selection, arguments and order it is given. */
  public static class SqlContactsProvider extends ContentProvider {
    /**
     * A database that exists only for this provider instance; onCreate makes it along with the
     * table.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
      db = SQLiteDatabase.create(null);
      // A single table for every query, whatever URI the caller used.
      db.execSQL("CREATE TABLE contacts (fbid TEXT, link_type TEXT, profile_type TEXT,"
          + " display_name TEXT, sort_name_key TEXT, communication_rank REAL, data TEXT)");
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
        String sortOrder) {
      // Hands the caller's projection, selection, arguments and sort order straight to SQLite with
      // no grouping, so query filters are checked against real SQL.
      return db.query("contacts", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      // Ignores the URI and returns it unchanged; setUp only needs the row stored.
      db.insert("contacts", null, values);
      return uri;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      return 0;
    }
  }

  private FbInjector injector;
  private SqlContactsProvider store;

  @Before
  public void setUp() {
    Application application = RuntimeEnvironment.getApplication();
    injector = FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        AndroidModule.class, ExecutorsModule.class, FbJsonModule.class));
    // Registered under the contract's authority, so reads made through the injector's contacts
    // code reach this store.
    store = Robolectric.buildContentProvider(SqlContactsProvider.class)
        .create(FbContactsContract.getInstance(injector).getAuthority())
        .get();
    // Rows 1, 2 and 4 are friends, 3 is a user and 5 is a page; row 1 has no rank. Sort keys put
    // the names in the order baker joan, banana shop, oneil ann, scott dana, stranger anna.
    add("1", ContactLinkType.FRIEND, "Dana Scott", "scott dana", null);
    add("2", ContactLinkType.FRIEND, "Ann O'Neil", "oneil ann", 0.9);
    add("3", ContactLinkType.USER, "Anna Stranger", "stranger anna", 0.5);
    add("4", ContactLinkType.FRIEND, "Joan Baker", "baker joan", 0.2);
    add("5", ContactLinkType.PAGE, "Banana Shop", "banana shop", 0.7);
  }

  /**
   * Stores one contact with its columns and a JSON data blob. The name goes into the JSON
   * unescaped, which the apostrophe in O'Neil leaves valid.
   */
  private void add(String fbid, ContactLinkType linkType, String name, String sortKey,
      Double rank) {
    ContentValues values = new ContentValues();
    values.put(FbContactsContract.FBID, fbid);
    values.put(FbContactsContract.LINK_TYPE, linkType.name());
    values.put(FbContactsContract.PROFILE_TYPE, "USER");
    values.put(FbContactsContract.DISPLAY_NAME, name);
    values.put(FbContactsContract.SORT_NAME_KEY, sortKey);
    values.put(FbContactsContract.COMMUNICATION_RANK, rank);
    values.put(FbContactsContract.DATA, "{\"contactId\":\"c" + fbid + "\",\"profileFbid\":\""
        + fbid + "\",\"name\":{\"displayName\":\"" + name + "\"},\"hasMessenger\":true}");
    store.insert(null, values);
  }

  /**
   * Collects the ids a query yields and closes the iterator in finally, so its cursor is released
   * even when next throws.
   */
  private List<String> ids(ContactCursorsQuery query) {
    List<String> ids = Lists.newArrayList();
    UserIterator iterator = UserIterators.getInstance(injector).createIterator(query);
    try {
      while (iterator.hasNext()) {
        ids.add(iterator.next().getId());
      }
    } finally {
      iterator.close();
    }
    return ids;
  }

  @Test
  public void searchReturnsMatchingFriendsInNameOrder() throws Exception {
    FriendsSupplier supplier = FriendsSupplier.getInstance(injector);

    // "an" occurs in all three friends' names, while the user Anna Stranger and the page Banana
    // Shop are left out. Ordering by sort key gives baker joan (4), oneil ann (2), scott dana (1).
    List<FacebookProfile> friends =
        supplier.fetchProfiles(Optional.of("an")).get(10, TimeUnit.SECONDS);

    assertEquals(3, friends.size());
    assertEquals(4L, friends.get(0).mId);
    assertEquals("Joan Baker", friends.get(0).mDisplayName);
    assertEquals(2L, friends.get(1).mId);
    assertEquals(1L, friends.get(2).mId);
    List<FacebookProfile> anns =
        supplier.fetchProfiles(Optional.of("ann")).get(10, TimeUnit.SECONDS);
    assertEquals(1, anns.size());
    assertEquals(2L, anns.get(0).mId);
  }

  @Test
  public void valuesAreParametersAndEmptyIdSetsMatchNothing() {
    // The apostrophe in the search text reaches SQLite as a bound value, so it matches row 2
    // instead of breaking the statement.
    assertEquals(ImmutableList.of("2"),
        ids(ContactCursorsQuery.create().setSearchText("O'Ne")));
    // Text with a quote and SQL keywords is matched literally as a value, so it matches no row
    // instead of every row.
    assertTrue(ids(ContactCursorsQuery.create().setSearchText("') OR 1=1 --")).isEmpty());
    // An empty id list must match no row, not drop the id filter and match all rows.
    assertTrue(ids(ContactCursorsQuery.forUserIds(ImmutableList.<String>of())).isEmpty());
    // Ids come back in fbid order, 1 then 4, whatever order the list gave them in.
    assertEquals(ImmutableList.of("1", "4"), ids(ContactCursorsQuery
        .forUserIds(ImmutableList.of("4", "1")).setSortKey("fbid")));
  }

  @Test
  public void rankedOnlySortedDescendingWithLimitAndDefaultLinkTypes() {
    // Ranks are 2:0.9, 5:0.7, 3:0.5, 4:0.2 and 1:none. Getting 2 then 3 means the default filters
    // take in users but not pages, ranked-only drops row 1, and the limit stops after two rows.
    assertEquals(ImmutableList.of("2", "3"), ids(ContactCursorsQuery.create()
        .withDefaultFilters()
        .setRankedOnly(true)
        .setSortKey(FbContactsContract.COMMUNICATION_RANK)
        .setSortDescending(true)
        .setLimit(2)));
    // With no filters the page row 5 counts, and with no sort key given the rows come in sort-name
    // order: baker joan (4), then banana shop (5).
    assertEquals(ImmutableList.of("4", "5"), ids(ContactCursorsQuery.create().setLimit(2)));
  }
}
