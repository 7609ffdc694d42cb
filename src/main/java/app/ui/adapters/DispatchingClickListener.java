/*
 * Routes click events from many screens through one View.OnClickListener. Each constructor stores
 * a fixed id plus two captured objects. onClick switches on that id, casts the two objects back to
 * the types that constructor took, and runs that screen's action. The actions cover property taps,
 * password recovery and reset, sign-up, favorites, the gallery contact form, amenity filter edits,
 * autocomplete removal and unit-type selection. The three final fields are the only state, set
 * once per instance, so one listener object always runs the same action.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.adapter.MapAdapter;
import br.com.jalrelix.imoveis.base.account.ui.password.recovery.recovery.PasswordRecoveryFragment;
import br.com.jalrelix.imoveis.base.account.ui.password.reset.reset.PasswordResetFragment;
import br.com.jalrelix.imoveis.base.account.ui.register.email.RegisterFragment;
import br.com.jalrelix.imoveis.base.account.ui.register.facebook.email.RegisterFacebookEmailFragment;
import br.com.jalrelix.imoveis.base.account.ui.temporary.TemporaryPasswordFragment;
import br.com.jalrelix.imoveis.commons.entity.ListingInfo;
import br.com.jalrelix.imoveis.commons.enums.ScreenSource;
import br.com.jalrelix.imoveis.domain.ImovelBase;
import br.com.jalrelix.imoveis.mvvmlive.pdp.ContactLeadItem;
import br.com.jalrelix.imoveis.mvvmlive.similarProperties.SimilarPropertiesFragment;
import br.com.jalrelix.imoveis.ui.activities.FormLead;
import br.com.jalrelix.imoveis.ui.activities.GalleryFullScreen;
import br.com.jalrelix.imoveis.util.User;
import br.com.jalrelix.imoveis.util.events.AnalyticsTracking;

import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;
import com.jalderex.core.domain.entity.social.SocialProfile;
import com.jalderex.filter.amenities.list.AmenitiesSearchAdapter;
import com.jalderex.filter.amenities.list.DeleteQueryItemLambda;
import com.jalderex.filter.amenities.list.ShowSnackBarLambda;
import com.jalderex.filter.amenities.list.AmenityListItem;
import com.jalderex.filter.amenities.list.view.adapters.AmenityItem;
import com.jalderex.filter.amenities.list.view.viewHolders.AmenitiesEmptyViewHolder;
import com.jalderex.filter.amenities.selector.view.AmenitiesSelectorFragment;
import com.jalderex.filter.amenities.selector.view.FilterCard;
import com.jalderex.filter.autocomplete.view.item.AutoCompleteItemView;
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem;
import com.jalderex.filter.unittype.domain.UnitTypeItem;
import com.jalderex.filter.unittype.view.dialog.UnitTypeSelectorDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.social.login.RegisterViewModel;

import app.listeners.ImovelObservable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;


import app.ui.binding.ConstraintInputBinding;
import br.com.jalrelix.imoveis.base.account.databinding.FragmentRegisterBinding;
import app.ui.binding.ScrollInputFormBinding;
import br.com.jalrelix.imoveis.base.account.databinding.FragmentTemporaryPasswordBinding;

import app.account.ResetPasswordViewModel;
import app.navigation.RegisterFacebookEmailViewModel;
import app.viewmodel5.PhotoGallery;
import app.ui.binding.ConstraintEmailBinding;
import app.util.FavoriteService;
import app.listeners.ContactItem;
import app.ui.holder.ItemViewHolder;
import app.amenities.ui.CallbackClickListener;
import filter.unittype.ui.UnitTypeAdapter;
import unittype.UnitTypeSelectionViewModel;
import app.util3.FragmentHelper;
import app.password.PasswordResetArgs;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchingClickListener implements View.OnClickListener {

    // Selects which of the click actions below runs
    public final int id;
    /**
     * The object a case acts on, such as a fragment, adapter, holder or callback. The next field
     * is the second captured value. Both are cast back in onClick to the types the matching
     * constructor took, so any other pairing would throw ClassCastException.
     */
    public final Object receiver;
    public final Object argument;

    @Override
    public final void onClick(View view) {
        // Cases 0 to 15 each match one constructor's id; the constructor that sets 16 has no case
        // of its own and lands in default, as would any other id.
        switch (id) {
            case 0:
            {
                    MapAdapter adapter = (MapAdapter) receiver;
                    ImovelBase $property = (ImovelBase) argument;
                    // Kotlin's Intrinsics checks throw NullPointerException on a null value, so
                    // most cases stop here before acting if a captured object is null.
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter($property, "$property");
                    adapter.getOnItemClick().invoke($property);
                    return;
                 }
            case 1:
            {
                    PropertyClickListener listener = (PropertyClickListener) receiver;
                    SimilarPropertiesAdapter.SimilarPropertyViewHolder holder = (SimilarPropertiesAdapter.SimilarPropertyViewHolder) argument;
                    int stable = SimilarPropertiesAdapter.SimilarPropertyViewHolder.$stable;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    // A null listener makes the click a no-op; the holder is still null-checked
                    // first.
                    if (listener != null) {
                        // The bound listing may be absent, in which case onPropertyClick receives
                        // null rather than a property.
                        ImovelObservable imovelObservable = holder.getBinding().mListing;
                        listener.onPropertyClick(imovelObservable == null ? null : imovelObservable.imovel);
                    }
                    return;
                 }
            case 2:
            {
                    PasswordRecoveryFragment fragment = (PasswordRecoveryFragment) receiver;
                    ConstraintInputBinding binding = (ConstraintInputBinding) argument;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    // The keyboard is hidden before the request so it does not cover whatever the
                    // view model shows next; the email text is trimmed before it is sent.
                    FragmentHelper.INSTANCE.hideKeyboard(fragment);
                    fragment.getViewModel().resetPassword(FragmentHelper.INSTANCE.getText(binding.editText1).trim());
                    return;
                 }
            case 3:
            {
                    PasswordResetFragment fragment = (PasswordResetFragment) receiver;
                    ConstraintEmailBinding binding = (ConstraintEmailBinding) argument;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    FragmentHelper.INSTANCE.hideKeyboard(fragment);
                    // The second input goes first, then the first input, then the token read from
                    // the fragment's arguments; requireArguments throws IllegalStateException if
                    // the fragment has no arguments bundle.
                    fragment.getViewModel().change(FragmentHelper.INSTANCE.getText(binding.editText2).trim(), FragmentHelper.INSTANCE.getText(binding.editText1).trim(), PasswordResetArgs.fromBundle(fragment.requireArguments()).getToken());
                    return;
                 }
            case 4:
            {
                    RegisterFragment fragment = (RegisterFragment) receiver;
                    FragmentRegisterBinding $this_run = (FragmentRegisterBinding) argument;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter($this_run, "$this_run");
                    // The clicked view's activated state gates sign-up; while it is not activated,
                    // only the terms-and-policy warning is shown and nothing is submitted.
                    if (view.isActivated()) {
                        FragmentHelper.INSTANCE.hideKeyboard(fragment);
                        // Old errors on all three inputs are cleared before signUp so that only
                        // results from this attempt remain shown.
                        $this_run.inputName.setError(null);
                        $this_run.inputEmail.setError(null);
                        $this_run.inputPassword.setError(null);
                        FragmentRegisterBinding binding = fragment.getBinding();
                        RegisterViewModel viewModel = fragment.getViewModel();
                        viewModel.signUp(FragmentHelper.INSTANCE.getText(binding.editName).trim(), FragmentHelper.INSTANCE.getText(binding.editEmail).trim(), FragmentHelper.INSTANCE.getText(binding.editPassword).trim());
                    } else {
                        fragment.showTermsAndPolicyWarning();
                    }
                    return;
                 }
            case 5:
            {
                    RegisterFacebookEmailFragment fragment = (RegisterFacebookEmailFragment) receiver;
                    ScrollInputFormBinding binding = (ScrollInputFormBinding) argument;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    FragmentHelper.INSTANCE.hideKeyboard(fragment);
                    RegisterFacebookEmailViewModel registerFacebookEmailViewModel = fragment.getViewModel();
                    String trimmedText = FragmentHelper.INSTANCE.getText(binding.editEmail).trim();
                    String trimmedText2 = FragmentHelper.INSTANCE.getText(binding.editEmailConfirm).trim();
                    // A socialProfile that was never set raises
                    // UninitializedPropertyAccessException here, after the keyboard is already
                    // hidden but before register is called.
                    SocialProfile socialProfile = fragment.socialProfile;
                    if (socialProfile == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("socialProfile");
                        throw null;
                    }
                    String accessToken = socialProfile.getAccessToken();
                    // A null access token is sent as an empty string, so register always receives
                    // three non-null strings.
                    if (accessToken == null) {
                        accessToken = "";
                    }
                    registerFacebookEmailViewModel.register(trimmedText, trimmedText2, accessToken);
                    return;
                 }
            case 6:
            {
                    TemporaryPasswordFragment fragment = (TemporaryPasswordFragment) receiver;
                    FragmentTemporaryPasswordBinding binding = (FragmentTemporaryPasswordBinding) argument;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    // Unlike the other forms, this text is read from buttonText and passed on
                    // without trimming.
                    fragment.getDependency().resetPassword(binding.buttonText.getText().toString());
                    return;
                 }
            case 7:
            {
                    PhotoGallery.GalleryCallback callback = (PhotoGallery.GalleryCallback) receiver;
                    ImovelBase $imovelBase = (ImovelBase) argument;
                    int stable = PhotoGallery.GalleryCallback.$stable;
                    Intrinsics.checkNotNullParameter(callback, "this$0");
                    Intrinsics.checkNotNullParameter($imovelBase, "$imovelBase");
                    // The property is forwarded unchanged to the gallery callback's listener.
                    callback.listener.onPhotoClick($imovelBase);
                    return;
                 }
            case 8:
            {
                    ContactItem contactItem = (ContactItem) receiver;
                    Function0 closeAction = (Function0) argument;
                    Intrinsics.checkNotNullParameter(contactItem, "$contactItem");
                    Intrinsics.checkNotNullParameter(closeAction, "$closeAction");
                    // The contact item's own action runs first, then closeAction, so the close
                    // happens even though the action ran just before it.
                    contactItem.getAction().invoke();
                    closeAction.invoke();
                    return;
                 }
            case 9:
            {
                    SimilarPropertiesFragment fragment = (SimilarPropertiesFragment) receiver;
                    View view2 = (View) argument;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(view2, "$view");
                    // Only logged-in users can toggle a favorite; anyone else is sent to the login
                    // route.
                    if (fragment.getUser().isLogged()) {
                        ImovelBase property = fragment.getImovelBase();
                        // With no property loaded, the click does nothing: no icon change, no
                        // tracking.
                        if (property == null) {
                            return;
                        }
                        // The local flag is flipped first, then the heart icon is swapped, then
                        // tracking runs, then the view model is told. For example, a favorited
                        // property turns false and shows ic_favorite. The icon is left as is if
                        // the view has no imv_favorite or the fragment has no context.
                        if (property.isFavorite()) {
                            property.setFavorite(false);
                            ImageView imageView = (ImageView) view2.findViewById(R.id.imv_favorite);
                            if (imageView != null) {
                                Context context = fragment.getContext();
                                imageView.setImageDrawable(context == null ? null : ContextCompat.getDrawable(context, R.drawable.ic_favorite));
                            }
                            // Tracking gets false for a removal and true for an add, with the
                            // listing id, transaction type and the fixed "posLead" label.
                            FavoriteService.trackFavorite(fragment.getContactTracker(), false, property.getListingId(), property.getTransactionType(), "posLead");
                            // Removing and adding both hand the whole property to the view model.
                            fragment.getViewModel().deleteFavorite(property);
                        } else {
                            property.setFavorite(true);
                            ImageView imageView2 = (ImageView) view2.findViewById(R.id.imv_favorite);
                            if (imageView2 != null) {
                                Context context2 = fragment.getContext();
                                imageView2.setImageDrawable(context2 != null ? ContextCompat.getDrawable(context2, R.drawable.ic_favorite_filled) : null);
                            }
                            FavoriteService.trackFavorite(fragment.getContactTracker(), true, property.getListingId(), property.getTransactionType(), "posLead");
                            fragment.getViewModel().addFavorite(property);
                        }
                    } else {
                        // Builds an ACTION_VIEW intent on the URI from the route_login string;
                        // with no attached context, the click is ignored.
                        Context context3 = fragment.getContext();
                        if (context3 != null) {
                            String string = context3.getString(R.string.route_login);
                            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.route_login)");
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(string));
                            intent.setAction("android.intent.action.VIEW");
                            context3.startActivity(intent);
                        }
                    }
                    return;
                 }
            case 10:
            {
                    GalleryFullScreen activity = (GalleryFullScreen) receiver;
                    ListingInfo $it = (ListingInfo) argument;
                    int stable = GalleryFullScreen.$stable;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter($it, "$it");
                    // The contact button tap is tracked with the activity's screen source before
                    // the form opens, while the form itself is given GALLERY_PAGE as its source.
                    activity.getAnalyticsTracking().buttonContactAdvertiser(activity.getScreenSource());
                    Intent intent = new Intent(activity, FormLead.class);
                    intent.putExtra("FORM_LEAD_LISTING_INFO_KEY", $it);
                    intent.putExtra("screenSource", ScreenSource.GALLERY_PAGE);
                    intent.putExtra("CONTACT_INDEX_KEY", activity.getContactIndex());
                    // The result of FormLead comes back to this activity's onActivityResult under
                    // request code 27.
                    activity.startActivityForResult(intent, 27);
                    return;
                 }
            case 11:
            {
                    AmenitiesSearchAdapter.QueryViewHolder holder = (AmenitiesSearchAdapter.QueryViewHolder) receiver;
                    AmenityItem $item = (AmenityItem) argument;
                    // The holder is inner to the adapter that bound it
                    AmenitiesSearchAdapter adapter = (AmenitiesSearchAdapter) holder.getBindingAdapter();
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter($item, "$item");
                    // Only items of type QUERY are kept from the full list; headers and other rows
                    // are skipped.
                    List list = adapter.items;
                    ArrayList queries = new ArrayList();
                    for (Object element : list) {
                        AmenityListItem it = (AmenityListItem) element;
                        if (it.getType() == AmenityListItem.AmenityItemType.QUERY) {
                            queries.add(element);
                        }
                    }
                    // Then only query rows whose item name equals the clicked item's name are
                    // kept; a row whose item is null compares as null and never matches.
                    ArrayList matching = new ArrayList();
                    for (Object element2 : queries) {
                        AmenityListItem it2 = (AmenityListItem) element2;
                        AmenityItem item = it2.getItem();
                        if (Intrinsics.areEqual(item == null ? null : item.getName(), $item.getName())) {
                            matching.add(element2);
                        }
                    }
                    // The last matching row is chosen. For example, in [header, pool, gym, pool],
                    // the pool row at index 3 is picked. CollectionsKt.last throws
                    // NoSuchElementException if no query row has that name, so the clicked item
                    // must have a matching row.
                    AmenityListItem lastQuery = (AmenityListItem) CollectionsKt.last(matching);
                    // The index is read before removal so that notifyItemRemoved gets the row's
                    // old position.
                    int index = adapter.items.indexOf(lastQuery);
                    // The item is dropped from the selected list, from the id-keyed map, from the
                    // visible rows and from every matching entry in originalItems, so a later
                    // filter cannot bring it back.
                    adapter.selectedItems.remove($item);
                    adapter.selectedItemsMap.remove($item.getId());
                    adapter.items.remove(lastQuery);
                    CollectionsKt.removeAll(adapter.originalItems, new DeleteQueryItemLambda($item));
                    adapter.notifyItemRemoved(index);
                    // After the row is gone, the query header is removed through
                    // removeQueryHeader.
                    adapter.removeQueryHeader();
                    AmenitiesSearchAdapter amenitiesSearchAdapter = adapter;
                    // The count reported is the size of the id-keyed map after removal, e.g. 3
                    // selected items become 2.
                    amenitiesSearchAdapter.getOnCountChanged().invoke(Integer.valueOf(amenitiesSearchAdapter.selectedItemsMap.size()));
                    View view3 = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                    String string2 = view3.getContext().getString(R.string.filter_snackbar_remove_message);
                    Intrinsics.checkNotNullExpressionValue(string2, "view.context.getString(R\u2026_snackbar_remove_message)");
                    String string3 = view3.getContext().getString(R.string.filter_undo);
                    Intrinsics.checkNotNullExpressionValue(string3, "view.context.getString(R.string.filter_undo)");
                    ShowSnackBarLambda undoAction = new ShowSnackBarLambda(adapter, $item, view3);
                    // Snackbar duration 0 is Snackbar.LENGTH_LONG; the undo action captures the
                    // adapter, the item and this view so the removal can be reversed.
                    Snackbar snackbar = Snackbar.make(view3, string2, 0);
                    snackbar.setAction(string3, new CallbackClickListener(undoAction, 8));
                    snackbar.show();
                    return;
                 }
            case 12:
            {
                    AmenitiesEmptyViewHolder holder = (AmenitiesEmptyViewHolder) receiver;
                    String lastQuery = (String) argument;
                    int viewType2 = AmenitiesEmptyViewHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(lastQuery, "$lastQuery");
                    // The holder's query callback receives the captured last query string as it
                    // was when the listener was built.
                    holder.getOnQueryClick().invoke(lastQuery);
                    return;
                 }
            case 13:
            {
                    AmenitiesSelectorFragment fragment = (AmenitiesSelectorFragment) receiver;
                    Chip chip = (Chip) argument;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(chip, "$this_apply");
                    // Up to the first four selected values are kept, in map order. For example,
                    // with 6 selected, items 1 to 4 stay and the last 2 are restored. With 4 or
                    // fewer, nothing is restored.
                    List firstItems = CollectionsKt.take(fragment.getSelectedAmenities().values(), Math.min(fragment.getSelectedAmenities().size(), 4));
                    // takeLast with size minus kept count yields exactly the values after the
                    // first four; restoreItem is called on each one.
                    Iterable remainingItems = CollectionsKt.takeLast(CollectionsKt.toList(fragment.getSelectedAmenities().values()), fragment.getSelectedAmenities().size() - firstItems.size());
                    ArrayList removed = new ArrayList(CollectionsKt.collectionSizeOrDefault(remainingItems, 10));
                    for (Object item2 : remainingItems) {
                        fragment.restoreItem((AmenityItem) item2);
                        removed.add(kotlin.Unit.INSTANCE);
                    }
                    // The selection is cleared and then replaced with a new map rebuilt from the
                    // kept items. The LinkedHashMap keeps their original order, and its capacity
                    // is never below 16.
                    fragment.getSelectedAmenities().clear();
                    // The kept items go back into the selection, keyed by id
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(firstItems, 10));
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    Map keptItems = new LinkedHashMap(initialCapacity);
                    Iterator iterator = firstItems.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        keptItems.put(((AmenityItem) element).getId(), element);
                    }
                    fragment.setSelectedAmenities(MapsKt.toMutableMap(keptItems));
                    // The chip is removed from the selected-amenities container only when that
                    // container exists; a null card likewise skips the refresh.
                    ViewGroup container = fragment.getResourceProvider().getCgSelectedAmenities();
                    if (container != null) {
                        container.removeView(chip);
                    }
                    FilterCard filterCard = fragment.getCard();
                    if (filterCard != null) {
                        filterCard.refreshContainer();
                    }
                    // The summary is updated last, after the selection map and the views already
                    // reflect the trimmed state.
                    fragment.updateSummary();
                    return;
                 }
            case 14:
            {
                    FilterCard card = (FilterCard) receiver;
                    Function0 $listener = (Function0) argument;
                    int initialHeight = FilterCard.INITIAL_FLAG;
                    Intrinsics.checkNotNullParameter(card, "this$0");
                    Intrinsics.checkNotNullParameter($listener, "$listener");
                    // Visibility 8 is View.GONE, so the retry view is hidden and takes no space
                    // before the retry listener runs.
                    card.getRetryView().setVisibility(8);
                    $listener.invoke();
                    return;
                 }
            case 15:
            {
                    ItemViewHolder holder = (ItemViewHolder) receiver;
                    AutoCompleteItemView itemView = (AutoCompleteItemView) argument;
                    Intrinsics.checkNotNullParameter(holder, "$this_with");
                    Intrinsics.checkNotNullParameter(itemView, "this$0");
                    // The remove button is disabled before the callback runs, so further taps on
                    // it do nothing; nothing here re-enables it.
                    holder.getRemoveButton().setEnabled(false);
                    Function1 onRemoveItemClicked = itemView.getOnRemoveItemTouched();
                    // The removal callback is called only when both the callback and the bound
                    // suggestion item are non-null.
                    if (onRemoveItemClicked != null) {
                        SuggestionItem item3 = itemView.getItem();
                        if (item3 != null) {
                            onRemoveItemClicked.invoke(item3);
                        }
                    }
                    return;
                 }
            default:
            {
                    UnitTypeSelectorDialogFragment fragment = (UnitTypeSelectorDialogFragment) receiver;
                    final UnitTypeAdapter $adapter = (UnitTypeAdapter) argument;
                    int defaultFlag = UnitTypeSelectorDialogFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter($adapter, "$adapter");
                    UnitTypeSelectionViewModel viewModel = fragment.getViewModel();
                    List list2 = $adapter.getItems();
                    ArrayList destination2 = new ArrayList();
                    // Collects the adapter's items whose isSelected is true, in adapter order; if
                    // none are selected, an empty list is published.
                    for (Object element2 : list2) {
                        if (((UnitTypeItem) element2).isSelected()) {
                            destination2.add(element2);
                        }
                    }
                    Objects.requireNonNull(viewModel);
                    // Objects.requireNonNull throws on a null view model. setValue updates the
                    // LiveData at once on the main thread, where onClick runs, and this happens
                    // before the dialog is dismissed.
                    viewModel.getSelectedItems().setValue(destination2);
                    fragment.dismiss();
                    return;
                 }
        }
    }

    /**
     * Each constructor pins id to the one case that matches its parameter types and stores both
     * arguments as given.
     */
    public DispatchingClickListener(MapAdapter adapter, ImovelBase property) {
        id = 0;
        receiver = adapter;
        argument = property;
    }

    public DispatchingClickListener(PasswordRecoveryFragment fragment, ConstraintInputBinding binding) {
        id = 2;
        receiver = fragment;
        argument = binding;
    }

    public DispatchingClickListener(PasswordResetFragment fragment, ConstraintEmailBinding binding) {
        id = 3;
        receiver = fragment;
        argument = binding;
    }

    public DispatchingClickListener(RegisterFragment fragment, FragmentRegisterBinding binding) {
        id = 4;
        receiver = fragment;
        argument = binding;
    }

    public DispatchingClickListener(RegisterFacebookEmailFragment fragment, ScrollInputFormBinding binding) {
        id = 5;
        receiver = fragment;
        argument = binding;
    }

    public DispatchingClickListener(TemporaryPasswordFragment fragment, FragmentTemporaryPasswordBinding binding) {
        id = 6;
        receiver = fragment;
        argument = binding;
    }

    public DispatchingClickListener(SimilarPropertiesFragment fragment, View view) {
        id = 9;
        receiver = fragment;
        argument = view;
    }

    public DispatchingClickListener(GalleryFullScreen activity, ListingInfo listingInfo) {
        id = 10;
        receiver = activity;
        argument = listingInfo;
    }

    public DispatchingClickListener(AmenitiesSearchAdapter.QueryViewHolder holder, AmenityItem item) {
        id = 11;
        receiver = holder;
        argument = item;
    }

    public DispatchingClickListener(AmenitiesEmptyViewHolder holder, String lastQuery) {
        id = 12;
        receiver = holder;
        argument = lastQuery;
    }

    public DispatchingClickListener(AmenitiesSelectorFragment fragment, Chip chip) {
        id = 13;
        receiver = fragment;
        argument = chip;
    }

    public DispatchingClickListener(FilterCard card, Function0 listener) {
        id = 14;
        receiver = card;
        argument = listener;
    }

    /**
     * This constructor is the one that sets 16, which is handled by the default branch.
     */
    public DispatchingClickListener(UnitTypeSelectorDialogFragment fragment, UnitTypeAdapter adapter) {
        id = 16;
        receiver = fragment;
        argument = adapter;
    }

    public DispatchingClickListener(ContactItem contactItem, Function0 closeAction) {
        id = 8;
        receiver = contactItem;
        argument = closeAction;
    }

    public DispatchingClickListener(ItemViewHolder holder, AutoCompleteItemView itemView) {
        id = 15;
        receiver = holder;
        argument = itemView;
    }

    public DispatchingClickListener(PropertyClickListener listener, SimilarPropertiesAdapter.SimilarPropertyViewHolder holder) {
        id = 1;
        receiver = listener;
        argument = holder;
    }

    public DispatchingClickListener(PhotoGallery.GalleryCallback callback, ImovelBase imovelBase) {
        id = 7;
        receiver = callback;
        argument = imovelBase;
    }

}
