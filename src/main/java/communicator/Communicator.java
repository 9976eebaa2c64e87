package communicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Connects the display with the other modules: they reach the registered doers of an interface,
 * and hand over data objects, which go to the processors registered for their class.
 */
public class Communicator {

    private final Map<Class<?>, List<Object>> doers = new HashMap<>();
    private final Map<Class<?>, List<Object>> processors = new HashMap<>();

    public <T> void addDoer(Class<T> type, T doer) {
        doers.computeIfAbsent(type, key -> new ArrayList<>()).add(doer);
    }

    /**
     * @return Doers registered for the interface, in order of registration.
     */
    public <T> List<T> getDoers(Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Object doer : doers.getOrDefault(type, List.of())) {
            result.add(type.cast(doer));
        }
        return result;
    }

    /**
     * Registers a processor for data of the given class. It must have a public method named
     * "process" followed by the simple name of the class, taking that class.
     */
    public void addProcessor(Class<?> dtoClass, Object processor) {
        processors.computeIfAbsent(dtoClass, key -> new ArrayList<>()).add(processor);
    }

    /**
     * Hands the data object to every processor registered for its class.
     */
    public void process(Object dto) {
        Class<?> dtoClass = dto.getClass();
        for (Object processor : processors.getOrDefault(dtoClass, List.of())) {
            try {
                processor.getClass().getMethod("process" + dtoClass.getSimpleName(), dtoClass)
                        .invoke(processor, dto);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
