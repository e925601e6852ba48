package com.facebook.orca.database;

import com.facebook.database.supplier.TablesDbSchemaPart;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * The schema part of the threads database: the threads table.
 */
public class ThreadsDbSchemaPart extends TablesDbSchemaPart {
  private static final String NAME = "threads";
  private static final int VERSION = 1;

  @Inject
  public ThreadsDbSchemaPart() {
    super(NAME, VERSION, ImmutableList.of(new ThreadsDbSchemaPart$ThreadsTable()));
  }
}
