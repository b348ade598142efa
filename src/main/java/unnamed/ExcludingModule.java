/*
 * Glide app module base whose subclasses list module classes to exclude; it returns null instead
 * of a custom RequestManagerFactory.
 */
package unnamed;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.module.AppGlideModule;

import java.util.Set;

abstract class ExcludingModule extends AppGlideModule
{
	abstract Set<Class<?>> getExcludedModuleClasses();

	RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory()
	{
		return null;
	}
}
