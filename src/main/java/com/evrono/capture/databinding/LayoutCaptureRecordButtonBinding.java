/*
 * Binds layout_capture_record_button, whose root is a ConstraintLayout, to fields for an
 * ImageButton, three MaterialButtons and a MaterialButtonToggleGroup. The inflate overloads
 * inflate the layout and finish in bind, and bind alone wraps a view built elsewhere. bind finds
 * each child by id in a fixed order and throws a NullPointerException naming the first id that is
 * absent. Only after all five are found is the root cast to ConstraintLayout. The root has no
 * public field of its own and is reached only through getRoot.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.evrono.capture.R;

/**
 * ViewBinding for {@code layout_capture_record_button.xml}.
 */
public final class LayoutCaptureRecordButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton buttonChangeTimer;

    @NonNull
    public final MaterialButton buttonLeft;

    @NonNull
    public final MaterialButton buttonRecord;

    @NonNull
    public final MaterialButton buttonRight;

    @NonNull
    public final MaterialButtonToggleGroup toggleVariant;

    private LayoutCaptureRecordButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton buttonChangeTimer,
            @NonNull MaterialButton buttonLeft,
            @NonNull MaterialButton buttonRecord,
            @NonNull MaterialButton buttonRight,
            @NonNull MaterialButtonToggleGroup toggleVariant
    ) {
        this.rootView = rootView;
        this.buttonChangeTimer = buttonChangeTimer;
        this.buttonLeft = buttonLeft;
        this.buttonRecord = buttonRecord;
        this.buttonRight = buttonRight;
        this.toggleVariant = toggleVariant;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCaptureRecordButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, giving a detached root with no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCaptureRecordButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // Inflating with false returns the new ConstraintLayout, which bind needs; with true,
        // inflate would return parent. The manual addView requires a non-null parent whenever
        // attachToRoot is true.
        View root = inflater.inflate(R.layout.layout_capture_record_button, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCaptureRecordButtonBinding bind(@NonNull View rootView) {
        int id;

        // id is reassigned before each search so the failure message names exactly the lookup that
        // returned null.
        id = R.id.buttonChangeTimer;
        ImageButton buttonChangeTimer = ViewBindings.findChildViewById(rootView, id);
        if (buttonChangeTimer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.buttonLeft;
        MaterialButton buttonLeft = ViewBindings.findChildViewById(rootView, id);
        if (buttonLeft == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Each lookup searches the views under rootView, not rootView itself, so every id must
        // belong to a descendant.
        id = R.id.buttonRecord;
        MaterialButton buttonRecord = ViewBindings.findChildViewById(rootView, id);
        if (buttonRecord == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.buttonRight;
        MaterialButton buttonRight = ViewBindings.findChildViewById(rootView, id);
        if (buttonRight == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.toggleVariant;
        MaterialButtonToggleGroup toggleVariant = ViewBindings.findChildViewById(rootView, id);
        if (toggleVariant == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast is deferred to construction, so missing children are reported before a root of
        // another type raises ClassCastException.
        return new LayoutCaptureRecordButtonBinding(
                (ConstraintLayout) rootView,
                buttonChangeTimer,
                buttonLeft,
                buttonRecord,
                buttonRight,
                toggleVariant
        );
    }
}
