package com.facebook.pages.adminedpages.db;

import com.facebook.database.sqlite.SqlColumn;

/**
 * The columns of the admined pages table: a page's id, name and picture, the viewer's
 * permissions on it, whether the viewer may promote it, and the page's access token. The unused
 * column keeps the table's layout.
 */
public final class AdminedPagesDbSchemaPart$AdminedPagesTable$Columns {
  public static final SqlColumn PAGE_ID = new SqlColumn("page_id", "TEXT");
  public static final SqlColumn NAME = new SqlColumn("name", "TEXT");
  public static final SqlColumn PROFILE_PICTURE_URI = new SqlColumn("profile_picture_uri", "TEXT");
  public static final SqlColumn UNUSED_COLUMN = new SqlColumn("unused_column", "TEXT");
  public static final SqlColumn PERMISSIONS = new SqlColumn("permissions", "TEXT");
  public static final SqlColumn CAN_VIEWER_PROMOTE = new SqlColumn("can_viewer_promote", "TEXT");
  public static final SqlColumn ACCESS_TOKEN = new SqlColumn("access_token", "TEXT");

  private AdminedPagesDbSchemaPart$AdminedPagesTable$Columns() {
  }
}
