/*
 * Stores factory definitions keyed by a mapping string, plus sets of single-instance factories and
 * scope ids. registerFactory reports a mapping that is already taken unless override is set, and
 * then stores the factory under that mapping.
 */
package app.di3

import errors.reportDuplicate
import factory.Factory
import org.koin.core.instance.SingleInstanceFactory
import scope.ScopeId

class DefinitionRegistry(val createdAtStart: Boolean = false) {
    var singleInstances = HashSet<SingleInstanceFactory<*>>()
    val factories: HashMap<String, Factory<*>> = HashMap()
    val scopes = HashSet<ScopeId>()

    fun registerFactory(mapping: String, factory: Factory<*>, override: Boolean = false) {
        if (!override && factories.containsKey(mapping)) reportDuplicate(factory, mapping)
        factories.put(mapping, factory)
    }
}
