package com.facebook.graphql.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.events.protocol.EventsMutations;
import com.facebook.events.protocol.EventsMutations$EditEventCoreMutationString;
import com.google.common.collect.ImmutableSet;

import org.junit.Test;

/**
 * The query-string base as the generated query classes use it: the text sent is the body
 * followed by the fragments a class names, and variables go under the keys the class maps their
 * names to.
 */
public class TypedGraphQlQueryStringTest {

  @Test
  public void queryTextCarriesTheFragmentsTheQueryClassNames() {
    EventsMutations$EditEventCoreMutationString mutation = EventsMutations.editEventCoreMutation();

    String text = mutation.getQueryString();

    assertTrue(text, text.startsWith("Mutation EditEventCoreMutation : EventEditResponsePayload"));
    assertTrue(text, text.endsWith(EventsMutations.editEventCoreFields().getBody()));
    assertTrue(mutation.isMutation());
  }

  @Test
  public void variablesGoUnderTheKeysTheQueryClassMapsTheirNamesTo() {
    // Shaped like the generated query classes, which map each variable name to its position.
    TypedGraphQlQueryString<Object> query = new TypedGraphQlQueryString<Object>(
        Object.class, false, "PageQuery", "Query PageQuery {node(<page_id>){name}}",
        "hash", "persisted", ImmutableSet.<String>of(), new String[] {"page_id"}) {
      @Override
      protected String normalizeVariableName(String name) {
        return "page_id".equals(name) ? "0" : name;
      }
    };

    query.setParam("page_id", "1234").setParam("limit", 5);

    assertEquals("1234", query.getParamSet().getParams().get("0"));
    assertEquals(5, query.getParamSet().getParams().get("limit"));
    assertEquals(2, query.getParamSet().getParams().size());
    assertEquals("Query PageQuery {node(<page_id>){name}}", query.getQueryString());
  }
}
