// Stand-in for the Audience Network SDK's event bus: a(...) subscribes, b(...) unsubscribes, and
// c(event) calls each subscriber of the event's type.
package com.facebook.ads.internal.o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class e {

    private final Map<Class<?>, List<f>> subscribers = new HashMap<>();

    public void a(f... fs) {
        for (f s : fs) {
            subscribers.computeIfAbsent(s.a, k -> new ArrayList<>()).add(s);
        }
    }

    public void b(f... fs) {
        for (f s : fs) {
            List<f> list = subscribers.get(s.a);
            if (list != null) {
                list.remove(s);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void c(Object event) {
        List<f> list = subscribers.get(event.getClass());
        if (list != null) {
            for (f s : new ArrayList<>(list)) {
                s.a(event);
            }
        }
    }
}
