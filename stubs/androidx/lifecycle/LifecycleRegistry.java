// Stand-in for AndroidX Lifecycle runtime (androidx.lifecycle:lifecycle-runtime): a Lifecycle that moves its observers through the states one event at a time.
package androidx.lifecycle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Steps each observer through the states one event at a time, as AndroidX LifecycleRegistry does,
 * with these differences. No method here checks that it runs on the main thread.
 * calculateTargetState looks only at the observer added just before, with no stack of parent
 * states, so an observer added from inside another observer's callback may be moved further than
 * that observer. The passes walk a copy of the map, so observers added during a pass wait for the
 * next round of the sync loop.
 */
public class LifecycleRegistry extends Lifecycle {
    private LinkedHashMap<LifecycleObserver, ObserverWithState> observerMap = new LinkedHashMap<>();
    private State state = State.INITIALIZED;
    private final WeakReference<LifecycleOwner> lifecycleOwner;
    private int addingObserverCounter = 0;
    private boolean handlingEvent = false;
    private boolean newEventOccurred = false;

    public LifecycleRegistry(LifecycleOwner provider) {
        lifecycleOwner = new WeakReference<>(provider);
    }

    public void setCurrentState(State next) {
        moveToState(next);
    }

    public void handleLifecycleEvent(Event event) {
        moveToState(event.getTargetState());
    }

    private void moveToState(State next) {
        if (state == next) {
            return;
        }
        if (state == State.INITIALIZED && next == State.DESTROYED) {
            throw new IllegalStateException("no event down from INITIALIZED");
        }
        state = next;
        if (handlingEvent || addingObserverCounter != 0) {
            newEventOccurred = true;
            return;
        }
        handlingEvent = true;
        sync();
        handlingEvent = false;
        if (state == State.DESTROYED) {
            observerMap = new LinkedHashMap<>();
        }
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        State initialState = state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        ObserverWithState statefulObserver = new ObserverWithState(observer, initialState);
        if (observerMap.containsKey(observer)) {
            return;
        }
        observerMap.put(observer, statefulObserver);
        LifecycleOwner owner = lifecycleOwner.get();
        if (owner == null) {
            return;
        }
        boolean isReentrance = addingObserverCounter != 0 || handlingEvent;
        State targetState = calculateTargetState(observer);
        addingObserverCounter++;
        while (statefulObserver.state.compareTo(targetState) < 0 && observerMap.containsKey(observer)) {
            Event event = Event.upFrom(statefulObserver.state);
            if (event == null) {
                throw new IllegalStateException("no event up from " + statefulObserver.state);
            }
            statefulObserver.dispatchEvent(owner, event);
            targetState = calculateTargetState(observer);
        }
        if (!isReentrance) {
            sync();
        }
        addingObserverCounter--;
    }

    private State calculateTargetState(LifecycleObserver observer) {
        State previous = null;
        for (Map.Entry<LifecycleObserver, ObserverWithState> e : observerMap.entrySet()) {
            if (e.getKey() == observer) {
                break;
            }
            previous = e.getValue().state;
        }
        return previous != null && previous.compareTo(state) < 0 ? previous : state;
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observerMap.remove(observer);
    }

    public int getObserverCount() {
        return observerMap.size();
    }

    private boolean isSynced() {
        if (observerMap.isEmpty()) {
            return true;
        }
        State eldest = null;
        State newest = null;
        for (ObserverWithState o : observerMap.values()) {
            if (eldest == null) {
                eldest = o.state;
            }
            newest = o.state;
        }
        return eldest == newest && state == newest;
    }

    private void sync() {
        LifecycleOwner owner = lifecycleOwner.get();
        // When the owner has been collected, sync returns quietly here, while AndroidX throws
        // IllegalStateException at this point.
        if (owner == null) {
            return;
        }
        while (!isSynced()) {
            newEventOccurred = false;
            State eldest = observerMap.values().iterator().next().state;
            if (state.compareTo(eldest) < 0) {
                backwardPass(owner);
            }
            State newest = null;
            for (ObserverWithState o : observerMap.values()) {
                newest = o.state;
            }
            if (!newEventOccurred && newest != null && state.compareTo(newest) > 0) {
                forwardPass(owner);
            }
        }
        newEventOccurred = false;
    }

    private void forwardPass(LifecycleOwner owner) {
        List<Map.Entry<LifecycleObserver, ObserverWithState>> snapshot = new ArrayList<>(observerMap.entrySet());
        for (Map.Entry<LifecycleObserver, ObserverWithState> entry : snapshot) {
            if (newEventOccurred) {
                return;
            }
            ObserverWithState observer = entry.getValue();
            while (observer.state.compareTo(state) < 0 && !newEventOccurred
                    && observerMap.containsKey(entry.getKey())) {
                Event event = Event.upFrom(observer.state);
                if (event == null) {
                    throw new IllegalStateException("no event up from " + observer.state);
                }
                observer.dispatchEvent(owner, event);
            }
        }
    }

    private void backwardPass(LifecycleOwner owner) {
        List<Map.Entry<LifecycleObserver, ObserverWithState>> snapshot = new ArrayList<>(observerMap.entrySet());
        for (int i = snapshot.size() - 1; i >= 0; i--) {
            if (newEventOccurred) {
                return;
            }
            Map.Entry<LifecycleObserver, ObserverWithState> entry = snapshot.get(i);
            ObserverWithState observer = entry.getValue();
            while (observer.state.compareTo(state) > 0 && !newEventOccurred
                    && observerMap.containsKey(entry.getKey())) {
                Event event = Event.downFrom(observer.state);
                if (event == null) {
                    throw new IllegalStateException("no event down from " + observer.state);
                }
                observer.dispatchEvent(owner, event);
            }
        }
    }

    static class ObserverWithState {
        State state;
        final LifecycleEventObserver lifecycleObserver;

        ObserverWithState(LifecycleObserver observer, State initialState) {
            lifecycleObserver = Lifecycling.lifecycleEventObserver(observer);
            state = initialState;
        }

        void dispatchEvent(LifecycleOwner owner, Event event) {
            State newState = event.getTargetState();
            state = state.compareTo(newState) < 0 ? state : newState;
            lifecycleObserver.onStateChanged(owner, event);
            state = newState;
        }
    }
}
