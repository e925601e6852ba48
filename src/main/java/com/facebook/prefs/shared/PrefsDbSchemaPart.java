/*
 * Describes the "prefs" database schema as a single preferences table at version 1, which the
 * table-based schema code builds from.
 */
package com.facebook.prefs.shared;

import com.facebook.database.supplier.TablesDbSchemaPart;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * The schema of the "prefs_db" database: its one preferences table.
 */
public class PrefsDbSchemaPart extends TablesDbSchemaPart {
  private final PrefsMigrator prefsMigrator;

  /**
   * Each call builds a new part, with a PrefsMigrator made from the injector's ObjectMapper.
   */
  public static PrefsDbSchemaPart getInstance(InjectorLike injector) {
    return new PrefsDbSchemaPart(new PrefsMigrator(injector.getInstance(ObjectMapper.class)));
  }

  @Inject
  public PrefsDbSchemaPart(PrefsMigrator prefsMigrator) {
    super("prefs", 1, ImmutableList.of(new PrefsDbSchemaPart$PreferencesTable()));
    this.prefsMigrator = prefsMigrator;
  }
}
