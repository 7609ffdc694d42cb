package resources;

import br.com.jalrelix.aluguel.R;

/** Resource ids of the filter and location search that the code reads through this holder. */
public final class AppResources {
  public static final int ic_autocomplete_account = R.drawable.ic_autocomplete_account;

  public static final int ic_autocomplete_condo = R.drawable.ic_autocomplete_condo;

  public static final int ic_autocomplete_location = R.drawable.ic_autocomplete_location;

  public static final int ic_close_gray_ = R.drawable.ic_close_gray_;
}
