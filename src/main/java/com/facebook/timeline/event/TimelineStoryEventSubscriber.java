package com.facebook.timeline.event;

import android.os.ParcelUuid;

import com.facebook.content.event.FbEventSubscriber;

import javax.annotation.Nullable;

/**
 * Handles one kind of {@link TimelineStoryEvent} from the {@link TimelineStoryEventBus}. A
 * subscriber may be made for one timeline fragment, named by its uuid.
 */
public abstract class TimelineStoryEventSubscriber<T extends TimelineStoryEvent>
    extends FbEventSubscriber<T> {
  @Nullable private final ParcelUuid fragmentUuid;

  protected TimelineStoryEventSubscriber() {
    this(null);
  }

  protected TimelineStoryEventSubscriber(@Nullable ParcelUuid fragmentUuid) {
    this.fragmentUuid = fragmentUuid;
  }

  @Nullable
  public final ParcelUuid getFragmentUuid() {
    return fragmentUuid;
  }
}
