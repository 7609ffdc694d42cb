package settings;

import map.Result;
import app.viewmodel5.SingleEvent;

/**
 * Event that contains a Result.
 */
public class ConfigPreference extends SingleEvent<Result> {

}
