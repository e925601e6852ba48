/*
 * Sets the object type on a ProfileRequestableFieldsSetModel, flattens the model into a flatbuffer
 * and reads it back as the root model of a MutableFlatBuffer. The type that comes out must equal
 * the one that went in.
 */
package com.facebook.profile.inforequest.graphql;

import static org.junit.Assert.assertEquals;

import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLObjectType;

import java.nio.ByteBuffer;

import org.junit.Test;

public class ProfileRequestableFieldsSetModelTest {

  @Test
  public void flattenedTypeReadsBack() {
    ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel model =
        new ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel();
    // Only the object type is set, so the round trip checks only that field.
    model.graphqlObjectType = new GraphQLObjectType("User");
    FlatBufferBuilder builder = new FlatBufferBuilder();
    // finish must come before sizedByteArray, which copies out only the finished bytes.
    builder.finish(builder.createFlattenable(model));

    // Reads from a copy of the bytes, not from the builder, so the check depends on the stored
    // form alone.
    ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel read =
        new MutableFlatBuffer(ByteBuffer.wrap(builder.sizedByteArray()))
            .getRootModel(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel.class);
    // Compares through GraphQLObjectType equality, since the object read back is a new instance.
    assertEquals(new GraphQLObjectType("User"), read.graphqlObjectType);
  }
}
