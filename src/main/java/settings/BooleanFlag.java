package settings;

import app.viewmodel5.SingleEvent;

/**
 * Event that contains a boolean.
 */
public class BooleanFlag extends SingleEvent<Boolean> {

}
