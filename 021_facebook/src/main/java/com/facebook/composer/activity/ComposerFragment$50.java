/*
 * Text watcher that keeps the composer model in step with the status editor after every edit. It
 * stores the status text, rebuilds the product attachment for sell posts, updates the post button,
 * looks for a link to preview and finally announces the text change.
 */
package com.facebook.composer.activity;

import android.text.Editable;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.sell.ProductItemAttachment;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.widget.text.watcher.BaseTextWatcher;

class ComposerFragment$50 extends BaseTextWatcher {
    final ComposerFragment fragment;

    ComposerFragment$50(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The text is stored first, so the composition read by the later steps already holds the
        // new text.
        this.fragment.composerModel.composition.setStatusText(this.fragment.statusView.getStatusText());
        if (this.fragment.composerModel.configuration.composerType == ComposerType.SELL) {
            // For SELL, the whole product attachment is rebuilt on each edit from the title,
            // pickup/delivery, description and price fields; an absent price becomes null.
            this.fragment.composerModel = this.fragment.composerModel.toBuilder().setComposition(this.fragment.composerModel.composition.toBuilder().setProductItemAttachment(new ProductItemAttachment.Builder().setTitle(this.fragment.statusView.getTitleText().toString()).setPickupDeliveryInfo(this.fragment.statusView.getPickupDeliveryText().toString()).setDescription(this.fragment.statusView.getStatusText().toString()).setPrice(this.fragment.statusView.getPrice().orNull()).build()).build()).build();
        }
        this.fragment.updatePostButtonState();
        if (this.fragment.shouldDetectLinks()) {
            // The current shared link and the URLs the user removed are passed along with the
            // text. A null result leaves the share params and preview untouched.
            ComposerShareParams shareParams = this.fragment.linkExtractor.extractShareParams(editable.toString(), this.fragment.composerModel.shareParams.linkForShare, this.fragment.composerModel.composition.getRemovedUrls());
            if (shareParams != null) {
                this.fragment.composerModel = this.fragment.composerModel.toBuilder().setShareParams(shareParams).build();
                this.fragment.linkPreviewLoader.loadPreview(shareParams, this.fragment.composerModel.composition.getSessionId());
                this.fragment.statusView.showSharePreview();
                ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
            }
        }
        // This event is dispatched on every edit, whether or not a link was found.
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_STATUS_TEXT_CHANGED);
    }
}
