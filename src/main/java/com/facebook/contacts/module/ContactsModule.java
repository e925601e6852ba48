package com.facebook.contacts.module;

import com.facebook.contacts.protocol.sync.ContactsSyncInitializationHandler;
import com.facebook.contacts.protocol.sync.service.ContactsSyncQueue;
import com.facebook.contacts.protocol.sync.service.ContactsSyncServiceHandler;
import com.facebook.contacts.server.ContactsOperationTypes;
import com.facebook.contacts.service.ContactsQueue;
import com.facebook.contacts.service.ContactsServiceHandler;
import com.facebook.contacts.service.DynamicContactDataQueue;
import com.facebook.contacts.service.DynamicContactDataServiceHandler;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.BlueServiceServiceModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.sync.SyncInitializationHandler;
import com.facebook.sync.SyncModule;

/**
 * The module that the app's module list names for com.facebook.contacts.module: the dynamic
 * contact data queue (fetching the friends' chat contexts) runs on
 * DynamicContactDataServiceHandler, the contacts queue (fetching one contact) on
 * ContactsServiceHandler, the contacts sync queue (filling the contacts store from the server) on
 * ContactsSyncServiceHandler, which the sync queues' initializer starts.
 */
public class ContactsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(BlueServiceServiceModule.class);
    installModule(SyncModule.class);
    bind(BlueServiceHandler.class).annotatedWith(DynamicContactDataQueue.class)
        .to(DynamicContactDataServiceHandler.class);
    bind(BlueServiceHandler.class).annotatedWith(ContactsQueue.class)
        .to(ContactsServiceHandler.class);
    bind(BlueServiceHandler.class).annotatedWith(ContactsSyncQueue.class)
        .to(ContactsSyncServiceHandler.class);
    bindMulti(SyncInitializationHandler.class).add(ContactsSyncInitializationHandler.class);
  }

  @Override
  public void onInjectorReady(FbInjector injector) {
    super.onInjectorReady(injector);
    BlueServiceRegistry registry = injector.getInstance(BlueServiceRegistry.class);
    registry.register(ContactsOperationTypes.FETCH_CHAT_CONTEXTS, DynamicContactDataQueue.class);
    registry.register(ContactsOperationTypes.FETCH_CONTACT, ContactsQueue.class);
    registry.register(ContactsOperationTypes.ENSURE_CONTACTS_SYNC, ContactsSyncQueue.class);
  }
}
