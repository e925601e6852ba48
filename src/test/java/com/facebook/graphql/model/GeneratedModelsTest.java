/*
 * Checks that generated GraphQL models come back intact from a flatbuffer, and that removing a
 * privacy option's tag expansion clears it everywhere it appears. roundTrip writes a model with
 * FlatBufferBuilder and reads a root model of the requested class from the finished bytes. The
 * removal test builds a copy through the builder and checks that the original is left as it was.
 */
package com.facebook.graphql.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLPrivacyOptionTagExpansionType;
import com.facebook.graphql.enums.GraphQLPrivacyOptionType;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;

import org.junit.Test;

public class GeneratedModelsTest {

  /**
   * createFlattenable writes the model with its children and returns the root offset, finish marks
   * it as the root, and sizedByteArray gives only the bytes written, which MutableFlatBuffer then
   * reads from the start.
   */
  private static <T> T roundTrip(Object model, Class<T> clazz) {
    FlatBufferBuilder builder = new FlatBufferBuilder();
    builder.finish(builder.createFlattenable(model));
    return new MutableFlatBuffer(ByteBuffer.wrap(builder.sizedByteArray())).getRootModel(clazz);
  }

  @Test
  public void imageSurvivesTheFlatBuffer() {
    GraphQLImage image = new GraphQLImage$Builder()
        .setUriString("http://example.test/a.jpg")
        .setWidth(320)
        .setHeight(240)
        .setName("everyone")
        .build();

    GraphQLImage copy = roundTrip(image, GraphQLImage.class);

    assertEquals("http://example.test/a.jpg", copy.getUriString());
    assertEquals(320, copy.getWidth());
    assertEquals(240, copy.getHeight());
    assertEquals("everyone", copy.getName());
  }

  @Test
  public void privacyOptionKeepsItsChildrenListsAndEnumsInTheFlatBuffer() {
    GraphQLPrivacyOption option = new GraphQLPrivacyOption$Builder()
        .setName("Friends")
        .setIconImage(new GraphQLImage$Builder().setName("friends").build())
        .setExcludedMembers(ImmutableList.of(
            new GraphQLPrivacyAudienceMember$Builder().setId("4").setName("Ann").build()))
        .setTagExpansionOptions(ImmutableList.of(
            GraphQLPrivacyOptionTagExpansionType.TAGGEES,
            GraphQLPrivacyOptionTagExpansionType.FRIENDS_OF_TAGGEES))
        .setCurrentTagExpansion(GraphQLPrivacyOptionTagExpansionType.TAGGEES)
        .build();

    GraphQLPrivacyOption copy = roundTrip(option, GraphQLPrivacyOption.class);

    assertEquals("Friends", copy.getName());
    // No type is set on the builder, so FRIENDS is worked out by the model from the fields that
    // were set.
    assertEquals(GraphQLPrivacyOptionType.FRIENDS, copy.getType());
    assertEquals(1, copy.getExcludedMembers().size());
    assertEquals("Ann", copy.getExcludedMembers().get(0).getName());
    assertEquals(ImmutableList.of(GraphQLPrivacyOptionTagExpansionType.TAGGEES,
        GraphQLPrivacyOptionTagExpansionType.FRIENDS_OF_TAGGEES), copy.getTagExpansionOptions());
    assertEquals(GraphQLPrivacyOptionTagExpansionType.TAGGEES, copy.getCurrentTagExpansion());
    // A list that was never set reads back empty rather than null, while the unset legacy JSON
    // reads back null.
    assertTrue(copy.getIncludedMembers().isEmpty());
    assertNull(copy.getLegacyGraphApiPrivacyJson());
  }

  @Test
  public void removingTheTagExpansionClearsItFromTheLegacyJson() {
    GraphQLPrivacyOption option = new GraphQLPrivacyOption$Builder()
        .setLegacyGraphApiPrivacyJson("{\"value\":\"ALL_FRIENDS\",\"tag_expansion_state\":\"TAGGEES\"}")
        .setTagExpansionOptions(ImmutableList.of(GraphQLPrivacyOptionTagExpansionType.TAGGEES))
        .setCurrentTagExpansion(GraphQLPrivacyOptionTagExpansionType.TAGGEES)
        .build();

    // from copies the option into a new builder, so the removal changes only the copy.
    GraphQLPrivacyOption removed = GraphQLPrivacyOption$Builder.from(option)
        .removeTagExpansion()
        .build();

    // Only the tag_expansion_state key is removed from the legacy JSON; the value key stays.
    assertEquals("{\"value\":\"ALL_FRIENDS\"}", removed.getLegacyGraphApiPrivacyJson());
    assertTrue(removed.getTagExpansionOptions().isEmpty());
    assertEquals(GraphQLPrivacyOptionTagExpansionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
        removed.getCurrentTagExpansion());
    assertFalse(option.getTagExpansionOptions().isEmpty());
  }
}
