/*
 * Binds the item_category layout, a MaterialCardView root holding an icon image and a name text
 * view, to typed fields. inflate creates the tree and passes its root to bind. bind resolves the
 * two child IDs and only then constructs the binding.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the root card itself rather than a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView cardCategory;

  @NonNull
  public final ImageView imageCategoryIcon;

  @NonNull
  public final MaterialTextView textCategoryName;

  private ItemCategoryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardCategory, @NonNull ImageView imageCategoryIcon,
      @NonNull MaterialTextView textCategoryName) {
    this.rootView = rootView;
    this.cardCategory = cardCategory;
    this.imageCategoryIcon = imageCategoryIcon;
    this.textCategoryName = textCategoryName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent true leads to addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken before any lookup, so id is not set yet. Every break out of the block follows an id
      // assignment, so the exception path always has a valid ID.
      MaterialCardView cardCategory = (MaterialCardView) rootView;

      id = R.id.image_category_icon;
      ImageView imageCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageCategoryIcon == null) {
        break missingId;
      }

      id = R.id.text_category_name;
      MaterialTextView textCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryName == null) {
        break missingId;
      }

      return new ItemCategoryBinding((MaterialCardView) rootView, cardCategory, imageCategoryIcon,
          textCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing child, either image_category_icon or text_category_name, as a
    // full resource name of the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
