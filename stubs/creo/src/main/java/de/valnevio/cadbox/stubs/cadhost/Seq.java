// Stand-in for Creo's J-Link: the sequence behind its sequence types (index from 0; set at the end appends).
package de.valnevio.cadbox.stubs.cadhost;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Seq<T> {

    private final List<T> items = new CopyOnWriteArrayList<>();

    public T get(int i) {
        return items.get(i);
    }

    public int getarraysize() {
        return items.size();
    }

    public void append(T item) {
        items.add(item);
    }

    public void set(int i, T item) {
        if (i == items.size()) {
            items.add(item);
        } else {
            items.set(i, item);
        }
    }

    public void clear() {
        items.clear();
    }

    public void removerange(int from, int to) {
        items.subList(from, to).clear();
    }
}
