/*
 * Checks that listeners registered from inside a dispatch take effect for later events, in
 * registration order.
 */
package app.chatadapter;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EventBusTest {

    /** Two listeners that join while an event is handed out both hear the next event. */
    @Test
    public void twoListenersJoiningDuringADispatchBothHearTheNextEvent() {
        EventBus bus = new EventBus();
        List<String> heard = new ArrayList<>();
        EventBus.Listener first = (id, args) -> heard.add("first");
        EventBus.Listener second = (id, args) -> heard.add("second");
        bus.register((EventBus.Listener) (id, args) -> {
            bus.register(first, 999);
            bus.register(second, 999);
        }, 1);

        bus.dispatch(1);
        bus.dispatch(999);

        // One entry each: neither listener is lost or called twice, and they run in the order they
        // were registered.
        assertEquals(Arrays.asList("first", "second"), heard);
    }
}
