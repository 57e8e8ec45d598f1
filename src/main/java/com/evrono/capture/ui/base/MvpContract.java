package com.evrono.capture.ui.base;

/**
 * Description:
 * This class is the parent class for all defined MVP contracts within the application
 * Each contract defines a set of rules for its respective presenters and views.
 */
public interface MvpContract {

    /**
     * Shared dialog hooks every contract's view must provide.
     */
    interface View {
        void showMessageDialog(String title);
        void showErrorDialog(String error);
        void showErrorDialog(Throwable e);
    }

    /**
     * A presenter is bound to one view subtype; dropView is the counterpart of attachView.
     */
    interface Presenter<T extends View> {
        void attachView(T view);
        void dropView();
    }
}
