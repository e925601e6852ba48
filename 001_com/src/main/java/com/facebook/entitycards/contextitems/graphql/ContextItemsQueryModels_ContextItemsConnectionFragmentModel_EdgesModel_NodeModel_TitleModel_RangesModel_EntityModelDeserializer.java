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
 * <p>Autoogenerated class the JSON deserialization of {@link ContextItemsQueryModels.ContextItemsConnectionFragmentModel.EdgesModel.NodeModel.TitleModel.RangesModel.EntityModel}.</p>
 * <p>This serialization is performed by {@link ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModel_RangesModel_EntityModelSerializer}.</p>
 * <p>DO NOT EDIT!</p>
 */
public class ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModel_RangesModel_EntityModelDeserializer extends FbJsonDeserializer {

    static {
        GlobalAutoGenDeserializerCache.register(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel.class, new ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModel_RangesModel_EntityModelDeserializer());
    }

    public ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModel_RangesModel_EntityModelDeserializer() {
        init(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel.class);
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
            tempMap.put("__type__", FbJsonField.jsonField(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel.class.getDeclaredField("graphqlObjectType")));
            tempMap.put("url", FbJsonField.jsonField(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel.class.getDeclaredField("url")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(tempMap);
    }
}
