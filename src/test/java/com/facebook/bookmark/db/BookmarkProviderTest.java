package com.facebook.bookmark.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.bookmark.ipc.BookmarkContract;
import com.facebook.bookmark.model.Bookmark;
import com.facebook.bookmark.model.BookmarksGroup;
import com.facebook.inject.FbInjector;
import com.google.common.collect.ImmutableList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bookmarks (the app's left menu) kept through BookmarkProvider: a synced set of groups comes
 * back in its order with its bookmarks and sync id, moving a bookmark stamps the sync time, and a
 * bookmark that is not kept is not moved. The app is the one of the manifest, with all its
 * modules.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkProviderTest {
  private static Bookmark bookmark(long id, String name, int position) {
    return new Bookmark(id, name, "fb://bookmark/" + id, position, null, "app", null);
  }

  @Test
  public void syncedGroupsComeBackInOrderAndABookmarkMoves() throws Exception {
    // The helper is a process singleton holding the content resolver of the app that made it.
    java.lang.reflect.Field instance = BookmarkDatabaseHelper.class.getDeclaredField("INSTANCE");
    instance.setAccessible(true);
    instance.set(null, null);
    Robolectric.buildContentProvider(BookmarkProvider.class).create(BookmarkContract.AUTHORITY);
    BookmarkDatabaseHelper bookmarks =
        BookmarkDatabaseHelper.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()));
    bookmarks.saveGroups(ImmutableList.of(
        new BookmarksGroup("favorites", "Favorites", 2, 1,
            ImmutableList.of(bookmark(11, "News Feed", 0), bookmark(12, "Messages", 1))),
        new BookmarksGroup("apps", "Apps", 1, 1, ImmutableList.of(bookmark(21, "Events", 0)))),
        77L);

    List<BookmarksGroup> groups = bookmarks.getBookmarkGroups();
    assertEquals(2, groups.size());
    assertEquals("favorites", groups.get(0).id);
    assertEquals("Messages", groups.get(0).getBookmarks().get(1).name);
    assertEquals("Events", groups.get(1).getBookmarks().get(0).name);
    assertEquals(77L, bookmarks.getSyncId());
    assertEquals(0L, bookmarks.getLastSyncTime());

    assertTrue(bookmarks.updateBookmarkPosition(12, 0));
    assertTrue(bookmarks.getLastSyncTime() > 0);
    assertFalse(bookmarks.updateBookmarkPosition(99, 0));
  }

  @Test
  public void movingABookmarkStampsTheSyncTimeInMillisecondsAsASavedGroupDoes() throws Exception {
    java.lang.reflect.Field instance = BookmarkDatabaseHelper.class.getDeclaredField("INSTANCE");
    instance.setAccessible(true);
    instance.set(null, null);
    Robolectric.buildContentProvider(BookmarkProvider.class).create(BookmarkContract.AUTHORITY);
    BookmarkDatabaseHelper bookmarks =
        BookmarkDatabaseHelper.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()));
    bookmarks.saveGroups(ImmutableList.of(new BookmarksGroup("favorites", "Favorites", 2, 1,
        ImmutableList.of(bookmark(11, "News Feed", 0), bookmark(12, "Messages", 1)))), 77L);

    long before = System.currentTimeMillis();
    assertTrue(bookmarks.updateBookmarkPosition(12, 0));
    long lastSyncTime = bookmarks.getLastSyncTime();
    assertTrue(lastSyncTime >= before && lastSyncTime <= System.currentTimeMillis());
  }
}
