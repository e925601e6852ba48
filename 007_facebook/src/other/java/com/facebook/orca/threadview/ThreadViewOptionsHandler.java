/*
 * Drives the overflow menu of one message thread. It decides which items are visible, adds one
 * call item per phone number of the thread's contact, and dispatches item clicks to dialogs and
 * helper operations. initialize must run first: it stores the listener and the fragment manager,
 * and creates the contact callback and preference listener that later calls depend on.
 * setThreadKey then moves the preference listener to the new thread's pref key and clears the
 * cached contact. Changes to the contact's phones, the thread prefs or the thread key all call
 * listener.onOptionsChanged so the host can rebuild the menu with prepareMenu. onDestroy
 * unregisters the preference listener and tears down the operations helper.
 */
package com.facebook.orca.threadview;

import android.content.res.Resources;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.facebook.R;
import com.facebook.auth.annotations.IsPartialAccount;
import com.facebook.auth.module.TriState_IsPartialAccountMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.graphql.ContactPhone;
import com.facebook.contacts.server.FetchContactResult;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.annotations.IsMemeGeneratorEnabled;
import com.facebook.messaging.annotations.IsMessengerThreadShortcutsEnabled;
import com.facebook.messaging.annotations.IsNewThreadSettingsEnabled;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.messaging.dialog.MenuDialogFragment;
import com.facebook.messaging.dialog.MenuDialogItem;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.NotificationSetting;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.cache.DataCache;
import com.facebook.orca.chatheads.annotations.IsChatHeadsEnabled;
import com.facebook.orca.compose.Boolean_IsExtensibleComposerEnabledMethodAutoProvider;
import com.facebook.orca.compose.ComposeFragment;
import com.facebook.orca.compose.annotations.IsExtensibleComposerEnabled;
import com.facebook.orca.memes.Boolean_IsMemeGeneratorEnabledMethodAutoProvider;
import com.facebook.orca.mutators.DeleteThreadDialogFragment;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;
import com.facebook.orca.notify.Boolean_IsChatHeadsEnabledMethodAutoProvider;
import com.facebook.orca.notify.NotificationSettingsUtil;
import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.orca.shortcuts.Boolean_IsMessengerThreadShortcutsEnabledMethodAutoProvider;
import com.facebook.orca.shortcuts.MessengerShortcutHelper;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.user.model.UserKey;
import com.facebook.video.settings.abtest.ResourcesMethodAutoProvider;
import com.google.common.base.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Handles the Thread View menu and manages associated fetching data and handling
 * invalidation.
 */
public class ThreadViewOptionsHandler {
  static final Class<?> logTag = ThreadViewOptionsHandler.class;

  private final Resources resources;
  private final ThreadViewContactLoader contactLoader;
  private final Provider<Boolean> isChatHeadsEnabled;
  private final Provider<Boolean> isMessengerThreadShortcutsEnabled;
  private final Provider<Boolean> isNeueModeEnabled;
  private final Provider<Boolean> isNewThreadSettingsEnabled;
  private final Provider<Boolean> isMemeGeneratorEnabled;
  private final Provider<Boolean> isExtensibleComposerEnabled;
  private final Provider<TriState> triStatePartialAccount;
  /**
   * Package-private, like the other non-private fields, so the dialogListener below can read it.
   */
  final GroupPhotoSettingsDialogFactory groupPhotoSettingsDialogFactory;
  private final NotificationSettingsUtil notificationSettingsUtil;
  private final FbSharedPreferences fbSharedPreferences;
  private final MessengerShortcutHelper messengerShortcutHelper;
  final DataCache dataCache;
  final ThreadViewOperationsHelper operationsHelper;

  /**
   * Used to show every dialog; replaceable through setFragmentManager.
   */
  FragmentManager fragmentManager;
  /**
   * Must be set through setComposeFragment before the meme or image search items are clicked,
   * since those clicks call it directly.
   */
  private ComposeFragment composeFragment;
  ThreadKey threadKey;
  /**
   * Contact of the other person in a one-to-one thread; null until a fetch succeeds, and cleared
   * on each thread change.
   */
  Contact contact;
  ThreadViewOptionsHandler$Listener listener;
  /**
   * Surface of the most recent handleMenuItemClick, later passed along when leaving a conversation
   * from the group settings dialog.
   */
  String clickSource;
  private ThreadViewOptionsHandler$Mode mode;
  /**
   * Created in initialize and registered on the current thread's pref key by setThreadKey.
   */
  private FbSharedPreferences.OnSharedPreferenceChangeListener prefsListener;

  private static ThreadViewOptionsHandler createInstance(InjectorLike injector) {
    return new ThreadViewOptionsHandler(
        (Resources) ResourcesMethodAutoProvider.getInstance(injector),
        (DataCache) DataCache.getInstance(injector),
        (ThreadViewContactLoader) ThreadViewContactLoader.getInstance(injector),
        (ThreadViewOperationsHelper) ThreadViewOperationsHelper.getInstance(injector),
        Boolean_IsChatHeadsEnabledMethodAutoProvider.getProvider(injector),
        (NotificationSettingsUtil) NotificationSettingsUtil.getInstance(injector),
        (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector),
        Boolean_IsMessengerThreadShortcutsEnabledMethodAutoProvider.getProvider(injector),
        Boolean_IsNeueModeEnabledMethodAutoProvider.getProvider(injector),
        (MessengerShortcutHelper) MessengerShortcutHelper.getInstance(injector),
        (GroupPhotoSettingsDialogFactory) GroupPhotoSettingsDialogFactory.getInstance(injector),
        Boolean_IsMemeGeneratorEnabledMethodAutoProvider.getProvider(injector),
        TriState_IsPartialAccountMethodAutoProvider.getProvider(injector),
        Boolean_IsNewThreadSettingsEnabledMethodAutoProvider.getProvider(injector),
        Boolean_IsExtensibleComposerEnabledMethodAutoProvider.getProvider(injector));
  }

  /**
   * Builds a new handler on every call, so each caller gets its own state.
   */
  public static ThreadViewOptionsHandler getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ThreadViewOptionsHandler(
      Resources resources,
      DataCache dataCache,
      ThreadViewContactLoader contactLoader,
      ThreadViewOperationsHelper operationsHelper,
      @IsChatHeadsEnabled Provider<Boolean> isChatHeadsEnabled,
      NotificationSettingsUtil notificationSettingsUtil,
      FbSharedPreferences fbSharedPreferences,
      @IsMessengerThreadShortcutsEnabled Provider<Boolean> isMessengerThreadShortcutsEnabled,
      @IsNeueModeEnabled Provider<Boolean> isNeueModeEnabled,
      MessengerShortcutHelper messengerShortcutHelper,
      GroupPhotoSettingsDialogFactory groupPhotoSettingsDialogFactory,
      @IsMemeGeneratorEnabled Provider<Boolean> isMemeGeneratorEnabled,
      @IsPartialAccount Provider<TriState> triStatePartialAccount,
      @IsNewThreadSettingsEnabled Provider<Boolean> isNewThreadSettingsEnabled,
      @IsExtensibleComposerEnabled Provider<Boolean> isExtensibleComposerEnabled) {
    this.resources = resources;
    this.dataCache = dataCache;
    this.contactLoader = contactLoader;
    this.operationsHelper = operationsHelper;
    this.isChatHeadsEnabled = isChatHeadsEnabled;
    this.notificationSettingsUtil = notificationSettingsUtil;
    this.fbSharedPreferences = fbSharedPreferences;
    this.isMessengerThreadShortcutsEnabled = isMessengerThreadShortcutsEnabled;
    this.isNeueModeEnabled = isNeueModeEnabled;
    this.messengerShortcutHelper = messengerShortcutHelper;
    this.groupPhotoSettingsDialogFactory = groupPhotoSettingsDialogFactory;
    this.isMemeGeneratorEnabled = isMemeGeneratorEnabled;
    this.triStatePartialAccount = triStatePartialAccount;
    this.isNewThreadSettingsEnabled = isNewThreadSettingsEnabled;
    this.isExtensibleComposerEnabled = isExtensibleComposerEnabled;
  }

  /**
   * Initializes this class and backs this view options handler with the provided listener
   * which will be notified of notification/other preference changes to the selected
   * thread.
   *
   * @param listener The listener to notify of any potential menu changes
   * @param fragmentManager A fragment manager (used to show dynamic dialogs)
   * @param mode Used to determine which menu options should appear
   */
  public final void initialize(
      ThreadViewOptionsHandler$Listener listener,
      FragmentManager fragmentManager,
      ThreadViewOptionsHandler$Mode mode) {
    this.listener = listener;
    this.fragmentManager = fragmentManager;
    // The helper is initialized here and destroyed in onDestroy.
    operationsHelper.initialize();
    this.mode = mode;
    this.contactLoader.setCallback(
        new ThreadViewContactLoader$Callback() {
          @Override
          public final void onSuccess(OperationResult result) {
            FetchContactResult fetchContactResult = (FetchContactResult) result.getResultData();
            // A result with no data leaves the current contact as it is and does not notify the
            // listener.
            if (fetchContactResult == null) {
              return;
            }
            Contact newContact = fetchContactResult.getContact();
            // Notify the listener when the contact's phone numbers have changed.
            if (newContact != null &&
                (contact == null ||
                    !newContact.getPhones().equals(contact.getPhones()))) {
              ThreadViewOptionsHandler.this.listener.onOptionsChanged();
            }
            // The stored contact is replaced even when the listener was not notified, including by
            // null, so the next comparison uses the latest fetch.
            contact = newContact;
          }

          @Override
          public final void onFailure(Throwable error) {
            BLog.error(logTag, "Fetching contact failed, error ", error);
          }
        }
    );

    this.prefsListener = new FbSharedPreferences.OnSharedPreferenceChangeListener() {
      @Override
      public void onSharedPreferenceChanged(FbSharedPreferences prefs, PrefKey key) {
        // Any change under the watched thread pref key, such as a notification setting, triggers a
        // menu refresh.
        ThreadViewOptionsHandler.this.listener.onOptionsChanged();
      }
    };
  }

  public final void setFragmentManager(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public final void setComposeFragment(ComposeFragment composeFragment) {
    this.composeFragment = composeFragment;
  }

  /**
   * Sets the current thread key that this menu is handling. (Does not regenerate any part of
   * the menu since that has to be done via prepareMenu())
   */
  public final void setThreadKey(ThreadKey threadKey) {
    // Objects.equal treats two nulls as equal, so setting the same key again, or null twice, does
    // nothing.
    if (!Objects.equal(threadKey, this.threadKey)) {
      // Unregistration is skipped when getThreadPrefKey yields no key for the previous thread key.
      PrefKey oldThreadKeyPref = MessagesPrefKeys.getThreadPrefKey(this.threadKey);
      if (oldThreadKeyPref != null) {
        this.fbSharedPreferences.unregisterOnSharedPreferenceChangeListener(
            oldThreadKeyPref, this.prefsListener);
      }
      this.threadKey = threadKey;
      // The old thread's contact and any fetch still running for it are dropped, so a late result
      // cannot attach to the new thread.
      this.contact = null;
      this.contactLoader.cancel();
      PrefKey newThreadKeyPref = MessagesPrefKeys.getThreadPrefKey(threadKey);
      this.fbSharedPreferences.registerOnSharedPreferenceChangeListener(
          newThreadKeyPref, this.prefsListener);
      // Requires initialize to have run first, because both this listener and prefsListener are
      // set there.
      listener.onOptionsChanged();
    }
  }

  public final ThreadKey getThreadKey() {
    return threadKey;
  }

  public final Contact getContact() {
    return contact;
  }

  /**
   * Fetches the user's contact. This is async and will cause the listener provided to
   * {@link #initialize} to be notified when a contact with different phone numbers is fetched.
   */
  public final void fetchContact() {
    // A contact already cached for the current thread is reused; setThreadKey clears it, which
    // allows a new fetch.
    if (contact != null) {
      return;
    }
    contactLoader.cancel();
    // The thread key must already be set; only one-to-one threads give a user key, so group
    // threads fetch nothing.
    UserKey userKey = getOneToOneUserKey();
    if (userKey != null) {
      contactLoader.load(
        userKey,
        DataFreshnessParam.PREFER_CACHE_IF_UP_TO_DATE);
    }
  }

  /**
   * Attempts to inflate the menu and add any dynamic menu items (e.g. the call number item)
   */
  public final void inflateMenu(Menu menu, MenuInflater menuInflater) {
    // The call items are added before prepareMenu runs, so they exist before visibility is
    // decided.
    menuInflater.inflate(R.menu.thread_view_fragment_menu, menu);
    addCallNumberItems(menu);
    prepareMenu(menu);
  }

  public final void onDestroy() {
    operationsHelper.destroy();
    PrefKey threadKeyPref = MessagesPrefKeys.getThreadPrefKey(threadKey);
    if (threadKeyPref != null) {
      this.fbSharedPreferences.unregisterOnSharedPreferenceChangeListener(
          threadKeyPref, this.prefsListener);
    }
  }

  /**
   * Handles a menu item item click and calls the appropriate methods to handle them.
   * @param item The menuItem on which they click occurred
   * @param clickSource The surface in which the click occurred
   */
  public final boolean handleMenuItemClick(MenuItem item, String clickSource) {
    // Without a thread key, every item is left unhandled.
    if (threadKey == null) {
      // No thread has been set.
      return false;
    }

    int itemId = item.getItemId();
    this.clickSource = clickSource;

    if (itemId == R.id.mute_notifications) {
      operationsHelper.showMuteDialog(fragmentManager, threadKey);
      return true;
    } else if (itemId == R.id.enable_notifications) {
      notificationSettingsUtil.enableNotifications(threadKey);
      return true;
    } else if (itemId == R.id.open_chat_head) {
      operationsHelper.openChatHead(threadKey);
      return true;
    } else if (itemId == R.id.open_full_view) {
      // Nothing to do here.
      return true;
    } else if (itemId == R.id.timeline) {
      operationsHelper.showTimeline(contact, fragmentManager);
      return true;
    } else if (itemId == R.id.view_shared_image_history) {
      operationsHelper.showSharedImageHistory(threadKey);
      return true;
    } else if (itemId == R.id.delete) {
      DeleteThreadDialogFragment.newInstance(threadKey)
          .showDialog(fragmentManager, "deleteThreadDialog");
      return true;
    } else if (itemId == R.id.create_shortcut) {
      ThreadSummary threadSummary = getThreadSummary();
      if (threadSummary != null) {
        messengerShortcutHelper.createShortcut(threadSummary,
            "context_menu_click");
        return true;
      }
    } else if (itemId == R.id.generate_meme) {
      composeFragment.showMemeGenerator();
      return true;
    } else if (itemId == R.id.image_search) {
      composeFragment.showImageSearch();
      return true;
    } else if (itemId == R.id.view_group_settings) {
      // Group settings entries are handled by dialogListener.
      operationsHelper.showGroupSettingsDialog(fragmentManager, dialogListener);
      return true;
    } else if (itemId == R.id.menu_item_call_number) {
      // All call items share one id, so the phone is found by comparing its display number with
      // the clicked item's title; if none matches, the method returns false.
      for (ContactPhone phone : contact.getPhones()) {
        if (phone.getDisplayNumber().equals(item.getTitle())) {
          operationsHelper.callPhoneNumber(phone.getDialableNumber());
          return true;
        }
      }
    }
    return false;
  }

  private void addCallNumberItems(Menu menu) {
    // No call items are added before a contact is fetched, or when new thread settings are
    // enabled.
    if (contact == null || isNewThreadSettingsEnabled.get()) {
      return;
    }
    // The items are ordered after the free-call order from resources: with a base of 10 and three
    // phones they get orders 11, 12 and 13, in the contact's phone order.
    int desiredPosition = 0;
    for (ContactPhone phone : contact.getPhones()) {
      menu.add(
          R.id.menu_group_phone_numbers,
          R.id.menu_item_call_number,
          resources.getInteger(R.integer.menu_free_call_order) + (++desiredPosition),
          phone.getDisplayNumber());
    }
  }

  private static void setMenuItemVisible(Menu menu, int id, boolean visible) {
    // Items missing from the inflated menu are skipped rather than failing.
    MenuItem item = menu.findItem(id);
    if (item != null) {
      item.setVisible(visible);
    }
  }

  /**
   * Prepares the menu to be shown. This will dynamically update the menu based on the
   * thread and current thread state.
   */
  public final void prepareMenu(Menu menu) {
    // A thread counts as a group here only if its summary is cached and it passes isManagedGroup.
    boolean isGroup = isManagedGroup(getThreadSummary());
    boolean hasThread = threadKey != null;
    boolean isNewThreadSettingsEnabled = this.isNewThreadSettingsEnabled.get();
    setMenuItemVisible(menu,
        R.id.timeline,
        !triStatePartialAccount.get().asBoolean(false) &&
        !isGroup &&
        !isNewThreadSettingsEnabled &&
        contact != null &&
        !contact.isTimelineUnavailable());
    setMenuItemVisible(menu,
        R.id.view_group_settings,
        isGroup && !isNewThreadSettingsEnabled);
    setMenuItemVisible(menu, R.id.remove_people, isNeueModeEnabled.get() && isGroup);
    setMenuItemVisible(menu,
        R.id.open_chat_head,
        (mode != ThreadViewOptionsHandler$Mode.FOR_CHAT_HEAD) &&
        isChatHeadsEnabled.get() && !isNewThreadSettingsEnabled);
    // open_full_view is hidden only in the FOR_APP mode, and open_chat_head only in the
    // FOR_CHAT_HEAD mode.
    setMenuItemVisible(menu,
        R.id.open_full_view,
        (mode != ThreadViewOptionsHandler$Mode.FOR_APP));
    setMenuItemVisible(menu,
        R.id.delete,
        hasThread && !isNewThreadSettingsEnabled);
    setMenuItemVisible(menu,
        R.id.generate_meme,
        isMemeGeneratorEnabled.get() && !isExtensibleComposerEnabled.get());
    setMenuItemVisible(menu, R.id.image_search, !isExtensibleComposerEnabled.get());
    setMenuItemVisible(menu,
        R.id.view_shared_image_history,
        isNeueModeEnabled.get() && !isNewThreadSettingsEnabled);
    setMenuItemVisible(menu,
        R.id.create_shortcut,
        isNeueModeEnabled.get() &&
        isMessengerThreadShortcutsEnabled.get() &&
        hasThread && !isNewThreadSettingsEnabled);
    // The voip call item is hidden in every case.
    setMenuItemVisible(menu, R.id.voip_call, false);

    // With a thread and new thread settings off, exactly one of the two notification items below
    // is visible, chosen by this flag.
    boolean areNotificationsOn = areNotificationsEnabled();
    setMenuItemVisible(menu,
        R.id.enable_notifications,
        areNotificationsOn && hasThread && !isNewThreadSettingsEnabled);
    setMenuItemVisible(menu,
        R.id.mute_notifications,
        !areNotificationsOn && hasThread && !isNewThreadSettingsEnabled);
  }

  final ThreadSummary getThreadSummary() {
    // Null when there is no thread key or when the data cache has no summary for it.
    return threadKey == null? null : dataCache.getThreadSummary(threadKey);
  }

  private static boolean isManagedGroup(ThreadSummary threadSummary) {
    // True only for a group thread that is subscribed and can be replied to; a null summary gives
    // false.
    return threadSummary != null && threadSummary.threadKey.type == ThreadKey.Type.GROUP &&
        threadSummary.isSubscribed && threadSummary.canReplyTo;
  }

  private boolean areNotificationsEnabled() {
    if (threadKey != null) {
      NotificationSetting notificationSetting =
          notificationSettingsUtil.getNotificationSetting(threadKey);
      // The setting is looked up for this thread and counts as enabled when it is not muted; with
      // no thread key the result is false.
      return !notificationSettingsUtil.isMuted(notificationSetting);
    }
    return false;
  }

  private UserKey getOneToOneUserKey() {
    // The other user's numeric id becomes a decimal string key, so id 42 gives "42"; any other
    // thread type gives null.
    return (threadKey.type == ThreadKey.Type.ONE_TO_ONE)
        ? UserKey.fromUserId(Long.toString(threadKey.otherUserId)) : null;
  }

  /**
   * Handles clicks in the group settings dialog opened by handleMenuItemClick; it returns true for
   * the six known item ids and false for any other.
   */
  public MenuDialogFragment.Listener dialogListener = new MenuDialogFragment.Listener() {
    public final boolean onItemClick(MenuDialogItem item, Parcelable param) {
      int itemId = item.getId();
      // The summary is read once per click and may be null if the thread is no longer in the data
      // cache.
      ThreadSummary threadSummary = getThreadSummary();

      if (itemId == R.id.name_thread) {
        operationsHelper.showNameThreadDialog(fragmentManager, threadKey);
      } else if (itemId == R.id.set_photo) {
        groupPhotoSettingsDialogFactory.createDialog(threadSummary).show();
      } else if (itemId == R.id.add_people) {
        operationsHelper.addPeople(threadKey);
      } else if (itemId == R.id.remove_people) {
        operationsHelper.showRemovePeopleDialog(fragmentManager, dataCache.getThreadSummary(threadKey));
      } else if (itemId == R.id.view_people) {
        operationsHelper.showPeopleDialog(fragmentManager, threadSummary);
      } else if (itemId == R.id.leave_conversation) {
        // Passes on the click source saved by the most recent handleMenuItemClick.
        operationsHelper.showLeaveConversationDialog(fragmentManager, threadKey, clickSource);
      } else {
        return false;
      }
      return true;
    }
  };

}
