package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil instantiates: the app module's mapper plus those of the
 * modules it depends on. A module mapper is added by name, so it is loaded when a layout is first
 * bound; duplicates brought in through collectDependencies are skipped by class.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The wallet module first: the one layout both it and the app bind, activity_transfer, goes
    // to the wallet's transfer screen.
    addMapper("com.welmebex.wepay");
    addMapper("com.valdelor.lite");
    addMapper("com.valdelor.module_base");
    addMapper("com.example.login");
  }
}
