/*
 * Writes the leave-group mutation result as a JSON object whose one key, group, carries the nested
 * group model, and registers itself with FbObjectMapper when the class initializes. serialize
 * writes null for a null value and otherwise wraps the output of serializeFields in start and end
 * object markers.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GroupMutationsModels_GroupLeaveCoreMutationModelSerializer extends JsonSerializer<GroupMutationsModels$GroupLeaveCoreMutationModel> {
  static {
    FbObjectMapper.registerSerializer(GroupMutationsModels$GroupLeaveCoreMutationModel.class, new GroupMutationsModels_GroupLeaveCoreMutationModelSerializer());
  }

  @Override
  public void serialize(GroupMutationsModels$GroupLeaveCoreMutationModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Both markers must bracket this call, because without writeEndObject the generator would be
    // left inside an open object.
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  protected void serializeFields(GroupMutationsModels$GroupLeaveCoreMutationModel fields, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // write object fields
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "group", fields.group);
  }
}
