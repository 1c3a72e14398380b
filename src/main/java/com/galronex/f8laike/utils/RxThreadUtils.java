/*
 * Supplies a reusable Rx transformer that moves an observable's subscription work to the IO
 * scheduler and delivers its emissions on the Android main thread.
 */
package com.galronex.f8laike.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for Rx requests.
 */
public class RxThreadUtils {

    /** Subscribes on the IO pool and delivers results on the main thread. */
    public static <T> ObservableTransformer<T, T> observableToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
