/*
 * Turns an exercise category into a FastAdapter list row that is bound through view binding. The
 * constructor copies the category's name and icon resource id. createBinding inflates the row
 * layout, and bindView fills in the text and image each time the row is shown. The row's
 * identifier is the hash of the name, so two categories with equal names get equal identifiers.
 */
package com.evrono.capture.ui.home.categorymenu.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.evrono.capture.R;
import com.evrono.capture.databinding.ItemCategoryBinding;
import com.evrono.capture.domain.model.ExerciseCategory;

import java.util.List;

public class CategoryItem extends AbstractBindingItem<ItemCategoryBinding> {

    private final String categoryName;
    /**
     * This is a boxed Integer so that a category without an icon can hold null. bindView handles
     * null by clearing the image.
     */
    private final Integer categoryIcon;

    public CategoryItem(ExerciseCategory category) {
        this.categoryName = category.getName();
        this.categoryIcon = category.getCategoryIconId();
    }

    @Override
    public ItemCategoryBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return ItemCategoryBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bindView(@NonNull ItemCategoryBinding binding, @NonNull List<?> payloads) {
        super.bindView(binding, payloads);
        // Only set maxLines to 2 for names with multiple words, otherwise allow 1 line
        String[] words = categoryName.split("\\s+");
        if (words.length > 1) {
            binding.textCategoryName.setMaxLines(2);
        } else {
            binding.textCategoryName.setMaxLines(1);
        }
        binding.textCategoryName.setText(categoryName);
        // With no icon id, no image load is started and the image view is cleared.
        if (categoryIcon != null) {
            Glide.with(binding.imageCategoryIcon.getContext())
                    .load(categoryIcon)
                    .centerCrop()
                    .into(binding.imageCategoryIcon);
        } else {
            // Clearing through Glide cancels any load still pending from an earlier bind of this
            // view, so an old icon cannot land after the drawable is set to null.
            Glide.with(binding.imageCategoryIcon.getContext()).clear(binding.imageCategoryIcon);
            binding.imageCategoryIcon.setImageDrawable(null);
        }
    }

    @Override
    public int getType() {
        // The card_category id resource doubles as the view type. It keeps these rows apart from
        // FavouriteExerciseItem rows, which use card_exercise.
        return R.id.card_category;
    }

    @Override
    public long getIdentifier() {
        // The int hash of the name is widened to long.
        return categoryName.hashCode();
    }

    public String getCategoryName() {
        return categoryName;
    }
}
