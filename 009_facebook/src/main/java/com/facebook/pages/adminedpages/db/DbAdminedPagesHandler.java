/*
 * Caches admined pages and their page access tokens in the admined pages table and rebuilds
 * prefetch results from it. saveAdminedPages takes a pages result and a page-id-to-token map and
 * replaces all rows, writing one row for each node that has a non-empty id. loadAdminedPages reads
 * every row back into a prefetch query model plus a page-id-to-token map, both marked as stale
 * cache data with the stored last-fetch time. Both methods check that they are off the UI thread,
 * then work on the database from AdminedPagesDatabaseSupplier.
 */
package com.facebook.pages.adminedpages.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.database.sqlite.SqlColumn;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchGraphQLInterfaces$AdminedPagesPrefetchQuery$AdminedPages;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchGraphQLInterfaces$AdminedPagesPrefetchQuery$AdminedPages$Nodes;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$Builder;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel$Builder;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$Builder;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel$Builder;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$Builder;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchMethod$Result;
import com.facebook.pages.adminedpages.protocol.PagesAccessTokenPrefetchMethod$Result;
import com.facebook.pages.adminedpages.service.AdminedPagesOperationConstants;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DbAdminedPagesHandler {
    private static volatile DbAdminedPagesHandler instance;
    /**
     * Lists every table column except UNUSED_COLUMN, so that column is never read back into the
     * rebuilt models.
     */
    private static final String[] PROJECTION = new String[]{AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.PAGE_ID.toString(), AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.NAME.toString(), AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.PROFILE_PICTURE_URI.toString(), AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.PERMISSIONS.toString(), AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.CAN_VIEWER_PROMOTE.toString(), AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.ACCESS_TOKEN.toString()};
    private AdminedPagesDatabaseSupplier databaseSupplier;
    private AndroidThreadUtil threadUtil;
    private FbSharedPreferences fbSharedPreferences;

    private static DbAdminedPagesHandler createInstance(InjectorLike injectorLike) {
        return new DbAdminedPagesHandler(AdminedPagesDatabaseSupplier.getInstance(injectorLike), (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injectorLike), (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injectorLike));
    }

    /**
     * Uses the same lazy double-checked singleton as the supplier classes. Creating it also
     * creates the AdminedPagesDatabaseSupplier singleton through createInstance.
     */
    public static DbAdminedPagesHandler getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (DbAdminedPagesHandler.class) {
                if (instance == null && injectorLike != null) {
                    // Create the singleton inside the singleton scope, then restore the previous scope state.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedScope = scopeSet.getScope();
                    try {
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(savedScope);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public DbAdminedPagesHandler(AdminedPagesDatabaseSupplier adminedPagesDatabaseSupplier, AndroidThreadUtil androidThreadUtil, FbSharedPreferences fbSharedPreferences) {
        this.databaseSupplier = adminedPagesDatabaseSupplier;
        this.threadUtil = androidThreadUtil;
        this.fbSharedPreferences = fbSharedPreferences;
    }

    /**
     * Replaces the table contents with the nodes in pages and takes each page's token from
     * accessTokens, keyed by page id. If pages has no admined pages, the existing rows are kept.
     */
    public final void saveAdminedPages(AdminedPagesPrefetchMethod$Result pages, PagesAccessTokenPrefetchMethod$Result accessTokens) {
        // The thread check comes before any database access.
        this.threadUtil.assertNotOnUiThread();
        if (pages.getAdminedPages().isPresent()) {
            List nodes = pages.getAdminedPages().get().getNodes();
            // All rows are deleted before any inserts, so a present but empty node list leaves the
            // table empty, unlike an absent one.
            this.databaseSupplier.getDatabase().delete("admined_pages_table", null, null);
            if (!nodes.isEmpty()) {
                Iterator it = nodes.iterator();
                while (it.hasNext()) {
                    AdminedPagesPrefetchGraphQLInterfaces$AdminedPagesPrefetchQuery$AdminedPages$Nodes node = (AdminedPagesPrefetchGraphQLInterfaces$AdminedPagesPrefetchQuery$AdminedPages$Nodes) it.next();
                    String id = node.getId();
                    // A node with an empty id gets no row, and its token is never looked up.
                    if (!StringUtil.isEmpty(id)) {
                        ContentValues contentValues = new ContentValues();
                        // Every column starts as SQL NULL, so any field the node lacks is stored
                        // as NULL.
                        clearValues(contentValues);
                        contentValues.put(AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.PAGE_ID.toString(), node.getId());
                        if (node.getName() != null) {
                            contentValues.put(AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.NAME.toString(), node.getName());
                        }
                        if (!(node.getProfilePicture() == null || StringUtil.isEmpty(node.getProfilePicture().getUri()))) {
                            contentValues.put(AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.PROFILE_PICTURE_URI.toString(), node.getProfilePicture().getUri());
                        }
                        if (!(node.getViewerProfilePermissions() == null || node.getViewerProfilePermissions().isEmpty())) {
                            // Permissions are stored as one string built by StringUtil.join with
                            // ':'. loadAdminedPages splits that string on ':' to rebuild the list.
                            contentValues.put(AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.PERMISSIONS.toString(), StringUtil.join(":", new Object[]{node.getViewerProfilePermissions()}));
                        }
                        if (node.getAdminInfo() != null) {
                            // Stored as the text "true" or "false". With no admin info the column
                            // stays null, and loadAdminedPages reads that back as false.
                            contentValues.put(AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.CAN_VIEWER_PROMOTE.toString(), String.valueOf(node.getAdminInfo().getCanViewerPromote()));
                        }
                        // Tokens are matched by page id. Only a non-empty token is written;
                        // otherwise ACCESS_TOKEN stays null from clearValues.
                        String accessToken = accessTokens.getAccessTokens().get(id);
                        if (!StringUtil.isEmpty(accessToken)) {
                            contentValues.put(AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.ACCESS_TOKEN.toString(), accessToken);
                        }
                        // insertOrThrow raises SQLException if the insert fails. That ends the
                        // loop with the old rows already deleted and the earlier new rows already
                        // written.
                        this.databaseSupplier.getDatabase().insertOrThrow("admined_pages_table", "", contentValues);
                    }
                }
            }
        }
    }

    /**
     * Returns success with a list of two results when the table has rows, success with no data
     * when it is empty, and a CACHE_DISK_ERROR result when any projected column is missing from
     * the cursor.
     */
    public final OperationResult loadAdminedPages() {
        this.threadUtil.assertNotOnUiThread();
        SQLiteQueryBuilder sQLiteQueryBuilder = new SQLiteQueryBuilder();
        sQLiteQueryBuilder.setTables("admined_pages_table");
        Cursor query = null;
        try {
            // Queries the full table with no selection or ordering, so nodes follow the order in
            // which SQLite returns rows.
            query = sQLiteQueryBuilder.query(this.databaseSupplier.getDatabase(), PROJECTION, null, null, null, null, null);
            if (query.moveToFirst()) {
                ImmutableList.Builder builder = new ImmutableList.Builder();
                Map hashMap = new HashMap();
                // Counts only the rows actually added and becomes the model's count. For example,
                // three rows where one throws IllegalArgumentException give two nodes, a count of
                // 2 and two map entries.
                int i = 0;
                int idIndex = query.getColumnIndex(AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.PAGE_ID.getName());
                int nameIndex = query.getColumnIndex(AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.NAME.getName());
                int pictureUriIndex = query.getColumnIndex(AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.PROFILE_PICTURE_URI.getName());
                int permissionsIndex = query.getColumnIndex(AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.PERMISSIONS.getName());
                int canPromoteIndex = query.getColumnIndex(AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.CAN_VIEWER_PROMOTE.getName());
                int accessTokenIndex = query.getColumnIndex(AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.ACCESS_TOKEN.getName());
                // getColumnIndex returns -1 for a column absent from the cursor, and any such miss
                // aborts the whole load. The finally block still closes the cursor.
                if (idIndex == -1 || nameIndex == -1 || pictureUriIndex == -1 || canPromoteIndex == -1 || permissionsIndex == -1 || accessTokenIndex == -1) {
                    return OperationResult.forError(ErrorCode.CACHE_DISK_ERROR);
                }
                do {
                    String pageId;
                    String accessToken;
                    AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$Builder nodeBuilder;
                    try {
                        String permissions = query.getString(permissionsIndex);
                        ImmutableList immutableList = null;
                        // An empty permissions string leaves the list null rather than empty;
                        // otherwise the stored string is split on ':'.
                        if (!StringUtil.isEmpty(permissions)) {
                            immutableList = new ImmutableList.Builder().addAll(StringUtil.split(permissions, ':')).build();
                        }
                        pageId = query.getString(idIndex);
                        accessToken = query.getString(accessTokenIndex);
                        // Boolean.valueOf yields true only for the text "true", ignoring case, so
                        // null or any other stored value becomes false.
                        nodeBuilder = new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$Builder().setId(pageId).setName(query.getString(nameIndex)).setProfilePicture(new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel$Builder().setUri(query.getString(pictureUriIndex)).build()).setViewerProfilePermissions(immutableList).setAdminInfo(new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel$Builder().setCanViewerPromote(Boolean.valueOf(query.getString(canPromoteIndex)).booleanValue()).build());
                    } catch (IllegalArgumentException e) {
                        // Inside the do-while, continue jumps to query.moveToNext(). A row whose
                        // builders throw IllegalArgumentException is therefore skipped: it is not
                        // added, mapped or counted.
                        continue;
                    }
                    builder.add(nodeBuilder.build());
                    // A repeated page id keeps the token from the later row.
                    hashMap.put(pageId, accessToken);
                    i++;
                } while (query.moveToNext());
                AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$Builder queryBuilder = new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$Builder().setAdminedPages(new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$Builder().setNodes(builder.build()).setCount(i).build());
                // Defaults to 0 when no fetch time is stored, as after clearUserData removes the
                // key.
                long lastFetchTime = this.fbSharedPreferences.getLong(AdminedPagesOperationConstants.LAST_FETCH_TIME_PREF_KEY, 0L);
                ArrayList results = new ArrayList<>();
                // Index 0 holds the pages result and index 1 the token result. Both are marked
                // FROM_CACHE_STALE and share the same fetch time.
                results.add(new AdminedPagesPrefetchMethod$Result(DataFreshnessResult.FROM_CACHE_STALE, lastFetchTime, queryBuilder.build()));
                results.add(new PagesAccessTokenPrefetchMethod$Result(DataFreshnessResult.FROM_CACHE_STALE, lastFetchTime, hashMap));
                return OperationResult.forSuccess(results);
            }
            // When the table has no rows, the result is success with no data, which differs from
            // the error returned for missing columns.
            OperationResult noDataResult = OperationResult.forSuccess();
            return noDataResult;
        } finally {
            // query stays null if the query call itself throws, so only a cursor that was opened
            // gets closed.
            if (query != null) {
                query.close();
            }
        }
    }

    /**
     * Puts SQL NULL for every column in ALL_COLUMNS, UNUSED_COLUMN included, so each insert
     * explicitly sets all seven columns.
     */
    private static void clearValues(ContentValues contentValues) {
        ImmutableList immutableList = AdminedPagesDbSchemaPart$AdminedPagesTable.ALL_COLUMNS;
        int size = immutableList.size();
        for (int i = 0; i < size; i++) {
            contentValues.putNull(((SqlColumn) immutableList.get(i)).toString());
        }
    }
}
