/*
 * Opens the contacts database through the shared supplier base, which is given the context, the
 * process registry, a thread checker and a single schema part defining the tables. Being a
 * singleton, it is handed out once per injector, so callers share one supplier and its database.
 */
package com.facebook.contacts.database;

import android.content.Context;

import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.supplier.AbstractDatabaseSupplier;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The database that holds the user's contacts kept on the device, named "contacts_db".
 */
@Singleton
public class ContactsDatabaseSupplier extends AbstractDatabaseSupplier {

  @Inject
  public ContactsDatabaseSupplier(
      Context context,
      DatabaseProcessRegistry processRegistry,
      DbThreadChecker threadChecker,
      ContactsDbSchemaPart schemaPart) {
    super(context, processRegistry, threadChecker, ImmutableList.of(schemaPart), "contacts_db");
  }
}
