/*
 * Record of a finished marker, reused through a static free list: obtain pops and resets a pooled
 * instance or allocates a new one, and recycle pushes one back while fewer than 500 are pooled.
 * Names, the action name and the event id are looked up through NamesRegistry and UniqueId$Util
 * from uniqueId and actionType when asked for, not stored. flags packs a flag byte and a source id
 * into one int.
 */
package com.facebook.quicklog;

import com.facebook.analytics.logger.NamesRegistry;
import com.facebook.analytics.logger.UniqueId;
import com.facebook.analytics.logger.UniqueId$Util;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * Pooled record of a finished marker, handed to the {@link HoneyClientLogger}.
 */
public class PerformanceLoggingEvent {
  public static int flagMask = 0xFF;
  public static int flagShift = 24;

  // Top byte holds a flag bit; bits 16-23 hold the source id.
  int flags = (1 & flagMask) << flagShift;

  int uniqueId;
  int traceId;
  short actionType;
  long startTime;
  int duration;

  int sampleRate;

  ArrayList<String> tags = Lists.<String>newArrayList();

  private PerformanceLoggingEvent nextPooled;

  private static PerformanceLoggingEvent sPool = null;

  private static int sCreateCount = 0;
  private static int sPoolSize = 0;
  private static int sAcquireCount = 0;
  private static int sReleaseCount = 0;

  private static final int maxPoolSize = 500;
  private static final Object sPoolLock = new Object();

  /**
   * Pool access happens under sPoolLock. reset clears only uniqueId, tags and the pool link, so
   * the caller must set duration, startTime, traceId, actionType and sampleRate itself.
   */
  public static PerformanceLoggingEvent obtain() {
    synchronized(sPoolLock) {
      ++sAcquireCount;
      if (sPool != null) {
        PerformanceLoggingEvent result = sPool;
        sPool = sPool.getNext();
        result.reset();
        --sPoolSize;
        return result;
      }
    }

    ++sCreateCount;
    return new PerformanceLoggingEvent();
  }

  public static void recycle(PerformanceLoggingEvent event) {
    synchronized(sPoolLock) {
      ++sReleaseCount;
      // Once 500 events are pooled, a released event is not kept and is left to the garbage
      // collector.
      if (sPoolSize < maxPoolSize) {
        event.setNext(sPool);
        sPool = event;
        ++sPoolSize;
      }
    }
  }

  PerformanceLoggingEvent() {
    reset();
  }

  public void reset() {
    uniqueId = 0;
    tags.clear();
    nextPooled = null;
  }

  void addTags(List<String> tags) {
    if (tags != null) {
      // Copies the elements into this event's own list, so the source list can later be cleared
      // without changing these tags.
      this.tags.addAll(tags);
    }
  }

  List<String> getTags() {
    return tags;
  }

  // Pool manipulation methods

  void setNext(PerformanceLoggingEvent next) {
    nextPooled = next;
  }

  PerformanceLoggingEvent getNext() {
    return nextPooled;
  }

  void setSourceId(int sourceId) {
    // Clears bits 16 to 23, then writes the low byte of sourceId there; from the initial flags
    // 0x01000000, setSourceId(2) gives 0x01020000, and a source of 0x1FF would store only 0xFF.
    flags = flags & ~(0xFF << 16);
    flags = flags | (0xFF & sourceId) << 16;
  }

  public String getName() {
    // Joins the name of the event id with the name of the full unique id, using an underscore.
    return NamesRegistry.getName(getId()) + "_" + NamesRegistry.getName(uniqueId);
  }

  public String getActionName() {
    return NamesRegistry.getActionName(actionType);
  }

  public String getTraceIdString() {
    return String.valueOf(traceId);
  }

  public long getDuration() {
    return duration;
  }

  public long getStartTime() {
    return startTime;
  }

  /**
   * Decompose the id to get the EventId
   * @return The EventId
   */
  public short getId() {
    // Takes the event-id part out of the packed uniqueId.
    return UniqueId$Util.getEventId(uniqueId);
  }

  public int getSampleRate() { return sampleRate; }
}
