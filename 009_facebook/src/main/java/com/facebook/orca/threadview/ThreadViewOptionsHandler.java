/*
 * Builds and drives the thread view's options menu. It inflates the menu, decides which items are
 * visible from feature flags, thread type, mute state and the loaded contact, and sends each tap
 * to a dialog or operation. init must run before setThreadKey, because setThreadKey notifies the
 * listener and registers the preference listener that init creates. The thread key, contact,
 * fragment manager and source fields are shared with the three helper listener classes, which read
 * them directly. The contact and preference callbacks call listener.onOptionsChanged so the menu
 * can be rebuilt, and destroy unregisters what init and setThreadKey registered.
 */
package com.facebook.orca.threadview;

import android.content.res.Resources;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.facebook.R;
import com.facebook.analytics.NavigationLogger;
import com.facebook.auth.annotations.IsPartialAccount;
import com.facebook.auth.module.TriState_IsPartialAccountMethodAutoProvider;
import com.facebook.orca.chatheads.annotations.IsChatHeadsEnabled;
import com.facebook.orca.notify.Boolean_IsChatHeadsEnabledMethodAutoProvider;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.graphql.ContactPhone;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.annotations.IsMessengerThreadShortcutsEnabled;
import com.facebook.messaging.annotations.IsNewThreadSettingsEnabled;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.messaging.dialog.MenuDialogFragment;
import com.facebook.messaging.dialog.MenuDialogFragment$Listener;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.cache.DataCache;
import com.facebook.orca.compose.ComposeFragment;
import com.facebook.orca.mutators.DeleteThreadDialogFragment;
import com.facebook.orca.notify.NotificationSettingsUtil;
import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.orca.shortcuts.Boolean_IsMessengerThreadShortcutsEnabledMethodAutoProvider;
import com.facebook.orca.shortcuts.MessengerShortcutHelper;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.base.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

public class ThreadViewOptionsHandler {
    /**
     * Used as the log tag by the contact fetch callback.
     */
    static final Class<?> TAG = ThreadViewOptionsHandler.class;
    private final Resources resources;
    final DataCache dataCache;
    private final ThreadViewContactLoader contactLoader;
    final ThreadViewOperationsHelper operationsHelper;
    private final Provider<Boolean> isChatHeadsEnabledProvider;
    private final NotificationSettingsUtil notificationSettingsUtil;
    private final Lazy<NavigationLogger> navigationLogger;
    private final FbSharedPreferences sharedPreferences;
    private final Provider<Boolean> isThreadShortcutsEnabledProvider;
    private final Provider<Boolean> isNeueModeEnabledProvider;
    private final MessengerShortcutHelper shortcutHelper;
    final GroupPhotoSettingsDialogFactory groupPhotoSettingsDialogFactory;
    private final Provider<TriState> isPartialAccountProvider;
    private final Provider<Boolean> isNewThreadSettingsEnabledProvider;
    /**
     * Created in init and registered on one thread's preference key at a time; the same instance
     * must be passed when unregistering.
     */
    private FbSharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;
    ThreadViewOptionsHandler$Listener listener;
    FragmentManager fragmentManager;
    private ComposeFragment composeFragment;
    ThreadKey threadKey;
    /**
     * Null until a contact fetch succeeds, and cleared again on every thread change.
     */
    Contact contact;
    /**
     * Recorded on each options tap and later passed to the leave-thread dialog by the group
     * settings listener.
     */
    String source;
    private ThreadViewOptionsHandler$Mode mode;
    /**
     * Created with the handler and passed to the group settings dialog, so taps in that dialog
     * come back to this handler's state.
     */
    public MenuDialogFragment$Listener menuDialogListener = new ThreadViewOptionsHandler$1(this);

    private static ThreadViewOptionsHandler createInstance(InjectorLike injectorLike) {
        return new ThreadViewOptionsHandler(ResourcesMethodAutoProvider.getInstance(injectorLike), DataCache.getInstance(injectorLike), ThreadViewContactLoader.getInstance(injectorLike), ThreadViewOperationsHelper.getInstance(injectorLike), Boolean_IsChatHeadsEnabledMethodAutoProvider.getProvider(injectorLike), NotificationSettingsUtil.getInstance(injectorLike), NavigationLogger.getLazy(injectorLike), (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injectorLike), Boolean_IsMessengerThreadShortcutsEnabledMethodAutoProvider.getProvider(injectorLike), Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(injectorLike), MessengerShortcutHelper.getInstance(injectorLike), GroupPhotoSettingsDialogFactory.getInstance(injectorLike), TriState_IsPartialAccountMethodAutoProvider.getProvider(injectorLike), Boolean_IsNewThreadSettingsEnabledMethodAutoProvider.createProvider(injectorLike));
    }

    public static ThreadViewOptionsHandler getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public ThreadViewOptionsHandler(Resources resources, DataCache dataCache, ThreadViewContactLoader contactLoader, ThreadViewOperationsHelper operationsHelper, @IsChatHeadsEnabled Provider<Boolean> isChatHeadsEnabledProvider, NotificationSettingsUtil notificationSettingsUtil, Lazy<NavigationLogger> navigationLogger, FbSharedPreferences sharedPreferences, @IsMessengerThreadShortcutsEnabled Provider<Boolean> isThreadShortcutsEnabledProvider, @IsNeueModeEnabled Provider<Boolean> isNeueModeEnabledProvider, MessengerShortcutHelper shortcutHelper, GroupPhotoSettingsDialogFactory groupPhotoSettingsDialogFactory, @IsPartialAccount Provider<TriState> isPartialAccountProvider, @IsNewThreadSettingsEnabled Provider<Boolean> isNewThreadSettingsEnabledProvider) {
        this.resources = resources;
        this.dataCache = dataCache;
        this.contactLoader = contactLoader;
        this.operationsHelper = operationsHelper;
        this.isChatHeadsEnabledProvider = isChatHeadsEnabledProvider;
        this.notificationSettingsUtil = notificationSettingsUtil;
        this.navigationLogger = navigationLogger;
        this.sharedPreferences = sharedPreferences;
        this.isThreadShortcutsEnabledProvider = isThreadShortcutsEnabledProvider;
        this.isNeueModeEnabledProvider = isNeueModeEnabledProvider;
        this.shortcutHelper = shortcutHelper;
        this.groupPhotoSettingsDialogFactory = groupPhotoSettingsDialogFactory;
        this.isPartialAccountProvider = isPartialAccountProvider;
        this.isNewThreadSettingsEnabledProvider = isNewThreadSettingsEnabledProvider;
    }

    /**
     * Registers the operations helper, which destroy undoes, and wires the contact loader's
     * callback to this handler. The fragment manager can be swapped later through
     * setFragmentManager.
     */
    public final void init(ThreadViewOptionsHandler$Listener listener, FragmentManager fragmentManager, ThreadViewOptionsHandler$Mode mode) {
        this.listener = listener;
        this.fragmentManager = fragmentManager;
        this.operationsHelper.register();
        this.mode = mode;
        this.contactLoader.setCallback(new ThreadViewOptionsHandler$2(this));
        this.preferenceChangeListener = new ThreadViewOptionsHandler$3(this);
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final void setComposeFragment(ComposeFragment composeFragment) {
        this.composeFragment = composeFragment;
    }

    public final void setThreadKey(ThreadKey threadKey) {
        // Setting the same key again, including null twice, does nothing, so listeners are not
        // re-registered and the contact is not refetched.
        if (!Objects.equal(threadKey, this.threadKey)) {
            PrefKey oldPrefKey = MessagesPrefKeys.getThreadPrefKey(this.threadKey);
            // Unregisters from the old thread's key only when a preference key was derived for it.
            if (oldPrefKey != null) {
                this.sharedPreferences.unregisterOnSharedPreferenceChangeListener(oldPrefKey, this.preferenceChangeListener);
            }
            this.threadKey = threadKey;
            // The old thread's contact is dropped and the loader reset, so the menu never shows
            // phones from the previous thread. A new fetch starts only when loadContactIfNeeded is
            // called.
            this.contact = null;
            this.contactLoader.reset();
            PrefKey newPrefKey = MessagesPrefKeys.getThreadPrefKey(threadKey);
            this.sharedPreferences.registerOnSharedPreferenceChangeListener(newPrefKey, this.preferenceChangeListener);
            // Tells the listener to rebuild the menu for the new thread.
            this.listener.onOptionsChanged();
        }
    }

    public final ThreadKey getThreadKey() {
        return this.threadKey;
    }

    public final Contact getContact() {
        return this.contact;
    }

    public final void loadContactIfNeeded() {
        // Skipped when a contact is already held or shouldLoadContact rejects the thread. The
        // result arrives asynchronously in the callback set in init.
        if (this.contact == null && shouldLoadContact()) {
            this.contactLoader.reset();
            UserKey userKey = ThreadKey.toUserKey(this.threadKey);
            if (userKey != null) {
                // Cached data is preferred when it is up to date, so repeated calls need not hit
                // the server.
                this.contactLoader.load(userKey, DataFreshnessParam.PREFER_CACHE_IF_UP_TO_DATE);
            }
        }
    }

    /**
     * False when the thread maps to no user key. An unknown user in the cache still counts as
     * loadable; a cached user decides through canLoadContact.
     */
    private boolean shouldLoadContact() {
        UserKey userKey = ThreadKey.toUserKey(this.threadKey);
        if (userKey == null) {
            return false;
        }
        User user = this.dataCache.getUser(userKey);
        if (user != null) {
            return user.canLoadContact();
        }
        return true;
    }

    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.thread_view_fragment_menu, menu);
        // Phone items are added before updateMenuItems runs, so they exist before visibility is
        // set for the menu's items.
        addPhoneNumberItems(menu);
        updateMenuItems(menu);
    }

    /**
     * Unregisters from the current thread's preference key, matching the registration made in
     * setThreadKey.
     */
    public final void destroy() {
        this.operationsHelper.unregister();
        PrefKey prefKey = MessagesPrefKeys.getThreadPrefKey(this.threadKey);
        if (prefKey != null) {
            this.sharedPreferences.unregisterOnSharedPreferenceChangeListener(prefKey, this.preferenceChangeListener);
        }
    }

    public final boolean onOptionsItemSelected(MenuItem menuItem, String source) {
        // With no thread every tap is reported as unhandled, because each branch needs the key.
        if (this.threadKey == null) {
            return false;
        }
        int itemId = menuItem.getItemId();
        this.source = source;
        // The tap point is logged before dispatch, even for items that end up unhandled.
        this.navigationLogger.get().setTapPoint("tap_thread_option");
        if (itemId == R.id.mute_notifications) {
            ThreadViewOperationsHelper.showMuteDialog(this.fragmentManager, this.threadKey);
        } else if (itemId == R.id.enable_notifications) {
            this.notificationSettingsUtil.unmuteThread(this.threadKey.toKeyString());
        } else if (itemId == R.id.open_chat_head) {
            this.operationsHelper.openChatHead(this.threadKey);
        } else if (itemId != R.id.open_full_view) {
            if (itemId == R.id.timeline) {
                this.operationsHelper.openTimeline(this.contact, this.fragmentManager);
            } else if (itemId == R.id.view_shared_image_history) {
                this.operationsHelper.viewSharedImageHistory(this.threadKey);
            } else if (itemId == R.id.delete) {
                DeleteThreadDialogFragment.newInstance(this.threadKey).show(this.fragmentManager, "deleteThreadDialog");
            } else if (itemId == R.id.create_shortcut) {
                ThreadSummary threadSummary = getThreadSummary();
                // Returns false when the cache has no summary for the thread, so the shortcut is
                // not created.
                if (threadSummary != null) {
                    this.shortcutHelper.createShortcut(threadSummary, "context_menu_click");
                    return true;
                }
                return false;
            } else if (itemId == R.id.menu_item_call_number) {
                // All phone items share one id, so the tapped number is found by comparing the
                // item title with each phone's display number. These items are added only when a
                // contact was present at menu creation.
                for (ContactPhone contactPhone : this.contact.getPhones()) {
                    if (contactPhone.getDisplayNumber().equals(menuItem.getTitle())) {
                        this.operationsHelper.callNumber(contactPhone.getNumber());
                        return true;
                    }
                }
                return false;
            } else if (itemId == R.id.generate_meme) {
                // Uses the compose fragment supplied through setComposeFragment.
                this.composeFragment.generateMeme();
            } else if (itemId == R.id.view_group_settings) {
                ThreadViewOperationsHelper.showGroupSettingsDialog(this.fragmentManager, this.menuDialogListener);
            } else {
                return false;
            }
        }
        return true;
    }

    // Phone number items are ordered right after the free call item.
    private void addPhoneNumberItems(Menu menu) {
        // Phones are listed only when a contact is loaded and the new thread settings flag is off.
        if (this.contact != null && !this.isNewThreadSettingsEnabledProvider.get().booleanValue()) {
            int i = 0;
            for (ContactPhone contactPhone : this.contact.getPhones()) {
                i++;
                // Each phone gets an order just after the free call item. For example, with a free
                // call order of 10, three phones get orders 11, 12 and 13, in the order the
                // contact lists them.
                menu.add(R.id.menu_group_phone_numbers, R.id.menu_item_call_number, this.resources.getInteger(R.integer.menu_free_call_order) + i, contactPhone.getDisplayNumber());
            }
        }
    }

    /**
     * Ids absent from the inflated menu are ignored, so one visibility pass works for every menu
     * layout.
     */
    private static void setItemVisible(Menu menu, int itemId, boolean visible) {
        MenuItem findItem = menu.findItem(itemId);
        if (findItem != null) {
            findItem.setVisible(visible);
        }
    }

    /**
     * Every feature flag is read from its provider on each call, so a rebuilt menu reflects
     * current flag values.
     */
    public final void updateMenuItems(Menu menu) {
        boolean isGroup = isGroupThread(getThreadSummary());
        boolean hasThread = this.threadKey != null;
        boolean newThreadSettingsEnabled = this.isNewThreadSettingsEnabledProvider.get().booleanValue();
        // A partial-account state that is not known is treated as not partial. The timeline also
        // needs a non-group thread and a loaded contact whose timeline is not hidden.
        setItemVisible(menu, R.id.timeline, !this.isPartialAccountProvider.get().asBoolean(false) && !isGroup && !newThreadSettingsEnabled && this.contact != null && !this.contact.isTimelineHidden());
        setItemVisible(menu, R.id.view_group_settings, isGroup && !newThreadSettingsEnabled);
        setItemVisible(menu, R.id.remove_people, this.isNeueModeEnabledProvider.get().booleanValue() && isGroup);
        // Hidden when the view is already a chat head.
        setItemVisible(menu, R.id.open_chat_head, this.mode != ThreadViewOptionsHandler$Mode.FOR_CHAT_HEAD && this.isChatHeadsEnabledProvider.get().booleanValue() && !newThreadSettingsEnabled);
        // Shown in every mode except FOR_APP.
        setItemVisible(menu, R.id.open_full_view, this.mode != ThreadViewOptionsHandler$Mode.FOR_APP);
        setItemVisible(menu, R.id.delete, hasThread && !newThreadSettingsEnabled);
        // The meme and call items are always hidden here, whatever the flags say.
        setItemVisible(menu, R.id.generate_meme, false);
        setItemVisible(menu, R.id.view_shared_image_history, this.isNeueModeEnabledProvider.get().booleanValue() && !newThreadSettingsEnabled);
        setItemVisible(menu, R.id.create_shortcut, this.isNeueModeEnabledProvider.get().booleanValue() && this.isThreadShortcutsEnabledProvider.get().booleanValue() && hasThread && !newThreadSettingsEnabled);
        setItemVisible(menu, R.id.voip_call, false);
        boolean muted = areNotificationsMuted();
        // When notifications can be toggled, exactly one of enable or mute is shown depending on
        // the mute state. Otherwise neither is shown.
        boolean notificationsToggleable = hasThread && !newThreadSettingsEnabled;
        setItemVisible(menu, R.id.enable_notifications, muted && notificationsToggleable);
        setItemVisible(menu, R.id.mute_notifications, !muted && notificationsToggleable);
    }

    final ThreadSummary getThreadSummary() {
        // Null without a thread key, and null when the cache holds no summary for the key.
        return this.threadKey == null ? null : this.dataCache.getThreadSummary(this.threadKey);
    }

    private static boolean isGroupThread(ThreadSummary threadSummary) {
        // Counts as a group only if the thread is a group, the viewer takes part in it and it is
        // editable. Any other group thread gets the one-to-one menu items.
        return threadSummary != null && threadSummary.threadKey.getType() == ThreadKey.Type.GROUP && threadSummary.isViewerParticipant() && threadSummary.isGroupEditable();
    }

    private boolean areNotificationsMuted() {
        if (this.threadKey == null) {
            return false;
        }
        // Muted means the thread's notification setting is not enabled. A handler without a thread
        // never counts as muted.
        return !this.notificationSettingsUtil.isNotificationEnabled(this.notificationSettingsUtil.getThreadNotificationSetting(this.threadKey.toKeyString()));
    }
}
