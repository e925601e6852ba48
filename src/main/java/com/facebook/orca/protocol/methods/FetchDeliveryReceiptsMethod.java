/*
 * Turns the JSON answer into a FetchDeliveryReceiptsResult holding one ThreadDeliveryReceipts per
 * readable thread. The request has no input, so WebServiceHandler builds this directly and runs it
 * with null params for FETCH_BOOTSTRAPPING_DELIVERY_RECEIPTS. parseThreadKey is package-visible so
 * FetchPinnedThreadsMethod can read the same key strings.
 */
package com.facebook.orca.protocol.methods;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadDeliveryReceipts;
import com.facebook.orca.service.model.FetchDeliveryReceiptsResult;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches the delivery receipts of the viewer's threads: GET the viewer's delivery_receipts,
 * answered as {"data": [{"thread_key": KEY, "receipts": [{"user_id", "message_id"}, ...]}, ...]}
 * where KEY is the thread key's key string (ThreadKey.toKeyString). Entries whose key can't be
 * read are left out.
 */
public class FetchDeliveryReceiptsMethod implements ApiMethod<Void, FetchDeliveryReceiptsResult> {
  @Inject
  public FetchDeliveryReceiptsMethod() {
  }

  public static FetchDeliveryReceiptsMethod getInstance(InjectorLike injector) {
    return new FetchDeliveryReceiptsMethod();
  }

  @Override
  public ApiRequest getRequest(Void params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest(
        "fetchDeliveryReceipts", "GET", "me/delivery_receipts", parameters, ApiResponseType.JSON);
  }

  @Override
  public FetchDeliveryReceiptsResult getResponse(Void params, ApiResponse response) {
    response.checkResponse();
    ImmutableList.Builder<ThreadDeliveryReceipts> threads = ImmutableList.builder();
    // path returns a missing node rather than null, and iterating a missing node yields nothing,
    // so a body without "data" gives an empty result instead of failing.
    for (JsonNode thread : response.getResponseNode().path("data")) {
      ThreadKey threadKey = parseThreadKey(thread.path("thread_key").asText());
      if (threadKey == null) {
        continue;
      }
      // Guava's ImmutableMap.Builder.build throws on duplicate keys, so two receipts for the same
      // user in one thread fail the whole parse.
      ImmutableMap.Builder<UserKey, String> receipts = ImmutableMap.builder();
      for (JsonNode receipt : thread.path("receipts")) {
        String userId = receipt.path("user_id").asText();
        String messageId = receipt.path("message_id").asText();
        // asText on a missing field gives an empty string, so a receipt lacking either id is
        // skipped rather than stored with a blank value.
        if (!userId.isEmpty() && !messageId.isEmpty()) {
          receipts.put(new UserKey(User.Type.FACEBOOK, userId), messageId);
        }
      }
      threads.add(new ThreadDeliveryReceipts(threadKey, receipts.build()));
    }
    return new FetchDeliveryReceiptsResult(threads.build());
  }

  /** The thread key of a key string ("ONE_TO_ONE:other:user" or "GROUP:id"), or null. */
  @Nullable
  static ThreadKey parseThreadKey(String keyString) {
    // For example, "ONE_TO_ONE:12:34" splits into three parts and gives forOneToOne(12, 34), and
    // "GROUP:56" gives fromThreadFbId(56). "GROUP:x" hits NumberFormatException and gives null, as
    // does any other prefix or part count.
    String[] parts = keyString.split(":");
    try {
      if (parts.length == 3 && ThreadKey.Type.ONE_TO_ONE.name().equals(parts[0])) {
        return ThreadKey.forOneToOne(Long.parseLong(parts[1]), Long.parseLong(parts[2]));
      } else if (parts.length == 2 && ThreadKey.Type.GROUP.name().equals(parts[0])) {
        return ThreadKey.fromThreadFbId(Long.parseLong(parts[1]));
      }
    } catch (NumberFormatException e) {
      return null;
    }
    return null;
  }
}
