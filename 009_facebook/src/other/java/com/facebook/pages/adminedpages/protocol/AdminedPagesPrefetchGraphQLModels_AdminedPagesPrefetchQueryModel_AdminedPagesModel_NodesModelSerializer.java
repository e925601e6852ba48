/*
 * Serializes one admined page node into a JSON object with five keys. Registration with
 * FbSerializerProvider happens in the static block. serialize routes to serializeModel, which
 * prepares the provider and writes null for a null node. Otherwise it wraps the output of
 * serializeFields between start-object and end-object calls.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModelSerializer extends JsonSerializer<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel> {
    static {
        FbSerializerProvider.register(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModelSerializer());
    }

    public final void serialize(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel obj, JsonGenerator jg, SerializerProvider ser) throws IOException {
        serializeModel((AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel) obj, jg, ser);
    }

    private static void serializeModel(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel model, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        // Called first on every path, the null path included.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jg.writeNull();
            return;
        }
        // serializeFields writes only keys and values, so the enclosing object must be opened here
        // first and closed after it returns.
        jg.writeStartObject();
        serializeFields(model, jg, serializerProvider);
        jg.writeEndObject();
    }

    private static void serializeFields(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel model, JsonGenerator jg, SerializerProvider serializerProvider) {
        // id and name are written without the provider; the three nested values that follow are
        // passed it.
        AutoGenJsonHelper.writeField(jg, "id", model.getId());
        AutoGenJsonHelper.writeField(jg, "name", model.getName());
        // Output order follows these calls: id, name, viewer_profile_permissions, profile_picture,
        // admin_info, the same keys the node deserializer maps.
        AutoGenJsonHelper.writeField(jg, serializerProvider, "viewer_profile_permissions", model.getViewerProfilePermissions());
        AutoGenJsonHelper.writeField(jg, serializerProvider, "profile_picture", model.getProfilePicture());
        AutoGenJsonHelper.writeField(jg, serializerProvider, "admin_info", model.getAdminInfo());
    }
}
