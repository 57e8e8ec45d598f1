/*
 * Fills the ProfileFragment's view fields and offline message from an inflated view tree, and
 * clears those view references again on unbind.
 */
package com.evrono.capture.ui.home.profile.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.evrono.capture.R;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    private ProfileFragment target;

    @UiThread
    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name appears in that error message.
        target.textName = Utils.findRequiredViewAsType(source, R.id.tv_current_athlete, "field 'textName'", TextView.class);
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'profileImage'", ImageView.class);
        target.textHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'textHeight'", TextView.class);
        target.textWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'textWeight'", TextView.class);
        target.layoutEditAthlete = Utils.findRequiredViewAsType(source, R.id.ll_edit_athlete, "field 'layoutEditAthlete'", LinearLayout.class);
        target.buttonEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit_athlete, "field 'buttonEdit'", MaterialButton.class);
        target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete_athlete, "field 'buttonDelete'", MaterialButton.class);

        Context context = source.getContext();
        // Resolved once from the view's context. unbind leaves this string in place because it
        // holds no view.
        target.offlineMessage = context.getResources().getString(R.string.message_feature_online_only);
    }

    @Override
    public void unbind() {
        ProfileFragment ourTarget = target;

        // A second unbind is an error; target is nulled before the fields so this check catches
        // any repeat call.
        if (ourTarget == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        ourTarget.textName = null;
        ourTarget.profileImage = null;
        ourTarget.textHeight = null;
        ourTarget.textWeight = null;
        ourTarget.layoutEditAthlete = null;
        ourTarget.buttonEdit = null;
        ourTarget.buttonDelete = null;
    }
}
