/*
 * Plain holder with two public mutable fields, an array and a d_2 source, and no behaviour.
 */
package app.model;

import rc.d_2;

public class ValueHolder implements AdSpace {
    public Object[] elements;
    public d_2 source;
}
