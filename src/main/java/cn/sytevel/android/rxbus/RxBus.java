/*
 * Passes events between parts of the app through one shared subject. postWithCode wraps an object
 * with an int code and pushes it. Each observable from toObservableWithCode passes on only the
 * objects that were posted with its code and match its type. A post reaches only the observers
 * subscribed at that moment; nothing is kept for later subscribers.
 */
package cn.sytevel.android.rxbus;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: events are posted with a code (see RxConstants) and observed by code.
 */
public class RxBus {
    private static volatile RxBus defaultInstance;

    /**
     * toSerialized lets postWithCode be called from several threads at once without breaking the
     * stream's ordering rules.
     */
    private final Subject<Message> bus = PublishSubject.<Message>create().toSerialized();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            // Double-checked locking: because the field is volatile, threads that skip the lock
            // still see the instance that was built inside it.
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void postWithCode(int code, Object o) {
        bus.onNext(new Message(code, o));
    }

    /**
     * The objects posted with code that are of eventType.
     */
    public <T> Observable<T> toObservableWithCode(final int code, final Class<T> eventType) {
        return bus.filter(new Predicate<Message>() {
            @Override
            public boolean test(Message message) {
                // For example, a post of code 3 with a String reaches toObservableWithCode(3,
                // String.class) but not (3, Integer.class) or (4, String.class). A null object
                // never passes isInstance, so it reaches no one, and the cast below cannot fail.
                return message.code == code && eventType.isInstance(message.object);
            }
        }).map(new Function<Message, T>() {
            @Override
            public T apply(Message message) {
                return eventType.cast(message.object);
            }
        });
    }

    private static class Message {
        private final int code;
        private final Object object;

        private Message(int code, Object object) {
            this.code = code;
            this.object = object;
        }
    }
}
