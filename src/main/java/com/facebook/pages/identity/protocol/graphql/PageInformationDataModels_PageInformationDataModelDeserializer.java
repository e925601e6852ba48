/*
 * Tells the JSON layer how to fill a PageInformationDataModel. Loading the class registers one
 * instance in the global deserializer cache and builds a map from each JSON key to the model field
 * it sets, found by reflection on the field's Java name; list fields also carry their element
 * type. getField looks a key up in that map before deferring to the base class, and the model's
 * getJsonFields returns the same map.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLPagePaymentOption;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PageInformationDataModels_PageInformationDataModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(PageInformationDataModels$PageInformationDataModel.class, new PageInformationDataModels_PageInformationDataModelDeserializer());
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      // getDeclaredField takes the Java field name, not the JSON key, so is_owned maps to isOwned.
      // Renaming a model field without changing it here throws NoSuchFieldException, which
      // propagate rethrows, so the class fails to initialize.
      map.put("id", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel.class.getDeclaredField("id")));
      map.put("name", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel.class.getDeclaredField("name")));
      map.put("is_owned", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel.class.getDeclaredField("isOwned")));
      map.put("location", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel.class.getDeclaredField("location")));
      map.put("expressed_as_place", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel.class.getDeclaredField("expressedAsPlace")));
      map.put("permanently_closed_status", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel.class.getDeclaredField("permanentlyClosedStatus")));
      map.put("place_type", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel.class.getDeclaredField("placeType")));
      map.put("is_permanently_closed", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel.class.getDeclaredField("isPermanentlyClosed")));
      map.put("is_always_open", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel.class.getDeclaredField("isAlwaysOpen")));
      // The second argument gives the list's element class, which the field's erased type does not
      // carry at runtime.
      map.put("hours", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel.class.getDeclaredField("hours"), PageInformationDataModels$PageInformationDataModel$HoursModel.class));
      map.put("websites", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel.class.getDeclaredField("websites")));
      map.put("email_addresses", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel.class.getDeclaredField("emailAddresses")));
      map.put("business_info", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel.class.getDeclaredField("businessInfo"), PageInformationDataModels$PageInformationDataModel$BusinessInfoModel.class));
      map.put("page_payment_options", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel.class.getDeclaredField("pagePaymentOptions"), GraphQLPagePaymentOption.class));
      map.put("page_info_sections", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel.class.getDeclaredField("pageInfoSections"), PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel.class));
      // Made unmodifiable because the same map is shared with every model instance through
      // getJsonFields.
      jsonFieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String str) {
    // Keys not in the map, such as an unknown JSON key, go to the base class's lookup.
    FbJsonField fbJsonField = jsonFieldMap.get(str);
    return fbJsonField == null ? super.getField(str) : fbJsonField;
  }

  public static Set<String> getJsonFields() {
    // Builds a fresh set on each call, so callers may change it; it holds the fifteen keys above
    // plus the base class's names when that set is not null.
    Set<String> set = Sets.newHashSet();
    set.addAll(jsonFieldMap.keySet());
    Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public PageInformationDataModels_PageInformationDataModelDeserializer() {
    init(PageInformationDataModels$PageInformationDataModel.class);
  }
}
