/*
 * Callback with five hooks for load start and finish, retry, dismiss and clear.
 */
package app.map;

public interface MapStateCallback {
    void onCleared();

    void onDismiss();

    void onLoadFinished();

    void onLoadStarted();

    void onRetry();
}
