/*
 * Holds typed references to the views of the item_metric layout: a ConstraintLayout root and two
 * MaterialTextViews. An instance comes either from an inflate overload, which inflates the layout
 * and passes the new view to bind, or from calling bind on a view that already has this layout.
 * bind looks up each child by id and throws if one is missing, so a returned binding never holds a
 * null field.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

/**
 * ViewBinding for {@code item_metric.xml}.
 */
public final class ItemMetricBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout layoutMetricItem;

    @NonNull
    public final MaterialTextView textMetricName;

    @NonNull
    public final MaterialTextView textMetricValue;

    private ItemMetricBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutMetricItem,
            @NonNull MaterialTextView textMetricName,
            @NonNull MaterialTextView textMetricValue
    ) {
        this.rootView = rootView;
        this.layoutMetricItem = layoutMetricItem;
        this.textMetricName = textMetricName;
        this.textMetricValue = textMetricValue;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMetricBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMetricBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // Passing parent with false lets the inflater build layout params from the parent but
        // still return the inflated root, which is the view bind expects. Attaching during inflate
        // would make inflate return parent instead. When attachToRoot is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_metric, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMetricBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before a missing child can be reported.
        ConstraintLayout layoutMetricItem = (ConstraintLayout) rootView;

        int id;

        id = R.id.textMetricName;
        // Searches the views under rootView. A null result means the layout has no view with this
        // id, and getResourceName turns the int into a readable name for the message.
        MaterialTextView textMetricName = ViewBindings.findChildViewById(rootView, id);
        if (textMetricName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.textMetricValue;
        MaterialTextView textMetricValue = ViewBindings.findChildViewById(rootView, id);
        if (textMetricValue == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        return new ItemMetricBinding(
                layoutMetricItem,
                layoutMetricItem,
                textMetricName,
                textMetricValue
        );
    }
}
