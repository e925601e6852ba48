/*
 * Writes the unsubscribe mutation result as JSON. A static block registers an instance with
 * FbObjectMapper. serialize writes null for a null model, or else an object holding the single
 * "unsubscribee" member.
 */
package com.facebook.friends.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FriendMutationsModels_ActorUnsubscribeCoreMutationFieldsModelSerializer extends JsonSerializer<FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel> {
  static {

    FbObjectMapper.registerSerializer(FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel.class, new FriendMutationsModels_ActorUnsubscribeCoreMutationFieldsModelSerializer());
  }

  @Override
  public void serialize(FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // For a null model, only JSON null is written.
    if (model == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    serializeFields(model, jg, provider);
    jg.writeEndObject();
  }

  protected void serializeFields(FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
    // The key matches the one the unsubscribe deserializer maps, so output written here reads back
    // into the unsubscribee field.
    AutoGenJsonHelper.writeField(jg, provider, "unsubscribee", model.unsubscribee);
  }
}
