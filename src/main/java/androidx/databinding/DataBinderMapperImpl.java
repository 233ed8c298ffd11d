package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil looks up by this name: it joins the mapper
 * of the SDK's layouts (and, through it, the library's base adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calnovo.sdk.DataBinderMapperImpl());
  }
}
