/*
 * Writes FBFullImageFragmentModel as a JSON object, and a static block registers an instance with
 * FbSerializerProvider. serialize writes null for a null model; otherwise it opens an object, lets
 * serializeFields write height, name, scale, uri and width in that order, and closes the object.
 * serializeFields writes no braces, so a caller can write these entries into an object it has
 * already opened.
 */
package com.facebook.entitycards.contextitems.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ContextItemsQueryModels_FBFullImageFragmentModelSerializer extends JsonSerializer<ContextItemsQueryModels$FBFullImageFragmentModel> {
    static {
        FbSerializerProvider.register(ContextItemsQueryModels$FBFullImageFragmentModel.class, new ContextItemsQueryModels_FBFullImageFragmentModelSerializer());
    }

    @Override
    public void serialize(ContextItemsQueryModels$FBFullImageFragmentModel fBFullImageFragmentModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so a null model still goes through this
        // step.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (fBFullImageFragmentModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(fBFullImageFragmentModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Static and brace-free; the model must not be null, because its fields are read directly.
     */
    public static void serializeFields(ContextItemsQueryModels$FBFullImageFragmentModel fBFullImageFragmentModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // height and width are ints and scale is a double, all boxed with valueOf, so these three
        // entries are always numbers; name and uri pass the model's references as they are.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "height", Integer.valueOf(fBFullImageFragmentModel.height));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", fBFullImageFragmentModel.name);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "scale", Double.valueOf(fBFullImageFragmentModel.scale));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "uri", fBFullImageFragmentModel.uri);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "width", Integer.valueOf(fBFullImageFragmentModel.width));
    }
}
