/*
 * Extends the base profile binding with the category screen's RecyclerView. It binds the list
 * after the parent's views and clears it before the parent's views on unbind.
 */
package com.evrono.capture.ui.home.profile.category;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evrono.capture.R;
import com.evrono.capture.ui.home.profile.base.ProfileFragment_ViewBinding;

public class AthleteCategoryFragment_ViewBinding extends ProfileFragment_ViewBinding {
    private AthleteCategoryFragment target;

    @UiThread
    public AthleteCategoryFragment_ViewBinding(AthleteCategoryFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if rv_profile is missing from the layout or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_profile, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AthleteCategoryFragment ourTarget = target;

        // Checks its own target field, so a second unbind fails here before the parent's fields
        // are touched.
        if (ourTarget == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;
        ourTarget.recyclerView = null;

        super.unbind();
    }
}
