/*
 * Turns a GraphQLAppStoreApplication into one JSON object, or into a JSON null when the value is
 * null. serialize prepares the provider, opens the object, delegates to writeFields and closes the
 * object. writeFields emits fourteen keyed values read through the model's getters, in a fixed
 * order that is alphabetical by JSON key. The static initializer puts a shared instance into
 * FbSerializerProvider, so the serializer takes effect only after this class has been loaded.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLAppStoreApplication.
 */
public class GraphQLAppStoreApplicationSerializer extends JsonSerializer<GraphQLAppStoreApplication> {
  static {
    // One instance serves every value, so the serializer must keep no per-call state; the block
    // runs once per class loader.
    FbSerializerProvider.register(GraphQLAppStoreApplication.class, new GraphQLAppStoreApplicationSerializer());
  }

  @Override
  public void serialize(GraphQLAppStoreApplication value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only a null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // The fields sit between the start and end calls; an exception from a getter or writeField
    // propagates before writeEndObject, leaving the object open.
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces of its own, so the generator must already be inside an open JSON object;
   * value must not be null, because each getter is called on it directly.
   */
  public static void writeFields(GraphQLAppStoreApplication value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "app_store_identifier", value.getAppStoreIdentifier());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "artifact_size_description", value.getArtifactSizeDescription());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "client_handling", value.getClientHandling());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "description", value.getDescription());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "download_connectivity_policy", value.getDownloadConnectivityPolicy());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "install_id", value.getInstallId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "install_state", value.getInstallState());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "permissions", value.getPermissions());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "platform_application", value.getPlatformApplication());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "publisher", value.getPublisher());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "supported_app_stores", value.getSupportedAppStores());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "version_code", value.getVersionCode());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "version_name", value.getVersionName());
  }
}
