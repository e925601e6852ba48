/*
 * Writes the subscribe information model as JSON. The class registers itself with FbObjectMapper
 * on load. serialize writes null or an object, and serializeFields supplies the type and subscribe
 * status members.
 */
package com.facebook.friends.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FriendMutationsModels_SubscribeInformationModelSerializer extends JsonSerializer<FriendMutationsModels$SubscribeInformationModel> {
  static {

    FbObjectMapper.registerSerializer(FriendMutationsModels$SubscribeInformationModel.class, new FriendMutationsModels_SubscribeInformationModelSerializer());
  }

  @Override
  public void serialize(FriendMutationsModels$SubscribeInformationModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null, with no object markers.
    if (model == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    serializeFields(model, jg, provider);
    jg.writeEndObject();
  }

  protected void serializeFields(FriendMutationsModels$SubscribeInformationModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
    // These two keys match the subscribe information deserializer's table, so the values read back
    // into graphqlObjectType and subscribeStatus.
    AutoGenJsonHelper.writeField(jg, provider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jg, provider, "subscribe_status", model.subscribeStatus);
  }
}
