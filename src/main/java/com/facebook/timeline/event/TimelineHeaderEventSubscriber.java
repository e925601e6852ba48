package com.facebook.timeline.event;

import android.os.ParcelUuid;

import com.facebook.content.event.FbEventSubscriber;

import javax.annotation.Nullable;

/**
 * Handles one kind of {@link TimelineHeaderEvent} from the {@link TimelineHeaderEventBus}. A
 * subscriber may be made for one timeline fragment, named by its uuid.
 */
public abstract class TimelineHeaderEventSubscriber<T extends TimelineHeaderEvent>
    extends FbEventSubscriber<T> {
  @Nullable private final ParcelUuid fragmentUuid;

  protected TimelineHeaderEventSubscriber() {
    this(null);
  }

  protected TimelineHeaderEventSubscriber(@Nullable ParcelUuid fragmentUuid) {
    this.fragmentUuid = fragmentUuid;
  }

  @Nullable
  public final ParcelUuid getFragmentUuid() {
    return fragmentUuid;
  }
}
