/*
 * Row layouts the typeahead list can show; each unit names one through getViewType.
 */
package com.facebook.search.model;

public enum RowItemViewType {
    SimpleTypeaheadRow,
    UrlImageTypeaheadRow,
    TrendingTypeaheadRow,
    RecentTypeaheadRow,
    NullStateSeeMoreRow,
    SeeMoreRow,
    Header,
    Divider,
    F2fFriendingPromo,
    QRCodePromo;

    public static RowItemViewType fromOrdinal(int i) {
        // Maps an ordinal back to its constant, for example 1 to UrlImageTypeaheadRow; reordering
        // the constants changes this mapping, and an index outside 0 to 9 throws
        // ArrayIndexOutOfBoundsException.
        return values()[i];
    }
}
