/*
 * Makes the data-binding runtime reach the app module's generated binding mapper through the
 * merged mapper.
 */
package androidx.databinding;

/**
 * The mapper the data-binding runtime loads by this name: the app's own, which hands on to the
 * libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanmetra.esv.DataBinderMapperImpl());
  }
}
