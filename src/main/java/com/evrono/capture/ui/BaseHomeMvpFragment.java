package com.evrono.capture.ui;

import com.evrono.capture.ui.base.MvpContract;
import com.evrono.capture.ui.home.BaseHomeFragment;

/**
 * Home screen driven by a presenter. Everything else (interactors, shared view models, dialogs)
 * comes from BaseHomeFragment.
 *
 * The presenter holds the view from onResume to onPause, the same window in which BaseFragment
 * keeps its subscriptions and the capture screens keep the sensor streaming. Presenters take
 * getView() when they subscribe, and dropView disposes their streams before the view goes, so no
 * result reaches a paused screen.
 */
public abstract class BaseHomeMvpFragment extends BaseHomeFragment implements MvpContract.View {

    @Override
    @SuppressWarnings("unchecked")
    public void onResume() {
        super.onResume();
        // Runs before the rest of a subclass's onResume, so the presenter can be used there. The
        // raw call is safe: each subclass implements the view contract its presenter is typed to.
        getPresenter().attachView(this);
    }

    @Override
    public void onPause() {
        getPresenter().dropView();
        super.onPause();
    }

    protected abstract MvpContract.Presenter getPresenter();
}
