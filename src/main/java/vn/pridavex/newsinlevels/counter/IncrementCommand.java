/*
 * Adds one to a numeric column of an existing Parse object, found by class name and objectId,
 * without fetching the object first. The save runs in the background, and IncrementCallback
 * reports the result to the listener set through CounterCommand.
 */
package vn.pridavex.newsinlevels.counter;

import com.parse.ParseObject;

public class IncrementCommand extends CounterCommand {
    String className;
    String column;
    String objectId;

    public IncrementCommand(String className, String column, String objectId) {
        this.className = className;
        this.column = column;
        this.objectId = objectId;
    }

    @Override
    public void execute() {
        d.a.a_2.b("clazz: %s, column: %s, id: %s", className, column, objectId);
        ParseObject object = new ParseObject(className);
        object.setObjectId(objectId);
        // Parse applies increment on the server at save time, so increments from other clients are
        // added together rather than overwritten.
        object.increment(column);
        object.saveInBackground(new IncrementCallback(this));
    }
}
