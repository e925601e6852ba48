/*
 * Builds OnAddFriendClickListener instances, taking the model and tile from the caller and drawing
 * the remaining dependencies from this provider's injector.
 */
package com.facebook.timeline.protiles.rows;

import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.friends.FriendingClient;
import com.facebook.friends.events.FriendingEventBus;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.protiles.model.ProtileModel;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLInterfaces$ProtileItemFields;
import com.facebook.ui.toaster.Toaster;

import java.util.concurrent.Executor;

public class OnAddFriendClickListenerProvider extends AbstractAssistedProvider<OnAddFriendClickListener> {
    public final OnAddFriendClickListener createListener(ProtileModel protileModel, FetchProtilesGraphQLInterfaces$ProtileItemFields tile) {
        // The friending client and toaster are passed as Lazy handles, so neither is built until
        // the listener uses it; the UI-thread executor service is passed as a plain Executor.
        return new OnAddFriendClickListener(protileModel, tile, FriendingClient.getLazy(this), FriendingEventBus.getInstance(this), (Executor) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this), Toaster.getLazy(this));
    }
}
