package com.facebook.graphql.model;

import static org.junit.Assert.assertEquals;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.MutableFlatBuffer;

import com.fasterxml.jackson.core.JsonFactory;

import java.nio.ByteBuffer;

import org.junit.Test;

/**
 * A focus point (a GraphQLVect2) is read from the server's JSON and goes into the feed cache as a
 * flat buffer; both ways it must keep both coordinates.
 */
public class GraphQLVect2Test {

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

  @Test
  public void focusPointIsReadFromJson() throws Exception {
    GraphQLVect2 read = new FbObjectMapper(new JsonFactory())
        .readValue("{\"x\":0.5,\"y\":-1.0,\"unknown\":7}", GraphQLVect2.class);

    assertEquals(0.5, read.getX(), 0.0);
    assertEquals(-1.0, read.getY(), 0.0);
  }
}
