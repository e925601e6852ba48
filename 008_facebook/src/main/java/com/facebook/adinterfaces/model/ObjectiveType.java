/*
 * Selects which objective the registry supplies; each value is mapped to one objective provider
 * there.
 */
package com.facebook.adinterfaces.model;

public enum ObjectiveType {
    BOOST_POST,
    LOCAL_AWARENESS,
    BOOST_POST_INSIGHTS,
    EDIT_TARGETING
}
