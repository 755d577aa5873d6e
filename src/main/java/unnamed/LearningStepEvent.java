package unnamed;

/** The step reached in the time learning dialog. */
public class LearningStepEvent {

    public final Step step;

    public LearningStepEvent(Step step) {
        this.step = step;
    }

    /** Steps of the time learning dialog. */
    public enum Step {
        INIT, FIRST_STEP, SECOND_STEP, THIRD_STEP
    }
}
