/*
 * Wraps one instruction string as a list row: FastAdapter asks createBinding to inflate the row
 * layout, then bindView writes the text into it.
 */
package com.evrono.capture.ui.home.exerciseinstructions.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import com.evrono.capture.databinding.ItemInstructionListBinding;

import java.util.List;

public class InstructionListItem extends AbstractBindingItem<ItemInstructionListBinding> {

    private final String mInstruction;

    public InstructionListItem(String instruction) {
        mInstruction = instruction;
    }

    @Override
    public ItemInstructionListBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup group) {
        // Not attached to the parent here; the recycler attaches the row itself.
        return ItemInstructionListBinding.inflate(inflater, group, false);
    }

    @Override
    public void bindView(@NonNull BindingViewHolder<ItemInstructionListBinding> holder, @NonNull List<?> payloads) {
        super.bindView(holder, payloads);
        holder.getBinding().tvInstruction.setText(mInstruction);
    }

    @Override
    public int getType() {
        // Every instance reports the same view type, 0, so all rows share one layout and view
        // holders are recycled among them.
        return 0;
    }
}
