/*
 * Defines the places schema part, named "places" at version 1, with the models table as its only
 * table.
 */
package com.facebook.places.db;

import com.facebook.database.supplier.TablesDbSchemaPart;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * The tables of the places database.
 */
public class PlacesDbSchemaPart extends TablesDbSchemaPart {
  @Inject
  public PlacesDbSchemaPart() {
    super("places", 1, ImmutableList.of(new PlacesDbSchemaPart$ModelsTable()));
  }
}
