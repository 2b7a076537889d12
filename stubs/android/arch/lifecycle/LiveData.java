/*
 * Stand-in for android.arch.lifecycle (Android Architecture Components), which support library 28
 * links against and which Maven Central does not serve. Only the members that support 28 calls.
 */
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A value holder that hands each new value to its observers while their owners are at least
 * started, and drops an observer once its owner is destroyed.
 */
public abstract class LiveData<T> {
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private T value;
    private int activeCount;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED
                || observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, owner);
        owner.getLifecycle().addObserver(new GenericLifecycleObserver() {
            private boolean active;

            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    source.getLifecycle().removeObserver(this);
                    removeObserver(observer);
                    return;
                }
                boolean nowActive = isActive(source);
                if (nowActive != active) {
                    active = nowActive;
                    changeActiveCount(nowActive ? 1 : -1);
                    // Resent on every return to started; the real class resends only a value the
                    // observer has not seen.
                    if (nowActive && value != null) {
                        observer.onChanged(value);
                    }
                }
            }
        });
    }

    public void removeObserver(Observer<? super T> observer) {
        LifecycleOwner owner = observers.remove(observer);
        if (owner != null && isActive(owner)) {
            changeActiveCount(-1);
        }
    }

    /**
     * No main-thread check here; the real class throws on other threads.
     */
    protected void setValue(T value) {
        this.value = value;
        for (Map.Entry<Observer<? super T>, LifecycleOwner> entry : new LinkedHashMap<>(observers).entrySet()) {
            if (isActive(entry.getValue())) {
                entry.getKey().onChanged(value);
            }
        }
    }

    protected void postValue(T value) {
        // Every post is delivered here; the real class delivers only the latest of the pending
        // posts.
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    public T getValue() {
        return value;
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    private static boolean isActive(LifecycleOwner owner) {
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private void changeActiveCount(int change) {
        int before = activeCount;
        activeCount += change;
        if (before == 0 && activeCount > 0) {
            onActive();
        } else if (before > 0 && activeCount == 0) {
            onInactive();
        }
    }
}
