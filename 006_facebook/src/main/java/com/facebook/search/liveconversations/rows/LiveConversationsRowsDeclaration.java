/*
 * Declares the row types that the live-conversations feed parts use and registers them with a list
 * row controller, so views can be created and recycled per type. One instance is kept in a static
 * field and built lazily by getInstance inside the injector's singleton scope. registerRowTypes
 * then adds the four types in a fixed order.
 */
package com.facebook.search.liveconversations.rows;

import com.facebook.feed.model.FeedRowSupportDeclaration;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.liveconversations.rows.sections.LiveConversationsAttachmentHeaderPartDefinition;
import com.facebook.search.liveconversations.rows.sections.LiveConversationsContentPartDefinition;
import com.facebook.search.liveconversations.rows.sections.LiveConversationsGapPartDefinition;
import com.facebook.search.liveconversations.rows.sections.LiveConversationsHeaderPartDefinition;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LiveConversationsRowsDeclaration implements FeedRowSupportDeclaration {
    /**
     * volatile so that the unlocked null check in getInstance sees a fully built instance
     * published by another thread.
     */
    private static volatile LiveConversationsRowsDeclaration instance;

    private static LiveConversationsRowsDeclaration createInstance()
    {
        return new LiveConversationsRowsDeclaration();
    }

    @Inject
    public LiveConversationsRowsDeclaration()
    {
    }

    public final void registerRowTypes(ListItemRowController listItemRowController)
    {
        // The loop body sits in the for statement's update clause: each pass casts the next list
        // element and hands it to addRowType. The order is attachment header, header, content,
        // gap.
        for (Iterator iterator = ImmutableList.of(LiveConversationsAttachmentHeaderPartDefinition.rowType, LiveConversationsHeaderPartDefinition.VIEW_TYPE, LiveConversationsContentPartDefinition.rowType, LiveConversationsGapPartDefinition.rowType).iterator(); iterator.hasNext(); listItemRowController.addRowType((FeedRowType)iterator.next()));
    }

    public static LiveConversationsRowsDeclaration getInstance(@Nullable InjectorLike injectorLike)
    {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from building two instances. With a
        // null injector and no instance yet, nothing is built and null is returned.
        if (instance == null)
        {
            synchronized (LiveConversationsRowsDeclaration.class)
            {
                if (instance == null && injectorLike != null)
                {
                    ScopeSet scopeset = ScopeSet.get();
                    // Both scopes are left in finally blocks, in reverse order of entry, so a
                    // failure during construction still restores the previous scope state.
                    byte previousScope = scopeset.enterSingletonScope();
                    try
                    {
                        InjectorThreadStack injectorthreadstack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try
                        {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        }
                        finally
                        {
                            SingletonScope.exitScope(injectorthreadstack);
                        }
                    }
                    finally
                    {
                        scopeset.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }
}
