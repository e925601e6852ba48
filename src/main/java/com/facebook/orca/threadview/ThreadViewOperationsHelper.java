/*
 * Opens the dialogs and starts the screens behind the thread view's menus. The static methods only
 * put a dialog fragment on the caller's FragmentManager, each under its own tag, so they need no
 * instance and ignore registration. The instance methods act through the injected context and
 * helpers: chat heads, profile links, internal and external activities, and member dialogs. Each
 * instance method checks the registered flag before doing anything, so the caller has to call
 * register() first, and any call after unregister() is dropped without an error.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.facebook.R;
import com.facebook.chatheads.ipc.ChatHeadsBroadcaster;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.contacts.graphql.Contact;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.dialog.MenuDialogFragment;
import com.facebook.messaging.dialog.MenuDialogFragment$Listener;
import com.facebook.messaging.dialog.MenuDialogItemBuilder;
import com.facebook.messaging.dialog.MenuDialogParams;
import com.facebook.messaging.dialog.MenuDialogParamsBuilder;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.mutators.ThreadNotificationsDialogFragment;
import com.facebook.orca.sharedimagelog.SharedImageHistoryActivity;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The actions of the thread view's options menu and of its group settings menu: the dialogs they
 * open and the screens they start. Between {@link #register()} and {@link #unregister()} (the life
 * of the options handler that uses it) it starts screens; after that, a late tap starts nothing.
 */
public class ThreadViewOperationsHelper {
  /**
   * Fragment tags, one per kind of dialog; FragmentManager.show files each dialog under its tag,
   * so one kind can later be found by that tag.
   */
  private static final String MUTE_DIALOG_TAG = "mute_thread_dialog";
  private static final String GROUP_SETTINGS_DIALOG_TAG = "group_settings_dialog";
  private static final String NAME_THREAD_DIALOG_TAG = "name_thread_dialog";
  private static final String LEAVE_THREAD_DIALOG_TAG = "leave_thread_dialog";
  private static final String REMOVE_PEOPLE_DIALOG_TAG = "remove_people_dialog";
  private static final String VIEW_PEOPLE_DIALOG_TAG = "view_people_dialog";

  private final Context context;
  private final SecureContextHelper secureContextHelper;
  private final FbUriIntentHandler uriIntentHandler;
  private final ChatHeadsBroadcaster chatHeadsBroadcaster;
  /**
   * Written only by register and unregister; it starts false, so a new helper does nothing from
   * its instance methods until register is called.
   */
  private boolean registered;

  /**
   * Each call builds a new helper rather than returning a shared one, so each caller's registered
   * flag is its own.
   */
  public static ThreadViewOperationsHelper getInstance(InjectorLike injector) {
    return new ThreadViewOperationsHelper(
        injector.getInstance(Context.class),
        DefaultSecureContextHelper.getInstance(injector),
        FbUriIntentHandler.getInstance(injector),
        ChatHeadsBroadcaster.getInstance(injector));
  }

  @Inject
  public ThreadViewOperationsHelper(
      Context context,
      SecureContextHelper secureContextHelper,
      FbUriIntentHandler uriIntentHandler,
      ChatHeadsBroadcaster chatHeadsBroadcaster) {
    this.context = context;
    this.secureContextHelper = secureContextHelper;
    this.uriIntentHandler = uriIntentHandler;
    this.chatHeadsBroadcaster = chatHeadsBroadcaster;
  }

  public void register() {
    registered = true;
  }

  public void unregister() {
    registered = false;
  }

  /**
   * The mute choices of the thread; they are stored under the thread's key string.
   */
  public static void showMuteDialog(FragmentManager fragmentManager, ThreadKey threadKey) {
    ThreadNotificationsDialogFragment.newInstance(threadKey.toKeyString())
        .show(fragmentManager, MUTE_DIALOG_TAG);
  }

  /**
   * The group menu: name, photo, add, remove and view people, leave. The listener gets the item
   * tapped.
   */
  public static void showGroupSettingsDialog(
      FragmentManager fragmentManager, MenuDialogFragment$Listener listener) {
    // Items are added in this order, so the menu lists them top to bottom as name, photo, add,
    // remove, view, leave; each item carries one of these R.id values as its item id.
    MenuDialogParams params = new MenuDialogParamsBuilder()
        .setTitleRes(R.string.thread_view_menu_group_settings)
        .addItem(item(R.id.name_thread, R.string.thread_settings_name_thread))
        .addItem(item(R.id.set_photo, R.string.thread_settings_set_photo))
        .addItem(item(R.id.add_people, R.string.thread_settings_add_people))
        .addItem(item(R.id.remove_people, R.string.thread_view_menu_remove_people))
        .addItem(item(R.id.view_people, R.string.thread_settings_view_people))
        .addItem(item(R.id.leave_conversation, R.string.thread_settings_leave_conversation))
        .build();
    MenuDialogFragment dialog = MenuDialogFragment.newInstance(params);
    // The listener is set after the fragment is created and before it is shown, so a tap in the
    // visible dialog can reach it.
    dialog.setListener(listener);
    dialog.show(fragmentManager, GROUP_SETTINGS_DIALOG_TAG);
  }

  /**
   * One menu entry from an item id and a string resource; the text comes from the resource, not
   * from a literal string.
   */
  private static com.facebook.messaging.dialog.MenuDialogItem item(int itemId, int textRes) {
    return new MenuDialogItemBuilder().setItemId(itemId).setTextRes(textRes).build();
  }

  public static void showNameThreadDialog(FragmentManager fragmentManager, ThreadKey threadKey) {
    SetThreadNameDialogFragment.newInstance(threadKey)
        .show(fragmentManager, NAME_THREAD_DIALOG_TAG);
  }

  /**
   * @param source where the leave was asked for (the options menu's click source)
   */
  public static void showLeaveThreadDialog(
      FragmentManager fragmentManager, ThreadKey threadKey, @Nullable String source) {
    LeaveThreadDialogFragment.newInstance(threadKey, source)
        .show(fragmentManager, LEAVE_THREAD_DIALOG_TAG);
  }

  public void openChatHead(ThreadKey threadKey) {
    // When not registered, the request is dropped silently.
    if (registered) {
      chatHeadsBroadcaster.openThread(threadKey);
    }
  }

  /**
   * The contact's timeline, through the app's profile link.
   */
  public void openTimeline(@Nullable Contact contact, FragmentManager fragmentManager) {
    // All three must hold (registered, a contact given, and a profile fbid on it); otherwise
    // nothing opens. The fbid is formatted into the FBLinks.PROFILE pattern and handed to the URI
    // handler with the stored context.
    if (registered && contact != null && contact.getProfileFbid() != null) {
      uriIntentHandler.open(
          context, StringLocaleUtil.format(FBLinks.PROFILE, contact.getProfileFbid()));
    }
  }

  public void viewSharedImageHistory(ThreadKey threadKey) {
    if (registered) {
      Intent intent = SharedImageHistoryActivity.createIntent(context, threadKey, null);
      // NEW_TASK is needed because the stored context need not be an Activity, and starting an
      // activity from a non-Activity context requires this flag.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // Started as an internal activity: the target is a screen of this app.
      secureContextHelper.startInternalActivity(intent, context);
    }
  }

  /**
   * The dialer, with the number filled in; the user places the call.
   */
  public void callNumber(String number) {
    if (registered) {
      // The number becomes a tel: URI; for example "5551234" gives tel:5551234, with Uri.fromParts
      // encoding any characters a URI would not allow.
      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // Started as an external activity: the system picks the dialer app that handles ACTION_DIAL.
      secureContextHelper.startExternalActivity(intent, context);
    }
  }

  public void addPeople(ThreadKey threadKey) {
    if (registered) {
      Intent intent = AddMembersActivity.createIntent(context, threadKey);
      // Same reason for NEW_TASK as with the other screens started from the stored context.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      secureContextHelper.startInternalActivity(intent, context);
    }
  }

  /**
   * A thread that is not cached has no members to list, so nothing opens.
   */
  public void removePeople(FragmentManager fragmentManager, @Nullable ThreadSummary threadSummary) {
    if (registered && threadSummary != null) {
      RemoveMembersFragment.newInstance(threadSummary)
          .show(fragmentManager, REMOVE_PEOPLE_DIALOG_TAG);
    }
  }

  /**
   * The names of the thread's members, in a menu whose items do nothing.
   */
  public void viewPeople(FragmentManager fragmentManager, @Nullable ThreadSummary threadSummary) {
    // A thread with no participants also returns here, so an empty menu is never shown.
    if (!registered || threadSummary == null || threadSummary.participants.isEmpty()) {
      return;
    }
    MenuDialogParamsBuilder builder = new MenuDialogParamsBuilder()
        .setTitleRes(R.string.thread_settings_view_people);
    for (ThreadParticipant participant : threadSummary.participants) {
      ParticipantInfo info = participant.getParticipantInfo();
      // A participant without a name is listed by its user key's id; for example a name of null
      // and an id of 123 shows as 123.
      String name = info.getName() != null ? info.getName() : info.getUserKey().getId();
      // Items get only text and no item id.
      builder.addItem(new MenuDialogItemBuilder().setText(name).build());
    }
    MenuDialogFragment.newInstance(builder.build())
        .show(fragmentManager, VIEW_PEOPLE_DIALOG_TAG);
  }
}
