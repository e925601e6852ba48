package com.facebook.search.suggestions;

import com.facebook.search.model.RowItemViewType;
import com.facebook.search.model.SuggestionGroup$GroupType;
import com.facebook.search.model.TypeaheadSuggestionVisitor;
import com.facebook.search.model.TypeaheadSuggestionVisitorWithReturn;
import com.facebook.search.model.TypeaheadUnit;

/**
 * The row that promotes the QR code, shown for the QR code promo group. It stands for no suggestion, so a suggestion visitor has nothing to visit: accept returns
 * null and visits nothing.
 */
public class QRCodePromoUnit implements TypeaheadUnit {
  @Override
  public final <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor) {
    return null;
  }

  @Override
  public final void accept(TypeaheadSuggestionVisitor visitor) {
  }

  @Override
  public final SuggestionGroup$GroupType getGroupType() {
    return SuggestionGroup$GroupType.QRCODE_PROMO;
  }

  @Override
  public final RowItemViewType getViewType() {
    return RowItemViewType.QRCodePromo;
  }
}
