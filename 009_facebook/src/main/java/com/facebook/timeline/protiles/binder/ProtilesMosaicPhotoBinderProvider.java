/*
 * Assisted-injection factory for mosaic photo binders. Callers supply the per-item fields and the
 * section model, and each call builds a new binder. The click handler and events stream are taken
 * from this provider's injector.
 */
package com.facebook.timeline.protiles.binder;

import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.protiles.model.ProtileModel;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLInterfaces$ProtileItemFields;
import com.facebook.timeline.protiles.util.ProtilesClickHandler;

public class ProtilesMosaicPhotoBinderProvider extends
    AbstractAssistedProvider<ProtilesMosaicPhotoBinder> {

  public final ProtilesMosaicPhotoBinder newBinder(
      FetchProtilesGraphQLInterfaces$ProtileItemFields itemFields,
      ProtileModel model) {
    return new ProtilesMosaicPhotoBinder(
        itemFields,
        model,
        ProtilesClickHandler.getInstance(this),
        EventsStream.getInstance(this));
  }
}
