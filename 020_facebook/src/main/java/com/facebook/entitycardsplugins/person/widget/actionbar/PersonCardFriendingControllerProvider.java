/*
 * Builds PersonCardFriendingController instances from a friending location and a make-request ref,
 * pulling the remaining dependencies from the injector.
 */
package com.facebook.entitycardsplugins.person.widget.actionbar;

import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.friends.FriendingClient;
import com.facebook.friends.constants.FriendRequestMakeRef;
import com.facebook.friends.constants.FriendingLocation;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.cache.TimelineUserDataCleaner;

/**
 * Assisted factory method implementation.
 * @see com.facebook.entitycardsplugins.person.widget.actionbar.PersonCardFriendingController
 */
public class PersonCardFriendingControllerProvider
  extends AbstractAssistedProvider<PersonCardFriendingController> {
  public PersonCardFriendingController create(
      final FriendingLocation location,
      final FriendRequestMakeRef makeRef) {
    // The client, dialogs, UI executor and data cleaner are fetched once here, while the logged-in
    // user id stays a provider read at each block confirmation. location may be null, since the
    // controller falls back to ENTITY_CARDS refs.
    return new PersonCardFriendingController(
      location,
      makeRef,
      FriendingClient.getInstance(this),
      PersonCardFriendingDialogs.getInstance(this),
      FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this),
      String_LoggedInUserIdMethodAutoProvider.getProvider(this),
      TimelineUserDataCleaner.getInstance(this));
  }
}
