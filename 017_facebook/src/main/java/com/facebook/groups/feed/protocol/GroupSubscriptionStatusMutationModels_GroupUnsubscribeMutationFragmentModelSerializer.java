/*
 * Writes the unsubscribe mutation fragment model as a JSON object holding one key, group. Loading
 * the class registers an instance with FbSerializerProvider. serialize hands off to writeModel,
 * which writes null or the object braces around writeFields.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModelSerializer extends JsonSerializer<GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel> {
  static {
    // Executed once per class initialization, not per serialize call.
    FbSerializerProvider.register(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel.class, new GroupSubscriptionStatusMutationModels_GroupUnsubscribeMutationFragmentModelSerializer());
  }

  @Override
  public final void serialize(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    writeModel(value, jgen, provider);
  }

  private static void writeModel(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared even on the null path, because this comes before the null check.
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
   * The output is {"group": ...}. The provider is passed because the value is a nested model
   * rather than a plain string.
   */
  private static void writeFields(GroupSubscriptionStatusMutationModels$GroupUnsubscribeMutationFragmentModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // group
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "group", model.getGroup());
  }
}
