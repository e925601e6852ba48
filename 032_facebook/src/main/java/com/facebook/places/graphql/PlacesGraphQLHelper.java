/*
 * Builds a one-line display address for a check-in place from its street and city. It skips parts
 * that are empty, and returns null when the place has no address or neither part has text.
 */
package com.facebook.places.graphql;

import com.facebook.common.util.StringUtil;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

public abstract class PlacesGraphQLHelper {
    @Nullable
    public static String formatAddress(PlacesGraphQLInterfaces$CheckinPlace place) {
        PlacesGraphQLInterfaces$CheckinPlace$Address address = place.getAddress();
        if (address == null) {
            return null;
        }
        List parts = Lists.newArrayList();
        if (!StringUtil.isEmpty(address.getStreet())) {
            parts.add(address.getStreet());
        }
        if (!StringUtil.isEmpty(address.getCity())) {
            parts.add(address.getCity());
        }
        // With both street and city empty there is nothing to show, so the result matches the
        // no-address case.
        if (parts.size() > 0) {
            return StringUtil.join(", ", new Object[]{parts});
        }
        return null;
    }
}
