/*
 * Writes one admined page node as a JSON object with five keys: id, name,
 * viewer_profile_permissions, profile_picture and admin_info. The static block registers an
 * instance with FbSerializerProvider at class load. serialize writes null for a null node, and
 * otherwise writes braces around writeFields. Each key matches an entry in the node deserializer's
 * jsonFieldMap, which maps it back to the same camelCase field.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModelSerializer extends JsonSerializer<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel> {

  static {
    FbSerializerProvider.register(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModelSerializer());
  }

  @Override
  public void serialize(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Called before the null check, so every serialize call prepares the provider, including one
    // that writes only null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Keys are emitted in call order, so a node comes out as
   * {"id":…,"name":…,"viewer_profile_permissions":…,"profile_picture":…,"admin_info":…}; moving a
   * call moves its key.
   */
  public static void writeFields(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", value.name);
    // Written by the same helper as the plain fields; on the read side this key is the only node
    // entry registered with an extra type, String.class.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "viewer_profile_permissions", value.viewerProfilePermissions);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_picture", value.profilePicture);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "admin_info", value.adminInfo);
  }

}
