package com.facebook.events.invite;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.util.LinkedList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the invitees picked for one event while the viewer moves between the invite screens
 * (picker, search, review). All screens share one instance, so the review screen edits the same
 * list the picker filled. Starting an invite for another event clears the list.
 */
@Singleton
public class EventInviteController {
  private static volatile EventInviteController instance;

  @Nullable private String eventId;
  private final LinkedList<EventInviteeToken> selectedInvitees =
      new LinkedList<EventInviteeToken>();

  @Inject
  public EventInviteController() {
  }

  public static EventInviteController getInstance(@Nullable InjectorLike injector) {
    synchronized (EventInviteController.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousState = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadState = scope.enterScope();
          try {
            instance = new EventInviteController();
          } finally {
            scope.exitScope(injectorThreadState);
          }
        } finally {
          scopeSet.exitScope(previousState);
        }
      }
    }
    return instance;
  }

  /**
   * Starts inviting to the given event. The picked invitees are kept when it is the event
   * already being invited to, and cleared otherwise.
   */
  public synchronized void startInvite(String newEventId) {
    if (newEventId == null || !newEventId.equals(eventId)) {
      selectedInvitees.clear();
    }
    eventId = newEventId;
  }

  /**
   * The event being invited to; null before any invite started or after {@link #reset}.
   */
  @Nullable
  public synchronized String getEventId() {
    return eventId;
  }

  /**
   * The picked invitees, in the order they were picked. This is the live list: screens add to and
   * remove from it directly.
   */
  public synchronized LinkedList<EventInviteeToken> getSelectedInvitees() {
    return selectedInvitees;
  }

  /**
   * Forgets the event and the picked invitees, after the invites were sent or dropped.
   */
  public synchronized void reset() {
    eventId = null;
    selectedInvitees.clear();
  }
}
