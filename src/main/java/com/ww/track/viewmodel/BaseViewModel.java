package com.ww.track.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view model's running requests and disposes them when it is cleared.
 */
public class BaseViewModel extends AndroidViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(Application application) {
        super(application);
    }

    protected void addDisposable(Disposable d) {
        disposables.add(d);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
