/*
 * Decides whether a user may be invited to Messenger. canInvite requires four things: the
 * neue-mode flag is on, the key is not null, the account is a plain user, and the check helper
 * does not report the user as a Messenger user.
 */
package com.facebook.orca.util;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.orca.users.MessengerUserCheckHelper;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;
import com.facebook.user.model.UserKey;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class MessengerInviteUtil {
  private final Provider<Boolean> isNeueModeEnabledProvider;
  private final MessengerUserCheckHelper messengerUserCheckHelper;
  
  private static MessengerInviteUtil create(InjectorLike injector) {
    return new MessengerInviteUtil(Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(injector),
        MessengerUserCheckHelper.getInstance(injector));
  }

  
  @Inject
  public MessengerInviteUtil(@IsNeueModeEnabled Provider<Boolean> isNeueModeEnabledProvider,
      MessengerUserCheckHelper messengerUserCheckHelper) {
    this.isNeueModeEnabledProvider = isNeueModeEnabledProvider;
    this.messengerUserCheckHelper = messengerUserCheckHelper;
  }

  public static MessengerInviteUtil getInstance(InjectorLike injector) {
    return create(injector);
  }

  /**
   * Evaluation stops at the first false, so the flag is read first and a null key never reaches
   * the helper. Example: with the flag on, a key with no presence state and no cached user is
   * plain and not a Messenger user, so the result is true.
   */
  public final boolean canInvite(@Nullable UserKey userKey) {
    return isNeueModeEnabledProvider.get() &&
        userKey != null &&
        messengerUserCheckHelper.isPlainUser(userKey) &&
        !messengerUserCheckHelper.isOnline(userKey);
  }
}
