/*
 * Binds the layout_capture_exercise_details layout, rooted in a LinearLayout, to fields for its
 * barrier, buttons, card, text views and toggle group, plus a nested LayoutCurrentStatusBinding
 * for an included sub-layout. inflate builds the view tree and passes it to bind, and bind can
 * also wrap a view inflated elsewhere. bind resolves each id in order and throws a
 * NullPointerException naming the first missing one. It binds the included subtree through
 * LayoutCurrentStatusBinding.bind and casts the root to LinearLayout only when building the
 * result.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

/**
 * ViewBinding for {@code layout_capture_exercise_details.xml}.
 */
public final class LayoutCaptureExerciseDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final MaterialButton buttonFavourite;

    @NonNull
    public final ImageButton buttonViewProgress;

    @NonNull
    public final MaterialCardView cardExercise;

    /**
     * Nested binding for the included sub-layout. Its views are reached through this object's own
     * fields rather than through this class.
     */
    @NonNull
    public final LayoutCurrentStatusBinding layoutCurrentStatus;

    @NonNull
    public final MaterialTextView textCategoryName;

    @NonNull
    public final MaterialTextView textExerciseName;

    @NonNull
    public final MaterialTextView textShowInfo;

    @NonNull
    public final MaterialButtonToggleGroup toggleFavourite;

    /**
     * Private; bind is the only caller and has already checked each argument, including that the
     * nested binding was created.
     */
    private LayoutCaptureExerciseDetailsBinding(
            @NonNull LinearLayout rootView,
            @NonNull Barrier barrier,
            @NonNull MaterialButton buttonFavourite,
            @NonNull ImageButton buttonViewProgress,
            @NonNull MaterialCardView cardExercise,
            @NonNull LayoutCurrentStatusBinding layoutCurrentStatus,
            @NonNull MaterialTextView textCategoryName,
            @NonNull MaterialTextView textExerciseName,
            @NonNull MaterialTextView textShowInfo,
            @NonNull MaterialButtonToggleGroup toggleFavourite
    ) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.buttonFavourite = buttonFavourite;
        this.buttonViewProgress = buttonViewProgress;
        this.cardExercise = cardExercise;
        this.layoutCurrentStatus = layoutCurrentStatus;
        this.textCategoryName = textCategoryName;
        this.textExerciseName = textExerciseName;
        this.textShowInfo = textShowInfo;
        this.toggleFavourite = toggleFavourite;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCaptureExerciseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the LinearLayout root has no parent-derived layout params
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCaptureExerciseDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // false keeps inflate returning the LinearLayout root that bind casts, rather than parent.
        // A true attachToRoot then adds it to parent, which must be non-null.
        View root = inflater.inflate(R.layout.layout_capture_exercise_details, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCaptureExerciseDetailsBinding bind(@NonNull View rootView) {
        int id;

        // Children are checked in field order, and the first missing id ends bind. For example,
        // with no barrier the message names barrier even if later views are also absent.
        id = R.id.barrier;
        Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        if (barrier == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.buttonFavourite;
        MaterialButton buttonFavourite = ViewBindings.findChildViewById(rootView, id);
        if (buttonFavourite == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.buttonViewProgress;
        ImageButton buttonViewProgress = ViewBindings.findChildViewById(rootView, id);
        if (buttonViewProgress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.cardExercise;
        MaterialCardView cardExercise = ViewBindings.findChildViewById(rootView, id);
        if (cardExercise == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // This lookup finds the root view of the included sub-layout, which is then handed to a
        // separate binding as a whole.
        id = R.id.layout_current_status;
        View layoutCurrentStatusView = ViewBindings.findChildViewById(rootView, id);
        if (layoutCurrentStatusView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // Checks for views inside the included layout are left to LayoutCurrentStatusBinding.bind.
        // Any exception it throws propagates out of this bind before the remaining ids are
        // checked.
        LayoutCurrentStatusBinding layoutCurrentStatus =
                LayoutCurrentStatusBinding.bind(layoutCurrentStatusView);

        id = R.id.textCategoryName;
        MaterialTextView textCategoryName = ViewBindings.findChildViewById(rootView, id);
        if (textCategoryName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.textExerciseName;
        MaterialTextView textExerciseName = ViewBindings.findChildViewById(rootView, id);
        if (textExerciseName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.textShowInfo;
        MaterialTextView textShowInfo = ViewBindings.findChildViewById(rootView, id);
        if (textShowInfo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.toggleFavourite;
        MaterialButtonToggleGroup toggleFavourite = ViewBindings.findChildViewById(rootView, id);
        if (toggleFavourite == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The LinearLayout cast happens only here, after every lookup. A root of another type
        // therefore fails with ClassCastException only once all children have been found.
        return new LayoutCaptureExerciseDetailsBinding(
                (LinearLayout) rootView,
                barrier,
                buttonFavourite,
                buttonViewProgress,
                cardExercise,
                layoutCurrentStatus,
                textCategoryName,
                textExerciseName,
                textShowInfo,
                toggleFavourite
        );
    }
}
