package androidx.databinding;

/**
 * The app's merged mapper: the app module's mapper, whose collectDependencies brings in those of
 * the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can create it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.jalvivan.nightcamera.DataBinderMapperImpl());
  }
}
