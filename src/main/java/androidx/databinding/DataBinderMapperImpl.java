/*
 * Merges the three module mappers below into one through addMapper, so a layout from any of those
 * modules resolves to its binding class. The constructor is package-private, so only classes in
 * this package can create the merged mapper.
 */
package androidx.databinding;

/**
 * Stand-in for generated code: the data-binding compiler of a Gradle build writes this class (as
 * aapt writes R); DataBindingUtil instantiates it. It merges the app's module mappers; each module
 * mapper adds the library mappers it depends on (androidx.databinding.library.baseAdapters, the only
 * one the libraries ship) through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new br.com.jalrelix.imoveis.legacy.DataBinderMapperImpl());
        addMapper(new br.com.jalrelix.imoveis.base.account.DataBinderMapperImpl());
        addMapper(new br.com.jalrelix.imoveis.resultpage.DataBinderMapperImpl());
    }
}
