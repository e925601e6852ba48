/*
 * Converts bookmark groups to and from rows in three provider tables: bookmarks, group order and
 * sync status. Writes are batches of ContentProviderOperations applied to the contract's
 * authority. saveGroups replaces the bookmark and group-order contents and resets the sync id and
 * time; saveGroup and updateBookmarkPosition change one group or bookmark and stamp the current
 * time. Reads run the other way: loadBookmarksByGroup collects pinned bookmarks keyed by group id,
 * and buildGroups joins them with the group-order rows and sorts by stored position. Checked
 * failures from applyBatch reach callers unwrapped through rethrow.
 */
package com.facebook.bookmark.db;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import com.facebook.bookmark.ipc.BookmarkContract;
import com.facebook.bookmark.ipc.BookmarkContract.BookmarkGroupOrderTable;
import com.facebook.bookmark.ipc.BookmarkContract.BookmarkSyncStatusTable;
import com.facebook.bookmark.ipc.BookmarkContract.BookmarksTable;
import com.facebook.bookmark.model.Bookmark;
import com.facebook.bookmark.model.BookmarksGroup;
import com.facebook.common.android.ContentResolverMethodAutoProvider;
import com.facebook.database.sqlite.SqlExpression;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * In charge of translating between the BookmarksGroups and the BookmarksCP2.
 */
@Singleton
public class BookmarkDatabaseHelper {

  /**
   * Volatile so the unlocked null check in getInstance sees a fully built helper after another
   * thread assigns it.
   */
  private static volatile BookmarkDatabaseHelper INSTANCE;

  private final ContentResolver contentResolver;

  public static BookmarkDatabaseHelper getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (BookmarkDatabaseHelper.class) {
        // Checked again under the lock so one thread builds the helper; a null injector leaves it
        // unset and getInstance returns null.
        if (INSTANCE == null && injector != null) {
          ScopeSet scopes = ScopeSet.get();
          byte oldScopeState = scopes.enterSingletonScope();
          try {
            SingletonScope scope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack stack = scope.enterScope();
            try {
              INSTANCE = createInstance(injector.getInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopes.exitScope(oldScopeState);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static BookmarkDatabaseHelper createInstance(InjectorLike injector) {
    return new BookmarkDatabaseHelper(
        ContentResolverMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public BookmarkDatabaseHelper(ContentResolver contentResolver) {
    // Fails at construction on a null resolver rather than at the first query.
    this.contentResolver = Preconditions.checkNotNull(contentResolver);
  }

  /**
   * This has the same effect as saveGroups except that it doesn't delete the entire database or
   * reset the sync id.
   */
  public final void saveGroup(BookmarksGroup group) {
    // The operations run in list order: drop rows with this group's id, insert the pinned
    // bookmarks, update this group's order row, then stamp the sync time.
    ArrayList<ContentProviderOperation> cpo = Lists.newArrayList();
    // The selection has no pinned filter, so both pinned and unpinned rows of this group are
    // deleted, and only the pinned ones are inserted again below.
    cpo.add(ContentProviderOperation.newDelete(BookmarksTable.CONTENT_URI)
        .withSelection(BookmarksTable.Columns.GROUP_ID.getName() + "=?",
            new String[] { String.valueOf(group.id) }).build());
    // Sort order restarts at 0 for the pinned list, so three pinned bookmarks get sort orders 0, 1
    // and 2; each bookmark's own position goes in a separate column.
    int position = 0;
    for (Bookmark b : group.getPinnedBookmarks()) {
      cpo.add(ContentProviderOperation.newInsert(BookmarksTable.CONTENT_URI)
          .withValues(bookmarkToValues(b, group, true, position++)).build());
    }
    // An update, not an insert: if no order row exists for this group id, nothing matches and no
    // row is created.
    cpo.add(ContentProviderOperation.newUpdate(BookmarkGroupOrderTable.CONTENT_URI)
        .withValue(BookmarkGroupOrderTable.Columns.PINNED_COUNT.getName(), group.getPinnedCount())
        .withValue(BookmarkGroupOrderTable.Columns.DESKTOP_VERSION.getName(),
            group.getDesktopVersion())
        .withSelection(BookmarkGroupOrderTable.Columns.GROUP_ID.getName() + "=?",
            new String[] { String.valueOf(group.id) })
        .build());
    // No selection, so every sync-status row receives the current time.
    cpo.add(ContentProviderOperation.newUpdate(BookmarkSyncStatusTable.CONTENT_URI)
        .withValue(BookmarkSyncStatusTable.Columns.LAST_SYNC_TIME.getName(),
            System.currentTimeMillis())
        .build());
    try {
      // applyBatch declares RemoteException and OperationApplicationException; rethrow passes
      // either to the caller unchanged, without wrapping.
      contentResolver.applyBatch(BookmarkContract.AUTHORITY, cpo);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Returns 0 when there is no cursor or no row, the same value saveGroups writes on reset, so
   * callers cannot tell an empty table from a reset.
   */
  public final long getLastSyncTime() {
    String[] projection = new String[]{BookmarkSyncStatusTable.Columns.LAST_SYNC_TIME.getName()};
    Cursor c = null;
    try {
      Uri prefix = BookmarkSyncStatusTable.CONTENT_URI;
      c = contentResolver.query(prefix, projection, null, null, null);
      if (c == null) {
        return 0;
      }
      if (c.moveToFirst()) {
        // Index 0 is safe because the projection holds only the last-sync-time column.
        return c.getLong(0);
      }
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return 0;
  }

  /**
   * Matches by bookmark id alone, across every group and both pinned states.
   */
  private boolean hasBookmark(long id) {
    Cursor cursor = null;
    try {
      Uri prefix = BookmarksTable.CONTENT_URI;
      cursor = contentResolver.query(prefix, null,
          BookmarksTable.Columns.BOOKMARK_ID.getName() + "=?",
          new String[]{String.valueOf(id)}, null);
      if (cursor != null && cursor.getCount() > 0) {
        return true;
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return false;
  }

  /**
   * Returns false without writing when no row has the id; otherwise returns true only if the
   * position update reports at least one changed row.
   */
  public final boolean updateBookmarkPosition(long id, int position) {
    Uri prefix = BookmarkSyncStatusTable.CONTENT_URI;
    if (!hasBookmark(id)) {
      return false;
    }
    ArrayList<ContentProviderOperation> cpo = Lists.newArrayList();
    // Goes through UPDATE_URI rather than CONTENT_URI and changes every row carrying this bookmark
    // id.
    cpo.add(ContentProviderOperation.newUpdate(BookmarkContract.BookmarksTable.UPDATE_URI)
        .withValue(BookmarksTable.Columns.POSITION.getName(), position)
        .withSelection(BookmarksTable.Columns.BOOKMARK_ID.getName() + "=?",
            new String[] { String.valueOf(id) })
        .build());
    // withExpectedCount(1) makes the batch fail with OperationApplicationException unless exactly
    // one sync-status row is updated; that exception is rethrown.
    cpo.add(ContentProviderOperation.newUpdate(prefix)
        .withValue(BookmarkSyncStatusTable.Columns.LAST_SYNC_TIME.getName(),
            System.currentTimeMillis())
        .withExpectedCount(1).build());
    try {
      ContentProviderResult[] result = contentResolver.applyBatch(BookmarkContract.AUTHORITY, cpo);
      // result[0] belongs to the position update; zero, for example when the row disappeared after
      // hasBookmark, yields false.
      if (result[0].count > 0) {
        return true;
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
    return false;
  }

  /**
   * The two deletes and the sync reset come first in the batch, so the inserts land in emptied
   * tables; id becomes the sync id and the last sync time becomes 0. Groups [A, B] get order
   * positions 0 and 1 from pos++.
   */
  public final void saveGroups(List<BookmarksGroup> groups, long id) {
    ArrayList<ContentProviderOperation> cpo = Lists.newArrayList();
    cpo.add(ContentProviderOperation.newDelete(BookmarksTable.CONTENT_URI).build());
    cpo.add(ContentProviderOperation.newDelete(BookmarkGroupOrderTable.CONTENT_URI).build());
    cpo.add(ContentProviderOperation.newUpdate(BookmarkSyncStatusTable.CONTENT_URI)
        .withValue(BookmarkSyncStatusTable.Columns.SYNC_ID.getName(), id)
        .withValue(BookmarkSyncStatusTable.Columns.LAST_SYNC_TIME.getName(), 0)
        .build());
    int pos = 0;
    for (BookmarksGroup group : groups) {
      cpo.add(ContentProviderOperation.newInsert(BookmarkGroupOrderTable.CONTENT_URI)
          .withValue(BookmarkGroupOrderTable.Columns.GROUP_ID.getName(), group.id)
          .withValue(BookmarkGroupOrderTable.Columns.POSITION.getName(), pos++)
          .withValue(BookmarkGroupOrderTable.Columns.NAME.getName(), group.name)
          .withValue(BookmarkGroupOrderTable.Columns.DESKTOP_VERSION.getName(),
              group.getDesktopVersion())
          .withValue(BookmarkGroupOrderTable.Columns.PINNED_COUNT.getName(),
              group.getPinnedCount())
          .build());
      // Each group's bookmark inserts follow directly after its order row.
      addBookmarkInserts(cpo, group);
    }
    try {
      contentResolver.applyBatch(BookmarkContract.AUTHORITY, cpo);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Unlike getLastSyncTime, a missing cursor or empty table throws SQLException instead of
   * returning 0.
   */
  public final long getSyncId() {
    Cursor cursor = null;
    try {
      cursor = contentResolver.query(BookmarkSyncStatusTable.CONTENT_URI,
          new String[]{BookmarkSyncStatusTable.Columns.SYNC_ID.getName()}, null, null, null);
      if (cursor == null || !cursor.moveToFirst()) {
        throw new SQLException("Can not query " + BookmarkSyncStatusTable.CONTENT_URI);
      }
      return cursor.getLong(0);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Order rows for all groups are read, but only pinned bookmarks, so each returned group holds
   * only its pinned bookmarks.
   */
  public final List<BookmarksGroup> getBookmarkGroups() {
    return buildGroups(loadBookmarksByGroup());
  }

  private static void addBookmarkInserts(ArrayList<ContentProviderOperation> cpo,
      BookmarksGroup group) {
    // The first pinnedCount bookmarks are flagged pinned: with pinnedCount 2 and bookmarks [x, y,
    // z], x and y store PINNED 1 and z stores 0, while sort orders run 0, 1, 2 across the whole
    // list.
    int pinnedCount = group.getPinnedCount();
    int index = 0;
    for (Bookmark bookmark : group.getBookmarks()) {
      cpo.add(ContentProviderOperation.newInsert(BookmarksTable.CONTENT_URI)
          .withValues(bookmarkToValues(bookmark, group, index < pinnedCount, index)).build());
      index++;
    }
  }

  private List<BookmarksGroup> buildGroups(Multimap<String, Bookmark> bookmarksByGroup) {
    Cursor cursor = null;
    try {
      cursor = contentResolver.query(BookmarkGroupOrderTable.CONTENT_URI, null, null, null, null);
      if (cursor == null) {
        throw new SQLException("Can not query " + BookmarkGroupOrderTable.CONTENT_URI);
      }
      // Group id to stored position, read by the comparator once the cursor has been walked.
      final Map<String, Integer> positions = Maps.newHashMap();
      List<BookmarksGroup> groups = Lists.newArrayList();
      int indexId = BookmarkGroupOrderTable.Columns.GROUP_ID.getColumnIndex(cursor);
      int indexPosition = BookmarkGroupOrderTable.Columns.POSITION.getColumnIndex(cursor);
      int indexName = BookmarkGroupOrderTable.Columns.NAME.getColumnIndex(cursor);

      int indexDesktop = BookmarkGroupOrderTable.Columns.DESKTOP_VERSION.getColumnIndex(cursor);
      int indexMobile = BookmarkGroupOrderTable.Columns.PINNED_COUNT.getColumnIndex(cursor);
      while (cursor.moveToNext()) {
        String id = cursor.getString(indexId);
        Integer position = cursor.getInt(indexPosition);
        String name = cursor.getString(indexName);

        int desktopVersion = cursor.getInt(indexDesktop);
        int mobileVersion = cursor.getInt(indexMobile);
        positions.put(id, position);
        // The List cast holds because loadBookmarksByGroup builds an ArrayListMultimap, whose get
        // returns a List, empty for a group without pinned bookmarks.
        groups.add(new BookmarksGroup(cursor.getString(indexId),
                name, mobileVersion, desktopVersion, (List<Bookmark>) bookmarksByGroup.get(id)));
      }
      // Groups come back in table order; restore the stored group order.
      Collections.sort(groups, new Comparator<BookmarksGroup>() {
        @Override
        public int compare(BookmarksGroup lhs, BookmarksGroup rhs) {
          // Positions come from the order table's POSITION column, so subtracting them gives
          // ascending order; if two rows share an id, the map keeps the later position for both.
          return positions.get(lhs.id) - positions.get(rhs.id);
        }
      });
      return groups;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  private Multimap<String, Bookmark> loadBookmarksByGroup() {

    // Only rows stored with PINNED 1 are read, ordered by SORT_ORDER, so each group's list keeps
    // the order it was saved in.
    SqlExpression.Expression expression =
        SqlExpression.equalTo(BookmarksTable.Columns.PINNED.getName(), "1");
    Cursor cursor = null;
    try {
      cursor = contentResolver.query(BookmarksTable.CONTENT_URI, null, expression.getSelection(),
          expression.getSelectionArgs(), BookmarksTable.Columns.SORT_ORDER.getName());
      if (cursor == null) {
        throw new SQLException("Can not query " + BookmarksTable.CONTENT_URI);
      }
      int groupIdIndex = BookmarksTable.Columns.GROUP_ID.getColumnIndex(cursor);
      Multimap<String, Bookmark> multimap = ArrayListMultimap.create();
      while (cursor.moveToNext()) {
        // ArrayListMultimap keeps insertion order per key, so the SORT_ORDER ordering survives
        // within each group.
        multimap.put(cursor.getString(groupIdIndex), bookmarkFromCursor(cursor));
      }
      return multimap;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Column indexes are looked up on every call, once per row; the position comes from POSITION,
   * not SORT_ORDER.
   */
  private static Bookmark bookmarkFromCursor(Cursor cursor) {
    int idIndex = BookmarksTable.Columns.BOOKMARK_ID.getColumnIndex(cursor);
    int nameIndex = BookmarksTable.Columns.NAME.getColumnIndex(cursor);
    int urlIndex = BookmarksTable.Columns.URL.getColumnIndex(cursor);
    int picIndex = BookmarksTable.Columns.PIC.getColumnIndex(cursor);
    int typeIndex = BookmarksTable.Columns.TYPE.getColumnIndex(cursor);
    int clientTokenIndex = BookmarksTable.Columns.CLIENT_TOKEN.getColumnIndex(cursor);
    int positionIndex = BookmarksTable.Columns.POSITION.getColumnIndex(cursor);
    return new Bookmark(cursor.getLong(idIndex),
            cursor.getString(nameIndex),
            cursor.getString(urlIndex),
            cursor.getInt(positionIndex),
            cursor.getString(picIndex),
            cursor.getString(typeIndex),
            cursor.getString(clientTokenIndex));
  }

  private static ContentValues bookmarkToValues(Bookmark b, BookmarksGroup group, boolean pinned,
                                                int position) {
    ContentValues values = new ContentValues();
    values.put(BookmarksTable.Columns.BOOKMARK_ID.getName(), b.id);
    values.put(BookmarksTable.Columns.NAME.getName(), b.name);
    values.put(BookmarksTable.Columns.PIC.getName(), b.pic);
    values.put(BookmarksTable.Columns.TYPE.getName(), b.type);
    values.put(BookmarksTable.Columns.URL.getName(), b.url);
    values.put(BookmarksTable.Columns.CLIENT_TOKEN.getName(), b.clientToken);
    // POSITION stores the bookmark's own position and SORT_ORDER the index passed in, so the two
    // can differ.
    values.put(BookmarksTable.Columns.POSITION.getName(), b.getPosition());
    values.put(BookmarksTable.Columns.GROUP_ID.getName(), group.id);
    values.put(BookmarksTable.Columns.SORT_ORDER.getName(), position);
    // Stored as 1 or 0, matching the "1" filter in loadBookmarksByGroup.
    values.put(BookmarksTable.Columns.PINNED.getName(), (pinned) ? 1 : 0);
    return values;
  }

  // Rethrows the given throwable unchanged, including checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site, so no throws clause is needed there;
    // the RuntimeException return type lets callers write throw rethrow(t) so the compiler treats
    // that branch as ending.
    throw (T) thrown;
  }
}
