/*
 * Lets the viewer pick friends for one event and sends the invites. Each pick or unpick in the
 * friend list is mirrored into the shared EventInviteController list and counted by
 * InviteSessionLogger under the picker sub-session, which opens in onResume and closes in onPause.
 * The send button set up in onResume reads that shared list. It runs InviteToEventMethod on a
 * background executor and handles the result on the UI thread, closing the activity when the call
 * completes. The event id comes from the arguments, or from the saved state after recreation.
 */
package com.facebook.events.invite;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.facebook.R;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.events.protocol.InviteToEventMethod;
import com.facebook.events.protocol.InviteToEventParams;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.FbInjector;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.facebook.user.model.UserKey;
import com.facebook.widget.friendselector.GenericFriendsSelectorFragment;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.HasTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Picks the friends to invite to the event of the "event_id" argument; the title bar's send
 * button sends the invites (InviteToEventMethod) and closes the screen. It starts the invite on
 * the shared EventInviteController and keeps the picks there, so the review screen lists and
 * edits them, and the invitees left there are the ones sent.
 */
public class CaspianFriendSelectorFragment extends GenericFriendsSelectorFragment {

  private InviteSessionLogger sessionLogger;
  private SingleMethodRunner singleMethodRunner;
  private InviteToEventMethod inviteToEventMethod;
  private ListeningExecutorService backgroundExecutor;
  private Executor uiExecutor;
  private Toaster toaster;
  /**
   * Shared with the other invite screens; its list, not this fragment's selected tokens, decides
   * who is invited.
   */
  private EventInviteController inviteController;
  /**
   * Null when neither the saved state nor the arguments hold "event_id"; sending then does
   * nothing.
   */
  @Nullable private String eventId;

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    FbInjector injector = getInjector();
    sessionLogger = InviteSessionLogger.getInstance(injector);
    singleMethodRunner = SingleMethodRunnerImpl.getInstance(injector);
    inviteToEventMethod = InviteToEventMethod.getInstance(injector);
    backgroundExecutor = ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector);
    uiExecutor = injector.getInstanceWithAnnotation(Executor.class, ForUiThread.class);
    toaster = Toaster.getInstance(injector);
    Bundle arguments = getArguments();
    // The saved value wins over the arguments, so a recreated fragment keeps the event it was
    // started with.
    eventId = savedInstanceState != null
        ? savedInstanceState.getString("event_id")
        : arguments == null ? null : arguments.getString("event_id");
    inviteController = EventInviteController.getInstance(injector);
    // For the same event as before, the picks already in the controller survive; for another
    // event, or a null id, they are cleared.
    inviteController.startInvite(eventId);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Paired with onPause; logInviteeAdded and logInviteeRemoved only count while this sub-session
    // is open.
    sessionLogger.startSubSession(InviteSubSession$InviteSubSessionTypes.PICKER);
    HasTitleBar titleBar = getHostInterface(HasTitleBar.class);
    // Without a title bar host no send button is set, so the invites cannot be sent from this
    // screen.
    if (titleBar != null) {
      titleBar.setTitleRes(R.string.event_invite_friends_title);
      titleBar.setPrimaryButton(TitleBarButtonSpec.newBuilder()
          .setText(getString(R.string.event_invite_send_button))
          .build());
      titleBar.setOnToolbarButtonListener(new FbTitleBar.OnToolbarButtonListener() {
        @Override
        public void onToolbarButtonClicked(View view, TitleBarButtonSpec buttonSpec) {
          sendInvites();
        }
      });
    }
  }

  @Override
  public void onPause() {
    // Closes the picker sub-session, which logs how long it was shown and its add and remove
    // counts.
    sessionLogger.endSubSession(InviteSubSession$InviteSubSessionTypes.PICKER);
    super.onPause();
  }

  @Override
  protected void toggleToken(BaseToken token) {
    // The selection is read before and after the base toggle, so only an actual change is mirrored
    // into the controller and counted; a toggle that leaves the selection unchanged does nothing
    // here.
    boolean wasSelected = getSelectedTokens().contains(token);
    super.toggleToken(token);
    boolean isSelected = getSelectedTokens().contains(token);
    if (!wasSelected && isSelected) {
      inviteController.getSelectedInvitees().add(inviteeOf(token));
      sessionLogger.logInviteeAdded(InviteSubSession$InviteSubSessionTypes.PICKER);
    } else if (wasSelected && !isSelected) {
      // Removing a freshly built token works because EventInviteeToken equality compares the
      // UserKey alone.
      inviteController.getSelectedInvitees().remove(inviteeOf(token));
      sessionLogger.logInviteeRemoved(InviteSubSession$InviteSubSessionTypes.PICKER);
    }
  }

  /** The picked friend as the invite screens list them. */
  private static EventInviteeToken inviteeOf(BaseToken token) {
    // The token value must be a UserKey, or the cast throws ClassCastException; subtitle and
    // section label are null and the token is enabled.
    return new EventInviteeToken(
        (UserKey) token.getValue(), token.getDisplayName(), token.getImageUrl(), null, null, true);
  }

  private void sendInvites() {
    List<String> inviteeIds = Lists.newArrayList();
    // Reads the controller's list, so invitees added or removed on the other invite screens are
    // included.
    for (EventInviteeToken invitee : inviteController.getSelectedInvitees()) {
      inviteeIds.add(invitee.getIdentifier().getId());
    }
    // With no event id or nobody picked, nothing is sent and the screen stays open without any
    // message.
    if (eventId == null || inviteeIds.isEmpty()) {
      return;
    }
    final InviteToEventParams params = new InviteToEventParams(eventId, inviteeIds);
    // The network call runs off the UI thread.
    ListenableFuture<Boolean> future = backgroundExecutor.submit(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        return singleMethodRunner.run(inviteToEventMethod, params);
      }
    });
    // Both callbacks run on uiExecutor, so the toast and the activity are touched on the UI
    // thread.
    Futures.addCallback(future, new FutureCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean sent) {
        // Clearing the controller makes the next invite start with no picks.
        inviteController.reset();
        Activity activity = getActivity();
        // The fragment may already be detached when the call finishes, and then there is no
        // activity to close.
        if (activity != null) {
          activity.setResult(Activity.RESULT_OK);
          activity.finish();
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        // The picks stay in the controller, so pressing send again retries with the same invitees.
        toaster.show(new ToastBuilder(R.string.invite_selection_failed));
      }
    }, uiExecutor);
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    // Saved so onFragmentCreate restores the same event, and startInvite then keeps the picks.
    bundle.putString("event_id", eventId);
  }
}
