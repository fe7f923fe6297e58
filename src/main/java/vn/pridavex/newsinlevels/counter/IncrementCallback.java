/*
 * Reports the result of an IncrementCommand save. On a ParseException it logs the command's class,
 * column and id, then passes the error code and message to onError; otherwise it calls onSuccess.
 * A null listener is skipped in both cases.
 */
package vn.pridavex.newsinlevels.counter;

import com.parse.ParseException;
import com.parse.SaveCallback;

class IncrementCallback implements SaveCallback {
    final IncrementCommand command;

    IncrementCallback(IncrementCommand command) {
        this.command = command;
    }

    @Override
    public void done(ParseException e) {
        if (e != null) {
            d.a.a_2.c("clazz: %s, column: %s, id: %s", command.className, command.column, command.objectId);
            if (command.listener != null) {
                command.listener.onError(e.getCode(), e.getMessage());
            }
        } else if (command.listener != null) {
            command.listener.onSuccess();
        }
    }
}
