/*
 * Footer part for keyword search modules: it applies only when the model has a footer, and then
 * binds the see-more text style with a bottom background. It shares the marginal row type with the
 * title part, so header and footer use the same kind of view. getInstance caches one instance per
 * Android context in that context's property bag, keyed by a shared lock object, and falls back to
 * a static field when the context has no bag.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.keyword.model.KeywordSearchModuleModel;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

@ContextScoped
public class KeywordSearchModuleSeeMorePartDefinition<T> implements SinglePartDefinition<KeywordSearchModuleModel<T>, BetterTextView> {
	/**
	 * Lazily created once, then used both as the monitor and as the property bag key.
	 */
	private static volatile Object _UL_lock;

	/**
	 * Uses the injector that getInstance passes in, which is the current one on the thread stack
	 * while the context scope is entered.
	 */
	private static KeywordSearchModuleSeeMorePartDefinition _UL_create(
			InjectorLike injector)
	{
		return new KeywordSearchModuleSeeMorePartDefinition(
			(BackgroundStyler)DefaultBackgroundStyler.getInstance(injector));
	}

	@Inject
	public KeywordSearchModuleSeeMorePartDefinition(BackgroundStyler backgroundStyler)
	{
		this.backgroundStyler = backgroundStyler;
	}

	public static KeywordSearchModuleSeeMorePartDefinition getInstance(InjectorLike injector)
	{
		if (_UL_lock == null) {
			synchronized (KeywordSearchModuleSeeMorePartDefinition.class) {
				if (_UL_lock == null) {
					_UL_lock = new Object();
				}
			}
		}

		ScopeSet _UL_scopeSet = ScopeSet.get();
		byte _UL_wasEnteredBefore = _UL_scopeSet
				.enterScope((byte) 8);
		try {
			Context _UL_context = injector
					.getInjector().getScopeAwareInjector().getContext();

			// Fails before any lookup when called outside a context.
			if (_UL_context == null) {
				throw new ProvisioningException(
						"Called context scoped provider outside of context scope");
			}
			ContextScope _UL_contextScope = (ContextScope) injector
					.getInstance(ContextScope.class);

			PropertyBag _UL_propertyBag = ContextScope.getPropertyBag(
					_UL_context);

			synchronized (_UL_lock)
			{
				Object _UL_result;
				// A context with no property bag shares the single static instance.
				if (_UL_propertyBag != null)
					_UL_result = _UL_propertyBag
							.getProperty(_UL_lock);
				else {
					_UL_result = instance;
				}

				if (_UL_result == null) {
					InjectorThreadStack _UL_injector = injector
							.getInjector().getInjectorThreadStack();

					_UL_contextScope.enterScope(
							_UL_context, _UL_injector);
					try {
						_UL_result = _UL_create(_UL_injector.getCurrentInjector());
					}
					finally
					{
						// Exited in finally, so a failing constructor still leaves the context
						// scope.
						ContextScope.exitScope(
								_UL_injector);
					}

					if (_UL_propertyBag != null)
						_UL_propertyBag
								.setProperty(_UL_lock, 
								_UL_result);
					else {
						instance = (KeywordSearchModuleSeeMorePartDefinition) _UL_result;
					}
				}
				return (KeywordSearchModuleSeeMorePartDefinition) _UL_result;
			} } finally {
			// Restores the scope set to its state before the call.
			_UL_scopeSet.exitScope(
					_UL_wasEnteredBefore);
		}
	}

	/**
	 * The model is not read; every call returns a new composed binder of the same kind.
	 */
	public final Binder<BetterTextView> getBinder(KeywordSearchModuleModel<T> obj)
	{
		return createFooterBinder();
	}

	@Override
	public final boolean isApplicable(KeywordSearchModuleModel<T> obj)
	{
		// An absent footer means no footer row for that module.
		return hasFooter(obj);
	}

	@Override
	public final FeedRowType getRowType()
	{
		return KeywordSearchModuleMarginalFeedRowType.rowType;
	}

	private static boolean hasFooter(KeywordSearchModuleModel model)
	{
		return model.getFooter().isPresent();
	}

	private Binder<BetterTextView> createFooterBinder() {
		// Composes the footer style binder with a background binder at the bottom position on both
		// sides, using the six-unit padding below.
		return Binders.compose(new KeywordSearchModuleSeeMorePartDefinition$FooterBinder((byte) 0), backgroundStyler
				.createBinder(null, BackgroundStyler.Position.BOTTOM, 
				BackgroundStyler.Position.BOTTOM, padding));
	}

	private final BackgroundStyler backgroundStyler;
	/**
	 * Six on top and six on bottom, shared by every footer binder.
	 */
	private static final PaddingStyle padding = PaddingStyle.Builder.newBuilder().setTopPadding(6.0F).setBottomPadding(6.0F).build();

	private static KeywordSearchModuleSeeMorePartDefinition instance = null;
}
