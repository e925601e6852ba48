/*
 * Keeps the state shared by contact picker filters: the receiver that gets results, the set of
 * already selected users, and the row creator for subclasses. setReceiver must run before
 * setSelectedUsers, because setReceiver is what creates the selection set; isSelected answers
 * false until then. publishResults hands each finished result to the receiver.
 */
package com.facebook.contacts.picker;

import com.facebook.common.executors.FbHandlerThreadFactory;
import com.facebook.user.model.UserFbidIdentifier;
import com.facebook.widget.filter.AbstractCustomFilter;
import com.facebook.widget.filter.CustomFilter;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;

import java.util.Set;

/**
 * Places a filter step between the control and the list data. The filter process runs
 * in the background.
 */
public abstract class AbstractContactPickerListFilter extends AbstractCustomFilter implements ContactPickerListFilter {
    /**
     * Left for subclasses to use; assigned only through setRowCreator.
     */
    protected ContactPickerListFilter$RowCreator rowCreator;
    private Set<UserFbidIdentifier> selectedIdentifiers;
    private ContactPickerListFilterReceiver receiver;

    public AbstractContactPickerListFilter(FbHandlerThreadFactory handlerThreadFactory) {
        super(handlerThreadFactory);
    }

    @Override
    public void setReceiver(ContactPickerListFilterReceiver receiver) {
        this.receiver = receiver;
        // Each call starts a new empty set, so any earlier selection is dropped.
        selectedIdentifiers = Sets.newHashSet();
    }

    @Override
    public void setSelectedUsers(ImmutableList<UserFbidIdentifier> selectedFbids) {
        // Replaces the whole selection; a null list leaves it empty.
        selectedIdentifiers.clear();
        if (selectedFbids != null) {
            for (UserFbidIdentifier fbid : selectedFbids) {
                selectedIdentifiers.add(fbid);
            }
        }
    }

    @Override
    public void setRowCreator(ContactPickerListFilter$RowCreator rowCreator) {
        this.rowCreator = rowCreator;
    }

    protected void publishResults(CharSequence constraint, CustomFilter.FilterResults results) {
        Preconditions.checkNotNull(results);
        Preconditions.checkNotNull(results.values);
        // The values must be a ContactPickerFilterResult, or the cast throws ClassCastException.
        ContactPickerFilterResult r = (ContactPickerFilterResult) results.values;
        receiver.onFilterResults(constraint, r);
    }

    protected boolean isSelected(UserFbidIdentifier identifier) {
        return selectedIdentifiers == null ? false : selectedIdentifiers.contains(identifier);
    }
}
