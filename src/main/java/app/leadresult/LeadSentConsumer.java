package app.leadresult;

import app.lead.LeadParams;
import app.lead.LeadViewModel;

import br.com.jalrelix.imoveis.commons.enums.LeadIntent;
import br.com.jalrelix.imoveis.commons.enums.LeadSubject;
import br.com.jalrelix.imoveis.mvvmlive.lead.FormLeadViewModelErrorHandler;
import br.com.jalrelix.imoveis.npv.analytics.enums.LeadTypeOption;
import br.com.jalrelix.imoveis.npv.analytics.ext.LeadClickedExtKt;
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig;

import com.jalderex.core.domain.entity.filters.FilterParams;

/**
 * Takes the id of a sent form lead: tracks the lead click with that id, records the lead and tells
 * the push providers, then fires leadSentEvent. (passwordchange.ErrorStateConsumer's case 4 is the
 * same step.)
 */
public final class LeadSentConsumer implements io.reactivex.functions.Consumer {
    public final LeadViewModel viewModel;
    public final LeadParams leadParams;
    public final LeadIntent leadIntent;
    public final LeadSubject leadSubject;

    public LeadSentConsumer(LeadViewModel viewModel, LeadParams leadParams, LeadIntent leadIntent, LeadSubject leadSubject) {
        this.viewModel = viewModel;
        this.leadParams = leadParams;
        this.leadIntent = leadIntent;
        this.leadSubject = leadSubject;
    }

    @Override
    public final void accept(Object o) {
        String leadId = (String) o;
        boolean filterRefactorEnabled = viewModel.remoteConfig.getConfig().isEnabled(RemoteConfig.Key.FILTER_REFACTOR_ENABLED);
        // Only the analytics event gets the copy carrying the lead id.
        LeadParams sent = new LeadParams(leadParams.getListingInfo(), leadParams.getMessage(), leadParams.getPhone(),
                leadParams.getName(), leadParams.getEmail(), leadParams.getMoreInfoOptin(), leadParams.getScreenSource(),
                leadParams.getLeadUser(), leadId);
        LeadTypeOption leadTypeOption = leadIntent == LeadIntent.WHATSAPP ? LeadTypeOption.WHATSAPP : LeadTypeOption.EMAIL;
        FilterParams filterParams = viewModel.loadFilterParamsInteractor.execute();
        LeadClickedExtKt.sendLeadClicked(viewModel.analytics, filterRefactorEnabled, sent, leadParams.getScreenSource(),
                leadTypeOption, leadSubject, filterParams == null ? null : filterParams.getBusinessType(),
                FormLeadViewModelErrorHandler.INSTANCE);
        viewModel.leadTracker.trackLead(leadParams.getListingInfo().getListingId(), leadParams.getLeadUser());
        viewModel.notificationProviders.notifyLeadSent(leadParams.getListingInfo());
        // Fired last; the payload is null, but setValue still notifies the observers.
        viewModel.leadSentEvent.setValue(null);
    }
}
