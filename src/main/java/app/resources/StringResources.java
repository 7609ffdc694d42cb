/*
 * Gives three string names fixed, ascending int values, which are copied into callers at compile
 * time.
 */
package app.resources;

public final class StringResources {
  public static final int filter_amenity_counter = 2131820547;

  public static final int filter_selected_items = 2131820548;

  public static final int mtrl_badge_content_description = 2131820550;
}
