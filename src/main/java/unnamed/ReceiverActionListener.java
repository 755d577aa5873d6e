package unnamed;

/** Actions of a receiver row: value change, energy data, drag start and program. */
public interface ReceiverActionListener {

    void onValueChanged(int value);

    void onEnergyRequested();

    void onDragStarted();

    void onProgramRequested();
}
