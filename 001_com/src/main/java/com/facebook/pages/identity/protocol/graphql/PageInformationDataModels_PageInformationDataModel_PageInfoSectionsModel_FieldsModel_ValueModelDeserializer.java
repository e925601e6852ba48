/*
 * Binds the JSON keys "text" and "ranges" to the fields of the ValueModel class, so the shared
 * FbJsonDeserializer machinery can fill it. Loading the class registers an instance in
 * GlobalAutoGenDeserializerCache and builds an immutable key-to-field table. getField checks the
 * table before deferring to the superclass, and getJsonFields merges both key sets.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModelDeserializer extends FbJsonDeserializer {
    /**
     * Shared, read-only lookup from JSON key to model field, filled once as the class loads.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // Registration happens before jsonFieldMap is assigned, during class loading.
        GlobalAutoGenDeserializerCache.register(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel.class, new PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("text", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel.class.getDeclaredField("text")));
            // The extra argument RangesModel names the type used for the entries under "ranges",
            // which lets the nested RangesModel deserializer handle them.
            map.put("ranges", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel.class.getDeclaredField("ranges"), PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel.class));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // A missing declared field makes class initialization fail here, rather than leaving a
            // partly filled table.
            throw Throwables.propagate(e);
        }
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // Keys outside this table, for example anything other than "text" or "ranges", are handed
        // to the superclass.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * Builds a fresh set on each call, so callers may change it without touching jsonFieldMap.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        // A null key set from the base class is tolerated and simply contributes nothing.
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModelDeserializer() {
        init(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel.class);
    }
}
