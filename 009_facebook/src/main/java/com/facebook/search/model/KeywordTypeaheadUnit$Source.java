/*
 * Origins that a keyword suggestion can record, stored on the unit unchanged.
 */
package com.facebook.search.model;

public enum KeywordTypeaheadUnit$Source {
    SUGGESTION,
    RECENT_SEARCHES,
    SEARCH_BUTTON,
    ECHO,
    TRENDING_ENTITY,
    SPELL_CORRECITON_ESCAPE
}
