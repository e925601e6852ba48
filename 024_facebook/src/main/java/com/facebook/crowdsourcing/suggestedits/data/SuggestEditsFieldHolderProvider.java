/*
 * Creates SuggestEditsFieldHolder instances by combining the caller's per-view arguments with a
 * SuggestEditsViewFactoriesManager obtained through this provider. The arguments are passed
 * straight through in the constructor's order, with the manager first.
 */
package com.facebook.crowdsourcing.suggestedits.data;

import android.support.v4.app.Fragment;
import android.view.View;

import com.facebook.crowdsourcing.enums.SuggestEditsInputType;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsField;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestionEditedListener;
import com.facebook.crowdsourcing.suggestedits.view.factory.SuggestEditsViewFactoriesManager;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Injection support to create a new instance of {@link SuggestEditsFieldHolder}.
 */
public class SuggestEditsFieldHolderProvider
    extends AbstractAssistedProvider<SuggestEditsFieldHolder> {

  public final SuggestEditsFieldHolder create(
      Fragment fragment,
      SuggestionEditedListener listener,
      SuggestEditsInterfaces$SuggestEditsField originalField,
      SuggestEditsInputType inputType,
      View view,
      SuggestEditsListViewType listViewType) {
    // getManager(this) resolves the view factories manager through this provider, so callers of
    // create never supply it.
    return new SuggestEditsFieldHolder(
        SuggestEditsViewFactoriesManager.getManager(this),
        fragment,
        listener,
        originalField,
        inputType,
        view,
        listViewType);
  }
}
