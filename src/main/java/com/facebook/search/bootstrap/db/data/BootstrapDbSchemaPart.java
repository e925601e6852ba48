package com.facebook.search.bootstrap.db.data;

import com.facebook.database.supplier.TablesDbSchemaPart;
import com.google.common.collect.ImmutableList;

/**
 * The tables of the search bootstrap database: the entities, their search tokens and the
 * properties of the stored data.
 */
public class BootstrapDbSchemaPart extends TablesDbSchemaPart {
  private static final int VERSION = 1;

  public BootstrapDbSchemaPart() {
    super("bootstrap", VERSION, ImmutableList.of(
        new BootstrapDbSchemaPart$EntitiesTable(),
        new BootstrapDbSchemaPart$EntitiesDataTable(),
        new BootstrapDbSchemaPart$PropertiesTable()));
  }
}
