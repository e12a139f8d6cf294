/*
 * Relays a Single's result to another observer and keeps the upstream Disposable in a reference
 * that the creator also holds, so the creator can cancel the subscription through it.
 */
package app.rx.observer;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 把 onSuccess 和 onError 直接转发给下游,
 * onSubscribe 收到的 Disposable 则交给共享的 AtomicReference
 */
public final class ForwardingSingleObserver<T> implements SingleObserver<T> {

    final AtomicReference<Disposable> upstream;

    final SingleObserver<? super T> downstream;

    public ForwardingSingleObserver(AtomicReference<Disposable> upstream, SingleObserver<? super T> downstream) {
        this.upstream = upstream;
        this.downstream = downstream;
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    /**
     * replace stores d without disposing the Disposable it replaces; if the reference is already
     * disposed, d is disposed at once.
     */
    @Override
    public void onSubscribe(Disposable d) {
        io.reactivex.internal.disposables.DisposableHelper.replace(upstream, d);
    }

    @Override
    public void onSuccess(T value) {
        downstream.onSuccess(value);
    }
}
