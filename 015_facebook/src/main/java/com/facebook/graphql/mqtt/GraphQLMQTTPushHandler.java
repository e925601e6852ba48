package com.facebook.graphql.mqtt;

import com.facebook.common.time.Clock;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.executor.GraphQLFetch;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.push.mqtt.receiver.MqttPushHandler;
import com.facebook.push.mqtt.service.ClientSubscriptionManager;
import com.facebook.push.mqtt.ipc.SubscribeTopic;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.FutureCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides a way to run GraphQL fetches retrieved in response to MQTT push messages.
 */
@Singleton
public class GraphQLMQTTPushHandler implements MqttPushHandler {
  public static final Class<?> logTag = GraphQLMQTTPushHandler.class;

  // Instance Variables
  private final ClientSubscriptionManager subscriptionManager;
  private final ObjectMapper objectMapper;
  private final JsonFactory jsonFactory;
  final GraphQLProtocolHelper protocolHelper;
  final Clock clock;

  // Mutable State
  @VisibleForTesting
  HashMultimap<String, GraphQLMQTTPushHandler$SubscriptionInfo> subscriptionsByTopic =
    HashMultimap.create();
  /**
   * One handler per full topic string. Subscribing again to the same string replaces the handler,
   * so only the latest callback gets messages.
   */
  private HashMap<String, GraphQLMQTTPushHandler$SubscriptionInfo> topicHandlers = Maps.newHashMap();

  @Inject
  public GraphQLMQTTPushHandler(
      ClientSubscriptionManager subscriptionManager,
      ObjectMapper objectMapper,
      JsonFactory jsonFactory,
      GraphQLProtocolHelper protoHelper,
      Clock clock) {
    this.subscriptionManager = subscriptionManager;
    this.objectMapper = objectMapper;
    this.jsonFactory = jsonFactory;
    this.protocolHelper = protoHelper;
    this.clock = clock;
  }

  /**
   * Clones then modifies the input GraphQlQueryParamSet so that the value of the vertex id
   * is what was passed in. Does this by removing the param named by the topic's required
   * param name, and adding one named by the topic's vertex id param name with vertexIdValue.
   *
   * @param inParams GraphQLQueryParamSet to be cloned and modified
   * @return cloned GraphQlQueryParamSet with vertexId modified
   */
  private GraphQlQueryParamSet withTopicParam(
      GraphQlQueryParamSet inParams, GraphQLMQTTTopic topic, String vertexIdValue) {
    // Copies into a new map, so the caller's param set is never modified.
    Map<String, Object> values = Maps.newHashMap();
    values.putAll(inParams.getParams());

    // The required param must exist. Its value is dropped and vertexIdValue goes in under
    // vertexIdParamName instead. If it is missing, nothing is subscribed.
    Object reffedVertexId = values.remove(topic.requiredParamName);
    if (reffedVertexId == null) {
      BLog.warn("MQTT", "Required parameter named '%s' not found", topic.requiredParamName);
      throw new GraphQLMQTTException("Required parameter '" + topic.requiredParamName + "' not found");
    }
    values.put(topic.vertexIdParamName, vertexIdValue);
    return new GraphQlQueryParamSet(values);
  }

  /**
   * Begins tracking a new subscription and subscribes if there isn't a current subscription
   * to the topic.  After a fetch is executed, the result is delivered to the callback.
   * The callback will execute on the provided executor.
   * This call is thread-safe.
   *
   * @param subscriptionId ID associated with subscription
   * @param vertexIdValue value for vertex ID
   * @param topic to subscribe to
   * @param fetch to perform when a response comes through topic
   * @param executor to execute callback on.
   * @param callback to provide the result to after the GraphQLFetch is complete
   */
  public <T, V> void subscribe(
      String subscriptionId,
      String vertexIdValue,
      GraphQLMQTTTopic topic,
      GraphQLFetch<T, V> fetch,
      ExecutorService executor,
      FutureCallback<GraphQLMQTTPushHandler$GraphQLMQTTPushResult<V>> callback,
      T params) {
    // Anything other than a GraphQlQueryString is rejected before any state changes.
    if (!(fetch.getQuery(params) instanceof GraphQlQueryString)) {
      throw new GraphQLMQTTException("MQTT requires GraphQlQueryString query");
    }

    String queryId = fetch.getQuery(params).getQueryId();

    String stringParams = protocolHelper.serializeParams(
        withTopicParam(
            fetch.getQueryParams(params),
            topic,
            vertexIdValue));

    // For example, topic "t", query id "42" and serialized params "{...}" give
    // "/graphql/1/t/42/{...}". onMessage looks handlers up by this exact string, and unsubscribe
    // filters match substrings of it.
    String topicString = "/graphql/1/" + topic.name + "/" + queryId + "/" + stringParams;

    SubscribeTopic mqttTopic = new SubscribeTopic(topicString, 0);
    GraphQLMQTTPushHandler$SubscriptionInfo<T, V> subscriptionInfo =
        new GraphQLMQTTPushHandler$SubscriptionInfo<T, V>(
            this,
            mqttTopic,
            fetch,
            params,
            executor,
            callback);

    // Only the first subscriber to a topic string causes an MQTT subscribe. Later ones just
    // replace the local handler.
    boolean isCurrentlySubscribed;

    synchronized (this) {
      isCurrentlySubscribed = topicHandlers.containsKey(topicString);
      // This multimap is keyed by subscriptionId, not by topic. One id can hold several
      // subscriptions.
      subscriptionsByTopic.put(subscriptionId, subscriptionInfo);
      topicHandlers.put(topicString, subscriptionInfo);
    }

    if (!isCurrentlySubscribed) {
      // The subscription manager is called outside the lock.
      subscriptionManager.updateSubscriptions(
          ImmutableSet.of(mqttTopic), ImmutableSet.of());
    }
  }

  /**
   * Stops tracking subscriptions associated with an ID, optionally filters by fetch query string
   * and params. This call is thread safe.
   *
   * @param id ID associated with the subscriptions to kill
   * @param queryString the query string to filter subscriptions by
   * @param params stringified parameters to filter subscriptions by
   */
  @SuppressWarnings("unchecked")
  public void unsubscribe(String id, @Nullable String queryString, @Nullable String params) {
    Vector<SubscribeTopic> topics = new Vector<SubscribeTopic>();
    synchronized (this) {
      // An unknown id gives an empty set, so the call does nothing.
      Set<GraphQLMQTTPushHandler$SubscriptionInfo> subscriptions = subscriptionsByTopic.get(id);
      Vector<GraphQLMQTTPushHandler$SubscriptionInfo> ready2Kill =
          new Vector<GraphQLMQTTPushHandler$SubscriptionInfo>();
      for(GraphQLMQTTPushHandler$SubscriptionInfo subscription : subscriptions) {
        // A null filter matches every subscription. A non-null one must appear as a substring of
        // the topic string.
        if (queryString != null && !subscription.getTopicName().contains(queryString)) {
          continue;
        }
        if (params != null && !subscription.getTopicName().contains(params)) {
          continue;
        }
        ready2Kill.add(subscription);
      }
      // Removal waits until the loop ends, so the multimap view is not changed while it is being
      // iterated.
      for (GraphQLMQTTPushHandler$SubscriptionInfo subscriptionToKill : ready2Kill) {
        subscriptionsByTopic.remove(id, subscriptionToKill);
        if (topicHandlers.get(subscriptionToKill.getTopicName()) == subscriptionToKill) {
          topicHandlers.remove(subscriptionToKill.getTopicName());
          topics.add(subscriptionToKill.topic);
        }
      }
    }

    // MQTT unsubscribe is sent only for topics whose current handler was removed, and outside the
    // lock.
    if (!topics.isEmpty()) {
      subscriptionManager.updateSubscriptions(
          ImmutableSet.of(), ImmutableSet.copyOf(topics));
    }
  }

  /**
   * Stops tracking subscriptions associated with an ID. This call is thread safe.
   *
   * @param id ID associated with the subscriptions to kill
   */
  public void unsubscribe(String id) {
    this.unsubscribe(id, null, null);
  }

  /**
   * This is the callback that the MQTT classes call when a push message comes through.
   */
  @Override
  public void onMessage(String topic, byte[] bytes) {
    try {
      // Pushes on non-GraphQL topics are ignored here.
      if (topic.startsWith("/graphql") == false) {
        return;
      }

      GraphQLMQTTPushHandler$SubscriptionInfo subscription;
      synchronized (this) {
        subscription = topicHandlers.get(topic);
      }

      // create a Jackson JSON parser
      JsonParser jsonResponse = jsonFactory.createParser(bytes);
      jsonResponse.setCodec(objectMapper);

      if (subscription != null) {
        subscription.handleMessage(jsonResponse);
      } else {
        BLog.info(logTag, "Missing handler for MQTT topic: %s", topic);
        return;
      }
    } catch(Exception e) {
      BLog.error(logTag, "Exception handling MQTT message", e);
    }
  }
}
