package com.facebook.graphql.model;

import static org.junit.Assert.assertEquals;

import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.MutableFlatBuffer;

import java.nio.ByteBuffer;

import org.junit.Test;

/**
 * A focus point (a GraphQLVect2) goes into the feed cache as a flat buffer and must come back
 * with both coordinates in place.
 */
public class GraphQLVect2FlatBufferTest {

  @Test
  public void focusPointKeepsBothCoordinates() {
    GraphQLVect2$Builder vect = new GraphQLVect2$Builder();
    vect.setX(0.25);
    vect.setY(-0.75);

    FlatBufferBuilder builder = new FlatBufferBuilder();
    builder.finish(builder.createFlattenable(vect.build()));
    GraphQLVect2 copy = new MutableFlatBuffer(ByteBuffer.wrap(builder.sizedByteArray()))
        .getRootModel(GraphQLVect2.class);

    assertEquals(0.25, copy.getX(), 0.0);
    assertEquals(-0.75, copy.getY(), 0.0);
  }
}
