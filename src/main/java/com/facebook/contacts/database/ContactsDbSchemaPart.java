package com.facebook.contacts.database;

import com.facebook.contacts.data.FbContactsContract;
import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlKeys;
import com.facebook.database.sqlite.SqlTable;
import com.facebook.database.supplier.TablesDbSchemaPart;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * The tables of the contacts database: "contacts", one row per contact keyed by the profile it
 * stands for, with the columns of {@link FbContactsContract}; and "properties", the contacts
 * sync's own state as text values by key.
 */
public class ContactsDbSchemaPart extends TablesDbSchemaPart {
  public static final String CONTACTS_TABLE = "contacts";
  public static final String PROPERTIES_TABLE = "properties";

  private static final SqlColumn FBID = new SqlColumn(FbContactsContract.FBID, "TEXT");
  private static final SqlColumn PROPERTY_KEY = new SqlColumn("key", "TEXT");

  @Inject
  public ContactsDbSchemaPart() {
    super("contacts", 1, ImmutableList.of(
        new SqlTable(CONTACTS_TABLE, ImmutableList.of(
            FBID,
            new SqlColumn(FbContactsContract.CONTACT_ID, "TEXT"),
            new SqlColumn(FbContactsContract.LINK_TYPE, "TEXT"),
            new SqlColumn(FbContactsContract.PROFILE_TYPE, "TEXT"),
            new SqlColumn(FbContactsContract.DISPLAY_NAME, "TEXT"),
            new SqlColumn(FbContactsContract.SORT_NAME_KEY, "TEXT"),
            new SqlColumn(FbContactsContract.COMMUNICATION_RANK, "REAL"),
            new SqlColumn(FbContactsContract.DATA, "TEXT")),
            new SqlKeys.PrimaryKey(ImmutableList.of(FBID))),
        new SqlTable(PROPERTIES_TABLE, ImmutableList.of(
            PROPERTY_KEY,
            new SqlColumn("value", "TEXT")),
            new SqlKeys.PrimaryKey(ImmutableList.of(PROPERTY_KEY)))));
  }
}
