/*
 * Checks EventInviteController's invite state: calling startInvite again for the same event keeps
 * the picked invitees, starting another event clears them, and reset clears both the event id and
 * the invitees.
 */
package com.facebook.events.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.facebook.user.model.UserKey;

import org.junit.Test;

public class EventInviteControllerTest {
  /**
   * Only the number of tokens is checked, so the other constructor fields are left null.
   */
  private static EventInviteeToken token(String id) {
    return new EventInviteeToken(UserKey.fromFbId(id), "Name " + id, null, null, null, true);
  }

  @Test
  public void theSameEventKeepsThePickedInvitees() {
    EventInviteController controller = new EventInviteController();
    controller.startInvite("1");
    controller.getSelectedInvitees().add(token("10"));
    controller.startInvite("1");
    assertEquals("1", controller.getEventId());
    assertEquals(1, controller.getSelectedInvitees().size());
  }

  @Test
  public void anotherEventStartsWithNoInvitees() {
    EventInviteController controller = new EventInviteController();
    controller.startInvite("1");
    controller.getSelectedInvitees().add(token("10"));
    controller.startInvite("2");
    assertEquals("2", controller.getEventId());
    assertEquals(0, controller.getSelectedInvitees().size());
  }

  @Test
  public void theListIsLiveAndResetForgetsAll() {
    EventInviteController controller = new EventInviteController();
    controller.startInvite("1");
    // Each call returns the same list instance, which is why adding to it changes the controller's
    // picks directly.
    assertSame(controller.getSelectedInvitees(), controller.getSelectedInvitees());
    controller.getSelectedInvitees().add(token("10"));
    controller.reset();
    assertNull(controller.getEventId());
    assertEquals(0, controller.getSelectedInvitees().size());
  }
}
