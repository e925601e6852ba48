/*
 * Declares "admined_pages_table" to the base table class, giving its name and its seven columns in
 * a fixed order.
 */
package com.facebook.pages.adminedpages.db;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlTable;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;

public final class AdminedPagesDbSchemaPart$AdminedPagesTable extends SqlTable {
    /**
     * DbAdminedPagesHandler.clearValues walks this list and nulls each column before every insert,
     * so a column added here is also reset on each new row.
     */
    @VisibleForTesting
    static final ImmutableList<SqlColumn> ALL_COLUMNS = ImmutableList.of(AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.PAGE_ID, AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.NAME, AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.PROFILE_PICTURE_URI, AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.UNUSED_COLUMN, AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.PERMISSIONS, AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.CAN_VIEWER_PROMOTE, AdminedPagesDbSchemaPart$AdminedPagesTable$Columns.ACCESS_TOKEN);

    AdminedPagesDbSchemaPart$AdminedPagesTable() {
        super("admined_pages_table", ALL_COLUMNS);
    }
}
