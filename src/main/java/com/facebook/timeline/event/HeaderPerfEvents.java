/*
 * Pairs each header perf mark with an abstract subscriber base: four empty marks for the start and
 * end of inflate and bind, and four photo marks that carry a
 * TimelinePerformanceLogger$PhotoLoadState. Unlike the top-level subscriber classes, each base
 * here has only a constructor that takes the fragment uuid, so a subclass must pass one, though it
 * may pass null. Each base reports its event class through a final getEventClass, so a subclass
 * cannot change which event it is for.
 */
package com.facebook.timeline.event;

import android.os.ParcelUuid;

import com.facebook.timeline.logging.TimelinePerformanceLogger$PhotoLoadState;

/**
 * The performance marks of the timeline header: inflating and binding it, and loading its profile
 * and cover photos. The header posts them on the {@link TimelineHeaderEventBus}; the header's perf
 * controller logs them.
 */
public class HeaderPerfEvents {

  /**
   * Empty marker: the event's class alone tells what happened, so there is no state to set or
   * check.
   */
  public static class HeaderInflateStartEvent extends TimelineHeaderEvent {
  }

  /**
   * Subscriber base for HeaderInflateStartEvent; the same shape repeats below for every event in
   * this class.
   */
  public abstract static class HeaderInflateStartEventSubscriber
      extends TimelineHeaderEventSubscriber<HeaderInflateStartEvent> {
    public HeaderInflateStartEventSubscriber(ParcelUuid fragmentUuid) {
      super(fragmentUuid);
    }

    /**
     * Final, so every subclass of this base reports HeaderInflateStartEvent.
     */
    @Override
    public final Class<HeaderInflateStartEvent> getEventClass() {
      return HeaderInflateStartEvent.class;
    }
  }

  /**
   * Closes the inflate span opened by HeaderInflateStartEvent; both are empty.
   */
  public static class HeaderInflateEndEvent extends TimelineHeaderEvent {
  }

  public abstract static class HeaderInflateEndEventSubscriber
      extends TimelineHeaderEventSubscriber<HeaderInflateEndEvent> {
    public HeaderInflateEndEventSubscriber(ParcelUuid fragmentUuid) {
      super(fragmentUuid);
    }

    @Override
    public final Class<HeaderInflateEndEvent> getEventClass() {
      return HeaderInflateEndEvent.class;
    }
  }

  /**
   * Bind marks follow the inflate marks' pattern: empty events, one subscriber base each.
   */
  public static class HeaderBindStartEvent extends TimelineHeaderEvent {
  }

  public abstract static class HeaderBindStartEventSubscriber
      extends TimelineHeaderEventSubscriber<HeaderBindStartEvent> {
    public HeaderBindStartEventSubscriber(ParcelUuid fragmentUuid) {
      super(fragmentUuid);
    }

    @Override
    public final Class<HeaderBindStartEvent> getEventClass() {
      return HeaderBindStartEvent.class;
    }
  }

  public static class HeaderBindEndEvent extends TimelineHeaderEvent {
  }

  public abstract static class HeaderBindEndEventSubscriber
      extends TimelineHeaderEventSubscriber<HeaderBindEndEvent> {
    public HeaderBindEndEventSubscriber(ParcelUuid fragmentUuid) {
      super(fragmentUuid);
    }

    @Override
    public final Class<HeaderBindEndEvent> getEventClass() {
      return HeaderBindEndEvent.class;
    }
  }

  /**
   * The only photo event that derives its state from a flag instead of taking a state as given.
   */
  public static class ProfilePhotoStartLoadEvent extends TimelineHeaderEvent {
    /**
     * Final and set once; never null, since both branches of the constructor yield a constant.
     */
    public final TimelinePerformanceLogger$PhotoLoadState loadState;

    /**
     * @param lowRes whether the low resolution photo is the one starting to load
     */
    public ProfilePhotoStartLoadEvent(boolean lowRes) {
      // Example: new ProfilePhotoStartLoadEvent(true) holds PHOTO_LOW_RES and false holds
      // PHOTO_HIGH_RES; this constructor can produce no other state.
      this.loadState = lowRes
          ? TimelinePerformanceLogger$PhotoLoadState.PHOTO_LOW_RES
          : TimelinePerformanceLogger$PhotoLoadState.PHOTO_HIGH_RES;
    }
  }

  public abstract static class ProfilePhotoStartLoadEventSubscriber
      extends TimelineHeaderEventSubscriber<ProfilePhotoStartLoadEvent> {
    public ProfilePhotoStartLoadEventSubscriber(ParcelUuid fragmentUuid) {
      super(fragmentUuid);
    }

    @Override
    public final Class<ProfilePhotoStartLoadEvent> getEventClass() {
      return ProfilePhotoStartLoadEvent.class;
    }
  }

  public static class ProfilePhotoLoadedEvent extends TimelineHeaderEvent {
    /**
     * Stored as given with no null check, unlike the start event's state, which is always one of
     * two constants.
     */
    public final TimelinePerformanceLogger$PhotoLoadState loadState;

    public ProfilePhotoLoadedEvent(TimelinePerformanceLogger$PhotoLoadState loadState) {
      this.loadState = loadState;
    }
  }

  public abstract static class ProfilePhotoLoadedEventSubscriber
      extends TimelineHeaderEventSubscriber<ProfilePhotoLoadedEvent> {
    public ProfilePhotoLoadedEventSubscriber(ParcelUuid fragmentUuid) {
      super(fragmentUuid);
    }

    @Override
    public final Class<ProfilePhotoLoadedEvent> getEventClass() {
      return ProfilePhotoLoadedEvent.class;
    }
  }

  /**
   * Takes its state as given, unlike the profile photo start event, which picks one from a flag.
   */
  public static class CoverPhotoStartLoadEvent extends TimelineHeaderEvent {
    public final TimelinePerformanceLogger$PhotoLoadState loadState;

    public CoverPhotoStartLoadEvent(TimelinePerformanceLogger$PhotoLoadState loadState) {
      this.loadState = loadState;
    }
  }

  public abstract static class CoverPhotoStartLoadEventSubscriber
      extends TimelineHeaderEventSubscriber<CoverPhotoStartLoadEvent> {
    public CoverPhotoStartLoadEventSubscriber(ParcelUuid fragmentUuid) {
      super(fragmentUuid);
    }

    @Override
    public final Class<CoverPhotoStartLoadEvent> getEventClass() {
      return CoverPhotoStartLoadEvent.class;
    }
  }

  /**
   * Ends a cover photo load; its state is passed through unchecked, as in the other given-state
   * events.
   */
  public static class CoverPhotoLoadedEvent extends TimelineHeaderEvent {
    public final TimelinePerformanceLogger$PhotoLoadState loadState;

    public CoverPhotoLoadedEvent(TimelinePerformanceLogger$PhotoLoadState loadState) {
      this.loadState = loadState;
    }
  }

  public abstract static class CoverPhotoLoadedEventSubscriber
      extends TimelineHeaderEventSubscriber<CoverPhotoLoadedEvent> {
    public CoverPhotoLoadedEventSubscriber(ParcelUuid fragmentUuid) {
      super(fragmentUuid);
    }

    @Override
    public final Class<CoverPhotoLoadedEvent> getEventClass() {
      return CoverPhotoLoadedEvent.class;
    }
  }
}
