package filter.viewmodel

import filters.FilterDescriptor

// Orders descriptors by their rule name; descriptors without a rule or name come first.
internal class FilterRuleNameComparator: Comparator<FilterDescriptor> {
    override fun compare(o1: FilterDescriptor, o2: FilterDescriptor): Int {
        // Two null names compare equal, so the sort keeps their relative order.
        return compareValues(o1.filterRule?.name, o2.filterRule?.name)
    }
}
