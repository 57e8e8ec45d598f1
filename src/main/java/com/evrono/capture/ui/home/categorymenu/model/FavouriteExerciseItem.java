/*
 * Turns a stored exercise entity into a FastAdapter list row. createBinding inflates the row
 * layout. bindView sets the exercise name and loads, through Glide, an icon whose resource id
 * ExerciseHelper derives from the exercise id. The whole entity is kept and returned by
 * getExercise.
 */
package com.evrono.capture.ui.home.categorymenu.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import com.evrono.capture.R;
import com.evrono.capture.data.entity.exercise.ExerciseEntity;
import com.evrono.capture.databinding.ItemFavouriteExerciseBinding;
import com.evrono.capture.util.ExerciseHelper;

import java.util.List;

public class FavouriteExerciseItem extends AbstractBindingItem<ItemFavouriteExerciseBinding> {

    private final ExerciseEntity exercise;

    public FavouriteExerciseItem(ExerciseEntity exercise) {
        this.exercise = exercise;
    }

    @Override
    public ItemFavouriteExerciseBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return ItemFavouriteExerciseBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bindView(@NonNull BindingViewHolder<ItemFavouriteExerciseBinding> holder, @NonNull List<?> payloads) {
        super.bindView(holder, payloads);
        holder.getBinding().textExercise.setText(exercise.getName());
        Glide.with(holder.getBinding().imageCategoryIcon.getContext())
                .load(ExerciseHelper.getCategoryIconResourceId(exercise.getId()))
                .centerCrop()
                .into(holder.getBinding().imageCategoryIcon);
    }

    @Override
    public int getType() {
        // The card_exercise id is used as the view type, which is distinct from the card_category
        // type of CategoryItem.
        return R.id.card_exercise;
    }

    @Override
    public long getIdentifier() {
        // The identifier is the int hash of the exercise id widened to long, so getId must not
        // return null here.
        return exercise.getId().hashCode();
    }

    public ExerciseEntity getExercise() {
        return exercise;
    }
}
