/*
 * Writes the group model of the subscribe mutation fragment as a JSON object through Jackson's
 * JsonGenerator. Loading the class registers one instance with FbSerializerProvider. serialize
 * passes each value to writeModel, which emits either JSON null or an object whose body
 * writeFields fills with three keys in a fixed order.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModel_GroupModelSerializer extends JsonSerializer<GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel> {
  static {
    // A static initializer, so registration happens once, when the JVM first initializes this
    // class, and not on each serialize call.
    FbSerializerProvider.register(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel.class, new GroupSubscriptionStatusMutationModels_GroupSubscribeMutationFragmentModel_GroupModelSerializer());
  }

  @Override
  public final void serialize(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    writeModel(value, jgen, provider);
  }

  private static void writeModel(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // This runs before the null check, so the provider is prepared even when the value comes out
    // as a bare JSON null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(model, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  /**
   * Keys appear in call order, giving {"id": ..., "subscribe_status": ..., "admin_aware_group":
   * ...}. The id goes through the writeField overload that takes no provider, while the other two
   * pass the provider along.
   */
  private static void writeFields(GroupSubscriptionStatusMutationModels$GroupSubscribeMutationFragmentModel$GroupModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // id
    AutoGenJsonHelper.writeField(jgen, "id", model.getId());
    // subscribe_status
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "subscribe_status", model.getSubscribeStatus());
    // admin_aware_group
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "admin_aware_group", model.getAdminAwareGroup());
  }
}
