/*
 * Binds a protile model to a header view. prepare creates the click listener; bind then fills in
 * the icon, title and subtitle, attaches that listener, logs a view event and marks the row as
 * bound for performance logging. unbind detaches the listener and clears that mark.
 */
package com.facebook.timeline.protiles.rows;

import android.view.View;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.graphql.enums.GraphQLProfileTileSectionType;
import com.facebook.timeline.protiles.events.ProtilesActionEvent;
import com.facebook.timeline.protiles.events.ProtilesActionEvent$Type;
import com.facebook.timeline.protiles.model.ProtileModel;
import com.facebook.timeline.protiles.views.ProtilesHeaderView;

class ProtilesHeaderPartDefinition$ProtilesHeaderBinder extends BaseBinder<ProtilesHeaderView>
{
private View.OnClickListener clickListener;
final ProtilesHeaderPartDefinition definition;
final ProtileModel model;

public ProtilesHeaderPartDefinition$ProtilesHeaderBinder(ProtilesHeaderPartDefinition definition, ProtileModel model)
{
  super();
  this.definition = definition;
  this.model = model;
}

@Override
public void prepare(BinderContext binderContext)
{
  // bind attaches whatever this field holds, which is null if prepare has not run first.
  this.clickListener = new ProtilesHeaderPartDefinition$ProtilesHeaderBinder$1(this);
}

@Override
public void bind(ProtilesHeaderView view)
{
  bindView(view);
}

@Override
public void unbind(ProtilesHeaderView view)
{
  unbindView(view);
}

private void bindView(ProtilesHeaderView view)
{
  view.setIconUri(this.model.getIconUri());
  view.setTitleAndSubtitle(this.model.getTitle(), this.model.getSubtitle());
  view.setOnClickListener(this.clickListener);
  logProtileView();
  this.definition.performanceLogger.setProtilesRowBound(true);
}

private void unbindView(ProtilesHeaderView view)
{
  // Detaching the listener stops a reused view from posting click events for this model.
  view.setOnClickListener(null);
  this.definition.performanceLogger.setProtilesRowBound(false);
}

private void logProtileView()
{
  // The logged flags live on the context-scoped definition, not on the binder, so only the first
  // friends header bound per definition posts a view event; section types other than friends and
  // photos never post one.
  if ((this.model.getSectionType() == GraphQLProfileTileSectionType.FRIENDS) && (!this.definition.friendsViewLogged))
  {
    this.definition.friendsViewLogged = true;
    this.definition.eventsStream.post(new ProtilesActionEvent(ProtilesActionEvent$Type.PROTILE_VIEW, this.model));
  }
  if ((this.model.getSectionType() == GraphQLProfileTileSectionType.PHOTOS) && (!this.definition.photosViewLogged))
  {
    this.definition.photosViewLogged = true;
    this.definition.eventsStream.post(new ProtilesActionEvent(ProtilesActionEvent$Type.PROTILE_VIEW, this.model));
  }
}
}
