package com.facebook.friends;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.OperationType;
import com.facebook.friends.cache.FriendshipStatusCache;
import com.facebook.friends.service.FriendingQueue;
import com.facebook.friends.service.FriendingServiceHandler;
import com.facebook.friends.service.FriendingServiceHandlerAutoProvider;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;

/**
 * The module that the app's module list names for com.facebook.friends: the friending operations
 * run on the friending queue, and the friendship status cache is cleared with the user's data.
 */
public class FriendingServiceModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(BlueServiceHandler.class).annotatedWith(FriendingQueue.class)
        .toProvider(new FriendingServiceHandlerAutoProvider());
    bindMulti(IHaveUserData.class).add(FriendshipStatusCache.class);
  }

  @Override
  public void onInjectorReady(FbInjector injector) {
    super.onInjectorReady(injector);
    BlueServiceRegistry registry = injector.getInstance(BlueServiceRegistry.class);
    for (OperationType type : FriendingServiceHandler.OPERATION_TYPES) {
      registry.register(type, FriendingQueue.class);
    }
  }
}
