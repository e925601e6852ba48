/*
 * Reads the NodesModel type from JSON by mapping the snake-case key section_type to the field
 * sectionType. getJsonFieldMap builds the key table lazily under the class lock. The static
 * initializer calls it at class load, and it registers a fresh instance with
 * GlobalAutoGenDeserializerCache once the table exists. getField looks in the table first and
 * falls back to FbJsonDeserializer; getJsonFields merges both key sets.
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
 * Deserializer for {@link FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel}
 */
public class FetchProductGroupQueryModels_FetchProductGroupQueryModel_CommerceUiDetailSectionsModel_NodesModelDeserializer extends FbJsonDeserializer {

  /**
   * A failed build leaves jsonFieldMap null and skips registration, so the next call retries from
   * an empty map.
   */
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
    if (jsonFieldMap == null) {
      try {
        Map<String, FbJsonField> tempMap = Maps.newHashMap();
        
        // The key here differs in spelling from the Java field. Only the one-argument jsonField
        // form is used, with no extra class.
        tempMap.put(
            "section_type",
            FbJsonField.jsonField(
                FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel.class.getDeclaredField("sectionType")));
        
        // This is the only place jsonFieldMap is written, and only after the entry has been added.
        jsonFieldMap = Collections.unmodifiableMap(tempMap);
      } catch (Exception e) {
        // A NoSuchFieldException from a renamed sectionType field surfaces here as an unchecked
        // exception.
        throw Throwables.propagate(e);
      }
      // Registration follows the assignment, so a reentrant call made while constructing the
      // instance on this thread sees a non-null map and returns it.
      GlobalAutoGenDeserializerCache.register(
          FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel.class,
          new FetchProductGroupQueryModels_FetchProductGroupQueryModel_CommerceUiDetailSectionsModel_NodesModelDeserializer());
    }
    return jsonFieldMap;
  }
  private static Map<String, FbJsonField> jsonFieldMap;

  /**
   * Unknown keys go to super.getField. A key in the table shadows a base key of the same name.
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
   * Returns a new set on each call: section_type plus any keys the base reports.
   */
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
		fields.addAll(getJsonFieldMap().keySet());
		Set<String> deserializerFields = FbJsonDeserializer.getJsonFields();
    // A null result from the base adds nothing.
    if (deserializerFields != null) {
      fields.addAll(deserializerFields);
    }
    return fields;
  }

  /**
   * Each instance is bound to NodesModel through init; the static block has already ensured that
   * the table exists.
   */
  public FetchProductGroupQueryModels_FetchProductGroupQueryModel_CommerceUiDetailSectionsModel_NodesModelDeserializer() {
    init(FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel.class);
  }

  static {
    getJsonFieldMap();
  }
}
