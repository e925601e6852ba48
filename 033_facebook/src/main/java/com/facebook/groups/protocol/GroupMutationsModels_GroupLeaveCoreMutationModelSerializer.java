/*
 * Writes the leave-group result model as a JSON object, and registers itself with the serializer
 * provider when the class is initialized.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GroupMutationsModels_GroupLeaveCoreMutationModelSerializer
  extends JsonSerializer<GroupMutationsModels$GroupLeaveCoreMutationModel>
{
  static
  {
    FbSerializerProvider.register(GroupMutationsModels$GroupLeaveCoreMutationModel.class, new GroupMutationsModels_GroupLeaveCoreMutationModelSerializer());
  }
  
  @Override
  public final void serialize(GroupMutationsModels$GroupLeaveCoreMutationModel model, JsonGenerator generator, SerializerProvider provider)
    throws IOException
  {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null with no object braces; the provider is prepared before this
    // check either way.
    if (model == null) {
      generator.writeNull();
      return;
    }
    generator.writeStartObject();
    serializeFields(model, generator, provider);
    generator.writeEndObject();
  }
  
  /**
   * Public, so callers can write the group field into an object they opened themselves; the key
   * matches the deserializer's map key.
   */
  public static void serializeFields(GroupMutationsModels$GroupLeaveCoreMutationModel model, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    AutoGenJsonHelper.writeField(generator, provider, "group", model.group);
  }
}
