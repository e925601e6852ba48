package com.facebook.groups.feed.protocol;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.StringWriter;

import org.junit.Test;

/**
 * The unsubscribe mutation result is written as a JSON object keyed by group (a missing group
 * writes no key); a missing result is written as null.
 */
public class GroupSubscriptionStatusSerializersTest {
  private final ObjectMapper mapper = new ObjectMapper();

  @Test
  public void unsubscribeResultWithoutGroupIsAnEmptyObject() throws Exception {
    String json = mapper.writeValueAsString(
        new GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel());

    assertEquals("{}", json);
  }

  @Test
  public void missingUnsubscribeResultIsWrittenAsNull() throws Exception {
    StringWriter out = new StringWriter();
    JsonGenerator generator = mapper.getFactory().createGenerator(out);
    new GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModelSerializer()
        .serialize(null, generator, mapper.getSerializerProvider());
    generator.flush();

    assertEquals("null", out.toString());
  }
}
