/*
 * Lets the shared JSON deserializer fill the boosted-post admin-info model, whose one JSON key
 * admin_info maps to the adminInfo field. Loading the class registers an instance in
 * GlobalAutoGenDeserializerCache and then builds FIELDS. getField consults FIELDS first, and
 * getJsonFields merges its key with the superclass's keys.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchPagePostPromotionInfoGraphQlFragmentModels_BoostedPostAdminInfoFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Read-only once the static block has run; callers can look keys up but cannot add them.
   */
  public static final Map<String, FbJsonField> FIELDS;

  static {
    GlobalAutoGenDeserializerCache.register(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel.class, new FetchPagePostPromotionInfoGraphQlFragmentModels_BoostedPostAdminInfoFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      map.put("admin_info", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel.class.getDeclaredField("adminInfo")));
      FIELDS = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String str) {
    FbJsonField fbJsonField = FIELDS.get(str);
    // A null result from FIELDS means the key is not mapped here, so the superclass decides. For
    // example, any key other than admin_info goes to the superclass.
    return fbJsonField != null ? fbJsonField : super.getField(str);
  }

  /**
   * Returns a fresh set holding admin_info plus any superclass keys. A null superclass result is
   * ignored.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELDS.keySet());
    Set<String> inherited = FbJsonDeserializer.getJsonFields();
    if (inherited != null) {
      names.addAll(inherited);
    }
    return names;
  }

  public FetchPagePostPromotionInfoGraphQlFragmentModels_BoostedPostAdminInfoFragmentModelDeserializer() {
    init(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel.class);
  }
}
