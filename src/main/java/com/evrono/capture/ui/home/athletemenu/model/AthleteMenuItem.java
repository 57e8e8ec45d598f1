/*
 * Renders one athlete as a card in a FastAdapter list. The item holds an athlete and a flag for
 * whether it is the active one, and inflates the card layout through view binding. In bindView it
 * fills in the name, the profile picture or initials, the last test date and a highlight outline.
 * Items sort by last name and then by first name.
 */
package com.evrono.capture.ui.home.athletemenu.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.evrono.capture.R;
import com.evrono.capture.databinding.ItemAthleteBinding;
import com.evrono.capture.domain.model.Athlete;

import java.util.Comparator;
import java.util.List;

public class AthleteMenuItem extends AbstractBindingItem<ItemAthleteBinding> implements Comparable<AthleteMenuItem> {

    private final Athlete athlete;
    private final boolean isActive;


    public AthleteMenuItem(Athlete athlete, boolean isActive) {
        this.athlete = athlete;
        this.isActive = isActive;
    }

    @Override
    public int getType() {
        // Every athlete item reports the same view type, so the adapter can recycle any card view
        // for any athlete.
        return R.id.card;
    }

    @Override
    public ItemAthleteBinding createBinding(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent
    ) {
        // The third argument is false because the RecyclerView attaches the inflated view itself.
        return ItemAthleteBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bindView(@NonNull ItemAthleteBinding binding, @NonNull List<?> payloads) {
        super.bindView(binding, payloads);

        Athlete currentAthlete = athlete;
        binding.textAthleteName.setText(athlete.getFullName());

        // With an image, the picture is loaded circle-cropped and the initials are hidden; without
        // one, a circle drawable is shown with the initials over it.
        if(athlete.getProfileImage() != null) {
            Glide.with(binding.imageProfile.getContext())
                    .load(athlete.getProfileImage())
                    .circleCrop()
                    .into(binding.imageProfile);
            binding.textAthleteInitials.setVisibility(View.GONE);
        }
        else {
            Glide.with(binding.imageProfile.getContext())
                    .load(R.drawable.circle)
                    .circleCrop()
                    .into(binding.imageProfile);
            binding.textAthleteInitials.setVisibility(View.VISIBLE);
            binding.textAthleteInitials.setText(athlete.getInitials());
        }

        if(currentAthlete.getLastTested() != null) {
            // Only the date part is shown; with no test the text is cleared so a recycled card
            // keeps no stale date.
            binding.textLastTested.setText(athlete.getLastTested().toLocalDate().toString());
        } else {
            binding.textLastTested.setText("");
        }

        if(this.isActive) {
            binding.card.setStrokeColor(binding.card.getContext().getResources().getColor(R.color.outputMint, null));
            binding.card.setStrokeWidth(3);
        }
        else {
            // The width is reset to 0 for inactive athletes because card views are recycled and
            // could still carry the outline from an active one.
            binding.card.setStrokeWidth(0);
        }
    }

    @Override
    public int compareTo(AthleteMenuItem other) {
        // Ties on last name fall back to first name, so Lee Ann sorts before Lee Bob.
        return Comparator.comparing((AthleteMenuItem v) -> v.athlete.getLastName())
                .thenComparing(v -> v.athlete.getFirstName())
                .compare(this, other);
    }

    public String getAthleteId() {
        return athlete.getId();
    }

    public Athlete getAthlete() {
        return this.athlete;
    }

}
