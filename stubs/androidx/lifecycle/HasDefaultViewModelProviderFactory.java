// Stand-in for AndroidX ViewModel (androidx.lifecycle:lifecycle-viewmodel): an owner that says which factory ViewModelProvider(owner) uses.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface HasDefaultViewModelProviderFactory {
    ViewModelProvider.Factory getDefaultViewModelProviderFactory();

    default CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
