package control;

/** Controls the work of a processor. */
public final class Controller {
    public final Processor processor;

    /**
     * Keeps the given processor, so stops act on its running map.
     */
    public Controller(Processor processor) {
        this.processor = processor;
    }
}
