/*
 * Four event kinds share one abstract base that holds a PersonActionBarItems value and a
 * navigation source string, and each kind has an abstract subscriber base bound to it. A
 * subscriber passes its fragment UUID up to TimelineHeaderEventSubscriber, and getEventClass fixes
 * the one event class it takes; concrete subclasses add the handling. The kinds carry identical
 * data, so only the class tells them apart.
 */
package com.facebook.timeline.publish;

import android.os.ParcelUuid;

import com.facebook.timeline.event.TimelineHeaderEvent;
import com.facebook.timeline.event.TimelineHeaderEventSubscriber;
import com.facebook.timeline.widget.actionbar.PersonActionBarItems;

/**
 * The taps on a timeline's publisher bar, posted on the timeline header event bus: a status (or a
 * post to the person), a photo, a check-in, a life event. Each names the bar's item and where the
 * tap came from; the publish controller's subscribers open the matching composer.
 */
public class TimelinePublishEvents {
  /**
   * The outer class only groups nested types and cannot be instantiated from outside.
   */
  private TimelinePublishEvents() {
  }

  /**
   * Package-private and abstract, so outside code can create only the four public subclasses; both
   * values are set once and are not checked for null.
   */
  abstract static class PublishEvent extends TimelineHeaderEvent {
    private final PersonActionBarItems actionItem;
    private final String navigationSource;

    PublishEvent(PersonActionBarItems actionItem, String navigationSource) {
      this.actionItem = actionItem;
      this.navigationSource = navigationSource;
    }

    /**
     * final, so subclasses cannot change what subscribers read back.
     */
    public final PersonActionBarItems getActionItem() {
      return actionItem;
    }

    public final String getNavigationSource() {
      return navigationSource;
    }
  }

  /**
   * Adds no state; the class alone marks a status tap.
   */
  public static class PublishStatusEvent extends PublishEvent {
    public PublishStatusEvent(PersonActionBarItems actionItem, String navigationSource) {
      super(actionItem, navigationSource);
    }
  }

  /**
   * Same data as the status event; only the type differs.
   */
  public static class PublishPhotoEvent extends PublishEvent {
    public PublishPhotoEvent(PersonActionBarItems actionItem, String navigationSource) {
      super(actionItem, navigationSource);
    }
  }

  public static class PublishCheckinEvent extends PublishEvent {
    public PublishCheckinEvent(PersonActionBarItems actionItem, String navigationSource) {
      super(actionItem, navigationSource);
    }
  }

  public static class PublishLifeEventEvent extends PublishEvent {
    public PublishLifeEventEvent(PersonActionBarItems actionItem, String navigationSource) {
      super(actionItem, navigationSource);
    }
  }

  /**
   * The UUID goes to the base unchanged, and the handling is left to concrete subclasses.
   */
  public abstract static class PublishStatusEventSubscriber
      extends TimelineHeaderEventSubscriber<PublishStatusEvent> {
    public PublishStatusEventSubscriber(ParcelUuid fragmentUuid) {
      super(fragmentUuid);
    }

    /**
     * final, so no subclass can bind this subscriber to another event kind.
     */
    @Override
    public final Class<PublishStatusEvent> getEventClass() {
      return PublishStatusEvent.class;
    }
  }

  public abstract static class PublishPhotoEventSubscriber
      extends TimelineHeaderEventSubscriber<PublishPhotoEvent> {
    public PublishPhotoEventSubscriber(ParcelUuid fragmentUuid) {
      super(fragmentUuid);
    }

    /**
     * Likewise fixed to PublishPhotoEvent.
     */
    @Override
    public final Class<PublishPhotoEvent> getEventClass() {
      return PublishPhotoEvent.class;
    }
  }

  public abstract static class PublishCheckinEventSubscriber
      extends TimelineHeaderEventSubscriber<PublishCheckinEvent> {
    public PublishCheckinEventSubscriber(ParcelUuid fragmentUuid) {
      super(fragmentUuid);
    }

    /**
     * Fixed to PublishCheckinEvent and final.
     */
    @Override
    public final Class<PublishCheckinEvent> getEventClass() {
      return PublishCheckinEvent.class;
    }
  }

  public abstract static class PublishLifeEventEventSubscriber
      extends TimelineHeaderEventSubscriber<PublishLifeEventEvent> {
    public PublishLifeEventEventSubscriber(ParcelUuid fragmentUuid) {
      super(fragmentUuid);
    }

    /**
     * Fixed to PublishLifeEventEvent and final.
     */
    @Override
    public final Class<PublishLifeEventEvent> getEventClass() {
      return PublishLifeEventEvent.class;
    }
  }
}
