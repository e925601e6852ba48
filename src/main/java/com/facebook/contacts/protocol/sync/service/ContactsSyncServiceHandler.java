/*
 * Keeps the local contacts store in step with the server through a single operation type.
 * handleOperation reads the saved delta cursor. With no cursor it pages through the full list;
 * with one it pages through the changes after it. It then saves the cursor that pass ends with,
 * for the next run. Contacts are written through the insert handler as server data, and removed
 * contacts are deleted by id from the store's contact uri. The cursor is saved only after every
 * page has been applied, so a thrown failure leaves the old cursor in place and the next run
 * repeats the same work.
 */
package com.facebook.contacts.protocol.sync.service;

import android.content.ContentResolver;

import com.facebook.common.android.ContentResolverMethodAutoProvider;
import com.facebook.contacts.data.DbInsertContactHandler;
import com.facebook.contacts.data.FbContactsContract;
import com.facebook.contacts.database.DbContactsPropertyUtil;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.protocol.methods.FetchAllContactsMethod;
import com.facebook.contacts.protocol.methods.FetchDeltaContactsMethod;
import com.facebook.contacts.server.ContactsOperationTypes;
import com.facebook.contacts.server.FetchAllContactsParams;
import com.facebook.contacts.server.FetchAllContactsResult;
import com.facebook.contacts.server.FetchDeltaContactsResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Runs the contacts sync queue: "ensure_contacts_sync" stores the server's contact list in the
 * contacts store. The first sync fetches the whole list, page by page, and keeps the delta cursor
 * its pages end with; each later one fetches the changes after that cursor, storing the contacts
 * added or changed and deleting those removed, and moves the cursor on.
 */
public class ContactsSyncServiceHandler implements BlueServiceHandler {
  /**
   * Property key under which the cursor survives between runs; a missing value is what selects the
   * full fetch.
   */
  private static final String DELTA_CURSOR = "contacts_delta_cursor";
  /**
   * Contacts asked for per page of the full fetch; if the server fills each page, a list of 1200
   * takes three requests, of 500, 500 and 200.
   */
  private static final int PAGE_SIZE = 500;

  private final SingleMethodRunner singleMethodRunner;
  private final Provider<FetchAllContactsMethod> fetchAllContactsMethodProvider;
  private final Provider<FetchDeltaContactsMethod> fetchDeltaContactsMethodProvider;
  private final DbInsertContactHandler dbInsertContactHandler;
  private final DbContactsPropertyUtil propertyUtil;
  private final ContentResolver contentResolver;
  private final FbContactsContract contactsContract;

  public static ContactsSyncServiceHandler getInstance(InjectorLike injector) {
    return new ContactsSyncServiceHandler(
        SingleMethodRunnerImpl.getInstance(injector),
        injector.getProvider(FetchAllContactsMethod.class),
        injector.getProvider(FetchDeltaContactsMethod.class),
        DbInsertContactHandler.getInstance(injector),
        DbContactsPropertyUtil.getInstance(injector),
        ContentResolverMethodAutoProvider.getInstance(injector),
        FbContactsContract.getInstance(injector));
  }

  @Inject
  public ContactsSyncServiceHandler(
      SingleMethodRunner singleMethodRunner,
      Provider<FetchAllContactsMethod> fetchAllContactsMethodProvider,
      Provider<FetchDeltaContactsMethod> fetchDeltaContactsMethodProvider,
      DbInsertContactHandler dbInsertContactHandler,
      DbContactsPropertyUtil propertyUtil,
      ContentResolver contentResolver,
      FbContactsContract contactsContract) {
    this.singleMethodRunner = singleMethodRunner;
    this.fetchAllContactsMethodProvider = fetchAllContactsMethodProvider;
    this.fetchDeltaContactsMethodProvider = fetchDeltaContactsMethodProvider;
    this.dbInsertContactHandler = dbInsertContactHandler;
    this.propertyUtil = propertyUtil;
    this.contentResolver = contentResolver;
    this.contactsContract = contactsContract;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    if (ContactsOperationTypes.ENSURE_CONTACTS_SYNC.equals(type)) {
      String deltaCursor = propertyUtil.getString(DELTA_CURSOR);
      // A null cursor from either path is not saved. The old cursor, or its absence, stays, so the
      // next run takes the same path again.
      deltaCursor = deltaCursor == null
          ? fetchAllContacts(params)
          : fetchDeltaContacts(params, deltaCursor);
      if (deltaCursor != null) {
        propertyUtil.putString(DELTA_CURSOR, deltaCursor);
      }
      return OperationResult.forSuccess();
    }
    // Any other operation type is rejected, so this handler only serves queues that send the sync
    // operation.
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }

  /** Stores every contact of the list; the delta cursor of its last page. */
  private String fetchAllContacts(OperationParams params) throws Exception {
    // Null before the first request, so the first page asks with no after-cursor; each later
    // request continues after the previous page's end cursor.
    FetchAllContactsResult page = null;
    do {
      page = singleMethodRunner.run(
          fetchAllContactsMethodProvider.get(),
          new FetchAllContactsParams(PAGE_SIZE, page == null ? null : page.getEndCursor()),
          params.getCallerContext());
      // Each page's contacts are written as they arrive. A failure on a later page therefore
      // leaves the earlier pages stored, with no cursor saved.
      for (Contact contact : page.getContacts()) {
        dbInsertContactHandler.insertContact(contact, DataFreshnessResult.FROM_SERVER);
      }
    } while (page.hasNextPage());
    // Only the last page's delta cursor is returned; the delta cursors on earlier pages are
    // ignored.
    return page.getDeltaCursor();
  }

  /** Applies the changes after the cursor; the cursor after the last of them. */
  private String fetchDeltaContacts(OperationParams params, String deltaCursor) throws Exception {
    FetchDeltaContactsResult page;
    do {
      // Each request passes the cursor the previous page ended with, so the loop walks forward
      // through the changes until a page reports no next page.
      page = singleMethodRunner.run(
          fetchDeltaContactsMethodProvider.get(), deltaCursor, params.getCallerContext());
      // Within a page, added and changed contacts are written before removals are applied, so an
      // id that appears in both lists of one page ends up deleted.
      for (Contact contact : page.getAddedContacts()) {
        dbInsertContactHandler.insertContact(contact, DataFreshnessResult.FROM_SERVER);
      }
      for (String contactId : page.getRemovedContactIds()) {
        // Deletes by contact id with the id as a bound argument; the contacts provider rejects any
        // uri whose path differs from this contact uri.
        contentResolver.delete(contactsContract.getUri(FbContactsContract.QueryType.CONTACT),
            FbContactsContract.CONTACT_ID + " = ?", new String[] {contactId});
      }
      // The cursor advances before the hasNextPage check, so the value returned is the end cursor
      // of the last page applied.
      deltaCursor = page.getEndCursor();
    } while (page.hasNextPage());
    return deltaCursor;
  }
}
