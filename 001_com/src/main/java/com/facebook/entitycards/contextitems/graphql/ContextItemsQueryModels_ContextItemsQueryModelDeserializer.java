package com.facebook.entitycards.contextitems.graphql;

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
 * <p>Autoogenerated class the JSON deserialization of {@link ContextItemsQueryModels.ContextItemsQueryModel}.</p>
 * <p>This serialization is performed by {@link ContextItemsQueryModels_ContextItemsQueryModelSerializer}.</p>
 * <p>DO NOT EDIT!</p>
 */
public class ContextItemsQueryModels_ContextItemsQueryModelDeserializer extends FbJsonDeserializer {

    static {
        GlobalAutoGenDeserializerCache.register(ContextItemsQueryModels$ContextItemsQueryModel.class, new ContextItemsQueryModels_ContextItemsQueryModelDeserializer());
    }

    public ContextItemsQueryModels_ContextItemsQueryModelDeserializer() {
        init(ContextItemsQueryModels$ContextItemsQueryModel.class);
    }

    public static final Map<String, FbJsonField> jsonFieldMap;
    @Override
    public FbJsonField getField(String jsonFieldName) {
        FbJsonField field = jsonFieldMap.get(jsonFieldName);
        return field == null ? super.getField(jsonFieldName) : field;
    }

    public static Set<String> getJsonFields() {
        Set<String> parentFields = Sets.newHashSet();
        parentFields.addAll(jsonFieldMap.keySet());
        Set<String> grandparentFields = FbJsonDeserializer.getJsonFields();
        if (grandparentFields != null) {
            parentFields.addAll(grandparentFields);
        }
        return parentFields;
    }

    static {
        Map<String, FbJsonField> tempMap;
        try {

            tempMap = Maps.newHashMap();
            tempMap.put("__type__", FbJsonField.jsonField(ContextItemsQueryModels$ContextItemsQueryModel.class.getDeclaredField("graphqlObjectType")));
            tempMap.put("entity_card_context_items", FbJsonField.jsonField(ContextItemsQueryModels$ContextItemsQueryModel.class.getDeclaredField("entityCardContextItems")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(tempMap);
    }
}
