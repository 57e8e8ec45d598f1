/*
 * Binds the layout_autostop layout, rooted in a MaterialCardView, to fields for a Flow helper, a
 * SwitchMaterial and three MaterialTextViews. Callers either go through one of the two inflate
 * methods, both of which end in bind, or call bind on an existing view. bind casts the root first,
 * then checks each child id in turn and throws a NullPointerException naming the first one not
 * found. card and the private rootView returned by getRoot hold the same instance.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

/**
 * ViewBinding for {@code layout_autostop.xml} (MaterialCardView root).
 */
public final class LayoutAutostopBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Same object as rootView; bind passes the cast root twice.
     */
    @NonNull
    public final MaterialCardView card;

    /**
     * Flow is a ConstraintLayout virtual layout that positions the views it references. It is a
     * View, so it is bound as a required child like the others.
     */
    @NonNull
    public final Flow flowRow;

    @NonNull
    public final SwitchMaterial switchEnabled;

    @NonNull
    public final MaterialTextView textLabel;

    @NonNull
    public final MaterialTextView textUnit;

    @NonNull
    public final MaterialTextView textValue;

    private LayoutAutostopBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialCardView card,
            @NonNull Flow flowRow,
            @NonNull SwitchMaterial switchEnabled,
            @NonNull MaterialTextView textLabel,
            @NonNull MaterialTextView textUnit,
            @NonNull MaterialTextView textValue
    ) {
        this.rootView = rootView;
        this.card = card;
        this.flowRow = flowRow;
        this.switchEnabled = switchEnabled;
        this.textLabel = textLabel;
        this.textUnit = textUnit;
        this.textValue = textValue;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAutostopBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and leaves the card unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAutostopBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // With false, inflate returns the card itself while still using parent for layout params;
        // attaching is done by hand afterwards. attachToRoot true needs a non-null parent, since
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.layout_autostop, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAutostopBinding bind(@NonNull View rootView) {
        // Casting first means a root that is not a MaterialCardView fails with ClassCastException
        // before any child is looked up.
        MaterialCardView card = (MaterialCardView) rootView;

        int id;

        id = R.id.flowRow;
        // findChildViewById searches below rootView. If it returns null, the message uses
        // getResourceName so the missing id shows by name instead of as an int.
        Flow flowRow = ViewBindings.findChildViewById(rootView, id);
        if (flowRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.switchEnabled;
        SwitchMaterial switchEnabled = ViewBindings.findChildViewById(rootView, id);
        if (switchEnabled == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.textLabel;
        MaterialTextView textLabel = ViewBindings.findChildViewById(rootView, id);
        if (textLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.textUnit;
        MaterialTextView textUnit = ViewBindings.findChildViewById(rootView, id);
        if (textUnit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.textValue;
        MaterialTextView textValue = ViewBindings.findChildViewById(rootView, id);
        if (textValue == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // card is passed for both rootView and card, so getRoot() and the public field are the
        // same view.
        return new LayoutAutostopBinding(
                card,
                card,
                flowRow,
                switchEnabled,
                textLabel,
                textUnit,
                textValue
        );
    }
}
