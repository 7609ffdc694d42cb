package settings;

import app.viewmodel5.SingleEvent;

/**
 * Event that contains a String.
 */
public class StringPreference extends SingleEvent<String> {

}
