package androidx.databinding;

/**
 * Hands out the instances of non-static binding adapters. Every adapter the app's layouts use
 * (customBindingAdapter, CommonBindingAdapter and the androidx adapters) is a static method, so
 * there is nothing to hand out.
 */
public interface DataBindingComponent {
}
