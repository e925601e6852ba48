/*
 * Maps JSON keys onto TaggerModel fields for deserialization. The static initializer registers an
 * instance with GlobalAutoGenDeserializerCache and builds an unmodifiable table with two keys.
 * getField resolves keys from that table and falls back to FbJsonDeserializer for the rest.
 * getJsonFields returns the local and inherited keys in one new set.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PhotosMetadataGraphQLModels_TagInfoModel_TaggerModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel.class, new PhotosMetadataGraphQLModels_TagInfoModel_TaggerModelDeserializer());
    try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        // The JSON key "__type__" does not match the Java field name graphqlObjectType, so this
        // entry is what links them. The serializer writes the same key, which keeps both
        // directions in step.
        fieldMap.put("__type__", FbJsonField.jsonField(PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel.class.getDeclaredField("graphqlObjectType")));
        fieldMap.put("name", FbJsonField.jsonField(PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel.class.getDeclaredField("name")));

        jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    } catch (Exception e) {
        // A missing declared field turns into an unchecked exception here, which makes the class
        // fail to initialize.
        throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String key) {
      FbJsonField field = jsonFieldMap.get(key);
      if (field == null) {
          // Keys other than "__type__" and "name" are resolved by the base class.
          return super.getField(key);
      }
      return field;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    // The inherited set may be null; only a non-null one is merged into the result.
    Set<String> inheritedFields = FbJsonDeserializer.getJsonFields();
    if (inheritedFields != null) {
      fields.addAll(inheritedFields);
    }
    return fields;
  }

public PhotosMetadataGraphQLModels_TagInfoModel_TaggerModelDeserializer()
{
    init(PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel.class);
}
}
