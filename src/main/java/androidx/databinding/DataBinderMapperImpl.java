package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil loads by this name: the class a data-binding compiler
 * would generate, written by hand since the build has none. It hands each layout to unnamed.LayoutDataBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new unnamed.LayoutDataBinderMapper());
    }
}
