package com.cyrolio.Base.mvp;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseObserver<T extends BaseModel> extends DisposableObserver<T> {
    /**
     * Presenters pass their view; each subclass reports to it in onSuccess and onError.
     */
    public BaseObserver(BaseView view) {
    }

    @Override
    public void onNext(T o) {
        onSuccess(o);
    }

    @Override
    public void onError(Throwable e) {
        onError("网络连接失败，请稍后重试");
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T o);

    public abstract void onError(String msg);
}
