/*
 * Holds one GraphQL subscription on an MQTT topic and turns each push payload into a result for
 * it. handleMessage wraps the JSON in the handler's protocol parser, checks it for errors and
 * reads the fetch's result type. It then passes the data to the fetch and scans on for an event
 * field. Success or failure reaches the callback through the executor, and equality depends only
 * on the topic name.
 */
package com.facebook.graphql.mqtt;

import com.facebook.common.json.JsonParseRuntimeException;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.executor.GraphQLFetch;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.push.mqtt.ipc.SubscribeTopic;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.ExecutorService;

@VisibleForTesting
class GraphQLMQTTPushHandler$SubscriptionInfo<PARAMS, RESULT>
{
  final GraphQLMQTTPushHandler pushHandler;
  public SubscribeTopic topic;
  public GraphQLFetch<PARAMS, RESULT> fetch;
  public FutureCallback<GraphQLMQTTPushHandler$GraphQLMQTTPushResult> callback;
  public ExecutorService executor;
  public PARAMS params;

  public GraphQLMQTTPushHandler$SubscriptionInfo(
    GraphQLMQTTPushHandler pushHandler,
    SubscribeTopic topic,
    GraphQLFetch<PARAMS, RESULT> fetch,
    PARAMS params,
    ExecutorService executor,
    FutureCallback callback)
  {
    this.pushHandler = pushHandler;
    this.topic = topic;
    this.fetch = fetch;
    this.callback = callback;
    this.executor = executor;
    this.params = params;
  }

  @Override
  public boolean equals(Object other)
  {
    if (!(other instanceof GraphQLMQTTPushHandler$SubscriptionInfo)) {
      return false;
    }
    // Two subscriptions with the same topic name are equal even when their fetch, params or
    // callback differ.
    return this.topic.getTopicName().equals(((GraphQLMQTTPushHandler$SubscriptionInfo)other).topic.getTopicName());
  }

  public void handleMessage(JsonParser jsonResponse)
  {
    try
    {
      JsonParser fullResult = this.pushHandler.protocolHelper.createResponseParser(
        this.fetch.getQuery(this.params).getQueryName(), 1,
        jsonResponse);
      this.pushHandler.protocolHelper.checkForErrors(fullResult);

      // Deserializes through the parser's codec, which the push handler sets to its ObjectMapper
      // before calling here.
      Object o = fullResult.readValueAs(this.fetch.getResultType());

      GraphQLResult result =
              new GraphQLResult(o, DataFreshnessResult.FROM_SERVER, this.pushHandler.clock.now());

      ((GraphQLFetch) this.fetch).handleResult(this.params, result.getData());

      // Find the message's "event" field in the remaining tokens.
      String event = null;
      JsonToken token;
      // Tokens are scanned until the first field named event, and if its value is not a string,
      // event stays null. Reaching the end of input, a null token, also stops the loop.
      do {
        token = fullResult.nextToken();
        if ((token != JsonToken.FIELD_NAME) || (!fullResult.getCurrentName().equals("event"))) {
          continue;
        }
        token = fullResult.nextToken();
        if (token == JsonToken.VALUE_STRING) {
          event = fullResult.getText();
        }
        break;
      }
      while (token != null);

      // A payload without a string event is treated as a parse failure and reaches the catch
      // below.
      if (event == null)
      {
        throw new JsonParseRuntimeException();
      }

      final GraphQLMQTTPushHandler$GraphQLMQTTPushResult pushResult =
              new GraphQLMQTTPushHandler$GraphQLMQTTPushResult(this.pushHandler, result, event);

      // The callback runs on the subscriber's executor, not on the thread that received the
      // message, and a null callback is skipped.
      this.executor.execute(new Runnable()
      {
        public void run() {
          FutureCallback callback = GraphQLMQTTPushHandler$SubscriptionInfo.this.callback;
          if (callback != null)
            callback.onSuccess(pushResult);
        }
      });
    }
    catch (Exception e)
    {
      // Errors from parsing, error checking, handleResult or the missing event all end here and
      // are reported through onFailure.
      BLog.error(GraphQLMQTTPushHandler.logTag, "GraphQL MQTT result parsing failed", e);
      this.executor.execute(new Runnable() {
        public void run() {
          FutureCallback callback = GraphQLMQTTPushHandler$SubscriptionInfo.this.callback;
          if (callback != null)
            callback.onFailure(e);
        }
      });
    }
  }

  public String getTopicName()
  {
    return this.topic.getTopicName();
  }
}
