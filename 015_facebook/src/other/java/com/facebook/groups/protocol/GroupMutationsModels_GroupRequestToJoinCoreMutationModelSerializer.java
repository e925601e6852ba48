/*
 * Writes the request-to-join mutation result as a JSON object with a single group key holding the
 * nested group model, and registers itself with FbObjectMapper when the class initializes.
 * serialize handles null and the object braces, and serializeFields supplies the body.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GroupMutationsModels_GroupRequestToJoinCoreMutationModelSerializer extends JsonSerializer<GroupMutationsModels$GroupRequestToJoinCoreMutationModel> {
  static {
    // Registration happens in a static block, so it takes effect only once this class has been
    // initialized.
    FbObjectMapper.registerSerializer(GroupMutationsModels$GroupRequestToJoinCoreMutationModel.class, new GroupMutationsModels_GroupRequestToJoinCoreMutationModelSerializer());
  }

  @Override
  public void serialize(GroupMutationsModels$GroupRequestToJoinCoreMutationModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Because this is protected, a subclass can change the body while serialize keeps the null
   * handling and braces.
   */
  protected void serializeFields(GroupMutationsModels$GroupRequestToJoinCoreMutationModel fields, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // write object fields
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "group", fields.group);
  }
}
