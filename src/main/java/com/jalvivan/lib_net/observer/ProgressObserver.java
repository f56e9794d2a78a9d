package com.jalvivan.lib_net.observer;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jalvivan.lib_net.exception.ServerResponseException;
import com.kongzue.dialogx.dialogs.WaitDialog;

import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer that shows a wait dialog over the activity while the request runs (when asked to) and
 * reports errors as a message and a code: the server's code, the HTTP status, or -1.
 */
public abstract class ProgressObserver<T> extends CommonObserver<T> {
    private final boolean showProgress;

    public ProgressObserver(@Nullable FragmentActivity activity, boolean showProgress) {
        // There is never a dialog without an activity, whatever showProgress says.
        this.showProgress = showProgress && activity != null;
    }

    public abstract void _onNext(T t);

    public abstract void _onError(@Nullable String errorMessage, int errorCode);

    @Override
    public void onSubscribe(Disposable d) {
        if (showProgress) {
            // Shown on subscribe and dismissed by onComplete or onError.
            WaitDialog.show("");
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        dismiss();
        // -1 marks an error with no code, such as a network failure. Otherwise the code is the
        // server's (996) or the HTTP status (404).
        int code = -1;
        if (e instanceof ServerResponseException) {
            code = ((ServerResponseException) e).getErrorCode();
        } else if (e instanceof HttpException) {
            code = ((HttpException) e).code();
        }
        _onError(e.getMessage(), code);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (showProgress) {
            WaitDialog.dismiss();
        }
    }
}
