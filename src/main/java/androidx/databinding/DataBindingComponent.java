package androidx.databinding;

/**
 * The binding adapters' owners the layouts' bindings are given. The SDK's layouts use only static
 * binding adapters, so there is nothing to provide.
 */
public interface DataBindingComponent {
}
