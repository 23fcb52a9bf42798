// Stand-in for MVPArms (not served by any registry): a small key-value store (AppComponent.extras()).
package com.jess.arms.integration.cache;

public interface Cache<K, V> {
    V get(K key);

    V put(K key, V value);

    V remove(K key);

    boolean containsKey(K key);

    int size();
}
