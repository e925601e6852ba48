/*
 * Maps the JSON keys __type__ and tagged_stickers onto the with-previews query model's
 * graphqlObjectType and taggedStickers fields. The layout matches the tagged-stickers query
 * deserializer but binds a different model class. Loading the class registers one instance with
 * GlobalAutoGenDeserializerCache and builds an unmodifiable key table by reflection. getField
 * checks that table first and then the parent, and getJsonFields merges both key sets.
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

/**
 * Auto generated deserializer for FetchStickersGraphQLModels.FetchTaggedStickersWithPreviewsQueryModel
 */
public class FetchStickersGraphQLModels_FetchTaggedStickersWithPreviewsQueryModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldsByKey;
    
    static {
        GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel.class, new FetchStickersGraphQLModels_FetchTaggedStickersWithPreviewsQueryModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // The JSON key __type__ and the Java field graphqlObjectType are spelled differently,
            // so rename both or neither.
            map.put("__type__", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel.class.getDeclaredField("graphqlObjectType")));
            map.put("tagged_stickers", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel.class.getDeclaredField("taggedStickers")));
        } catch (Exception e) {
            // A missing field makes class loading fail with the wrapped error.
            throw Throwables.propagate(e);
        }
        fieldsByKey = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String name) {
        FbJsonField field = fieldsByKey.get(name);
        if (field == null) {
            // Keys not listed above fall back to the parent.
            return super.getField(name);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(fieldsByKey.keySet());
        Set<String> ancestorJsonFields = FbJsonDeserializer.getJsonFields();
        if (ancestorJsonFields != null) {
            jsonFields.addAll(ancestorJsonFields);
        }
        return jsonFields;
    }

    public FetchStickersGraphQLModels_FetchTaggedStickersWithPreviewsQueryModelDeserializer() {
        // The class given to init must match the one registered and reflected on above.
        init(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel.class);
    }
}
