/*
 * Stands in for Firebase A/B Testing's exception (com.google.firebase:firebase-abt), which no registry here
 * serves. Only the members the app calls, under the SDK's names.
 */
package com.google.firebase.abt;

public class AbtException extends Exception {
}
