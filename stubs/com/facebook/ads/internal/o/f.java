// Stand-in for the Audience Network SDK's event subscriber: it is called with each published event
// of its type.
package com.facebook.ads.internal.o;

public abstract class f<E> {

    final Class<E> a;

    protected f(Class<E> eventType) {
        this.a = eventType;
    }

    public abstract void a(E event);
}
