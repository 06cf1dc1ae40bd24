package app.listener;

import app.model.KeyValue;

/**
 * Told which service (name and price) was tapped in a services list.
 */
public interface ServiceSelectListener {
    void onServiceSelected(KeyValue service);
}
