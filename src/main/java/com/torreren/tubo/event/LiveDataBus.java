package com.torreren.tubo.event;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event bus on LiveData, one channel per string key. A value posted on a channel is
 * delivered to the observers the channel has at that moment; an observer added later does not
 * get the values posted before it came.
 */
public final class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        BusLiveData<Object> channel = bus.get(key);
        if (channel == null) {
            channel = new BusLiveData<>();
            bus.put(key, channel);
        }
        return (MutableLiveData<T>) (MutableLiveData<?>) channel;
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());

    private static final class BusLiveData<T> extends MutableLiveData<T> {
        /** Counts the values set, so an observer can tell the ones from before it came. */
        private int version;
        private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        /** Each posted event reaches the observers, even when several are posted before the main thread runs. */
        @Override
        public void postValue(T value) {
            MAIN.post(() -> setValue(value));
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, wrap(observer));
        }

        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            super.observeForever(wrap(observer));
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            Observer<T> wrapper = wrappers.remove(observer);
            super.removeObserver(wrapper != null ? wrapper : observer);
            if (wrapper == null) wrappers.values().remove(observer);
        }

        /** The observer's wrapper, made once, so observing twice stays one observer as in LiveData. */
        private Observer<T> wrap(Observer<? super T> observer) {
            Observer<T> existing = wrappers.get(observer);
            if (existing != null) return existing;
            final int since = version;
            Observer<T> wrapper = new Observer<T>() {
                private int seen = since;

                @Override
                public void onChanged(T t) {
                    if (version > seen) {
                        seen = version;
                        observer.onChanged(t);
                    }
                }
            };
            wrappers.put(observer, wrapper);
            return wrapper;
        }
    }
}
