package com.facebook.orca.shortcuts;

import android.content.Context;
import android.content.Intent;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.messages.ipc.MessagingIntentUris;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.intents.OrcaMessagingIntentUris;

import javax.inject.Inject;

/**
 * Puts a shortcut to a thread on the home screen of launchers that take the install-shortcut
 * broadcast.
 */
public class MessengerShortcutHelper {
  static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

  private final Context context;
  private final MessagingIntentUris intentUris;

  @Inject
  public MessengerShortcutHelper(Context context, MessagingIntentUris intentUris) {
    this.context = context;
    this.intentUris = intentUris;
  }

  public static MessengerShortcutHelper getInstance(InjectorLike injector) {
    return new MessengerShortcutHelper(
        injector.getInstance(Context.class),
        OrcaMessagingIntentUris.getInstance(injector));
  }

  /**
   * The shortcut opens the thread; its name is the thread's, or the other participant's for a
   * thread without one.
   *
   * @param source where the shortcut was asked for; the opened thread reads it as its trigger
   */
  public final void createShortcut(ThreadSummary threadSummary, String source) {
    Intent threadIntent = new Intent(Intent.ACTION_VIEW, intentUris.getThreadUri(threadSummary.threadId));
    threadIntent.putExtra("trigger", source);
    // The shortcut starts from the launcher, outside any task of this app.
    threadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

    Intent addIntent = new Intent(ACTION_INSTALL_SHORTCUT);
    addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, threadIntent);
    addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getShortcutName(threadSummary));
    addIntent.putExtra(
        Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
        Intent.ShortcutIconResource.fromContext(context, R.drawable.fbui_messenger_l));
    context.sendBroadcast(addIntent);
  }

  private static String getShortcutName(ThreadSummary threadSummary) {
    if (threadSummary.hasName()) {
      return threadSummary.name;
    }
    return threadSummary.otherParticipantInfo != null
        ? threadSummary.otherParticipantInfo.getName()
        : null;
  }
}
