/*
 * Builds ContactsLoader instances, each taken from the loader provider and initialized with an
 * EnumSet of friend lists before it is returned, so the caller gets a loader that only needs a
 * callback and startLoad. Three of the four builders use fixed list sets. getTopContactsLoader
 * reads two flags at call time: the neue-mode provider chooses TOP_CONTACTS or TOP_FRIENDS, and
 * the partial-account TriState adds ALL_FRIENDS. One shared factory is kept in a static field,
 * which getInstance fills lazily under the class lock inside singleton scope.
 */
package com.facebook.orca.contacts.data;

import com.facebook.auth.annotations.IsPartialAccount;
import com.facebook.auth.module.TriState_IsPartialAccountMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import java.util.EnumSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Factory for ContactsLoaders that generically handles initializing the ContactsLoader with the
 * appropriate list of data providers based on feature flags.
 */
@Singleton
public class ContactsLoaderFactory {
  /**
   * Stays null until getInstance is called with a non-null injector; once set, it is never
   * replaced.
   */
  private static ContactsLoaderFactory INSTANCE;

  /**
   * Asked for a new loader by every builder method, which then initializes that loader itself.
   */
  private final Provider<ContactsLoader> contactsLoaderProvider;
  /**
   * Queried on each getTopContactsLoader call rather than once at construction.
   */
  private final Provider<Boolean> neueModeEnabledProvider;
  private final Provider<TriState> partialAccountProvider;

  @Inject
  public ContactsLoaderFactory(Provider<ContactsLoader> contactsLoaderProvider,
           @IsNeueModeEnabled Provider<Boolean> neueModeEnabledProvider,
           @IsPartialAccount Provider<TriState> partialAccountProvider) {

    this.contactsLoaderProvider = contactsLoaderProvider;
    this.neueModeEnabledProvider = neueModeEnabledProvider;
    this.partialAccountProvider = partialAccountProvider;
  }

  public ContactsLoader getFriendListsLoader() {

    EnumSet<ContactsLoader$FriendLists> defaultFriendLists = EnumSet.of(
        ContactsLoader$FriendLists.FAVORITE_FRIENDS,
        ContactsLoader$FriendLists.TOP_FRIENDS_ON_MESSENGER,
        ContactsLoader$FriendLists.ONLINE_FRIENDS,
        ContactsLoader$FriendLists.OTHER_CONTACTS);

    ContactsLoader$InitParams params =
        new ContactsLoader$InitParams(defaultFriendLists);

    ContactsLoader contactsLoader = contactsLoaderProvider.get();
    // init runs before the loader is handed out; ContactsPreloadBackgroundTask then sets a
    // callback and calls startLoad on the returned loader.
    contactsLoader.init(params);
    return contactsLoader;
  }

  public ContactsLoader getTopFriendsLoader() {

    EnumSet<ContactsLoader$FriendLists> defaultFriendLists = EnumSet.of(
        ContactsLoader$FriendLists.FAVORITE_FRIENDS,
        ContactsLoader$FriendLists.TOP_FRIENDS_ON_MESSENGER,
        ContactsLoader$FriendLists.TOP_FRIENDS);

    ContactsLoader contactsLoader = contactsLoaderProvider.get();
    contactsLoader.init(new ContactsLoader$InitParams(defaultFriendLists));
    return contactsLoader;
  }

  public ContactsLoader getTopContactsLoader() {

    // EnumSet.of returns a mutable set, which the add below relies on. With neue mode on and a
    // partial account the result is {TOP_CONTACTS, ALL_FRIENDS}; with neue mode off and a full
    // account it is {TOP_FRIENDS}.
    EnumSet<ContactsLoader$FriendLists> defaultFriendLists = EnumSet.of(
        neueModeEnabledProvider.get() ?
        ContactsLoader$FriendLists.TOP_CONTACTS : ContactsLoader$FriendLists.TOP_FRIENDS);

    TriState isPartialAccount = partialAccountProvider.get();
    // asBoolean(false) makes an unset TriState count as not partial, so ALL_FRIENDS is added only
    // when the value is explicitly true.
    if (isPartialAccount.asBoolean(false)) {
      defaultFriendLists.add(ContactsLoader$FriendLists.ALL_FRIENDS);
    }

    ContactsLoader contactsLoader = contactsLoaderProvider.get();
    contactsLoader.init(new ContactsLoader$InitParams(defaultFriendLists));

    return contactsLoader;
  }

  public ContactsLoader getRecentCallsLoader() {

    EnumSet<ContactsLoader$FriendLists> defaultFriendLists = EnumSet.of(
        ContactsLoader$FriendLists.RECENT_CALLS,
        ContactsLoader$FriendLists.TOP_PUSHABLE_FRIENDS);

    ContactsLoader contactsLoader = contactsLoaderProvider.get();
    contactsLoader.init(new ContactsLoader$InitParams(defaultFriendLists));
    return contactsLoader;
  }

  /**
   * Returns null if no instance exists yet and the injector is null. Creation runs inside both the
   * scope-set singleton marker and the SingletonScope thread stack, and the finally blocks unwind
   * them in reverse order. If createInstance throws, INSTANCE stays null and a later call tries
   * again.
   */
  public static ContactsLoaderFactory getInstance(@Nullable InjectorLike injector) {
    synchronized (ContactsLoaderFactory.class) {
      if (INSTANCE == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte scoped = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack scope = singletonScope.enterScope();

          try {
            // Dependencies are resolved from the application injector, not from the injector the
            // caller passed in.
            INSTANCE = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(scope);
          }
        } finally {
          scopeSet.exitScope(scoped);
        }
      }
    }
    return INSTANCE;
  }

  private static ContactsLoaderFactory createInstance(InjectorLike injector) {
    return new ContactsLoaderFactory(
        ContactsLoader.getProvider(injector),
        Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(injector),
        TriState_IsPartialAccountMethodAutoProvider.getProvider(injector));
  }
}
