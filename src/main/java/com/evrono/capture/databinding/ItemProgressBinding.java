/*
 * Binds the item_progress layout, whose root is a MaterialCardView, to typed fields for its two
 * barriers, three groups and eight text views. The inflate overloads inflate the layout and hand
 * the new view to bind, and bind can also be called on a view inflated elsewhere. bind looks up
 * each required child in a fixed order and stops at the first missing one with a
 * NullPointerException built by nullLookup. Because of that, a single call reports only one absent
 * id. The root is stored twice: as rootView for getRoot and as cardProgressItem.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

/**
 * ViewBinding for {@code item_progress.xml} (MaterialCardView root).
 */
public final class ItemProgressBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * A ConstraintLayout Barrier is itself a View, so it is looked up and required just like the
     * text views.
     */
    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final Barrier barrierTop;

    /**
     * Same instance as rootView; bind passes the cast root in both positions.
     */
    @NonNull
    public final MaterialCardView cardProgressItem;

    /**
     * Setting visibility on a ConstraintLayout Group also applies it to every view the group
     * references. This lets one call show or hide a block of the text views below.
     */
    @NonNull
    public final Group groupCompleted;

    @NonNull
    public final Group groupDefault;

    @NonNull
    public final Group groupWeight;

    @NonNull
    public final MaterialTextView textCompleted;

    @NonNull
    public final MaterialTextView textCompletedDate;

    @NonNull
    public final MaterialTextView textCompletedLabel;

    @NonNull
    public final MaterialTextView textDefault;

    @NonNull
    public final MaterialTextView textDefaultLabel;

    @NonNull
    public final MaterialTextView textVariant;

    @NonNull
    public final MaterialTextView textWeight;

    @NonNull
    public final MaterialTextView textWeightLabel;

    /**
     * Private, so the only way to get an instance is bind, which has already checked every
     * argument for null.
     */
    private ItemProgressBinding(
            @NonNull MaterialCardView rootView,
            @NonNull Barrier barrierBottom,
            @NonNull Barrier barrierTop,
            @NonNull MaterialCardView cardProgressItem,
            @NonNull Group groupCompleted,
            @NonNull Group groupDefault,
            @NonNull Group groupWeight,
            @NonNull MaterialTextView textCompleted,
            @NonNull MaterialTextView textCompletedDate,
            @NonNull MaterialTextView textCompletedLabel,
            @NonNull MaterialTextView textDefault,
            @NonNull MaterialTextView textDefaultLabel,
            @NonNull MaterialTextView textVariant,
            @NonNull MaterialTextView textWeight,
            @NonNull MaterialTextView textWeightLabel
    ) {
        this.rootView = rootView;
        this.barrierBottom = barrierBottom;
        this.barrierTop = barrierTop;
        this.cardProgressItem = cardProgressItem;
        this.groupCompleted = groupCompleted;
        this.groupDefault = groupDefault;
        this.groupWeight = groupWeight;
        this.textCompleted = textCompleted;
        this.textCompletedDate = textCompletedDate;
        this.textCompletedLabel = textCompletedLabel;
        this.textDefault = textDefault;
        this.textDefaultLabel = textDefaultLabel;
        this.textVariant = textVariant;
        this.textWeight = textWeight;
        this.textWeightLabel = textWeightLabel;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProgressBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // false is passed so inflate returns the new card itself rather than parent. The parent
        // still supplies layout params, and the attach is then done by hand. With attachToRoot
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.item_progress, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProgressBinding bind(@NonNull View rootView) {
        int id;

        // Lookups follow field order. The first null ends bind with that id's resource name, and
        // later ids are not checked.
        id = R.id.barrierBottom;
        Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
        if (barrierBottom == null) {
            throw nullLookup(rootView, id);
        }

        id = R.id.barrierTop;
        Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
        if (barrierTop == null) {
            throw nullLookup(rootView, id);
        }

        // The cast comes after the two barrier lookups, so a missing barrier is reported before a
        // root that is not a MaterialCardView fails the cast.
        MaterialCardView cardProgressItem = (MaterialCardView) rootView;

        id = R.id.groupCompleted;
        Group groupCompleted = ViewBindings.findChildViewById(rootView, id);
        if (groupCompleted == null) {
            throw nullLookup(rootView, id);
        }

        id = R.id.groupDefault;
        Group groupDefault = ViewBindings.findChildViewById(rootView, id);
        if (groupDefault == null) {
            throw nullLookup(rootView, id);
        }

        id = R.id.groupWeight;
        Group groupWeight = ViewBindings.findChildViewById(rootView, id);
        if (groupWeight == null) {
            throw nullLookup(rootView, id);
        }

        id = R.id.textCompleted;
        MaterialTextView textCompleted = ViewBindings.findChildViewById(rootView, id);
        if (textCompleted == null) {
            throw nullLookup(rootView, id);
        }

        id = R.id.textCompletedDate;
        MaterialTextView textCompletedDate = ViewBindings.findChildViewById(rootView, id);
        if (textCompletedDate == null) {
            throw nullLookup(rootView, id);
        }

        id = R.id.textCompletedLabel;
        MaterialTextView textCompletedLabel = ViewBindings.findChildViewById(rootView, id);
        if (textCompletedLabel == null) {
            throw nullLookup(rootView, id);
        }

        id = R.id.textDefault;
        MaterialTextView textDefault = ViewBindings.findChildViewById(rootView, id);
        if (textDefault == null) {
            throw nullLookup(rootView, id);
        }

        id = R.id.textDefaultLabel;
        MaterialTextView textDefaultLabel = ViewBindings.findChildViewById(rootView, id);
        if (textDefaultLabel == null) {
            throw nullLookup(rootView, id);
        }

        id = R.id.textVariant;
        MaterialTextView textVariant = ViewBindings.findChildViewById(rootView, id);
        if (textVariant == null) {
            throw nullLookup(rootView, id);
        }

        id = R.id.textWeight;
        MaterialTextView textWeight = ViewBindings.findChildViewById(rootView, id);
        if (textWeight == null) {
            throw nullLookup(rootView, id);
        }

        id = R.id.textWeightLabel;
        MaterialTextView textWeightLabel = ViewBindings.findChildViewById(rootView, id);
        if (textWeightLabel == null) {
            throw nullLookup(rootView, id);
        }

        // cardProgressItem fills both the rootView and the cardProgressItem parameters, so
        // getRoot() and the public field return one object.
        return new ItemProgressBinding(
                cardProgressItem,
                barrierBottom,
                barrierTop,
                cardProgressItem,
                groupCompleted,
                groupDefault,
                groupWeight,
                textCompleted,
                textCompletedDate,
                textCompletedLabel,
                textDefault,
                textDefaultLabel,
                textVariant,
                textWeight,
                textWeightLabel
        );
    }

    /**
     * Returns the exception rather than throwing it. Each caller writes throw nullLookup(...) so
     * the compiler sees that branch end. The message carries getResourceName's package:type/name
     * form of the id instead of the raw int.
     */
    private static NullPointerException nullLookup(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
