package com.evrono.capture.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * The {@link GenericAdapter} is the base class for the {@link RecyclerView.Adapter} used in the app
 * Classes that extend upon this class will automatically implement most of the methods that modify
 * the items list, while allowing for easy implementation of {@link GenericAdapter#onBindData(RecyclerView.ViewHolder, Object)}
 * and {@link GenericAdapter#setViewHolder(ViewGroup)}, as well as all the various comparator methods
 * required by the {@link #mItems}.
 */
public abstract class GenericAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context mContext;
    /**
     * Kept sorted by compareItems; items judged the same by areItemsIdentical replace each other
     * instead of being added twice.
     */
    protected final SortedList<T> mItems;
    public ItemClickListener mClickListener;
    /**
     * Whether changes to mItems notify the view; off where the view shows another list.
     */
    protected boolean mNotifyItemChanges = true;

    /**
     * Both callbacks route SortedList changes to fine-grained RecyclerView notifications, so
     * subclasses never call notifyDataSetChanged.
     */
    protected GenericAdapter(Context context, Class<T> clazz) {
        mContext = context;

        mItems = new SortedList<>(clazz, new SortedList.Callback<T>() {

            @Override
            public void onInserted(int position, int count) {
                if (mNotifyItemChanges) notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                if (mNotifyItemChanges) notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                if (mNotifyItemChanges) notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count) {
                if (mNotifyItemChanges) notifyItemRangeChanged(position, count);
            }

            @Override
            public int compare(T first, T second) {
                return compareItems(first, second);
            }

            @Override
            public boolean areContentsTheSame(T first, T second) {
                // With contents always reported the same as identity, an identical item being
                // replaced does not trigger onChanged.
                return areItemsIdentical(first, second);
            }

            @Override
            public boolean areItemsTheSame(T first, T second) {
                return areItemsIdentical(first, second);
            }
        });
    }

    // Creating a new view holder instance for the adapter class
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return setViewHolder(parent);
    }

    // Performs all binding for the data to the view
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = mItems.get(position);
        onBindData(holder, item);
    }

    // Retrieves the number of items in the list
    @Override
    public int getItemCount() {
        return mItems.size();
    }

    // Returns a list of items in the SortedList
    public List<T> getList() {
        // SortedList offers no List view, so items are copied by index; the result is a new list
        // in sorted order, and changing it never touches the adapter.
        List<T> list = new ArrayList<>();

        for (int index = 0; index < mItems.size(); index++) {
            list.add(mItems.get(index));
        }

        return list;
    }

    public T get(int position) {
        return mItems.get(position);
    }

    // Adds an item to the list
    public void add(T entity) {
        mItems.add(entity);
    }

    /**
     * Calls the overridable add(T) for each entity so subclass overrides also see each one;
     * notifications are merged until endBatchedUpdates.
     */
    public void add(List<T> entities) {
        mItems.beginBatchedUpdates();

        for (T entity : entities) {
            add(entity);
        }

        // Must be reached to flush the batch; an exception inside the loop would leave the batch
        // open.
        mItems.endBatchedUpdates();
    }

    // Removes an item from the list
    public void remove(T entity) {
        mItems.remove(entity);
    }

    // Removes a list of items from the adapter list
    public void remove(List<T> entities) {
        mItems.beginBatchedUpdates();

        for (T entity : entities) {
            remove(entity);
        }

        mItems.endBatchedUpdates();
    }

    public void clear() {
        mItems.clear();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    /**
     * Must be consistent with areItemsIdentical: SortedList locates items by binary search on this
     * order before checking identity.
     */
    protected abstract int compareItems(T first, T second);
    protected abstract boolean areItemsIdentical(T first, T second);
    public abstract void onBindData(RecyclerView.ViewHolder holder, T item);
    public abstract RecyclerView.ViewHolder setViewHolder(ViewGroup parent);

    public interface ItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
