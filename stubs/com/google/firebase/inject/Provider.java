/*
 * Stands in for Firebase's component injection (com.google.firebase:firebase-components):
 * the provider interface NullProvider implements.
 */
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
