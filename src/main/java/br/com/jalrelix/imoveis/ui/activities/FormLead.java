/*
 * Screen where a user sends a contact request about a listing, either as a regular lead or through
 * WhatsApp. onCreate creates the view model, attaches observers to its lead-sent, error, loading
 * and screen-state streams and to the consent runner's streams, and reads the listing and lead
 * options from the intent extras. It then prefills name, email, DDD and phone from the logged-in
 * user and saved preferences. submitLead validates the fields, wraps a LeadParams in a
 * SendLeadAction for the consent runner, and saves the contact data for next time. openWhatsApp
 * builds a message and opens a WhatsApp chat with the listing's number.
 */
package br.com.jalrelix.imoveis.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import br.com.jalrelix.aluguel.R;
import br.com.jalrelix.imoveis.base.account.common.Route;
import br.com.jalrelix.imoveis.commons.entity.ListingInfo;
import br.com.jalrelix.imoveis.commons.enums.LeadIntent;
import br.com.jalrelix.imoveis.commons.enums.LeadSubject;
import br.com.jalrelix.imoveis.commons.enums.ScreenSource;
import br.com.jalrelix.imoveis.domain.LeadUser;
import br.com.jalrelix.imoveis.domain.Telefone;
import br.com.jalrelix.imoveis.lgpd.LGPDActionRunner;
import br.com.jalrelix.imoveis.util.DialogUtil;
import br.com.jalrelix.imoveis.util.GlobalUtil;
import br.com.jalrelix.imoveis.util.User;
import br.com.jalrelix.imoveis.util.Util;
import br.com.jalrelix.imoveis.util.events.AnalyticsTracking;
import br.com.jalrelix.imoveis.util.mask.MaskPhone;

import app.inject.KoinInjector;

import java.util.Collection;

import app.databinding.AddressSearchBinding;

import app.filters.FormLeadClickHandler;
import app.filters.FormLeadObserver;
import app.filters.SendLeadAction;

import app.lead.LeadParams;
import app.lead.LeadViewModel;

import kotlin.Lazy;

import storage.SharedPreferencesStore;

import app.viewmodel4.AppViewModelFactory;

import app.logging3.AppLog;


public class FormLead extends ZapActivity {
    public static final int defaultFlag = 0;
    public AddressSearchBinding binding;
    public ListingInfo listingInfo;
    public Button contactButton;
    public ScreenSource screenSource = ScreenSource.NONE;
    /**
     * Each dependency is resolved through Koin only on the first getValue call, so nothing is
     * looked up before onCreate first uses it.
     */
    public Lazy<AnalyticsTracking> analyticsProvider = KoinInjector.lazyInject(AnalyticsTracking.class);
    public Lazy<SharedPreferencesStore> preferencesProvider = KoinInjector.lazyInject(SharedPreferencesStore.class);
    public Lazy<User> userProvider = KoinInjector.lazyInject(User.class);
    public Lazy<AppViewModelFactory> viewModelFactoryProvider =
            KoinInjector.lazyInject(AppViewModelFactory.class);
    public Lazy<LGPDActionRunner> lgpdRunnerProvider = KoinInjector.lazyInject(LGPDActionRunner.class);
    public LeadIntent leadIntent = LeadIntent.DEFAULT;
    /**
     * Stays null unless the intent carries a subject. Only FULL_ADDRESS_ON_MAP changes behaviour
     * in this class.
     */
    public LeadSubject leadSubject = null;
    public LeadViewModel viewModel;

     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.activity_form_lead,null,false);
        setContentView(binding.getRoot());

        AppLog.forest.info("FormLead:onCreate");

        viewModel = viewModelFactoryProvider.getValue().create(LeadViewModel.class);

        // Each observer receives this activity and a distinct index, one per observed stream,
        // numbered 0 to 5.
        viewModel.leadSentEvent.observe(this, new FormLeadObserver(this,0));
        viewModel.errorEvent.observe(this, new FormLeadObserver(this,1));
        viewModel.loading.observe(this, new FormLeadObserver(this,2));
        viewModel.screenState.observe(this, new FormLeadObserver(this,3));
        lgpdRunnerProvider.getValue().userConsentRequestedEvent.observe(this, new FormLeadObserver(this,4));
        lgpdRunnerProvider.getValue().userConsentStatus.observe(this, new FormLeadObserver(this,5));
        lgpdRunnerProvider.getValue().loadUserConsented();

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // getSerializable returns null when the key is absent. So extras that lack
            // screenSource replace the NONE default with null.
            screenSource = (ScreenSource)extras.getSerializable("screenSource");
            listingInfo = (ListingInfo) extras.getParcelable("FORM_LEAD_LISTING_INFO_KEY");
            // The containsKey guards keep the DEFAULT intent and the null subject when the caller
            // does not send these flags.
            if (extras.containsKey("FORM_LEAD_INTENT_FLAG")) {
                leadIntent = (LeadIntent) extras.getSerializable("FORM_LEAD_INTENT_FLAG");
            }
            if (extras.containsKey("FORM_LEAD_SUBJECT_FLAG")) {
                leadSubject = (LeadSubject) extras.getSerializable("FORM_LEAD_SUBJECT_FLAG");
            }
        }

        contactButton = findViewById(R.id.btn_contact);

        // Only WHATSAPP and DEFAULT set a label. Any other intent value keeps the button text from
        // the layout.
        switch (leadIntent) {

            case WHATSAPP:
                contactButton.setText(R.string.start_whatsapp);
                break;

            case DEFAULT:
                contactButton.setText(R.string.start_email);
                break;
        }

        AppLog.forest.info("FormLead:setUpListeners");
        binding.titleText.setOnClickListener(new FormLeadClickHandler(this,0));
        binding.iconImage.setOnClickListener(new FormLeadClickHandler(this,1));
        binding.searchButton.setOnClickListener(new FormLeadClickHandler(this,2));
        binding.backButton.setOnClickListener(new FormLeadClickHandler(this,3));

        binding.quinaryInput.addTextChangedListener(MaskPhone.insert(binding.quinaryInput));

        // A logged-in user's account email takes priority over the email saved by an earlier
        // submitLead.
        binding.secondaryInput.setText(userProvider.getValue().isLogged() ? userProvider.getValue().getEmail() : preferencesProvider.getValue().preferences.getString("Email", null));
        binding.tertiaryInput.setText(preferencesProvider.getValue().preferences.getString("Nome", null));
        String savedDdd = preferencesProvider.getValue().preferences.getString("DDD", "");
        // The null check makes the field receive an empty text rather than null.
        binding.primaryInput.setText(savedDdd != null ? savedDdd : "");
        binding.quinaryInput.setText(preferencesProvider.getValue().getPhoneNumber());

        // The onclickLead extra fires the search button's click handler immediately after the
        // fields are prefilled, as if the user had tapped it.
        if (getIntent().getBooleanExtra("onclickLead",false))
             binding.searchButton.callOnClick();

        // For an address request, the message field is prefilled from the listing URL and external
        // id. This means listingInfo must have been passed in the extras for this subject.
        if (leadSubject == LeadSubject.FULL_ADDRESS_ON_MAP) {
            binding.quaternaryInput
                    .setText(getString(R.string.label_lead_address_request_message, listingInfo.getUrl(), listingInfo.getExternalId()));

        }
    }

     public void openWhatsApp() {
         String message;

         // An empty message field uses the template with the listing URL and id. Otherwise the
         // user's text is kept and the URL is appended on its own line.
         if (binding.quaternaryInput.getText().toString().isEmpty()) {
             message = getString(R.string.message_whatsapp, listingInfo.getUrl(), listingInfo.getListingId());
         } else {
             message = new StringBuilder(binding.quaternaryInput.getText().toString() + "\n")
                     .append(listingInfo.getUrl())
                     .toString();
         }

         DialogUtil.dismiss();
         // RESULT_OK is set before WhatsApp opens, so the caller sees success even if the chat is
         // never sent.
         setResult(Activity.RESULT_OK);

         String phoneNumber = listingInfo.getWhatsappNumber();
         Route.Provider provider = Route.Provider.WHATSAPP;
         switch (provider) {
             case WHATSAPP:
                 // The app scheme is used only when WhatsApp's launch intent resolves to no activity
                 boolean useAppScheme = true;
                 PackageManager packageManager = getPackageManager();
                 if (packageManager != null) {
                     Intent launchIntent = packageManager.getLaunchIntentForPackage("com.whatsapp");
                     if (launchIntent != null) {
                         Collection<?> activities = packageManager.queryIntentActivities(launchIntent, 65536);
                         if (activities != null && !activities.isEmpty()) {
                             useAppScheme = false;
                         }
                     } else {
                         useAppScheme = false;
                     }
                 } else {
                     useAppScheme = false;
                 }
                 String encodedMessage = Uri.encode(message);
                 String url = useAppScheme ? "whatsapp://send/?text=" + encodedMessage + "&phone=55" + phoneNumber
                         : "https://api.whatsapp.com/send?phone=+55" + phoneNumber + "&text=" + encodedMessage;
                 Intent intent = new Intent("android.intent.action.VIEW");
                 intent.setData(Uri.parse(url));
                 startActivity(intent);
                 break;

             default:
                 break;
         }
     }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the subscriptions the consent runner holds when the screen is destroyed.
        lgpdRunnerProvider.getValue().disposables.clear();
    }

    public final void submitLead() {
        AppLog.forest.info("FormLead:isValidFields");
        boolean isValid = true;

        // Checks stop at the first failing field (name, then phone, then email), so only that
        // field shows an error and takes focus. A name needs at least 2 characters.
        if (binding.tertiaryInput.getText() == null || binding.tertiaryInput.getText().length() < 2) {
            isValid = false;
            binding.tertiaryInput.setError(getString(R.string.error_validation_name));
            binding.tertiaryInput.requestFocus();
        } else if (!TextUtils.isEmpty(binding.quinaryInput.getText())
                && (Util.getNumbers(binding.quinaryInput.getText().toString().trim()).length() < 7
                || Util.getNumbers(binding.quinaryInput.getText().toString().trim()).length() > 9)) {
            // Phone is optional. When it is filled, Util.getNumbers of the trimmed text must be 7
            // to 9 characters long; for example, a result of 6 fails here and 9 passes.
            isValid = false;
            binding.quinaryInput.setError(getString(R.string.error_validation_phone));
            binding.quinaryInput.requestFocus();
        } else if (binding.secondaryInput.getText() == null ||
                (!GlobalUtil.emailValido(binding.secondaryInput.getText().toString()))) {
            // A null email or one rejected by GlobalUtil.emailValido lands here. Unlike phone,
            // email is required.
            isValid = false;
            binding.secondaryInput.setError(getString(R.string.error_validation_email));
            binding.secondaryInput.requestFocus();
        }

        if (isValid) {
            String email = binding.secondaryInput.getText().toString();
            String name = binding.tertiaryInput.getText().toString();
            String ddd = binding.primaryInput.getText().toString();
            String phone = binding.quinaryInput.getText().toString();
            String message = binding.quaternaryInput.getText().toString();

            // An empty message gets a default text. WHATSAPP uses the template with name, email
            // and DDD plus phone; FULL_ADDRESS_ON_MAP uses the address-request text; any other
            // case uses the generic contact text.
            if (binding.quaternaryInput.getText().length() <= 0) {
                if (leadIntent == LeadIntent.WHATSAPP) {
                    message = getString(R.string.message_lead_whatsapp, name, email, ddd + phone);
                } else if (leadSubject == LeadSubject.FULL_ADDRESS_ON_MAP) {
                    message = getString(R.string.label_lead_address_request_message, listingInfo.getUrl(), listingInfo.getExternalId());
                } else {
                    message = getString(R.string.message_send_contact);
                }
            }

            ListingInfo listingInfo = this.listingInfo;
            AppLog.forest.info("FormLead:sendLead");
            LeadUser leadUser = new LeadUser();
            leadUser.setEmail(email);
            leadUser.setNome(name);
            leadUser.setTelefone(new Telefone(ddd, phone));
            leadUser.setReceberOfertas(true);
            leadUser.setMessage(message);

            analyticsProvider.getValue().userVisitPropertyContactedClicked();

            // The full phone is the DDD and the number joined together; for example, "11" and
            // "999998888" give "11999998888".
            LeadParams leadParams = new LeadParams(listingInfo, message, ddd + phone, name, email, true,
                    screenSource, leadUser, null);
            // The send is wrapped in a SendLeadAction and handed to the consent runner rather than
            // started here.
            lgpdRunnerProvider.getValue().runIfUserConsented(new SendLeadAction(this,leadParams,listingInfo));

            // Contact data is saved right after the hand-off, whatever the consent outcome. DDD
            // and phone are written only when non-empty, so clearing them keeps the previously
            // saved values.
            SharedPreferences.Editor editor = preferencesProvider.getValue().preferences.edit();
            editor.putString("Nome", name);
            editor.putString("Email", email);
            if (!TextUtils.isEmpty(ddd)) {
                editor.putString("DDD", ddd);
            }
            if (!TextUtils.isEmpty(phone)) {
                editor.putString("Telefone", phone);
            }
            editor.apply();
        }
    }
}
