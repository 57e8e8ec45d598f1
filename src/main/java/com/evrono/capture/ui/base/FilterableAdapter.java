/*
 * Keeps two sorted lists: the full list in the base class's mItems, which no longer notifies the
 * view, and mFilteredItems, whose callback drives every RecyclerView notification. add, remove and
 * clear change the full list under mLock and then mirror the change into the visible list. The
 * Filter rebuilds mFilteredList from a snapshot of the full list on the filter thread, keeping
 * items that the subclass's getFilter accepts. publishResults then swaps that result into
 * mFilteredItems with replaceAll, so only the differences are notified. Both lists order items
 * with compareItems and match them with areItemsIdentical.
 */
package com.evrono.capture.ui.base;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Description:
 *     A {@link FilterableAdapter} is a form of {@link GenericAdapter} that supports a
 *     search/filter operation; instead of using a {@link RecyclerView.Adapter#notifyDataSetChanged()},
 *     all modifications to the list are handled by a {@link SortedList}.
 *
 */
public abstract class FilterableAdapter<T> extends GenericAdapter<T> implements Filterable {

    /**
     * Holds the last filter result; it is filled on the filter thread and handed to publishResults
     * through FilterResults.values.
     */
    protected List<T> mFilteredList = new ArrayList<>();
    /**
     * The visible subset: binding, item count and get all read from it, so position 0 is the first
     * filtered item, not the first item of mItems.
     */
    protected final SortedList<T> mFilteredItems;
    /**
     * Guards the full list while it is read on the filter thread and changed on the main thread.
     */
    private final Object mLock = new Object();

    public FilterableAdapter(Context context, Class<T> clazz) {
        super(context, clazz);
        // The view shows mFilteredItems, so only its changes are notified.
        mNotifyItemChanges = false;

        // Uses the same ordering and identity rules as mItems, so the subset sorts the same way,
        // but every change here notifies the adapter unconditionally.
        mFilteredItems = new SortedList<>(clazz, new SortedList.Callback<T>() {

            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count) {
                notifyItemRangeChanged(position, count);
            }

            @Override
            public int compare(T first, T second) {
                return compareItems(first,  second);
            }

            @Override
            public boolean areContentsTheSame(T first, T second) {
                // The contents test is the identity test, so a matched item is replaced in place
                // without an onChanged notification.
                return areItemsIdentical(first, second);
            }

            @Override
            public boolean areItemsTheSame(T first, T second) {
                return areItemsIdentical(first, second);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindData(holder, mFilteredItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mFilteredItems.size();
    }

    @Override
    public T get(int position) {
        return mFilteredItems.get(position);
    }

    /**
     * The item is shown at once even while a query is active; it is only tested against getFilter
     * on the next filter pass. The inherited add(List) batches mItems only, so this list notifies
     * per item.
     */
    @Override
    public void add(T entity) {
        synchronized (mLock) {
            super.add(entity);
        }
        mFilteredItems.add(entity);
    }

    @Override
    public void remove(T entity) {
        synchronized (mLock) {
            super.remove(entity);
        }
        mFilteredItems.remove(entity);
    }

    @Override
    public void clear() {
        synchronized (mLock) {
            super.clear();
        }
        mFilteredItems.clear();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Holding the lock while getList copies mItems stops add, remove or clear on the
                // main thread from changing it mid-copy.
                synchronized (mLock) {
                    // An empty query keeps every item.
                    if (charSequence.toString().isEmpty()) {
                        mFilteredList.clear();
                        mFilteredList.addAll(getList());
                    } else {
                        mFilteredList.clear();

                        for (T model : getList()) {
                            if (getFilter(model, charSequence)) {
                                mFilteredList.add(model);
                            }
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = mFilteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                mFilteredList = (List<T>) filterResults.values;
                // replaceAll diffs against the current contents, so only inserted, removed or
                // moved rows are notified.
                mFilteredItems.replaceAll(mFilteredList);
            }
        };
    }

    /**
     * Returns true when the model should stay visible for the query; it runs on the filter thread
     * while mLock is held.
     */
    protected abstract boolean getFilter(T model, CharSequence charSequence);
}
