/*
 * Turns a tap in a group's member list into opening a URI through FbUriIntentHandler. A member tap
 * opens a message link built from the user's id; a group tap opens the thread URI that
 * MessagingIntentUris gives for the thread's Facebook id. Both open from the context taken at
 * construction.
 */
package com.facebook.orca.threadview;

import android.content.Context;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.messages.ipc.MessagingIntentUris;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.intents.OrcaMessagingIntentUris;
import com.facebook.user.model.User;

import javax.inject.Inject;

/**
 * What a tap in the member list of a group does: a member opens the conversation with that
 * person, the group opens the group's conversation.
 */
public class GroupThreadMembersActions {
  private final Context context;
  private final FbUriIntentHandler uriIntentHandler;
  private final MessagingIntentUris messagingIntentUris;

  /**
   * Builds the actions by hand from the injector, with the same three dependencies the injected
   * constructor takes.
   */
  public static GroupThreadMembersActions getInstance(InjectorLike injector) {
    return new GroupThreadMembersActions(
        injector.getInstance(Context.class),
        FbUriIntentHandler.getInstance(injector),
        OrcaMessagingIntentUris.getInstance(injector));
  }

  @Inject
  public GroupThreadMembersActions(
      Context context,
      FbUriIntentHandler uriIntentHandler,
      MessagingIntentUris messagingIntentUris) {
    this.context = context;
    this.uriIntentHandler = uriIntentHandler;
    this.messagingIntentUris = messagingIntentUris;
  }

  public void handleUserClick(User user) {
    // The id of the user's key is formatted into FBLinks.MESSAGE_URI_FORMAT.
    uriIntentHandler.open(
        context, StringLocaleUtil.format(FBLinks.MESSAGE_URI_FORMAT, user.getUserKey().getId()));
  }

  public void handleThreadClick(ThreadKey threadKey) {
    // The thread's Facebook id is passed as its decimal string, so 12345 becomes "12345".
    uriIntentHandler.open(
        context, messagingIntentUris.getThreadUri(Long.toString(threadKey.threadFbId)).toString());
  }
}
