/*
 * Base for counter commands: it holds an optional listener, and setListener returns the command so
 * a call such as setListener(l).execute() can be chained.
 */
package vn.pridavex.newsinlevels.counter;

public abstract class CounterCommand {
    protected CommandListener listener;

    public CounterCommand setListener(CommandListener listener) {
        this.listener = listener;
        return this;
    }

    public abstract void execute();
}
