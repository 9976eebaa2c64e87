/*
 * Checks that the communicator routes a data object by its exact class: a String reaches only the
 * processor registered for String, through the method named process plus the simple class name.
 */
package communicator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CommunicatorTest {

    /**
     * Public so that getMethod, which finds public methods only, can see processString.
     */
    public static class Recorder {

        final List<Object> received = new ArrayList<>();

        public void processString(String dto) {
            received.add(dto);
        }
    }

    @Test
    void handsDataOnlyToProcessorsOfItsClass() {
        Communicator communicator = new Communicator();
        Recorder strings = new Recorder();
        Recorder integers = new Recorder();
        communicator.addProcessor(String.class, strings);
        communicator.addProcessor(Integer.class, integers);

        communicator.process("spectrum");

        assertEquals(List.of("spectrum"), strings.received);
        assertEquals(List.of(), integers.received);
    }
}
