package app.core;

import java.util.Hashtable;

/**
 * A keyed store.
 */
public class Storage extends Hashtable<Object, Object> {
}
