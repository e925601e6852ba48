package com.facebook.graphql.calls;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * The input object of a GraphQL call (a mutation's "input" or a query's structured argument):
 * named fields, written to the request as a JSON object. Nested inputs and lists nest in it;
 * enum values are written as their string form.
 */
public abstract class GraphQlCallInput {

  private final Map<String, Object> fields = new LinkedHashMap<String, Object>();

  protected void put(String name, @Nullable Object value) {
    fields.put(name, value instanceof Enum ? value.toString() : value);
  }

  /**
   * Fails when the field has not been set.
   */
  protected void checkField(String name) {
    if (!fields.containsKey(name)) {
      throw new IllegalStateException(
          getClass().getSimpleName() + " is missing the required field " + name);
    }
  }

  /**
   * Checks that the fields the call needs are set; a subclass names its required fields.
   */
  public void validateFields() {
  }

  /**
   * Sets the acting user of a mutation.
   */
  public GraphQlCallInput putActorId(String actorId) {
    put("actor_id", actorId);
    return this;
  }

  /**
   * Sets the id the client gives a mutation, which the server echoes back.
   */
  public GraphQlCallInput putClientMutationId(String clientMutationId) {
    put("client_mutation_id", clientMutationId);
    return this;
  }

  @JsonValue
  public Map<String, Object> getFields() {
    return Collections.unmodifiableMap(fields);
  }

  @Override
  public String toString() {
    return fields.toString();
  }
}
