package unnamed;

/** Results loaded for the logical function editor. */
public class LogicResultsEvent {

    public final Object results;

    public LogicResultsEvent(Object results) {
        this.results = results;
    }

    public Object getResults() {
        return results;
    }
}
