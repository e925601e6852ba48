/*
 * Turns the subscribe mutation result into JSON. When the class loads, it registers one instance
 * with FbObjectMapper. serialize writes either a JSON null or an object whose only member is
 * "subscribee". serializeFields writes members only and relies on serialize to open and close the
 * object.
 */
package com.facebook.friends.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FriendMutationsModels_ActorSubscribeCoreMutationFieldsModelSerializer extends JsonSerializer<FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel> {
  static {

    FbObjectMapper.registerSerializer(FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel.class, new FriendMutationsModels_ActorSubscribeCoreMutationFieldsModelSerializer());
  }

  @Override
  public void serialize(FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null rather than an empty object, and nothing else is written for
    // it.
    if (model == null) {
      jg.writeNull();
      return;
    }
    // The start marker must come before serializeFields and the end marker after it, or the
    // members would sit outside any object.
    jg.writeStartObject();
    serializeFields(model, jg, provider);
    jg.writeEndObject();
  }

  protected void serializeFields(FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
    // The subscribee value is handed to AutoGenJsonHelper.writeField, which writes it under the
    // "subscribee" key.
    AutoGenJsonHelper.writeField(jg, provider, "subscribee", model.subscribee);
  }
}
