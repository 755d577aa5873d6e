/*
 * Interface joining oc0 and FlowTransformer, with getSource returning another FlowTransformer.
 */
package unnamed;

public interface ValueSource extends oc0, FlowTransformer {

    FlowTransformer getSource();
}
