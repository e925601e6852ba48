package com.facebook.graphql.mqtt;

/**
 * A GraphQL MQTT topic: its name in the topic string, the query param that names the vertex in
 * the fetch, and the param the pushed vertex id is sent under instead.
 */
public class GraphQLMQTTTopic {
  public final String name;
  public final String requiredParamName;
  public final String vertexIdParamName;

  public GraphQLMQTTTopic(String name, String requiredParamName, String vertexIdParamName) {
    this.name = name;
    this.requiredParamName = requiredParamName;
    this.vertexIdParamName = vertexIdParamName;
  }
}
