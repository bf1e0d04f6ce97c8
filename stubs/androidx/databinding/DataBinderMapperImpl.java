// Build output, not a project source: the app's root mapper that the data-binding compiler
// writes and DataBindingUtil loads. It joins the app module's mapper and, through its
// collectDependencies, the mappers of the other modules and libraries.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.video.cotton.DataBinderMapperImpl());
    }
}
