/*
 * Shows a GraphQLTextWithEntities in a TextView in two steps. onPreExecute puts the raw text in
 * place. runInBackground has the owning TextWithEntitiesUtil build the styled Spannable, and
 * onPostExecute swaps that Spannable into the same view.
 */
package com.facebook.graphql.linkutil;

import android.text.Spannable;
import android.widget.TextView;

import com.facebook.common.executors.FbAsyncTask;
import com.facebook.graphql.model.GraphQLTextWithEntities;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

class TextWithEntitiesUtil$SpannifyTask
  extends FbAsyncTask<Object, Void, Spannable>
{
  final TextWithEntitiesUtil util;
  private final TextView textView;
  private final GraphQLTextWithEntities entities;
  private final TextWithEntitiesUtil$EntityListener listener;
  private final int color;

  protected Spannable runInBackground(Object... params)
  {
    return spannify(params);
  }

  protected void onPostExecute(Spannable result)
  {
    setSpannedText(result);
  }

  TextWithEntitiesUtil$SpannifyTask(TextWithEntitiesUtil util, @Nonnull TextView textView, @Nonnull GraphQLTextWithEntities textWithEntities, @Nullable TextWithEntitiesUtil$EntityListener listener, int color)
  {
    this.util = util;
    this.textView = textView;
    this.entities = textWithEntities;
    this.listener = listener;
    this.color = color;
  }

  protected void onPreExecute()
  {
    // The plain text goes up first so the view shows the message before the spans exist.
    this.textView.setText(this.entities.text);
  }
  protected Spannable spannify(Object[] params) {
    // The task's params are ignored, because the entities, listener and color all come from the
    // constructor.
    return this.util.spannify(this.entities, this.listener, this.color);
  }

  protected void setSpannedText(Spannable spannable) {
    this.textView.setText(spannable);
  }
}
