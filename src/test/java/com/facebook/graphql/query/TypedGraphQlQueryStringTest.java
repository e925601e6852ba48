package com.facebook.graphql.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.events.protocol.EventsMutations;
import com.facebook.events.protocol.EventsMutations$EditEventCoreMutationString;
import com.facebook.pages.common.protocol.graphql.FetchNewLikesGraphQL;
import com.facebook.pages.common.protocol.graphql.FetchNewLikesGraphQL$FetchNewLikesQueryString;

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
    FetchNewLikesGraphQL$FetchNewLikesQueryString query =
        FetchNewLikesGraphQL.createFetchNewLikesQueryString();

    query.setParam("admined_page_id", "1234").setParam("limit", 5).setParam("unmapped", "x");

    assertEquals("1234", query.getParamSet().getParams().get("0"));
    assertEquals(5, query.getParamSet().getParams().get("1"));
    assertEquals("x", query.getParamSet().getParams().get("unmapped"));
    assertEquals(3, query.getParamSet().getParams().size());
  }
}
