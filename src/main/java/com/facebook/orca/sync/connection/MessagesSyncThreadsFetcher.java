/*
 * Every public fetch runs the same thread-list GraphQL query through fetchThreads and blocks until
 * it finishes. The query asks for 20 messages per thread and for a number of threads that the
 * caller picks. toThreadSummary turns each returned thread node into a ThreadSummary, whose key
 * comes from toThreadKey. For the thread view, toMessagesCollection, toMessage, toAttachments and
 * toMessageType turn the node's messages into client models. The server sends numbers as strings,
 * and parseLong reads them with a fallback value. Besides the injected executor, user id provider
 * and clock, no state is kept between calls.
 */
package com.facebook.orca.sync.connection;

import android.net.Uri;

import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClock;
import com.facebook.fbservice.results.DataFetchDisposition;
import com.facebook.graphql.enums.GraphQLMailboxFolder;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.location.Coordinates;
import com.facebook.messaging.model.attachment.Attachment;
import com.facebook.messaging.model.attachment.AttachmentBuilder;
import com.facebook.messaging.model.attachment.AttachmentImageType;
import com.facebook.messaging.model.attachment.ImageData;
import com.facebook.messaging.model.attachment.ImageUrl;
import com.facebook.messaging.model.attachment.VideoData;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageType;
import com.facebook.messaging.model.messages.MessagesCollection;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadParticipantBuilder;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.model.threads.ThreadSummaryBuilder;
import com.facebook.messaging.model.threads.ThreadsCollection;
import com.facebook.orca.protocol.methods.FetchMessageParams;
import com.facebook.orca.service.model.FetchThreadListResult;
import com.facebook.orca.service.model.FetchThreadResult;
import com.facebook.orca.sync.connection.graphql.ThreadQueries;
import com.facebook.orca.sync.connection.graphql.ThreadQueries$ThreadListQueryString;
import com.facebook.orca.sync.connection.graphql.ThreadQueriesModels$MessageInfoModel;
import com.facebook.orca.sync.connection.graphql.ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel;
import com.facebook.orca.sync.connection.graphql.ThreadQueriesModels$MessagesModel;
import com.facebook.orca.sync.connection.graphql.ThreadQueriesModels$ParticipantInfoModel;
import com.facebook.orca.sync.connection.graphql.ThreadQueriesModels$ParticipantInfoModel$ActorModel;
import com.facebook.orca.sync.connection.graphql.ThreadQueriesModels$ThreadInfoModel;
import com.facebook.orca.sync.connection.graphql.ThreadQueriesModels$ThreadInfoModel$SnippetsModel;
import com.facebook.orca.sync.connection.graphql.ThreadQueriesModels$ThreadListQueryModel;
import com.facebook.orca.sync.connection.graphql.ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel;
import com.facebook.user.model.User;
import com.facebook.user.model.UserBuilder;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.net.URLConnection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Fetches the viewer's threads from the server for the messages sync, with the thread list
 * query (ThreadQueries): the initial thread list and the sequence id it is at, and the threads
 * that a sync batch needs and the client lacks, and one thread with its newest messages (the
 * thread view's fetch). A thread the list does not hold is missing.
 */
public class MessagesSyncThreadsFetcher {
  /** Threads of the initial thread list. */
  static final int THREAD_LIST_COUNT = 20;
  /** Threads searched for the ones a sync batch needs. */
  static final int THREAD_FETCH_COUNT = 100;
  /** Newest messages fetched with each thread. */
  static final int MESSAGE_COUNT = 20;

  /**
   * fetchThreads waits on the future this executor returns, so every public method blocks its
   * calling thread.
   */
  private final GraphQLQueryExecutor graphQLQueryExecutor;
  /**
   * toThreadKey reads this once for each one-to-one thread; while it gives null, no such thread
   * gets a key.
   */
  private final Provider<String> loggedInUserIdProvider;
  private final Clock clock;

  /**
   * Wires the fetcher from the injector, using the system clock for fetch timestamps.
   */
  public static MessagesSyncThreadsFetcher getInstance(InjectorLike injector) {
    return new MessagesSyncThreadsFetcher(
        GraphQLQueryExecutor.getInstance(injector),
        String_LoggedInUserIdMethodAutoProvider.getProvider(injector),
        SystemClock.get());
  }

  @Inject
  public MessagesSyncThreadsFetcher(
      GraphQLQueryExecutor graphQLQueryExecutor,
      Provider<String> loggedInUserIdProvider,
      Clock clock) {
    this.graphQLQueryExecutor = graphQLQueryExecutor;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
    this.clock = clock;
  }

  /**
   * The newest inbox threads, with the sync sequence id the server's list is at (-1 when it gave
   * none).
   */
  public FetchThreadListResult fetchThreadList(@Nullable CallerContext callerContext) {
    ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel threads =
        fetchThreads(THREAD_LIST_COUNT, callerContext);
    // Threads whose key can't be made, and later duplicates of a key, are dropped, so there can be
    // fewer summaries than nodes.
    ImmutableList<ThreadSummary> summaries = toThreadSummaries(threads).values().asList();
    // The collection's flag is true only when the kept summaries number at least the server's
    // count. For example, 12 kept of a count of 12 gives true, and 20 kept of a count of 57 gives
    // false.
    return FetchThreadListResult.newBuilder()
        .setDataFetchDisposition(DataFetchDisposition.FROM_SERVER)
        .setFolderName(FolderName.INBOX)
        .setThreadsCollection(
            new ThreadsCollection(summaries, summaries.size() >= threads.getCount()))
        .setFetchTimestamp(clock.now())
        .setSequenceId(parseLong(threads.getSyncSequenceId(), -1))
        .build();
  }

  /**
   * The thread as the server's thread list has it, with the newest messages the list gives of it;
   * null when the list does not hold it.
   */
  @Nullable
  public FetchThreadResult fetchThread(ThreadKey threadKey, @Nullable CallerContext callerContext) {
    // Only the newest 100 threads are searched, so an older thread gives null even if the server
    // has it.
    ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel threads =
        fetchThreads(THREAD_FETCH_COUNT, callerContext);
    if (threads.getNodes() == null) {
      return null;
    }
    // The first node whose key matches wins; a node whose key can't be made is skipped.
    for (ThreadQueriesModels$ThreadInfoModel thread : threads.getNodes()) {
      ThreadSummary summary = toThreadSummary(thread);
      if (summary != null && summary.threadKey.equals(threadKey)) {
        // The messages come from the same node as the summary, and the users come from the
        // summary's participants.
        return FetchThreadResult.newBuilder()
            .setDisposition(DataFetchDisposition.FROM_SERVER)
            .setThreadSummary(summary)
            .setMessagesCollection(toMessagesCollection(thread, threadKey))
            .setUsers(toUsers(summary.participants))
            .setSequenceId(parseLong(threads.getSyncSequenceId(), -1))
            .build();
      }
    }
    return null;
  }

  /**
   * The threads named, and those of the messages named, as the server has them. When the
   * server's list is older than the batch (its sequence id below the batch's largest), none is
   * taken from it: all are missing.
   */
  public MessagesSyncThreadsFetcher$FetchThreadsAndMessagesResult fetchThreadsAndMessages(
      Set<ThreadKey> threadKeys,
      Set<FetchMessageParams> messages,
      long largestSequenceId) {
    // Copies the caller's set, so adding the messages' thread keys leaves it unchanged; a message
    // without a thread key adds nothing.
    Set<ThreadKey> wanted = Sets.newHashSet(threadKeys);
    for (FetchMessageParams message : messages) {
      if (message.threadKey != null) {
        wanted.add(message.threadKey);
      }
    }
    // No caller context is sent for a sync batch.
    ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel threads =
        fetchThreads(THREAD_FETCH_COUNT, null);
    Map<ThreadKey, ThreadSummary> found = Maps.newHashMap();
    // A missing or unreadable sequence id parses as -1, so it fails this test for any batch whose
    // largest id is 0 or more. For example, a list at 500 with a batch largest of 520 takes
    // nothing, and a list at 520 takes every wanted thread it holds.
    if (parseLong(threads.getSyncSequenceId(), -1) >= largestSequenceId) {
      for (Map.Entry<ThreadKey, ThreadSummary> entry : toThreadSummaries(threads).entrySet()) {
        if (wanted.contains(entry.getKey())) {
          found.put(entry.getKey(), entry.getValue());
        }
      }
    }
    // Missing keys are the wanted keys not found: those outside the 100 threads, or all of them
    // when the list is stale.
    return new MessagesSyncThreadsFetcher$FetchThreadsAndMessagesResult(
        ImmutableMap.copyOf(found),
        ImmutableSet.copyOf(Sets.difference(wanted, found.keySet())));
  }

  private ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel fetchThreads(
      int threadCount, @Nullable CallerContext callerContext) {
    // msg_count is fixed at MESSAGE_COUNT, whatever the thread count is.
    ThreadQueries$ThreadListQueryString query = ThreadQueries.threadListQuery();
    query.setParam("thread_count", threadCount);
    query.setParam("msg_count", MESSAGE_COUNT);
    query.setIncludeThreadInfo("true");
    GraphQLRequest<ThreadQueriesModels$ThreadListQueryModel> request = GraphQLRequest.create(query);
    // Without a caller context, the request keeps whatever context GraphQLRequest.create gave it.
    if (callerContext != null) {
      request.setCallerContext(callerContext);
    }
    GraphQLResult<ThreadQueriesModels$ThreadListQueryModel> result;
    try {
      result = graphQLQueryExecutor.execute(request).get();
    } catch (InterruptedException e) {
      // Restores the interrupt flag that get() cleared, so code higher up can still see the
      // interrupt.
      Thread.currentThread().interrupt();
      throw new RuntimeException(e);
    } catch (ExecutionException e) {
      // Rethrows a runtime cause as it is and wraps a checked cause, so callers never see an
      // ExecutionException.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      }
      throw new RuntimeException(e.getCause());
    }
    return result.getData().getMessageThreads();
  }

  /**
   * By thread key, in the list's order; a thread whose key can't be made is left out.
   */
  private ImmutableMap<ThreadKey, ThreadSummary> toThreadSummaries(
      ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel threads) {
    // The linked map keeps the server's order; with the containsKey test below, the first node for
    // a key wins.
    Map<ThreadKey, ThreadSummary> summaries = Maps.newLinkedHashMap();
    if (threads.getNodes() != null) {
      for (ThreadQueriesModels$ThreadInfoModel thread : threads.getNodes()) {
        ThreadSummary summary = toThreadSummary(thread);
        if (summary != null && !summaries.containsKey(summary.threadKey)) {
          summaries.put(summary.threadKey, summary);
        }
      }
    }
    return ImmutableMap.copyOf(summaries);
  }

  @Nullable
  private ThreadSummary toThreadSummary(ThreadQueriesModels$ThreadInfoModel thread) {
    // Participants are built first because the key of a one-to-one thread comes from them.
    ImmutableList<ThreadParticipant> participants = toParticipants(thread);
    ThreadKey threadKey = toThreadKey(thread, participants);
    if (threadKey == null) {
      return null;
    }
    // The precise updated time sets both the activity and the snippet timestamps; it is 0 when
    // missing or not a number.
    long timestampMs = parseLong(thread.getUpdatedTimePrecise(), 0);
    ThreadSummaryBuilder builder = ThreadSummary.newBuilder()
        .setThreadKey(threadKey)
        .setThreadId(thread.getId())
        .setName(thread.getName())
        .setParticipants(participants)
        .setLastActivityTimestampMs(timestampMs)
        .setSnippetTimestampMs(timestampMs)
        .setFolderName(toFolderName(thread.getFolder()))
        .setUnreadMessageCount(thread.getUnreadCount())
        .setViewerParticipant(thread.getIsViewerSubscribed());
    String snippet = getSnippet(thread);
    if (snippet != null) {
      builder.setSnippet(snippet);
    }
    // The image is set only when both the image and its uri are present.
    if (thread.getImage() != null && thread.getImage().getUri() != null) {
      builder.setImageUri(Uri.parse(thread.getImage().getUri()));
    }
    if (thread.getIsGroupThread()) {
      builder.markGroup();
    }
    return builder.build();
  }

  /**
   * A group thread by its id; a one-to-one thread by the participant who isn't the viewer.
   */
  @Nullable
  private ThreadKey toThreadKey(
      ThreadQueriesModels$ThreadInfoModel thread, ImmutableList<ThreadParticipant> participants) {
    // A group thread whose id is missing, not a number or negative gets no key, and so the thread
    // is dropped.
    if (thread.getIsGroupThread()) {
      long threadFbId = parseLong(thread.getId(), -1);
      return threadFbId < 0 ? null : ThreadKey.fromThreadFbId(threadFbId);
    }
    String viewerId = loggedInUserIdProvider.get();
    if (viewerId == null) {
      return null;
    }
    // The first participant whose id differs from the viewer's and parses as a number is taken.
    // For example, viewer "100" with participants "100" and "200" gives forOneToOne(200, 100).
    for (ThreadParticipant participant : participants) {
      String userId = participant.getUserKey().getId();
      long otherUserId = parseLong(userId, -1);
      if (!viewerId.equals(userId) && otherUserId >= 0) {
        return ThreadKey.forOneToOne(otherUserId, Long.parseLong(viewerId));
      }
    }
    // Reached when the thread lists only the viewer or has no other numeric id.
    return null;
  }

  private static ImmutableList<ThreadParticipant> toParticipants(
      ThreadQueriesModels$ThreadInfoModel thread) {
    ImmutableList.Builder<ThreadParticipant> participants = ImmutableList.builder();
    if (thread.getParticipants() != null && thread.getParticipants().getNodes() != null) {
      for (ThreadQueriesModels$ParticipantInfoModel participant
          : thread.getParticipants().getNodes()) {
        ThreadQueriesModels$ParticipantInfoModel$ActorModel actor = participant.getActor();
        // A participant without an actor or an actor id is left out of the list.
        if (actor == null || actor.getId() == null) {
          continue;
        }
        participants.add(new ThreadParticipantBuilder()
            .setParticipantInfo(
                new ParticipantInfo(UserKey.fromFbId(actor.getId()), actor.getName()))
            .build());
      }
    }
    return participants.build();
  }

  @Nullable
  private static String getSnippet(ThreadQueriesModels$ThreadInfoModel thread) {
    // Takes the first snippet that is present; null snippets and entries with null text are passed
    // over.
    if (thread.getSnippets() != null) {
      for (ThreadQueriesModels$ThreadInfoModel$SnippetsModel snippet : thread.getSnippets()) {
        if (snippet != null && snippet.getSnippet() != null) {
          return snippet.getSnippet();
        }
      }
    }
    return null;
  }

  /**
   * The thread's messages, newest first; the first message is among them when the server has no
   * older page.
   */
  private static MessagesCollection toMessagesCollection(
      ThreadQueriesModels$ThreadInfoModel thread, ThreadKey threadKey) {
    ThreadQueriesModels$MessagesModel messages = thread.getMessages();
    List<Message> list = Lists.newArrayList();
    if (messages != null && messages.getNodes() != null) {
      for (ThreadQueriesModels$MessageInfoModel node : messages.getNodes()) {
        // A node without an id is skipped, so that no message is built with a null id.
        if (node != null && node.getId() != null) {
          list.add(toMessage(node, threadKey));
        }
      }
    }
    // The sort is newest first. Collections.sort is stable, so messages with equal timestamps keep
    // the server's order; unreadable timestamps become 0 and sort last.
    Collections.sort(list, new Comparator<Message>() {
      @Override
      public int compare(Message first, Message second) {
        return Long.compare(second.timestampMs, first.timestampMs);
      }
    });
    // False when the page info is missing; true only when the server reports no previous page.
    boolean includesFirstMessage = messages != null
        && messages.getPageInfo() != null
        && !messages.getPageInfo().getHasPreviousPage();
    return new MessagesCollection(threadKey, ImmutableList.copyOf(list), includesFirstMessage);
  }

  /**
   * The users of the thread's participants, by the names the thread gives them.
   */
  private static ImmutableList<User> toUsers(ImmutableList<ThreadParticipant> participants) {
    ImmutableList.Builder<User> users = ImmutableList.builder();
    for (ThreadParticipant participant : participants) {
      UserKey userKey = participant.getUserKey();
      // Each user takes the type and id of its participant's user key.
      users.add(new UserBuilder()
          .setId(userKey.getType(), userKey.getId())
          .setName(participant.getParticipantInfo().getName())
          .build());
    }
    return users.build();
  }

  private static Message toMessage(ThreadQueriesModels$MessageInfoModel node, ThreadKey threadKey) {
    ThreadQueriesModels$ParticipantInfoModel sender = node.getMessageSender();
    ThreadQueriesModels$ParticipantInfoModel$ActorModel actor =
        sender == null ? null : sender.getActor();
    // A missing or unreadable timestamp becomes 0.
    long timestampMs = parseLong(node.getTimestampPrecise(), 0);
    // Text, sender and coordinates are null when the node lacks them; a sender is kept only when
    // its actor has an id.
    return Message.newBuilder()
        .setMessageId(node.getId())
        .setThreadKey(threadKey)
        .setTimestampMs(timestampMs)
        .setText(node.getMessage() == null ? null : node.getMessage().getText())
        .setSenderInfo(actor == null || actor.getId() == null
            ? null
            : new ParticipantInfo(UserKey.fromFbId(actor.getId()), actor.getName()))
        .setOfflineThreadingId(node.getOfflineThreadingId())
        .setMessageType(toMessageType(node))
        .setAttachments(toAttachments(node))
        .setCoordinates(node.getLocation() == null
            ? null
            : Coordinates.newBuilder()
                .setLatitude(node.getLocation().getLatitude())
                .setLongitude(node.getLocation().getLongitude())
                .build())
        .build();
  }

  /**
   * The message's files, each with the type its name tells. A picture (by that type, or by its
   * node's type) is drawn from its url, as is a video played.
   */
  private static List<Attachment> toAttachments(ThreadQueriesModels$MessageInfoModel node) {
    List<Attachment> attachments = Lists.newArrayList();
    // A node without attachments gives an empty list, never null.
    if (node.getMessageAttachments() == null) {
      return attachments;
    }
    for (ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel file
        : node.getMessageAttachments()) {
      // The type is guessed from the file name's extension, for example "a.jpg" gives
      // "image/jpeg"; a missing name or an unknown extension gives null.
      String mimeType = file.getFilename() == null
          ? null
          : URLConnection.guessContentTypeFromName(file.getFilename());
      // A file with no name still counts as a picture when its node type is MessageImage.
      boolean picture = (mimeType != null && mimeType.startsWith("image/"))
          || (file.getGraphqlObjectType() != null
              && "MessageImage".equals(file.getGraphqlObjectType().getName()));
      // A video is known only by its mime type.
      boolean video = mimeType != null && mimeType.startsWith("video/");
      AttachmentBuilder attachment = new AttachmentBuilder(file.getId(), node.getId())
          .setFbid(file.getId())
          .setFileName(file.getFilename())
          .setFileSize(file.getFilesize())
          .setMimeType(mimeType);
      // Picture data comes first, so a file that counts as both gets only image data; without a
      // url, neither image nor video data is set.
      if (picture && file.getUrl() != null) {
        // The url is stored under the FULL_SCREEN key, with the sizes given as 0.
        attachment.setImageData(new ImageData(0, 0,
            ImmutableMap.of(AttachmentImageType.FULL_SCREEN.name(), new ImageUrl(0, 0, file.getUrl())),
            ImageData.Source.NONQUICKCAM));
      } else if (video && file.getUrl() != null) {
        attachment.setVideoData(new VideoData(
            0, 0, 0, 0, VideoData.Source.NONQUICKCAM, Uri.parse(file.getUrl()), null));
      }
      attachments.add(attachment.build());
    }
    return attachments;
  }

  /**
   * By the node's type, as the MessageInfo fragment names the thread events; any other node is a
   * message.
   */
  private static MessageType toMessageType(ThreadQueriesModels$MessageInfoModel node) {
    // A node with no type, or with any name not listed below, is REGULAR.
    String typeName = node.getGraphqlObjectType() == null
        ? null
        : node.getGraphqlObjectType().getName();
    if ("ThreadNameMessage".equals(typeName)) {
      return MessageType.SET_NAME;
    } else if ("ThreadImageMessage".equals(typeName)) {
      return MessageType.SET_IMAGE;
    } else if ("ParticipantLeftMessage".equals(typeName)) {
      return MessageType.REMOVE_MEMBERS;
    } else if ("ParticipantsAddedMessage".equals(typeName)) {
      return MessageType.ADD_MEMBERS;
    }
    return MessageType.REGULAR;
  }

  /**
   * The folder the server names, the inbox when it names none this client knows.
   */
  private static FolderName toFolderName(@Nullable GraphQLMailboxFolder folder) {
    // The enum name is lowercased with Locale.US, so the result does not depend on the device
    // language; for example, INBOX looks up "inbox".
    FolderName folderName =
        folder == null ? null : FolderName.fromName(folder.name().toLowerCase(Locale.US));
    // A null folder, or a name that fromName does not map, falls back to the inbox.
    return folderName == null ? FolderName.INBOX : folderName;
  }

  /**
   * For example, "123" gives 123, while null or "12a" gives the default.
   */
  private static long parseLong(@Nullable String value, long defaultValue) {
    if (value == null) {
      return defaultValue;
    }
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }
}
