/*
 * Minimal MVP contract: views report errors, completion and loading; presenters attach to and
 * detach from a view of type T.
 */
package com.fenvora.qynovels.base;

/**
 * MVP基础契约
 */
public interface BaseContract {
    
    interface BaseView {
        void showError();
        
        void complete();
        
        void showDialog();
    }
    
    interface BasePresenter<T> {
        void attachView(T view);
        
        void detachView();
    }
}
