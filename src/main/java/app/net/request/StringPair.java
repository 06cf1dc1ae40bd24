/*
 * Holds one serializable key and value pair of strings, stored as given.
 */
package app.net.request;

import java.io.Serializable;

public class StringPair implements Serializable {

    public String key, value;

    public StringPair(String k, String v) {
        this.key = k;
        this.value = v;
    }
}
