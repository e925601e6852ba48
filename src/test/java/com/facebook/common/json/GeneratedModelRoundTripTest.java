/*
 * Reads generated GraphQL models from JSON with FbObjectMapper, writes them back and reads that
 * output again. Two of the models also go into a flat buffer, and a new instance is read from it.
 * Each round must keep the values: a list of sentence texts, an int count, and a video's standard
 * and HD URLs. flattenAndRead carries out the flat buffer round, and texts pulls the sentence
 * texts out of a connection for comparison.
 */
package com.facebook.common.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLResearchPollQuestionRespondersConnection;
import com.facebook.graphql.model.GraphQLTargetingDescriptionSentence;
import com.facebook.graphql.model.GraphQLTargetingDescriptionSentenceConnection;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * First-commit models read from JSON through their generated deserializers, written back through
 * their generated serializers, and flattened into a flat buffer and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneratedModelRoundTripTest {
  /**
   * Holds an escaped en dash and an unknown field with nested arrays, objects and a null, so
   * reading must decode the escape and skip the whole unknown value.
   */
  private static final String SENTENCES_JSON =
      "{\"nodes\":[{\"text\":\"Lives in Lisbon\"},{\"text\":\"Age 25 \\u2013 34\"}],"
          + "\"not_a_field\":{\"skipped\":[1,2,{\"x\":null}]}}";

  /**
   * JUnit makes a new test instance for each test method, so each test gets its own mapper.
   */
  private final FbObjectMapper mapper = new FbObjectMapper(new JsonFactory());

  @Test
  public void nestedListModelKeepsItsValuesThroughJsonAndFlatBuffer() throws Exception {
    GraphQLTargetingDescriptionSentenceConnection read =
        mapper.readValue(SENTENCES_JSON, GraphQLTargetingDescriptionSentenceConnection.class);
    List<String> expected = new ArrayList<>();
    expected.add("Lives in Lisbon");
    expected.add("Age 25 \u2013 34");
    assertEquals(expected, texts(read));

    String written = mapper.writeValueAsString(read);
    JsonNode tree = mapper.readTree(written);
    // The written JSON has exactly one top-level field, nodes, so the skipped field is not carried
    // through.
    assertEquals(1, tree.size());
    assertEquals("Lives in Lisbon", tree.get("nodes").get(0).get("text").asText());
    GraphQLTargetingDescriptionSentenceConnection reread =
        mapper.readValue(written, GraphQLTargetingDescriptionSentenceConnection.class);
    assertEquals(expected, texts(reread));

    GraphQLTargetingDescriptionSentenceConnection unflattened =
        flattenAndRead(read, GraphQLTargetingDescriptionSentenceConnection.class);
    // Reading from the buffer yields a new object, not the one that was flattened.
    assertNotSame(read, unflattened);
    assertEquals(expected, texts(unflattened));
  }

  @Test
  public void intFieldKeepsItsValueThroughJsonAndFlatBuffer() throws Exception {
    GraphQLResearchPollQuestionRespondersConnection read = mapper.readValue(
        "{\"count\":42}", GraphQLResearchPollQuestionRespondersConnection.class);
    assertEquals(42, read.getCount());

    String written = mapper.writeValueAsString(read);
    // The exact string shows that only the count field is written for this model.
    assertEquals("{\"count\":42}", written);
    assertEquals(42, mapper.readValue(
        written, GraphQLResearchPollQuestionRespondersConnection.class).getCount());

    assertEquals(42, flattenAndRead(
        read, GraphQLResearchPollQuestionRespondersConnection.class).getCount());
  }

  @Test
  public void videoMediaKeepsItsHdUrlThroughJson() throws Exception {
    GraphQLMedia read = mapper.readValue(
        "{\"playable_url\":\"http://v/sd.mp4\",\"playable_url_hd\":\"http://v/hd.mp4\"}",
        GraphQLMedia.class);
    assertEquals("http://v/sd.mp4", read.getPlayableUrlString());
    assertEquals("http://v/hd.mp4", read.getPlayableUrlHdString());

    String written = mapper.writeValueAsString(read);
    assertEquals("http://v/hd.mp4",
        mapper.readValue(written, GraphQLMedia.class).getPlayableUrlHdString());
  }

  private static <T> T flattenAndRead(T model, Class<T> clazz) {
    // 16 is only the starting capacity; the builder grows as the model is written.
    FlatBufferBuilder builder = new FlatBufferBuilder(16);
    // createFlattenable writes the model and returns its offset, and finish marks that offset as
    // the root that getRootModel reads.
    builder.finish(builder.createFlattenable(model));
    // sizedByteArray copies out only the bytes in use, so the wrapped buffer begins with the root
    // reference.
    MutableFlatBuffer buffer = new MutableFlatBuffer(ByteBuffer.wrap(builder.sizedByteArray()));
    return buffer.getRootModel(clazz);
  }

  private static List<String> texts(GraphQLTargetingDescriptionSentenceConnection connection) {
    List<String> texts = new ArrayList<>();
    // The texts come out in getNodes order, so the list comparison also checks order.
    for (GraphQLTargetingDescriptionSentence sentence : connection.getNodes()) {
      texts.add(sentence.getText());
    }
    return texts;
  }
}
