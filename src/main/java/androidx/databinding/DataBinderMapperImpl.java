package androidx.databinding;

/**
 * The mapper that DataBindingUtil uses: it merges the app's mapper, which turns the data-binding
 * layouts of com.galvitia.cgp into their bindings, with those it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galvitia.cgp.DataBinderMapperImpl());
  }
}
