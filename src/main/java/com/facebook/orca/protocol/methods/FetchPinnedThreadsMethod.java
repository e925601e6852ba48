/*
 * Builds the pinned-threads request from FetchPinnedThreadsParams and turns the JSON answer into
 * ThreadSummary objects marked pinned, keeping the server's order. Thread keys are read with
 * FetchDeliveryReceiptsMethod.parseThreadKey. WebServiceHandler runs this for FETCH_PINNED_THREADS
 * and passes FetchPinnedThreadsParams.DEFAULT when the bundle holds no params.
 */
package com.facebook.orca.protocol.methods;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadParticipantBuilder;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.model.threads.ThreadSummaryBuilder;
import com.facebook.orca.service.model.FetchPinnedThreadsParams;
import com.facebook.orca.service.model.FetchPinnedThreadsResult;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches the viewer's pinned threads: GET the viewer's pinned_threads (with the time of the last
 * fetch, when there was one), answered as {"data": [{"thread_key": KEY, "thread_id", "name",
 * "pinned_timestamp_ms", "participants": [{"user_id", "name"}, ...]}, ...]} in pinned order, where
 * KEY is the thread key's key string (ThreadKey.toKeyString). Entries whose key can't be read are
 * left out. The result's sequence id is the time of this fetch.
 */
public class FetchPinnedThreadsMethod
    implements ApiMethod<FetchPinnedThreadsParams, FetchPinnedThreadsResult> {
  @Inject
  public FetchPinnedThreadsMethod() {
  }

  public static FetchPinnedThreadsMethod getInstance(InjectorLike injector) {
    return new FetchPinnedThreadsMethod();
  }

  @Override
  public ApiRequest getRequest(FetchPinnedThreadsParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // A lastTimestamp of zero or less adds no last_timestamp, so the request carries only the
    // format, as on a first fetch.
    if (params.lastTimestamp > 0) {
      parameters.add(
          new BasicNameValuePair("last_timestamp", Long.toString(params.lastTimestamp)));
    }
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest(
        "fetchPinnedThreads", "GET", "me/pinned_threads", parameters, ApiResponseType.JSON);
  }

  @Override
  public FetchPinnedThreadsResult getResponse(
      FetchPinnedThreadsParams params, ApiResponse response) {
    response.checkResponse();
    ImmutableList.Builder<ThreadSummary> threads = ImmutableList.builder();
    // A body without "data" iterates as an empty missing node and gives an empty thread list, not
    // an error.
    for (JsonNode thread : response.getResponseNode().path("data")) {
      ThreadKey threadKey =
          FetchDeliveryReceiptsMethod.parseThreadKey(thread.path("thread_key").asText());
      if (threadKey == null) {
        continue;
      }
      // Participants without a user_id are dropped; a missing name becomes null through
      // asText(null), not an empty string.
      ImmutableList.Builder<ThreadParticipant> participants = ImmutableList.builder();
      for (JsonNode participant : thread.path("participants")) {
        String userId = participant.path("user_id").asText();
        if (!userId.isEmpty()) {
          participants.add(new ThreadParticipantBuilder()
              .setParticipantInfo(new ParticipantInfo(
                  new UserKey(User.Type.FACEBOOK, userId),
                  participant.path("name").asText(null)))
              .build());
        }
      }
      // A missing thread_id or name becomes null, and a missing pinned_timestamp_ms becomes -1, so
      // pinned entries without a time can still be told apart.
      ThreadSummaryBuilder builder = ThreadSummary.newBuilder()
          .setThreadKey(threadKey)
          .setThreadId(thread.path("thread_id").asText(null))
          .setName(thread.path("name").asText(null))
          .setParticipants(participants.build())
          .setPinned(true)
          .setPinnedTimestampMs(thread.path("pinned_timestamp_ms").asLong(-1));
      // Only keys parsed from the "GROUP:" form are marked as group threads; one-to-one keys are
      // left unmarked.
      if (threadKey.type == ThreadKey.Type.GROUP) {
        builder.markGroup();
      }
      threads.add(builder.build());
    }
    // hasMore is always false because the whole list comes in one response. The sequence id is the
    // device clock at parse time, not a value from the server.
    return FetchPinnedThreadsResult.newBuilder()
        .setThreads(threads.build())
        .setHasMore(false)
        .setSequenceId(System.currentTimeMillis())
        .build();
  }
}
