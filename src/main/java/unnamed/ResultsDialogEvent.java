package unnamed;

/** Reports that the results dialog of the logical function editor is done. */
public class ResultsDialogEvent {
}
