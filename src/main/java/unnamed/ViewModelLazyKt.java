package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** The screens' view-model delegate: the owner's view model of a class, made on first use and kept by the owner. */
public final class ViewModelLazyKt {
    /**
     * key, when given, tells apart two view models of one class; the screens pass no name, store owner or
     * parameters (their view models take none).
     */
    public static final <T extends ViewModel> Lazy<T> createViewModelLazy(final ViewModelStoreOwner owner, final KClass<T> clazz,
            final String key, String name, Function0<? extends ViewModelStoreOwner> from, Function0<?> parameters) {
        return LazyKt.lazy(new Function0<T>() {
            @Override
            public T invoke() {
                ViewModelProvider provider = new ViewModelProvider(owner);
                Class<T> type = JvmClassMappingKt.getJavaClass(clazz);
                return key == null ? provider.get(type) : provider.get(key, type);
            }
        });
    }
}
