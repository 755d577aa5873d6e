/*
 * Forwards each state change to the owner's handler as message 1, with the completion flag as the
 * message object.
 */
package unnamed;

public final class ScanListener implements StateMonitor.StateListener {

    public final ScanController owner;

    public ScanListener(final ScanController owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(final boolean complete) {
        owner.handler.sendMessage(owner.handler.obtainMessage(1, complete));
    }
}
