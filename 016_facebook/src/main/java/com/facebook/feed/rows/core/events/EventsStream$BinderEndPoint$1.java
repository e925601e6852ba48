/*
 * Adapts a BinderAction to an Action: each dispatched event is passed to the action together with
 * the view currently recorded for the endpoint's binder, which is absent if no view is bound.
 */
package com.facebook.feed.rows.core.events;

import com.facebook.feed.rows.core.binding.BinderAction;

class EventsStream$BinderEndPoint$1 implements Action {
  final EventsStream.BinderEndPoint endPoint;

  final BinderAction binderAction;


  EventsStream$BinderEndPoint$1(EventsStream.BinderEndPoint endPoint, BinderAction action) {
	this.endPoint = endPoint;
	this.binderAction = action;
  }

  @Override
  public void dispatch(Object event) {
    this.dispatchEvent((KeyedEvent) event);
  }

  public void dispatchEvent(KeyedEvent event) {
    this.binderAction.dispatch(event, endPoint.stream.viewBindingsMap.getView(endPoint.binder));
  }
}
