/*
 * Producer side of a task: it owns one TaskImpl, exposes it as a DrainArgument, and forwards
 * result or exception completion to it. The try variants return the TaskImpl's boolean outcome;
 * the Bindable constructor also binds a TaskHolderCallback wrapping this holder.
 */
package unnamed;

public class TaskHolder {
    public final TaskImpl source = new TaskImpl();

    public TaskHolder() {
    }

    public TaskHolder(Bindable locator) {
        locator.bind(new TaskHolderCallback(this));
    }


    public DrainArgument getTask() {
        return this.source;
    }

    public void setException(Exception exception) {
        this.source.setException(exception);
    }

    public void setResult(Object result) {
        this.source.setResult(result);
    }

    public boolean trySetException(Exception exception) {
        return this.source.trySetException(exception);
    }

    public boolean trySetResult(Object result) {
        return this.source.trySetResult(result);
    }
}
