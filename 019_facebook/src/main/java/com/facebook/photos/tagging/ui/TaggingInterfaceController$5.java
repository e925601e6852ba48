/*
 * Exclusion checks that the typeahead adapter uses to filter suggestions against the controller's
 * current photo. While no photo is set everything is excluded; otherwise the photo decides.
 */
package com.facebook.photos.tagging.ui;

import com.facebook.photos.tagging.shared.TagTypeaheadAdapter$TagTypeaheadAdapterCallback;

class TaggingInterfaceController$5 implements TagTypeaheadAdapter$TagTypeaheadAdapterCallback {
    final TaggingInterfaceController controller;

    TaggingInterfaceController$5(TaggingInterfaceController taggingInterfaceController) {
        this.controller = taggingInterfaceController;
    }

    @Override
    public final boolean isIdExcluded(String id) {
        long longId;
        try {
            longId = Long.valueOf(id);
        } catch (NumberFormatException e) {
            // An id that does not parse as a long, such as "abc", is always excluded.
            return true;
        }
        return this.controller.photo == null || !this.controller.photo.acceptsTagId(longId);
    }

    @Override
    public final boolean isTextExcluded(String name) {
        return this.controller.photo == null || !this.controller.photo.acceptsTagName(name);
    }
}
