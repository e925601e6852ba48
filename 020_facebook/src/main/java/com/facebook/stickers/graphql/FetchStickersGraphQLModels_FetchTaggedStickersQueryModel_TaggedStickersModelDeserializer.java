/*
 * Maps the single JSON key nodes onto the nodes field of the tagged-stickers list model, giving
 * FetchStickersGraphQLModels$StickerFieldsModel as the node type. Loading the class registers one
 * instance with GlobalAutoGenDeserializerCache and builds an unmodifiable key table. getField
 * checks that table before the parent, and getJsonFields merges both key sets.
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

public class FetchStickersGraphQLModels_FetchTaggedStickersQueryModel_TaggedStickersModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldsByKey;
    
    static {
        GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel.class, new FetchStickersGraphQLModels_FetchTaggedStickersQueryModel_TaggedStickersModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // Unlike the plain fields, this mapping passes a second class, the node model, along
            // with the reflected field; switching the node model means changing this class
            // reference.
            map.put("nodes", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel.class.getDeclaredField("nodes"), FetchStickersGraphQLModels$StickerFieldsModel.class));
        } catch (Exception e) {
            // A missing nodes field fails class initialization.
            throw Throwables.propagate(e);
        }
        fieldsByKey = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String name) {
        FbJsonField field = fieldsByKey.get(name);
        if (field == null) {
            // Any key other than nodes goes to the parent.
            return super.getField(name);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(fieldsByKey.keySet());
        Set<String> ancestorJsonFields = FbJsonDeserializer.getJsonFields();
        // A null parent set is skipped, and a new set is returned on each call.
        if (ancestorJsonFields != null) {
            jsonFields.addAll(ancestorJsonFields);
        }
        return jsonFields;
    }

    public FetchStickersGraphQLModels_FetchTaggedStickersQueryModel_TaggedStickersModelDeserializer() {
        init(FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel.class);
    }
}
