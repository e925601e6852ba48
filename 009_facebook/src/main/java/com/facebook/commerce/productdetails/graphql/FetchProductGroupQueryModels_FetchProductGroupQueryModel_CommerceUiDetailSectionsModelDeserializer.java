/*
 * Maps the JSON key nodes onto the nodes field of CommerceUiDetailSectionsModel, so the shared
 * FbJsonDeserializer base can fill that model from JSON. A synchronized static map holds the
 * key-to-field table and is built lazily. The static initializer forces that build when the class
 * is loaded, and the build also registers a new instance with GlobalAutoGenDeserializerCache.
 * getField checks this table before the base class, and getJsonFields reports the union of both
 * key sets.
 */
package com.facebook.commerce.productdetails.graphql;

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
 * Deserializer for {@link FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel}
 */
public class FetchProductGroupQueryModels_FetchProductGroupQueryModel_CommerceUiDetailSectionsModelDeserializer extends FbJsonDeserializer {

  /**
   * The table is built at most once per successful run. If a reflective lookup throws,
   * jsonFieldMap stays null, nothing is registered, and the next call tries the whole build again.
   */
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
    if (jsonFieldMap == null) {
      try {
        Map<String, FbJsonField> tempMap = Maps.newHashMap();
        
        // getDeclaredField throws NoSuchFieldException if the model declares no field named nodes.
        // This entry also passes NodesModel.class, the type that this package's NodesModel
        // deserializer handles.
        tempMap.put(
            "nodes",
            FbJsonField.jsonField(
                FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel.class.getDeclaredField("nodes"),
                FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel.class));
        
        // The map is assigned only after every put has succeeded, and as an unmodifiable view, so
        // the shared table cannot be changed through the returned map.
        jsonFieldMap = Collections.unmodifiableMap(tempMap);
      } catch (Exception e) {
        // Throwables.propagate rethrows checked reflection failures as unchecked exceptions, which
        // the method signature allows.
        throw Throwables.propagate(e);
      }
      // This runs after jsonFieldMap is set. If building the instance calls back into this method
      // on the same thread, the reentrant lock lets it in and it returns the finished map without
      // registering again.
      GlobalAutoGenDeserializerCache.register(
          FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel.class,
          new FetchProductGroupQueryModels_FetchProductGroupQueryModel_CommerceUiDetailSectionsModelDeserializer());
    }
    return jsonFieldMap;
  }
  private static Map<String, FbJsonField> jsonFieldMap;

  /**
   * A key in this class's table wins over a key of the same name in the base class. On a miss, the
   * base class's answer is returned, even when it is null.
   */
  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField jsonField = getJsonFieldMap().get(fieldName);
    if (jsonField == null) {
      jsonField = super.getField(fieldName);
    }
    return jsonField;
  }

  /**
   * Returns a new mutable set on each call, for example nodes plus the base keys, with any
   * duplicate key kept once.
   */
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
		fields.addAll(getJsonFieldMap().keySet());
		Set<String> deserializerFields = FbJsonDeserializer.getJsonFields();
    // When the base returns null, only this class's keys are returned.
    if (deserializerFields != null) {
      fields.addAll(deserializerFields);
    }
    return fields;
  }

  public FetchProductGroupQueryModels_FetchProductGroupQueryModel_CommerceUiDetailSectionsModelDeserializer() {
    init(FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel.class);
  }

  static {
    getJsonFieldMap();
  }
}
