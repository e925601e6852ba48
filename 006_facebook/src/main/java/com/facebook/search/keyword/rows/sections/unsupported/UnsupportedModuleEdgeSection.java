/*
 * Base class for the blank rows above and below an unsupported module. Each row is an empty View
 * whose only binder is the background styler's position binder with default padding. Subclasses
 * choose the position through getPosition, and the module's contents are never read.
 */
package com.facebook.search.keyword.rows.sections.unsupported;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.search.keyword.model.KeywordSearchUnsupportedModule;

public abstract class UnsupportedModuleEdgeSection implements SinglePartDefinition<KeywordSearchUnsupportedModule, View> {
    public static final FeedRowType rowType = new FeedRowType() {
        public final View createView(ViewGroup parent) {
            // Has no content; its look comes entirely from the background binder.
            return new View(parent.getContext());
        }
    };
    private final BackgroundStyler styler;

    protected abstract BackgroundStyler.Position getPosition();

    public UnsupportedModuleEdgeSection(BackgroundStyler styler) {
        this.styler = styler;
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    /**
     * feedProps is ignored, so every module gets the same edge styling.
     */
    public final Binder getBinder(KeywordSearchUnsupportedModule feedProps) {
        return createBinder();
    }

    private Binder<View> createBinder() {
        // getPosition is called when each binder is built, so a subclass's position applies to
        // every binder it hands out.
        return this.styler.getPositionBinder(getPosition(), PaddingStyle.DEFAULT);
    }

    @Override
    public final boolean isNeeded(KeywordSearchUnsupportedModule feedProps) {
        return true;
    }
}
