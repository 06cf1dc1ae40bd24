/*
 * Collects validation results: require clears the valid flag on a failed check, and
 * requireWithMessage also appends its message to a comma-separated error string.
 */
package app.net.request;

import java.io.Serializable;

public class ErrorCollector implements Serializable {

    public boolean valid = true;
    public String errors = "";

    public ErrorCollector() {
    }

    public void append(String message) {
        // A comma goes only between entries, so appending "a" and then "b" yields "a,b".
        if (!errors.equals("")) {
            errors += "," + message;
        } else {
            errors = message;
        }
    }

    public void require(boolean required) {
        if (!required) {
            valid = false;
        }
    }

    public void requireWithMessage(boolean required, String message) {
        if (!required) {
            require(false);
            append(message);
        }
    }
}
