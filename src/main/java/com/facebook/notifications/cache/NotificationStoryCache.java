package com.facebook.notifications.cache;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.memory.MemoryManager;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.graphql.model.GraphQLNotificationStoriesEdge;

import java.util.Collection;

/**
 * Notification stories kept in memory by cache id. The app has two: the regular notifications
 * and the ones that overflowed the list. Memory pressure empties it.
 */
public class NotificationStoryCache
    extends BaseListenableCache<String, GraphQLNotificationStoriesEdge>
    implements MemoryTrimmable {
  /** Names the cache in reports. */
  private final String name;
  /** The key its entry count is reported under. */
  private final String entriesKey;
  private final FbErrorReporter errorReporter;

  public NotificationStoryCache(
      AndroidThreadUtil threadUtil,
      String name,
      String entriesKey,
      MemoryManager memoryManager,
      FbErrorReporter errorReporter) {
    super(threadUtil);
    this.name = name;
    this.entriesKey = entriesKey;
    this.errorReporter = errorReporter;
    memoryManager.register(this);
  }

  @Override
  public void trim(MemoryTrimType trimType) {
    clear();
  }

  /** Drops the notifications whose story has one of the given ids (a story deleted elsewhere). */
  public void removeStories(Collection<String> storyIds) {
    for (GraphQLNotificationStoriesEdge edge : getValues()) {
      if (edge.getNode() != null && storyIds.contains(edge.getNode().getId())) {
        remove(edge.getNode().getCacheId());
      }
    }
  }

}
