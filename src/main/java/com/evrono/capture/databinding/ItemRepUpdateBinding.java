/*
 * Binds the item_rep_update layout to fields for a delete ImageButton, the ConstraintLayout root
 * and three MaterialTextViews. inflate creates the view tree and forwards it to bind, and bind on
 * its own wraps any view already built from this layout. Each required child is found by id under
 * the root, and a missing one stops binding with a NullPointerException naming that id. layoutRep
 * and the private rootView behind getRoot are the same object.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

/**
 * ViewBinding for {@code item_rep_update.xml}.
 */
public final class ItemRepUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton buttonDelete;

    /**
     * Public alias of the root; bind assigns it from the same cast as rootView.
     */
    @NonNull
    public final ConstraintLayout layoutRep;

    @NonNull
    public final MaterialTextView textIndex;

    @NonNull
    public final MaterialTextView textMetric1;

    @NonNull
    public final MaterialTextView textMetric2;

    private ItemRepUpdateBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton buttonDelete,
            @NonNull ConstraintLayout layoutRep,
            @NonNull MaterialTextView textIndex,
            @NonNull MaterialTextView textMetric1,
            @NonNull MaterialTextView textMetric2
    ) {
        this.rootView = rootView;
        this.buttonDelete = buttonDelete;
        this.layoutRep = layoutRep;
        this.textIndex = textIndex;
        this.textMetric1 = textMetric1;
        this.textMetric2 = textMetric2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRepUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so layout params must be set by whoever adds the
        // root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRepUpdateBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // inflate is called with false so it returns the inflated root that bind needs, not
        // parent. Adding to parent afterwards keeps attachment optional. A true attachToRoot with
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_rep_update, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRepUpdateBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the exception message always names the id that
        // was just searched.
        int id = R.id.buttonDelete;
        ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
        if (buttonDelete == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast sits between lookups. A missing buttonDelete is reported first; a root of
        // another type fails here with ClassCastException before the text views are searched.
        ConstraintLayout layoutRep = (ConstraintLayout) rootView;

        id = R.id.textIndex;
        MaterialTextView textIndex = ViewBindings.findChildViewById(rootView, id);
        if (textIndex == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.textMetric1;
        MaterialTextView textMetric1 = ViewBindings.findChildViewById(rootView, id);
        if (textMetric1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.textMetric2;
        MaterialTextView textMetric2 = ViewBindings.findChildViewById(rootView, id);
        if (textMetric2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // layoutRep fills both root slots, so getRoot() and layoutRep refer to one
        // ConstraintLayout.
        return new ItemRepUpdateBinding(
                layoutRep,
                buttonDelete,
                layoutRep,
                textIndex,
                textMetric1,
                textMetric2
        );
    }
}
