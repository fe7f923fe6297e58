/*
 * Callback pair that receives the outcome of a counter command's asynchronous save.
 */
package vn.pridavex.newsinlevels.counter;

public interface CommandListener {
    public void onSuccess();
    public void onError(int code, String message);
}
