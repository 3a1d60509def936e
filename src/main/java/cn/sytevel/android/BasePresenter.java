/*
 * Gathers each request's Disposable in one CompositeDisposable, so a presenter can cancel all
 * running requests with a single dispose() call from its view.
 */
package cn.sytevel.android;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters: keeps the subscriptions of their requests.
 */
public class BasePresenter {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * dispose() can only cancel subscriptions that subclasses register here.
     */
    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /** Disposes the requests still running, when their view goes; later requests are kept as before. */
    public void dispose() {
        compositeDisposable.clear();
    }
}
