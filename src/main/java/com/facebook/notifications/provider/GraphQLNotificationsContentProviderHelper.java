package com.facebook.notifications.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.common.util.StringUtil;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.GraphQLNotificationStoriesEdge;
import com.facebook.graphql.model.GraphQLNotificationStoriesEdge$Builder;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.notifications.GraphQLNotificationsContract;
import com.facebook.ipc.notifications.GraphQLNotificationsContract.NotificationsTable.Columns;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Reads and writes the notifications kept on the device through the notifications content
 * provider. Stories are stored as JSON; their seen state is kept in a column of its own, and the
 * stories read back carry that state.
 */
@Singleton
public class GraphQLNotificationsContentProviderHelper implements IHaveUserData {
  private static final String TAG = "GraphQLNotificationsContentProviderHelper";
  private static final String NEWEST_FIRST = Columns.UPDATED.getName() + " DESC";
  private static final String[] STORY_PROJECTION = {
      Columns.CURSOR.getName(), Columns.SEEN_STATE.getName(), Columns.STORY.getName()};

  private static GraphQLNotificationsContentProviderHelper sInstance;
  private static InjectorLike sInstanceInjector;

  private final ContentResolver contentResolver;
  private final GraphQLNotificationsContract contract;
  private final FbObjectMapper objectMapper;
  private final FbErrorReporter errorReporter;
  private final Provider<String> loggedInUserIdProvider;
  /** Whether the edges getCachedEdges read last held one not seen yet. */
  private volatile boolean hasUnseenEdges;

  @Inject
  public GraphQLNotificationsContentProviderHelper(
      Context context,
      GraphQLNotificationsContract contract,
      FbObjectMapper objectMapper,
      FbErrorReporter errorReporter,
      @LoggedInUserId Provider<String> loggedInUserIdProvider) {
    this.contentResolver = context.getContentResolver();
    this.contract = contract;
    this.objectMapper = objectMapper;
    this.errorReporter = errorReporter;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
  }

  /** One helper per application injector. */
  public static GraphQLNotificationsContentProviderHelper getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (GraphQLNotificationsContentProviderHelper.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new GraphQLNotificationsContentProviderHelper(
            applicationInjector.getInstance(Context.class),
            applicationInjector.getInstance(GraphQLNotificationsContract.class),
            FbObjectMapper.getInstance(applicationInjector),
            applicationInjector.getInstance(FbErrorReporter.class),
            applicationInjector.getProviderWithAnnotation(String.class, LoggedInUserId.class));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  /** The logged-in user's notifications kept on the device, newest first. */
  public ImmutableList<GraphQLNotificationStoriesEdge> getCachedEdges() {
    String userId = this.loggedInUserIdProvider.get();
    if (StringUtil.isEmpty(userId)) {
      this.hasUnseenEdges = false;
      return ImmutableList.of();
    }
    ImmutableList<GraphQLNotificationStoriesEdge> edges =
        queryEdges(Columns.RECIPIENT_ID.getName() + " = ?", new String[] {userId}, null);
    boolean hasUnseen = false;
    for (GraphQLNotificationStoriesEdge edge : edges) {
      hasUnseen |= edge.node.getSeenState() == GraphQLStorySeenState.UNSEEN_AND_UNREAD;
    }
    this.hasUnseenEdges = hasUnseen;
    return edges;
  }

  /** The story of the notification with this cache id, or null when it is not kept. */
  @Nullable
  public GraphQLStory getNotificationStory(String cacheId) {
    return getFirstStory(Columns.CACHE_ID.getName() + " = ?", new String[] {cacheId});
  }

  /** The newest kept notification with this story id, or null. */
  @Nullable
  public GraphQLStory getStory(String storyId) {
    return getFirstStory(Columns.STORY_ID.getName() + " = ?", new String[] {storyId});
  }

  /** The seen state name of the newest kept notification of this story, or null when none is kept. */
  @Nullable
  public String getSeenState(String storyId) {
    Cursor cursor = this.contentResolver.query(this.contract.notificationsUri,
        new String[] {Columns.SEEN_STATE.getName()},
        Columns.STORY_ID.getName() + " = ?", new String[] {storyId},
        NEWEST_FIRST);
    if (cursor == null) {
      return null;
    }
    try {
      return cursor.moveToFirst() ? cursor.getString(0) : null;
    } finally {
      cursor.close();
    }
  }

  /** The newest notification of the viewer that is not seen yet, or null when all are seen. */
  @Nullable
  public GraphQLStory getBeeperStory(long viewerId) {
    return getFirstStory(
        Columns.RECIPIENT_ID.getName() + " = ? AND " + Columns.SEEN_STATE.getName() + " = ?",
        new String[] {
            String.valueOf(viewerId), GraphQLStorySeenState.UNSEEN_AND_UNREAD.name()});
  }

  /** The cache ids of the recipient's kept notifications, newest first. */
  public ImmutableList<String> getCacheIds(long recipientId) {
    ImmutableList.Builder<String> cacheIds = ImmutableList.builder();
    Cursor cursor = this.contentResolver.query(this.contract.notificationsUri,
        new String[] {Columns.CACHE_ID.getName()},
        Columns.RECIPIENT_ID.getName() + " = ?", new String[] {String.valueOf(recipientId)},
        NEWEST_FIRST);
    if (cursor == null) {
      return cacheIds.build();
    }
    try {
      while (cursor.moveToNext()) {
        cacheIds.add(cursor.getString(0));
      }
    } finally {
      cursor.close();
    }
    return cacheIds.build();
  }

  public void updateSeenState(String cacheId, GraphQLStorySeenState seenState) {
    ContentValues values = new ContentValues();
    values.put(Columns.SEEN_STATE.getName(), seenState.name());
    this.contentResolver.update(this.contract.notificationsUri, values,
        Columns.CACHE_ID.getName() + " = ?", new String[] {cacheId});
  }

  /** Sets the seen state of the notifications of this story. */
  public void updateSeenStateByStoryId(String storyId, GraphQLStorySeenState seenState) {
    ContentValues values = new ContentValues();
    values.put(Columns.SEEN_STATE.getName(), seenState.name());
    this.contentResolver.update(this.contract.notificationsUri, values,
        Columns.STORY_ID.getName() + " = ?", new String[] {storyId});
  }

  /**
   * Rows are shown animated while the logged-in user has notifications that are not seen yet, as
   * last read by getCachedEdges: the list asks while it draws its rows, on the UI thread, where
   * the database is not read.
   */
  public boolean shouldAnimate() {
    return this.hasUnseenEdges;
  }

  /**
   * Keeps these fetched notifications of the recipient, given newest first; a story already kept
   * under the same cache id is replaced. Their order is kept through the updated column.
   */
  public void storeEdges(String recipientId, List<GraphQLNotificationStoriesEdge> edges) {
    long now = System.currentTimeMillis();
    for (int i = 0; i < edges.size(); i++) {
      GraphQLNotificationStoriesEdge edge = edges.get(i);
      GraphQLStory story = edge.node;
      if (story == null) {
        continue;
      }
      String json;
      try {
        json = this.objectMapper.writeValueAsString(story);
      } catch (IOException e) {
        this.errorReporter.softReport(TAG, "Can't keep a fetched notification", e);
        continue;
      }
      ContentValues values = new ContentValues();
      values.put(Columns.RECIPIENT_ID.getName(), recipientId);
      values.put(Columns.CACHE_ID.getName(),
          story.getCacheId() != null ? story.getCacheId() : story.getId());
      values.put(Columns.STORY_ID.getName(), story.getId());
      values.put(Columns.SEEN_STATE.getName(), story.getSeenState() == null
          ? GraphQLStorySeenState.UNSEEN_AND_UNREAD.name() : story.getSeenState().name());
      values.put(Columns.UPDATED.getName(), now - i);
      values.put(Columns.CURSOR.getName(), edge.cursor);
      values.put(Columns.STORY.getName(), json);
      this.contentResolver.insert(this.contract.notificationsUri, values);
    }
  }

  /** The cursor of the recipient's newest kept notification, or null when none is kept. */
  @Nullable
  public String getNewestCursor(String recipientId) {
    Cursor cursor = this.contentResolver.query(this.contract.notificationsUri,
        new String[] {Columns.CURSOR.getName()},
        Columns.RECIPIENT_ID.getName() + " = ?", new String[] {recipientId},
        NEWEST_FIRST);
    if (cursor == null) {
      return null;
    }
    try {
      return cursor.moveToFirst() ? cursor.getString(0) : null;
    } finally {
      cursor.close();
    }
  }

  /** Forgets every kept notification, of every user. */
  @Override
  public void clearUserData() {
    this.contentResolver.delete(this.contract.notificationsUri, null, null);
  }

  @Nullable
  private GraphQLStory getFirstStory(String selection, String[] selectionArgs) {
    ImmutableList<GraphQLNotificationStoriesEdge> edges = queryEdges(selection, selectionArgs, 1);
    return edges.isEmpty() ? null : edges.get(0).node;
  }

  private ImmutableList<GraphQLNotificationStoriesEdge> queryEdges(
      String selection, String[] selectionArgs, @Nullable Integer limit) {
    ImmutableList.Builder<GraphQLNotificationStoriesEdge> edges = ImmutableList.builder();
    Cursor cursor = this.contentResolver.query(this.contract.notificationsUri, STORY_PROJECTION,
        selection, selectionArgs, NEWEST_FIRST);
    if (cursor == null) {
      return edges.build();
    }
    try {
      int count = 0;
      while (cursor.moveToNext() && (limit == null || count < limit)) {
        GraphQLStory story = readStory(cursor.getString(2));
        if (story == null) {
          continue;
        }
        story = GraphQLStory$Builder.fromStory(story)
            .setSeenState(GraphQLStorySeenState.fromString(cursor.getString(1)))
            .build();
        edges.add(new GraphQLNotificationStoriesEdge$Builder()
            .setCursor(cursor.getString(0))
            .setNode(story)
            .build());
        count++;
      }
    } finally {
      cursor.close();
    }
    return edges.build();
  }

  @Nullable
  private GraphQLStory readStory(String json) {
    try {
      return this.objectMapper.readValue(json, GraphQLStory.class);
    } catch (IOException e) {
      this.errorReporter.softReport(TAG, "Can't read a kept notification", e);
      return null;
    }
  }
}
