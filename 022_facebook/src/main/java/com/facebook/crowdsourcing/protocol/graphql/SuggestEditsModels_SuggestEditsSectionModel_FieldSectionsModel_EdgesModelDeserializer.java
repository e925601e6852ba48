/*
 * Reads JSON into the field-sections edge model, whose only mapped key is "node". Loading the
 * class registers one instance in GlobalAutoGenDeserializerCache under the model class and builds
 * a read-only map from each JSON key to the FbJsonField found by reflection on the model's
 * declared field. getField consults that map before the superclass, and getJsonFields reports its
 * keys merged with the base set.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModel_EdgesModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel.class, new SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModel_EdgesModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // getDeclaredField throws when the model declares no field named node, and the catch
            // rethrows it unchecked, so loading this class fails rather than leaving jsonFieldMap
            // unset.
            map.put("node", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel.class.getDeclaredField("node")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // Only names missing from the local map, for example "id", are passed on to
        // super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModel_EdgesModelDeserializer() {
        init(SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel.class);
    }
}
