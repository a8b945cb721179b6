/*
 * Registers one mapper when constructed; each binding request then goes through the merged mapper,
 * which asks every registered mapper in turn.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it merges the app module's mapper, which in turn lists
 * the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zallavia.seaonlie.DataBinderMapperImpl());
  }
}
