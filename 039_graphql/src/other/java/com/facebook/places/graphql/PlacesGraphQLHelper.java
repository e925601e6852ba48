package com.facebook.places.graphql;

import com.facebook.common.util.StringUtil;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

public abstract class PlacesGraphQLHelper {
    /**
     * Joins the non-empty street and city of the place's address with ", ",
     * or returns null when there is no address or both parts are empty.
     */
    @Nullable
    public static String formatAddress(PlacesGraphQLInterfaces$CheckinPlace place) {
        PlacesGraphQLInterfaces$CheckinPlace$Address address = place.getAddress();
        if (address == null) {
            return null;
        }
        List<String> tokens = Lists.newArrayList();
        // Empty or missing parts are skipped so the joined text never carries a stray leading or
        // trailing separator.
        if (!StringUtil.isEmpty(address.getStreet())) {
            tokens.add(address.getStreet());
        }
        if (!StringUtil.isEmpty(address.getCity())) {
            tokens.add(address.getCity());
        }
        // Street is always added before city, so the result keeps that order.
        return tokens.size() > 0 ? StringUtil.join(", ", new Object[]{tokens}) : null;
    }
}
