/*
 * Retrofit calls get once for each service method's return type. Only AndroidObservable<X> is
 * claimed, and X is passed back as the type the converters must produce. Every other return type
 * is left to the other adapters.
 */
package com.jalvivan.lib_net.core;

import com.jalvivan.lib_net.observer.AndroidObservable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets service methods return {@link AndroidObservable}: each subscription runs the call once,
 * emits the converted body and completes; an HTTP error status becomes an HttpException.
 */
public class AndroidObservableCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so it asks the next
        // factory or its built-in adapters.
        if (getRawType(returnType) != AndroidObservable.class) {
            return null;
        }
        // For AndroidObservable<List<Foo>>, this is List<Foo>. The cast needs the return type to
        // carry its type argument.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, AndroidObservable<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public AndroidObservable<Object> adapt(Call<Object> call) {
                return new AndroidObservable<>(Observable.create(emitter -> {
                    // A Call can be executed only once. Each subscription clones it, so
                    // subscribing again, as a retry does, sends a fresh request.
                    Call<Object> request = call.clone();
                    // Disposing the subscription cancels the request while it is in flight.
                    emitter.setCancellable(request::cancel);
                    // execute blocks the subscribing thread; with(owner) is what moves this to a
                    // background thread.
                    Response<Object> response = request.execute();
                    if (!response.isSuccessful()) {
                        // An exception thrown inside create reaches the observer as onError.
                        throw new HttpException(response);
                    }
                    emitter.onNext(response.body());
                    emitter.onComplete();
                }));
            }
        };
    }
}
