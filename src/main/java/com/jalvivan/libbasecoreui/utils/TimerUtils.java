package com.jalvivan.libbasecoreui.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TimerUtils {

    /**
     * Counts down on the main thread: emits count at once, then one less every second down to 0,
     * and completes with the 0.
     */
    public static Observable<Integer> countdown(int count) {
        // Emits 0 to count and maps each value to count minus it. Count 3 gives 3, 2, 1, 0 over
        // three seconds.
        return Observable.intervalRange(0, count + 1, 0, 1, TimeUnit.SECONDS)
                .map(passed -> count - passed.intValue())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
