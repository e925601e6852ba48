/*
 * Builds a new MessagesSyncServiceHandler on each get(), using this provider as the injector from
 * which every collaborator's getInstance resolves. The API version is passed as a provider, so the
 * handler reads it when it needs it.
 */
package com.facebook.orca.sync.service;

import com.facebook.inject.AbstractProvider;
import com.facebook.orca.sync.Integer_MessagesSyncApiVersionMethodAutoProvider;
import com.facebook.orca.sync.MessagesSyncDbHandler;
import com.facebook.orca.sync.connection.MessagesSyncConnectionHandler;
import com.facebook.orca.sync.connection.MessagesSyncThreadsFetcher;
import com.facebook.orca.sync.delta.MessagesDeltaEnsuredDataFetcher;
import com.facebook.orca.sync.delta.MessagesDeltaHandlerSupplier;
import com.facebook.sync.connection.SyncConnectionHandler;
import com.facebook.sync.delta.SyncPayloadHandler;
import com.facebook.sync.service.SyncOperationParamsUtil;
import com.facebook.sync.service.SyncServiceErrorHandler;

public final class MessagesSyncServiceHandlerAutoProvider
    extends AbstractProvider<MessagesSyncServiceHandler> {
  @Override
  public MessagesSyncServiceHandler get() {
    // The arguments follow the constructor's parameter order one for one.
    return new MessagesSyncServiceHandler(
        MessagesSyncDbHandler.getInstance(this),
        MessagesSyncConnectionHandler.getInstance(this),
        MessagesDeltaEnsuredDataFetcher.getInstance(this),
        MessagesDeltaHandlerSupplier.getInstance(this),
        MessagesSyncThreadsFetcher.getInstance(this),
        SyncPayloadHandler.getInstance(this),
        SyncConnectionHandler.getInstance(this),
        SyncOperationParamsUtil.getInstance(this),
        SyncServiceErrorHandler.getInstance(this),
        Integer_MessagesSyncApiVersionMethodAutoProvider.getProvider(this));
  }
}
