package com.facebook.events.events;

import com.facebook.events.model.Event;

/**
 * The events of the {@link EventsEventBus}. A change the viewer makes is posted as SENDING first
 * and then as SUCCESS or FAILURE, so views can show it at once and undo it if it fails.
 */
public class EventsEvents {

  public enum EventStatus {
    SENDING,
    SUCCESS,
    FAILURE
  }

  /**
   * The viewer changed their RSVP; the event before and after the change.
   */
  public static class RsvpChangeEvent extends EventsEvent {
    public final Event oldEvent;
    public final Event newEvent;
    public final EventStatus status;

    public RsvpChangeEvent(Event oldEvent, Event newEvent, EventStatus status) {
      this.oldEvent = oldEvent;
      this.newEvent = newEvent;
      this.status = status;
    }
  }

  public abstract static class RsvpChangeEventSubscriber
      extends EventsEventSubscriber<RsvpChangeEvent> {
    @Override
    public Class<RsvpChangeEvent> getEventClass() {
      return RsvpChangeEvent.class;
    }
  }

  /**
   * A post to the event's wall is being sent, was sent, or failed.
   */
  public static class PostEvent extends EventsEvent {
    public final EventStatus status;

    public PostEvent(EventStatus status) {
      this.status = status;
    }
  }

  public abstract static class PostEventSubscriber extends EventsEventSubscriber<PostEvent> {
    @Override
    public Class<PostEvent> getEventClass() {
      return PostEvent.class;
    }
  }

  /** The viewer is saving the event. */
  public static class EventSavingEvent extends EventsEvent {
  }

  public abstract static class EventSavingEventSubscriber
      extends EventsEventSubscriber<EventSavingEvent> {
    @Override
    public Class<EventSavingEvent> getEventClass() {
      return EventSavingEvent.class;
    }
  }

  /** The viewer is removing the event from their saved items. */
  public static class EventUnsavingEvent extends EventsEvent {
  }

  public abstract static class EventUnsavingEventSubscriber
      extends EventsEventSubscriber<EventUnsavingEvent> {
    @Override
    public Class<EventUnsavingEvent> getEventClass() {
      return EventUnsavingEvent.class;
    }
  }

  /** The event changed on the server and is shown again. */
  public static class EventUpdatedEvent extends EventsEvent {
  }

  public abstract static class EventUpdatedEventSubscriber
      extends EventsEventSubscriber<EventUpdatedEvent> {
    @Override
    public Class<EventUpdatedEvent> getEventClass() {
      return EventUpdatedEvent.class;
    }
  }

  /** Invitations to the event are being sent. */
  public static class SendingInviteEvent extends EventsEvent {
  }

  public abstract static class SendingInviteEventSubscriber
      extends EventsEventSubscriber<SendingInviteEvent> {
    @Override
    public Class<SendingInviteEvent> getEventClass() {
      return SendingInviteEvent.class;
    }
  }

  /** Sending invitations to the event failed. */
  public static class SendingInviteFailedEvent extends EventsEvent {
  }

  public abstract static class SendingInviteFailedEventSubscriber
      extends EventsEventSubscriber<SendingInviteFailedEvent> {
    @Override
    public Class<SendingInviteFailedEvent> getEventClass() {
      return SendingInviteFailedEvent.class;
    }
  }
}
