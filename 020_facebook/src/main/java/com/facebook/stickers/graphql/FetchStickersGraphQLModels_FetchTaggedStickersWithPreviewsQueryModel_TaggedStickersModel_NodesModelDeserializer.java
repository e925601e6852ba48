/*
 * Maps five JSON keys, pack, thread_image, animated_image, preview_image and id, onto the node
 * model of the with-previews sticker list, binding the snake_case keys to camelCase fields.
 * Loading the class registers one instance with GlobalAutoGenDeserializerCache and builds an
 * unmodifiable key table by reflection. getField consults that table first and the parent
 * otherwise, and getJsonFields returns the union of both key sets. The with-previews list
 * deserializer names this node model for its nodes.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchStickersGraphQLModels_FetchTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelDeserializer extends FbJsonDeserializer {
    /**
     * Holds exactly five entries once the static block finishes and cannot be changed afterwards.
     */
    public static final Map<String, FbJsonField> fieldsByKey;
    
    static {
        GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class, new FetchStickersGraphQLModels_FetchTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelDeserializer());
        Map<String, FbJsonField> map;
        // If any of the five getDeclaredField calls fails, none of the table is published and
        // class initialization fails.
        try {
            map = Maps.newHashMap();
            map.put("pack", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class.getDeclaredField("pack")));
            map.put("thread_image", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class.getDeclaredField("threadImage")));
            map.put("animated_image", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class.getDeclaredField("animatedImage")));
            map.put("preview_image", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class.getDeclaredField("previewImage")));
            // id needs no renaming, since its JSON key and field name are the same.
            map.put("id", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class.getDeclaredField("id")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldsByKey = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String name) {
        FbJsonField field = fieldsByKey.get(name);
        if (field == null) {
            // Keys beyond the five go to the parent.
            return super.getField(name);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(fieldsByKey.keySet());
        Set<String> ancestorJsonFields = FbJsonDeserializer.getJsonFields();
        // A null set from the parent is skipped, and the merged set is new on each call, so
        // callers may change it freely.
        if (ancestorJsonFields != null) {
            jsonFields.addAll(ancestorJsonFields);
        }
        return jsonFields;
    }

    public FetchStickersGraphQLModels_FetchTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelDeserializer() {
        // Uses the same node model class that the static block registers and reflects on.
        init(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class);
    }
}
