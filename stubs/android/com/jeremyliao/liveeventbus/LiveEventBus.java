// Stand-in for LiveEventBus 1.x (com.jeremyliao.liveeventbus): keyed event channels whose observers,
// bound to a lifecycle owner, get each posted value on the main thread while the owner is alive.
package com.jeremyliao.liveeventbus;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LiveEventBus {
    private static final LiveEventBus INSTANCE = new LiveEventBus();
    private final Map<String, Channel<Object>> channels = new HashMap<>();

    public static LiveEventBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Channel<T> with(String key, Class<T> type) {
        Channel<Object> c = channels.get(key);
        if (c == null) {
            c = new Channel<>();
            channels.put(key, c);
        }
        return (Channel<T>) c;
    }

    public Channel<Object> with(String key) {
        return with(key, Object.class);
    }

    public static class Channel<T> {
        private final List<Object[]> observers = new ArrayList<>();

        public void observe(LifecycleOwner owner, Observer<T> observer) {
            synchronized (observers) {
                observers.add(new Object[]{owner, observer});
            }
        }

        @SuppressWarnings("unchecked")
        public void post(T value) {
            new Handler(Looper.getMainLooper()).post(() -> {
                List<Object[]> copy;
                synchronized (observers) {
                    copy = new ArrayList<>(observers);
                }
                for (Object[] o : copy) {
                    LifecycleOwner owner = (LifecycleOwner) o[0];
                    // Owners that are only created or stopped still get the value here, whereas
                    // LiveData-backed LiveEventBus holds it until the owner is started; a
                    // destroyed owner is dropped only when a later value is posted.
                    if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                        synchronized (observers) {
                            observers.remove(o);
                        }
                    } else {
                        ((Observer<T>) o[1]).onChanged(value);
                    }
                }
            });
        }
    }
}
