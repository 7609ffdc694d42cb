/*
 * Consumes Rx results for two view models, chosen by kind. For the consent view model it posts a
 * success or warning LeadState that depends only on the captured flag. For the filter view model
 * it takes a list of FilterRule values and posts the first rule whose unit type is UnitType_NONE
 * as the selected rule. It then filters, groups and flattens the rules into a list of headers and
 * items made of FilterDescriptor values, which it posts to filters.
 */
package app.lgpd;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import com.jalderex.core.domain.entity.filters.FilterRule;
import filter.viewmodel.FilterRuleNameComparator;
import filter.viewmodel.FilterViewModel;
import filters.FilterDescriptor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import consent.LeadState;
import kotlin.collections.CollectionsKt;



public final class FilterRulesConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public FilterRulesConsumer(LgpdConsentViewModel owner, boolean consentGiven) {
        this.kind = 0;
        this.target = owner;
        this.flag = consentGiven;
    }

    public FilterRulesConsumer(FilterViewModel owner, boolean optOut) {
        this.kind = 1;
        this.target = owner;
        this.flag = optOut;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0: {
                LgpdConsentViewModel lgpdConsentViewModel = (LgpdConsentViewModel) this.target;
                boolean consentGiven = this.flag;
                kotlin.Unit unit = (kotlin.Unit) o;
                Intrinsics.checkNotNullParameter(lgpdConsentViewModel, "this$0");
                // The incoming kotlin.Unit is ignored. The outcome comes only from the consent flag
                // captured at construction.
                lgpdConsentViewModel.consentResult.postValue(consentGiven ? LeadState.LGPDLeadStateSuccess.INSTANCE : LeadState.LGPDLeadStateWarning.INSTANCE);
                break;
            }
            default: {
                FilterViewModel filterViewModel = (FilterViewModel) this.target;
                boolean optOut = this.flag;
                List filterRules = (List) o;
                Intrinsics.checkNotNullParameter(filterViewModel, "this$0");
                MutableLiveData<FilterRule> mutableLiveData = filterViewModel.selectedRule;
                Intrinsics.checkNotNullExpressionValue(filterRules, "filterRules");
                // first rule without a unit type, or null
                FilterRule noUnitRule = null;
                // Only the first match is kept; if none matches, null is posted as the selected
                // rule.
                for (Object obj : filterRules) {
                    if (Intrinsics.areEqual(((FilterRule) obj).getUnitType(), "UnitType_NONE")) {
                        noUnitRule = (FilterRule) obj;
                        break;
                    }
                }
                mutableLiveData.postValue(noUnitRule);
                MutableLiveData<List<FilterDescriptor>> mutableLiveData2 = filterViewModel.filters;
                List<FilterRule> list2 = new ArrayList();
                for (Object obj : filterRules) {
                    FilterRule filterRule = (FilterRule) obj;
                    boolean z3 = false;
                    // When optOut is true, only rules whose listing types include DEVELOPMENT are
                    // kept, and rules with null listing types are dropped. When it is false, every
                    // rule is kept.
                    if (optOut) {
                        Intrinsics.checkNotNullParameter(filterRule, "filterRule");
                        List<String> listingTypes = filterRule.getListingTypes();
                        if (listingTypes != null && listingTypes.contains("DEVELOPMENT")) {
                            z3 = true;
                        }
                    } else {
                        z3 = true;
                    }
                    if (z3) {
                        list2.add(filterRule);
                    }
                }
                // LinkedHashMap keeps groups in the order their usage type first appears in the
                // filtered list, so group order follows the input and is not sorted. A null usage
                // type forms its own group.
                Map<String, List<FilterRule>> grouped = new LinkedHashMap<String, List<FilterRule>>();
                for (FilterRule filterRule : list2) {
                    String filterGroup = filterRule.getUsageType();
                    List list = grouped.get(filterGroup);
                    if (list == null) {
                        list = new ArrayList();
                        grouped.put(filterGroup, list);
                    }
                    list.add(filterRule);
                }
                ArrayList arrayList = new ArrayList(grouped.size());
                Iterator it = grouped.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    // Each rule becomes a non-header descriptor with an empty label; the group
                    // size serves as the capacity hint.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) entry.getValue(), 10));
                    for (FilterRule filterRule : (Iterable<FilterRule>) entry.getValue()) {
                        arrayList2.add(new FilterDescriptor("", false, filterRule));
                    }
                    List arrayList3 = CollectionsKt.toMutableList(arrayList2);
                    // Sorting with FilterRuleNameComparator runs before the header is inserted, so
                    // the header never takes part in the sort.
                    if (((ArrayList) arrayList3).size() > 1) {
                        CollectionsKt.sortWith(arrayList3, new FilterRuleNameComparator());
                    }
                    // group header first
                    ((ArrayList) arrayList3).add(0, new FilterDescriptor((String) entry.getKey(), true, null));
                    arrayList.add(arrayList3);
                }
                // Flattening joins the groups in order. For example, rules A and B in group X and
                // C in group Y give [header X, A, B, header Y, C], with A and B in comparator
                // order.
                List flattened = CollectionsKt.flatten(arrayList);
                mutableLiveData2.postValue(flattened);
                break;
            }
        }
    }
}
