/*
 * Registers the messaging IPC bindings: it installs the modules that supply the dependencies these
 * classes use, then binds four types to their auto providers.
 */
package com.facebook.messages.ipc;

import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.content.ContentModule;
import com.facebook.inject.AbstractLibraryModule;

public class MessagesIpcModule extends AbstractLibraryModule {
    protected void configure() {
        installModule(FbAppTypeModule.class);
        installModule(ContentModule.class);
        installModule(ErrorReportingModule.class);
        installModule(LoggedInUserModule.class);
        installModule(AndroidModule.class);
        bind(FrozenNewMessageNotificationFactory.class).toProvider(new FrozenNewMessageNotificationFactoryAutoProvider());
        // The contract and MessengerUserUtils are bound as singletons, so one instance of each is
        // shared; the notification factory and the inbox intent builder are bound without
        // singleton scope.
        bind(MessagesCrossProcessContract.class).toProvider(new MessagesCrossProcessContractAutoProvider()).asSingleton();
        bind(PrimaryMessageInboxIntentBuilder.class).toProvider(new PrimaryMessageInboxIntentBuilderAutoProvider());
        bind(MessengerUserUtils.class).toProvider(new MessengerUserUtilsAutoProvider()).asSingleton();
    }
}
