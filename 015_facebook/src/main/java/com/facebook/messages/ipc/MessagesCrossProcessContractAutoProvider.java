/*
 * Builds a MessagesCrossProcessContract from four injected values: the Context, the String
 * annotated as the logged-in user id, the signature type and the Facebook-only intent action
 * factory.
 */
package com.facebook.messages.ipc;

import android.content.Context;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.common.build.SignatureType;
import com.facebook.content.FacebookOnlyIntentActionFactory;
import com.facebook.inject.AbstractProvider;

public final class MessagesCrossProcessContractAutoProvider extends AbstractProvider<MessagesCrossProcessContract> {
    /**
     * Delegates to createInstance, so each call constructs a new contract; MessagesIpcModule binds
     * this provider as a singleton.
     */
    @Override
    public Object provide() {
        return createInstance();
    }

    public MessagesCrossProcessContract createInstance() {
        return new MessagesCrossProcessContract(getInstance(Context.class), getInstanceWithAnnotation(String.class, LoggedInUserId.class), getInstance(SignatureType.class), getInstance(FacebookOnlyIntentActionFactory.class));
    }
}
