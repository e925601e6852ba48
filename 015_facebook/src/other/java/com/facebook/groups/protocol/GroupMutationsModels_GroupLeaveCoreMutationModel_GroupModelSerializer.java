/*
 * Writes the group model nested in the leave-group mutation result as a JSON object with id and
 * viewer_join_state keys, and registers itself with FbObjectMapper at class initialization.
 * serialize deals with null and with the object braces, and serializeFields writes the two fields
 * in that order.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GroupMutationsModels_GroupLeaveCoreMutationModel_GroupModelSerializer extends JsonSerializer<GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel> {
  static {
    FbObjectMapper.registerSerializer(GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel.class, new GroupMutationsModels_GroupLeaveCoreMutationModel_GroupModelSerializer());
  }

  @Override
  public void serialize(GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a JSON null rather than an empty object, and serializeFields is never
    // reached.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Only the body is written here, so any caller must already have opened an object on the
   * generator.
   */
  protected void serializeFields(GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel fields, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // write scalar, enum, and custom fields, skipping object fields
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", fields.id);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "viewer_join_state", fields.viewerJoinState);
  }
}
