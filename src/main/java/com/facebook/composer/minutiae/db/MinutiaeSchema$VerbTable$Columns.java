package com.facebook.composer.minutiae.db;

import com.facebook.database.sqlite.SqlColumn;

/**
 * The columns of the minutiae verb table: one stored verb (taggable activity) each, with the key
 * of the build it was fetched for. Column names follow the constants' names.
 */
public final class MinutiaeSchema$VerbTable$Columns {
  public static final SqlColumn VERB_NAME = new SqlColumn("verb_name", "TEXT");
  public static final SqlColumn PAST_TENSE_NAME = new SqlColumn("past_tense_name", "TEXT");
  public static final SqlColumn OBJECT_PROMPT = new SqlColumn("object_prompt", "TEXT");
  public static final SqlColumn INPUT_HINT = new SqlColumn("input_hint", "TEXT");
  public static final SqlColumn IS_ACTIVE = new SqlColumn("is_active", "INTEGER");
  public static final SqlColumn IS_DEFAULT = new SqlColumn("is_default", "INTEGER");
  public static final SqlColumn IS_PINNED = new SqlColumn("is_pinned", "INTEGER");
  public static final SqlColumn IS_HIDDEN = new SqlColumn("is_hidden", "INTEGER");
  public static final SqlColumn GLYPH_URL = new SqlColumn("glyph_url", "TEXT");
  public static final SqlColumn ICON_URL = new SqlColumn("icon_url", "TEXT");
  public static final SqlColumn ICON_TYPE = new SqlColumn("icon_type", "INTEGER");
  public static final SqlColumn POSITION = new SqlColumn("position", "INTEGER");
  public static final SqlColumn BUILD_KEY = new SqlColumn("build_key", "TEXT");

  private MinutiaeSchema$VerbTable$Columns() {
  }
}
