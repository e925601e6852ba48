package com.facebook.contacts.protocol.sync;

import android.os.Bundle;

import com.facebook.contacts.server.ContactsOperationTypes;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.sync.SyncInitializationHandler;
import com.facebook.sync.model.IrisQueueTypes;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Starts the contacts sync with the other sync queues, once the app is up and on login, while a
 * user is logged in: "ensure_contacts_sync" fills the contacts store from the server. It has no
 * gatekeeper and no refresh action.
 */
@Singleton
public class ContactsSyncInitializationHandler implements SyncInitializationHandler {
  private final BlueServiceOperationFactory operationFactory;

  @Inject
  public ContactsSyncInitializationHandler(BlueServiceOperationFactory operationFactory) {
    this.operationFactory = operationFactory;
  }

  @Override
  public boolean isSyncEnabled() {
    return true;
  }

  @Override
  public IrisQueueTypes getQueueType() {
    return IrisQueueTypes.CONTACTS_QUEUE_TYPE;
  }

  @Override
  public ImmutableList<PrefKey> getPrefKeys() {
    return ImmutableList.of();
  }

  @Nullable
  @Override
  public String getActionName() {
    return null;
  }

  @Override
  public void startSync() {
    operationFactory.newInstance(ContactsOperationTypes.ENSURE_CONTACTS_SYNC, new Bundle())
        .setFireAndForget(true)
        .start();
  }

  @Override
  public void requestConnectionRefresh() {
  }
}
