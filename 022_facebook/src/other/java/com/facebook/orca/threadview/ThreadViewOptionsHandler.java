/*
 * Builds and maintains the options menu of a thread view, and carries out the action for a tapped
 * item. Callers run initialize first, which installs the contact-loader callback and creates the
 * preference listener, then setThread to select a thread; that resets the cached contact and
 * registers for the thread's preference key when a thread id is given. Item visibility is derived
 * from the cached thread summary, the stored contact, the mode and several injected feature flags.
 * Whenever these inputs change, the listener's onOptionsChanged asks the owner to rebuild the
 * menu, and onDestroy releases the operations helper and the preference registration.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.facebook.R;
import com.facebook.auth.annotations.IsPartialAccount;
import com.facebook.auth.module.TriState_IsPartialAccountMethodAutoProvider;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.graphql.ContactPhone;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.annotations.IsMemeGeneratorEnabled;
import com.facebook.messaging.annotations.IsMessengerThreadShortcutsEnabled;
import com.facebook.messaging.annotations.IsNewThreadSettingsEnabled;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.messaging.locationshare.Boolean_IsExplicitLocationSharingEnabledMethodAutoProvider;
import com.facebook.messaging.locationshare.IsExplicitLocationSharingEnabled;
import com.facebook.messaging.model.threads.NotificationSetting;
import com.facebook.messaging.model.threads.ThreadKey;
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
import com.facebook.prefs.shared.PrefKey;
import com.facebook.user.model.UserKey;
import com.google.common.base.Objects;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class ThreadViewOptionsHandler {
    /**
     * Log tag used by the contact-loader callback when a fetch fails.
     */
    static final Class<?> logClass = ThreadViewOptionsHandler.class;
    private final Resources resources;
    private final DataCache dataCache;
    private final ThreadViewContactLoader contactLoader;
    private final Provider<Boolean> chatHeadsEnabled;
    private final MessengerShortcutHelper shortcutHelper;
    private final ThreadViewOperationsHelper operationsHelper;
    private final NotificationSettingsUtil notificationSettingsUtil;
    private final FbSharedPreferences prefs;
    private final Provider<Boolean> shortcutsEnabled;
    private final Provider<Boolean> neueModeEnabled;
    private final GroupPhotoSettingsDialogFactory groupPhotoDialogFactory;
    private final Provider<Boolean> locationSharingEnabled;
    private final Provider<Boolean> memeGeneratorEnabled;
    private final Provider<Boolean> newThreadSettingsEnabled;
    private final Provider<Boolean> extensibleComposerEnabled;
    private final SecureContextHelper secureContextHelper;
    private final Context context;
    private final Provider<TriState> partialAccount;
    /**
     * Contact for the other participant of a one-to-one thread; null until loaded and after the
     * thread key changes. The loader callback reads and replaces it directly, and its phones drive
     * the call items.
     */
    Contact contact;
    /**
     * Created in initialize and registered per thread id in setThread; the same instance is passed
     * when unregistering.
     */
    private FbSharedPreferences.OnSharedPreferenceChangeListener prefsListener;
    /**
     * Set in initialize, so setThread before initialize would fail on a null listener when it
     * notifies.
     */
    ThreadViewOptionsHandler$Listener listener;
    private FragmentManager fragmentManager;
    private ComposeFragment composeFragment;
    private ThreadKey threadKey;
    /**
     * A null id is treated as a thread not yet created, which hides the delete, shortcut and
     * notification items.
     */
    private String threadId;
    private ThreadViewOptionsHandler$Mode mode;

    /**
     * Resolves every constructor dependency from the injector. Feature flags arrive as Providers,
     * so their values are read each time the menu is updated rather than fixed at construction.
     */
    private static ThreadViewOptionsHandler createFromInjector(InjectorLike injector) {
        return new ThreadViewOptionsHandler(
                ResourcesMethodAutoProvider.getInstance(injector),
                DataCache.getInstance(injector),
                ThreadViewContactLoader.getInstance(injector),
                ThreadViewOperationsHelper.getInstance(injector),
                Boolean_IsChatHeadsEnabledMethodAutoProvider.getProvider(injector),
                NotificationSettingsUtil.getInstance(injector),
                (FbSharedPreferences) injector.getInstance(FbSharedPreferences.class),
                Boolean_IsMessengerThreadShortcutsEnabledMethodAutoProvider.getProvider(injector),
                Boolean_IsNeueModeEnabledMethodAutoProvider.getProvider(injector),
                MessengerShortcutHelper.getInstance(injector),
                GroupPhotoSettingsDialogFactory.getInstance(injector),
                Boolean_IsMemeGeneratorEnabledMethodAutoProvider.getProvider(injector),
                Boolean_IsExplicitLocationSharingEnabledMethodAutoProvider.getProvider(injector),
                DefaultSecureContextHelper.getInstance(injector),
                (Context) injector.getInstance(Context.class),
                TriState_IsPartialAccountMethodAutoProvider.newProvider(injector),
                Boolean_IsNewThreadSettingsEnabledMethodAutoProvider.getProvider(injector),
                Boolean_IsExtensibleComposerEnabledMethodAutoProvider.getProvider(injector));
    }

    /**
     * Builds a new handler on every call rather than returning a shared instance.
     */
    public static ThreadViewOptionsHandler getInstance(InjectorLike injector) {
        return createFromInjector(injector);
    }

    @Inject
    public ThreadViewOptionsHandler(
            Resources resources,
            DataCache dataCache,
            ThreadViewContactLoader contactLoader,
            ThreadViewOperationsHelper operationsHelper,
            @IsChatHeadsEnabled Provider<Boolean> chatHeadsEnabled,
            NotificationSettingsUtil notificationSettingsUtil,
            FbSharedPreferences prefs,
            @IsMessengerThreadShortcutsEnabled Provider<Boolean> shortcutsEnabled,
            @IsNeueModeEnabled Provider<Boolean> neueModeEnabled,
            MessengerShortcutHelper shortcutHelper,
            GroupPhotoSettingsDialogFactory groupPhotoDialogFactory,
            @IsMemeGeneratorEnabled Provider<Boolean> memeGeneratorEnabled,
            @IsExplicitLocationSharingEnabled Provider<Boolean> locationSharingEnabled,
            SecureContextHelper secureContextHelper,
            Context context,
            @IsPartialAccount Provider<TriState> partialAccount,
            @IsNewThreadSettingsEnabled Provider<Boolean> newThreadSettingsEnabled,
            @IsExtensibleComposerEnabled Provider<Boolean> extensibleComposerEnabled) {
        this.resources = resources;
        this.dataCache = dataCache;
        this.contactLoader = contactLoader;
        this.operationsHelper = operationsHelper;
        this.chatHeadsEnabled = chatHeadsEnabled;
        this.notificationSettingsUtil = notificationSettingsUtil;
        this.prefs = prefs;
        this.shortcutsEnabled = shortcutsEnabled;
        this.neueModeEnabled = neueModeEnabled;
        this.shortcutHelper =  shortcutHelper;
        this.groupPhotoDialogFactory = groupPhotoDialogFactory;
        this.locationSharingEnabled = locationSharingEnabled;
        this.memeGeneratorEnabled = memeGeneratorEnabled;
        this.secureContextHelper = secureContextHelper;
        this.context = context;
        this.partialAccount = partialAccount;
        this.newThreadSettingsEnabled = newThreadSettingsEnabled;
        this.extensibleComposerEnabled = extensibleComposerEnabled;
    }

    /**
     * Must precede setThread, which uses the listener and the preference listener created here.
     * Also initializes the operations helper that onDestroy later destroys.
     */
    public void initialize(ThreadViewOptionsHandler$Listener listener, FragmentManager fragmentManager,
            ThreadViewOptionsHandler$Mode mode) {
        this.listener = listener;
        this.fragmentManager = fragmentManager;
        this.operationsHelper.initialize();
        this.mode = mode;

        // Fetch results land in ThreadViewOptionsHandler$1, which updates contact and may ask the
        // listener for a rebuild.
        contactLoader.setCallback(new ThreadViewOptionsHandler$1(this));

        prefsListener = new ThreadViewOptionsHandler$2(this);
    }

    /**
     * Needed by the meme, image search and location items; their clicks call straight into this
     * fragment.
     */
    public void setComposeFragment(ComposeFragment composeFragment) {
        this.composeFragment = composeFragment;
    }

    public void setThread(ThreadKey threadKey, @Nullable String threadId) {
        // Does nothing when the key is unchanged and no id is given, as with a repeated call
        // passing the same key and null. Otherwise any registration under the old id is dropped
        // first, so at most one per-thread registration stays active.
        if (!Objects.equal(threadKey, this.threadKey) || threadId != null) {
            if (this.threadId != null) {
                PrefKey notificationKey = MessagesPrefKeys.getThreadPrefKey(this.threadId);
                if (notificationKey != null) {
                    prefs.unregisterOnSharedPreferenceChangeListener(notificationKey, prefsListener);
                }
                // Cleared so that switching to a key with no id leaves the handler treating the
                // thread as not yet created.
                this.threadId = null;
            }

            // A different key resets the contact and the loader and notifies the listener. The
            // same key arriving with an id only re-registers under that id, keeps the loaded
            // contact and does not notify.
            if (!Objects.equal(threadKey, this.threadKey) || threadId == null) {
                // new contact info.
                this.threadKey = threadKey;
                this.contact = null;
                this.contactLoader.reset();

                if (threadId != null) {
                    this.threadId = threadId;
                    PrefKey notificationKey = MessagesPrefKeys.getThreadPrefKey(threadId);
                    this.prefs.registerOnSharedPreferenceChangeListener(notificationKey, prefsListener);
                }

                this.listener.onOptionsChanged();
            } else {
                this.threadId = threadId;
                PrefKey notificationKey = MessagesPrefKeys.getThreadPrefKey(threadId);
                this.prefs.registerOnSharedPreferenceChangeListener(notificationKey, prefsListener);
            }
        }
    }

    public ThreadKey getThreadKey() {
        return threadKey;
    }

    /**
     * Null until the loader callback delivers a contact for the current one-to-one thread.
     */
    public Contact getContact() {
        return contact;
    }

    /**
     * If a contact needs to be loaded and is currently not loaded,
     * load the contact.
     */
    public void loadContactIfNeeded() {
        if (contact == null) {
            this.contactLoader.reset();
            // Only one-to-one threads yield a user to load; for group threads the contact stays
            // null. Needs a thread key set, since the lookup reads its type.
            UserKey oneToOneUserKey = getOneToOneUserKey();
            if (oneToOneUserKey != null) {
                this.contactLoader.load(
                        oneToOneUserKey,
                        DataFreshnessParam.PREFER_CACHE_IF_UP_TO_DATE);
            }
        }
    }

    /**
     * Inflates the static items, appends one call item per contact phone, then applies visibility.
     * With no contact loaded yet, no phone items appear until the listener triggers a rebuild.
     */
    public void inflateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.thread_view_fragment_menu, menu);
        addCallNumberItems(menu);
        updateMenuItems(menu);
    }

    /**
     * Unregisters under the current thread id, if there is one, so preference changes stop
     * reaching the listener.
     */
    public void onDestroy() {
        this.operationsHelper.destroy();
        if (this.threadId != null) {
            PrefKey notificationKey = MessagesPrefKeys.getThreadPrefKey(this.threadId);
            if (notificationKey != null) {
                prefs.unregisterOnSharedPreferenceChangeListener(notificationKey, prefsListener);
            }
        }
    }

    /**
     * Returns true when the click is handled; with no thread selected every item is declined.
     */
    public boolean handleMenuItemClick(MenuItem item, String analyticsActionSource) {
        if (threadKey == null) {
            return false;
        }

        final int itemId = item.getItemId();
        // Looked up from the data cache on each click; the shortcut branch checks it for null
        // before use.
        ThreadSummary threadSummary = getThreadSummary();

        if (itemId == R.id.mute_notifications) {
            operationsHelper.showMuteDialog(fragmentManager, threadId);
            return true;
        } else if (itemId == R.id.enable_notifications) {
            notificationSettingsUtil.unmuteThread(threadId);
            return true;
        } else if (itemId == R.id.open_chat_head) {
            operationsHelper.openChatHead(threadKey);
            return true;
        } else if (itemId == R.id.open_full_view) {
            return true;
        } else if (itemId == R.id.timeline) {
            operationsHelper.openTimeline(contact, fragmentManager);
            return true;
        } else if (itemId == R.id.view_people) {
            operationsHelper.showPeople(fragmentManager, threadSummary);
            return true;
        } else if (itemId == R.id.add_people) {
            operationsHelper.addPeople(threadId);
            return true;
        } else if (itemId == R.id.remove_people) {
            operationsHelper.removePeople(fragmentManager, this.dataCache.getThread(threadId));
            return true;
        } else if (itemId == R.id.name_thread) {
            operationsHelper.showNameThreadDialog(fragmentManager, threadId);
            return true;
        } else if (itemId == R.id.view_shared_image_history) {
            operationsHelper.showSharedImageHistory(threadKey);
            return true;
        } else if (itemId == R.id.leave_conversation) {
            operationsHelper.leaveConversation(fragmentManager, threadId, analyticsActionSource);
            return true;
        } else if (itemId == R.id.delete) {
            DeleteThreadDialogFragment.newInstance(threadKey, threadId).show(fragmentManager, "deleteThreadDialog");
            return true;
        } else if (itemId == R.id.create_shortcut) {
            if (threadSummary != null) {
                shortcutHelper.createShortcut(threadSummary, "context_menu_click");
                return true;
            }
            return false;
        } else if (itemId == R.id.menu_item_call_number) {
            // All call items share one id, so the tapped phone is found by matching the item title
            // against each display number. The first match is dialed; with no match the click is
            // reported unhandled.
            for (ContactPhone contactPhone : contact.getPhones()) {
                // Find the phone number to dial among the contact phones.
                if (contactPhone.getDisplayNumber().equals(item.getTitle())) {
                    operationsHelper.callNumber(contactPhone.getNumber());
                    return true;
                }
            }
            return false;
        } else if (itemId == R.id.set_photo) {
            groupPhotoDialogFactory.createDialog(threadSummary).show();
        } else if (itemId == R.id.generate_meme) {
            this.composeFragment.showMemeGenerator();
            return true;
        } else if (itemId == R.id.image_search) {
            this.composeFragment.showImageSearch();
            return true;
        } else if (itemId == R.id.explicit_location_share_menu_item) {
            this.composeFragment.shareLocation();
            return true;
        } else {
            return false;
        }

        return false;
    }

    /**
     * Skipped when there is no contact or the new thread settings flag is on. Orders start just
     * after the free-call item's order: with that value 5 and two phones, the items get orders 6
     * and 7, keeping the phones' list order.
     */
    private void addCallNumberItems(Menu menu) {
        if (contact == null || newThreadSettingsEnabled.get()) {
            return;
        }

        int index = 0;
        for (ContactPhone contactPhone : contact.getPhones()) {
            menu.add(
                    R.id.menu_group_phone_numbers,
                    R.id.menu_item_call_number,
                    resources.getInteger(R.integer.menu_free_call_order) + 1 + index++,
                    contactPhone.getDisplayNumber());
        }
    }

    /**
     * Ignores ids the menu does not contain, so the same update works on menus lacking some items.
     */
    private void setItemVisible(Menu menu, int id, boolean visible) {
        final MenuItem menuItem = menu.findItem(id);
        if (menuItem != null) {
            menuItem.setVisible(visible);
        }
    }

    /**
     * Only changes visibility and never adds or removes items, so it can refresh an already
     * inflated menu. With the new thread settings flag on, most thread items are hidden.
     */
    public void updateMenuItems(Menu menu) {
        final boolean isGroupThread = isActiveGroup(getThreadSummary());
        final boolean isThreadCreated = threadId != null;
        final boolean inNtsExperiment = newThreadSettingsEnabled.get();

        // Timeline needs an account not known to be partial, a one-to-one contact that has a
        // timeline, and the new settings flag off; an unset partial-account state counts as not
        // partial.
        setItemVisible(
                menu, R.id.timeline,
                !partialAccount.get().asBoolean(false) && !isGroupThread
                        && !inNtsExperiment && contact != null && !contact.hasNoTimeline());

        setItemVisible(menu, R.id.view_group_settings, isGroupThread && !inNtsExperiment);

        setItemVisible(menu, R.id.remove_people, neueModeEnabled.get() && isGroupThread);

        // In FOR_CHAT_HEAD mode the open-chat-head item is hidden; open-full-view shows in every
        // mode except FOR_APP.
        boolean isShowingChatHead =
                mode == ThreadViewOptionsHandler$Mode.FOR_CHAT_HEAD;
        setItemVisible(
                menu,
                R.id.open_chat_head,
                !isShowingChatHead && chatHeadsEnabled.get() && !inNtsExperiment);

        setItemVisible(
                menu,
                R.id.open_full_view,
                mode != ThreadViewOptionsHandler$Mode.FOR_APP);

        setItemVisible(menu, R.id.delete, isThreadCreated && !inNtsExperiment);

        setItemVisible(
                menu, R.id.generate_meme, this.memeGeneratorEnabled.get() &&
                        !this.extensibleComposerEnabled.get());

        setItemVisible(menu, R.id.image_search, true);

        setItemVisible(
                menu,
                R.id.view_shared_image_history,
                neueModeEnabled.get() && !inNtsExperiment);

        setItemVisible(
                menu,
                R.id.explicit_location_share_menu_item,
                this.locationSharingEnabled.get());

        setItemVisible(
                menu, R.id.create_shortcut,
                neueModeEnabled.get() && shortcutsEnabled.get()
                        && isThreadCreated && !inNtsExperiment);

        setItemVisible(menu, R.id.voip_call, false);

        // Computed once so that, for a created thread, the enable and mute items are exact
        // complements. With no thread id, or the new settings flag on, both are hidden.
        boolean isNotificationMuted = isNotificationMuted();
        setItemVisible(
                menu, R.id.enable_notifications,
                isNotificationMuted && isThreadCreated && !inNtsExperiment);
        setItemVisible(
                menu, R.id.mute_notifications,
                !isNotificationMuted && isThreadCreated && !inNtsExperiment);
    }

    /**
     * Null when no thread is selected, or whatever the cache returns for the key.
     */
    private ThreadSummary getThreadSummary() {
        return threadKey == null ? null : dataCache.getThreadSummary(threadKey);
    }

    /**
     * Counts only group threads that are active and marked joined; a null summary counts as not a
     * group, which hides group-only items.
     */
    private boolean isActiveGroup(@Nullable ThreadSummary thread) {
        return thread != null
                && thread.threadKey.type == ThreadKey.Type.GROUP
                && thread.isActive
                && thread.isJoined;
    }

    /**
     * A thread without an id is never reported muted. Otherwise it counts as muted while the
     * stored setting's mute has not expired, as judged by the settings util.
     */
    private boolean isNotificationMuted() {
        if (threadId == null) {
            return false;
        }

        NotificationSetting notificationSetting = notificationSettingsUtil.getThreadSetting(
                threadId);
        return !notificationSettingsUtil.isMuteExpired(notificationSetting);
    }

    /**
     * Builds the user key from the other participant's numeric id written in decimal, so 1234
     * becomes "1234". Other thread types return null. Reads threadKey without a null check, so a
     * thread must be set first.
     */
    private UserKey getOneToOneUserKey() {
        return threadKey.type == ThreadKey.Type.ONE_TO_ONE
                ? UserKey.fromFbId(Long.toString(threadKey.otherUserId))
                : null;
    }
}
