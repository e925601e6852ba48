/*
 * Async task that renders GraphQL text with entities into a TextView. onPreExecute shows the plain
 * text at once, runInBackground converts it to a Spannable through the owning TextWithEntitiesUtil
 * with the chosen span style, and onPostExecute replaces the plain text with that Spannable.
 */
package com.facebook.graphql.linkutil;

import android.text.Spannable;
import android.widget.TextView;

import com.facebook.common.executors.FbAsyncTask;
import com.facebook.graphql.model.GraphQLTextWithEntities;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

class TextWithEntitiesUtil$SpannifyTask extends FbAsyncTask<Object, Void, Spannable> {
    final TextWithEntitiesUtil util;
    private final TextView textView;
    private final GraphQLTextWithEntities textWithEntities;
    private final TextWithEntitiesUtil$EntityListener entityListener;
    private final int spanStyle;

    /**
     * Convenience constructor that passes no entity listener.
     */
    TextWithEntitiesUtil$SpannifyTask(TextWithEntitiesUtil textWithEntitiesUtil, TextView textView, GraphQLTextWithEntities graphQLTextWithEntities, int i) {
        this(textWithEntitiesUtil, textView, graphQLTextWithEntities, null, i);
    }

    /**
     * The parameters are ignored; all input comes from the fields set at construction.
     */
    protected final Object runInBackground(Object[] objArr) {
        return buildSpannable();
    }

    @Override
    protected void onPostExecute(Object obj) {
        // Casts the background result back to the Spannable that runInBackground produced.
        showSpannable((Spannable) obj);
    }

    private TextWithEntitiesUtil$SpannifyTask(TextWithEntitiesUtil textWithEntitiesUtil, @Nonnull TextView textView, @Nonnull GraphQLTextWithEntities graphQLTextWithEntities, @Nullable TextWithEntitiesUtil$EntityListener textWithEntitiesUtil$EntityListener, int i) {
        this.util = textWithEntitiesUtil;
        this.textView = textView;
        this.textWithEntities = graphQLTextWithEntities;
        this.entityListener = null;
        this.spanStyle = i;
    }

    @Override
    protected void onPreExecute() {
        // Set first so the view is not left empty while the styled text is built.
        this.textView.setText(this.textWithEntities.getText());
    }

    private Spannable buildSpannable() {
        return this.util.toSpannable(this.textWithEntities, this.entityListener, this.spanStyle);
    }

    private void showSpannable(Spannable spannable) {
        this.textView.setText(spannable);
    }
}
