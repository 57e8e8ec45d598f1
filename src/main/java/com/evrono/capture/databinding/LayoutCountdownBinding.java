/*
 * Binds the layout_countdown layout, a ConstraintLayout root with two MaterialTextViews, to typed
 * fields. inflate inflates the layout and passes the view to bind, and bind also wraps views
 * inflated elsewhere. A missing child stops bind with a NullPointerException naming its id.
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
 * ViewBinding for {@code layout_countdown.xml}.
 */
public final class LayoutCountdownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same instance as rootView and getRoot(); both come from one cast in bind.
     */
    @NonNull
    public final ConstraintLayout layoutCountdown;

    @NonNull
    public final MaterialTextView textCancel;

    @NonNull
    public final MaterialTextView textCountdown;

    private LayoutCountdownBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutCountdown,
            @NonNull MaterialTextView textCancel,
            @NonNull MaterialTextView textCountdown
    ) {
        this.rootView = rootView;
        this.layoutCountdown = layoutCountdown;
        this.textCancel = textCancel;
        this.textCountdown = textCountdown;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCountdownBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // false makes inflate return the layout root rather than parent, while parent still shapes
        // its layout params. A true attachToRoot with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_countdown, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCountdownBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before children are searched.
        ConstraintLayout layoutCountdown = (ConstraintLayout) rootView;

        int id;

        id = R.id.textCancel;
        // getResourceName gives the message a readable id name when the search below rootView
        // returns null.
        MaterialTextView textCancel = ViewBindings.findChildViewById(rootView, id);
        if (textCancel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.textCountdown;
        MaterialTextView textCountdown = ViewBindings.findChildViewById(rootView, id);
        if (textCountdown == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // layoutCountdown fills both the rootView and layoutCountdown parameters.
        return new LayoutCountdownBinding(layoutCountdown, layoutCountdown, textCancel, textCountdown);
    }
}
