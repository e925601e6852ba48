package com.facebook.pages.data.db;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlTable;
import com.facebook.database.supplier.TablesDbSchemaPart;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The tables of the pages composer database: "pages_composer_drafts", the text of the post that
 * the composer of each page last kept, with the time it was kept.
 */
@Singleton
public class PagesComposerDbSchemaPart extends TablesDbSchemaPart {
  public static final String DRAFTS_TABLE = "pages_composer_drafts";
  public static final SqlColumn PAGE_ID = new SqlColumn("page_id", "INTEGER");
  public static final SqlColumn DRAFT_TEXT = new SqlColumn("draft_text", "TEXT");
  public static final SqlColumn SAVED_TIME = new SqlColumn("saved_time", "INTEGER");

  private static volatile PagesComposerDbSchemaPart sInstance;

  @Inject
  public PagesComposerDbSchemaPart() {
    super(
        "pages_composer",
        1,
        ImmutableList.of(
            new SqlTable(DRAFTS_TABLE, ImmutableList.of(PAGE_ID, DRAFT_TEXT, SAVED_TIME))));
  }

  public static PagesComposerDbSchemaPart getInstance(InjectorLike injector) {
    if (sInstance == null) {
      synchronized (PagesComposerDbSchemaPart.class) {
        if (sInstance == null) {
          sInstance = new PagesComposerDbSchemaPart();
        }
      }
    }
    return sInstance;
  }
}
